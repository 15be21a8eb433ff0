/*
 * Maps Country objects to the COUNTRY table for greenDAO. The DDL helpers create or drop the
 * table, bindValues fills statement parameters 1 to 4, and readEntity reads cursor columns
 * offset+0 to offset+3. Both follow the Properties order _id, COUNTRY_ID, NAME, CITY_ID, so a
 * column added to one must be added to all. The nullable _id is filled in after insert.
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
 * DAO for table "COUNTRY" (greenDAO).
 */
public class CountryDao extends AbstractDao<Country, Long> {

    public static final String TABLENAME = "COUNTRY";

    /**
     * Properties of entity Country.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is the column's position, which the cursor reads below rely
         * on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CountryId = new Property(1, String.class, "countryId", false, "COUNTRY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CityId = new Property(3, String.class, "cityId", false, "CITY_ID");
    }

    public CountryDao(DaoConfig config) {
        super(config);
    }

    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table has no foreign key, so CITY_ID is plain text and nothing in the schema ties it
        // to CITY.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"COUNTRY_ID\" TEXT,\"NAME\" TEXT,\"CITY_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        // Bindings are cleared because null fields are skipped. Otherwise a value from the entity
        // bound before would stay on the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound _id is NULL, so SQLite picks the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String countryId = entity.getCode();
        if (countryId != null) {
            stmt.bindString(2, countryId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(4, cityId);
        }
    }

    /**
     * Same steps for SQLiteStatement. Keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String countryId = entity.getCode();
        if (countryId != null) {
            stmt.bindString(2, countryId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(4, cityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0, because isNull is checked before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Country readEntity(Cursor cursor, int offset) {
        return new Country(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        // Overwrites every field, including with null when a column is NULL, so nothing from the
        // object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Country entity, long rowId) {
        // Stores the new row id on the object so later saves update that row instead of inserting
        // another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Country entity) {
        // Tolerates a null entity, while hasKey does not.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final boolean hasKey(Country entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
