/*
 * Maps City objects to the CITY table for greenDAO. createTable and dropTable run the DDL,
 * bindValues writes an entity into a statement by parameter position, and the readEntity methods
 * rebuild entities from a cursor starting at a column offset. Statement positions 1 to 4 and
 * cursor offsets 0 to 3 follow the order in Properties, so these must change together. The key is
 * the nullable _id, which is copied back onto the entity after insert.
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
 * DAO for table "CITY" (greenDAO).
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinals match the cursor offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ProvinceId = new Property(3, String.class, "provinceId", false, "PROVINCE_ID");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CITY_ID\" TEXT,\"NAME\" TEXT,\"PROVINCE_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Clearing comes first because null fields are skipped, not bound. Without it, a value
        // left over from the previous entity would be written; for example, an old NAME would go
        // to a City whose name is null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, which makes it NULL, so SQLite assigns the next
        // AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String cityId = entity.getCode();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(4, provinceId);
        }
    }

    /**
     * Same binding for the plain Android statement type. The two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String cityId = entity.getCode();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(4, provinceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset shifts all four columns together. For example, offset 2 reads _id from column
        // 2 and PROVINCE_ID from column 5. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        return new City(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Refreshes an existing object in place, with the same column order and null handling as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvinceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // The row id SQLite returned becomes the entity's id, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        // Returns null for a null entity. hasKey below calls getId directly and would throw on
        // null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final boolean hasKey(City entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
