/*
 * greenDAO mapping between DbMagazine objects and the DB_MAGAZINE table, which has fourteen
 * columns: the _id key and thirteen text columns. Properties, createTable, bindValues and both
 * readEntity forms walk the columns in one fixed order, from index 0 for _id to 13 for USER_ID, so
 * a change to one must be repeated in the others. After an insert the new row id is written back
 * into the entity, and from then on it has a key for updates and deletes.
 */
package com.taldano.ninestarsreader.db.magazine;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldano.ninestarsreader.db.reader.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_MAGAZINE".
 */
public class DbMagazineDao extends AbstractDao<DbMagazine, Long> {

    public static final String TABLENAME = "DB_MAGAZINE";

    /**
     * Properties of entity DbMagazine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, type, field name, key flag and column name; the
         * ordinals also serve as cursor positions relative to the read offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, String.class, "brandId", false, "BRAND_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property LocalSmallPic = new Property(3, String.class, "localSmallPic", false, "LOCAL_SMALL_PIC");
        public final static Property LocalPic = new Property(4, String.class, "localPic", false, "LOCAL_PIC");
        public final static Property SmallFilePath = new Property(5, String.class, "smallFilePath", false, "SMALL_FILE_PATH");
        public final static Property SmallSize = new Property(6, String.class, "smallSize", false, "SMALL_SIZE");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property Issue = new Property(8, String.class, "issue", false, "ISSUE");
        public final static Property MagazineId = new Property(9, String.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property PageSize = new Property(10, String.class, "pageSize", false, "PAGE_SIZE");
        public final static Property MagCoverSmall = new Property(11, String.class, "magCoverSmall", false, "MAG_COVER_SMALL");
        public final static Property MagCover = new Property(12, String.class, "magCover", false, "MAG_COVER");
        /**
         * USER_ID is last at ordinal 13, matching the final column in createTable and the bind
         * index 14.
         */
        public final static Property UserId = new Property(13, String.class, "userId", false, "USER_ID");
    }


    public DbMagazineDao(DaoConfig config) {
        super(config);
    }

    public DbMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if DB_MAGAZINE already
        // exists; "IF NOT EXISTS " makes repeated calls do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_MAGAZINE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BRAND_ID\" TEXT," + // 1: brandId
                "\"TITLE\" TEXT," + // 2: title
                "\"LOCAL_SMALL_PIC\" TEXT," + // 3: localSmallPic
                "\"LOCAL_PIC\" TEXT," + // 4: localPic
                "\"SMALL_FILE_PATH\" TEXT," + // 5: smallFilePath
                "\"SMALL_SIZE\" TEXT," + // 6: smallSize
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"ISSUE\" TEXT," + // 8: issue
                "\"MAGAZINE_ID\" TEXT," + // 9: magazineId
                "\"PAGE_SIZE\" TEXT," + // 10: pageSize
                "\"MAG_COVER_SMALL\" TEXT," + // 11: magCoverSmall
                "\"MAG_COVER\" TEXT," + // 12: magCover
                "\"USER_ID\" TEXT );"); // 13: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMagazine entity) {
        // A reused statement keeps its old bindings; clearing resets every parameter to NULL, so a
        // null field of this entity is stored as NULL and not as the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one; when id is null, parameter 1 stays
            // NULL and SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String localSmallPic = entity.getLocalSmallPic();
        if (localSmallPic != null) {
            stmt.bindString(4, localSmallPic);
        }
 
        String localPic = entity.getLocalPic();
        if (localPic != null) {
            stmt.bindString(5, localPic);
        }
 
        String smallFilePath = entity.getSmallFilePath();
        if (smallFilePath != null) {
            stmt.bindString(6, smallFilePath);
        }
 
        String smallSize = entity.getSmallSize();
        if (smallSize != null) {
            stmt.bindString(7, smallSize);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        String issue = entity.getIssue();
        if (issue != null) {
            stmt.bindString(9, issue);
        }
 
        String magazineId = entity.getMagazineId();
        if (magazineId != null) {
            stmt.bindString(10, magazineId);
        }
 
        String pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindString(11, pageSize);
        }
 
        String magCoverSmall = entity.getMagCoverSmall();
        if (magCoverSmall != null) {
            stmt.bindString(12, magCoverSmall);
        }
 
        String magCover = entity.getMagCover();
        if (magCover != null) {
            stmt.bindString(13, magCover);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // userId, at ordinal 13, fills the last parameter at index 14.
            stmt.bindString(14, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMagazine entity) {
        // Same bindings as the DatabaseStatement overload, through its wrapper of a raw statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's columns; the offset lets the same
        // code read a row whose columns start past position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbMagazine readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fourteen consecutive columns, and NULL columns become null
        // fields; a NULL ISSUE at offset + 8, for example, leaves issue null.
        DbMagazine entity = new DbMagazine(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localSmallPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // smallFilePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // smallSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // issue
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // magazineId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pageSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // magCoverSmall
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // magCover
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbMagazine entity, int offset) {
        // Fills an existing entity in place, using the same column-to-field mapping as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalSmallPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSmallFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSmallSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIssue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMagazineId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPageSize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMagCoverSmall(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMagCover(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbMagazine entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now has a key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbMagazine entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbMagazine entity) {
        // Calls getId directly, so a null entity throws.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class issue updates for existing rows.
        return true;
    }
    
}
