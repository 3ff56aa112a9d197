/*
 * Maps DBReader entities to rows of the DBREADER table for greenDAO. Static methods create and
 * drop the table, the bindValues overloads copy an entity's fields into an insert or update
 * statement, and readEntity and readKey rebuild entities from cursor columns. Column positions are
 * shared by the Properties ordinals, the CREATE statement, the bind indices (ordinal plus one) and
 * the cursor offsets, so all four must change together. After an insert, the generated row id is
 * written back into the entity.
 */
package com.taldano.ninestarsreader.db.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBREADER".
 */
public class DBReaderDao extends AbstractDao<DBReader, Long> {

    public static final String TABLENAME = "DBREADER";

    /**
     * Properties of entity DBReader.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the primary key column and the cursor offset read by readKey; the true
         * flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MagazineName = new Property(1, String.class, "magazineName", false, "MAGAZINE_NAME");
        public final static Property PagePosition = new Property(2, int.class, "pagePosition", false, "PAGE_POSITION");
    }


    public DBReaderDao(DaoConfig config) {
        super(config);
    }
    
    public DBReaderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, running this against a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBREADER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAGAZINE_NAME\" TEXT," + // 1: magazineName
                "\"PAGE_POSITION\" INTEGER NOT NULL );"); // 2: pagePosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREADER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReader entity) {
        // Clearing first leaves every skipped parameter as NULL, so a null id or name never reuses
        // a value bound for an earlier entity on a reused statement. A null id therefore reaches
        // SQLite as NULL, and AUTOINCREMENT assigns a new key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String magazineName = entity.getMagazineName();
        if (magazineName != null) {
            stmt.bindString(2, magazineName);
        }
        // pagePosition is a primitive int and its column is NOT NULL, so it is bound on every
        // call.
        stmt.bindLong(3, entity.getPagePosition());
    }

    /**
     * Applies the same bindings as the Database overload above, but to raw Android statements; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReader entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String magazineName = entity.getMagazineName();
        if (magazineName != null) {
            stmt.bindString(2, magazineName);
        }
        stmt.bindLong(3, entity.getPagePosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBReader readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so an entity can be read from a cursor whose columns start later.
        // For example, with offset 3 the id comes from column 3 and pagePosition from column 5.
        DBReader entity = new DBReader(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazineName
            cursor.getInt(offset + 2) // pagePosition
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBReader entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazineName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPagePosition(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBReader entity, long rowId) {
        // Copies the SQLite row id into the entity, so a later update or delete of the same object
        // targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBReader entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DBReader entity) {
        // Unlike getKey, this dereferences the entity directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
