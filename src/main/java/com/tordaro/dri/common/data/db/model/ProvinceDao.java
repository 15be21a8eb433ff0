/*
 * Maps Province objects to the three-column PROVINCE table for greenDAO. Statements take _id,
 * PROVINCE_ID and NAME at positions 1 to 3, and cursors give them at offset+0 to offset+2, both in
 * the order of Properties. The nullable _id lets SQLite assign keys on insert, and the new id is
 * then set on the entity.
 */
package com.tordaro.dri.common.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE" (greenDAO).
 */
public class ProvinceDao extends AbstractDao<Province, Long> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 are the cursor offsets the read methods use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProvinceId = new Property(1, String.class, "provinceId", false, "PROVINCE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public ProvinceDao(DaoConfig config) {
        super(config);
    }

    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PROVINCE_ID\" TEXT,\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Null fields are skipped, not bound, so clearing stops values from the entity bound
        // before from leaking into this row.
        stmt.clearBindings();
        Long id = entity.getId();
        // When the id is null, _id stays unbound and SQLite generates it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String provinceId = entity.getCode();
        if (provinceId != null) {
            stmt.bindString(2, provinceId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Mirror of the binding above for SQLiteStatement. Change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String provinceId = entity.getCode();
        if (provinceId != null) {
            stmt.bindString(2, provinceId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // For example, with offset 0 the cursor columns 0, 1 and 2 become id, provinceId and name,
        // and each NULL becomes null.
        return new Province(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvinceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Province entity, long rowId) {
        // Writes the inserted row id onto the entity, so hasKey is true afterwards and later saves
        // update the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Province entity) {
        // Returns null for a null entity, while hasKey would throw on one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final boolean hasKey(Province entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
