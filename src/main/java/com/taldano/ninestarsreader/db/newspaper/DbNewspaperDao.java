/*
 * greenDAO mapping between DbNewspaper objects and the six-column DB_NEWSPAPER table: the _id key,
 * then PID, PAPER_ID, PAPER_NAME, LATEST_PAGE_PIC_URI and USER_ID as text. The column order is
 * fixed by the Properties ordinals. It is repeated in createTable, in bindValues as parameter
 * indexes 1 to 6, and in readEntity as cursor positions offset + 0 to offset + 5. An insert copies
 * the new row id into the entity, which then counts as having a key.
 */
package com.taldano.ninestarsreader.db.newspaper;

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
 * DAO for table "DB_NEWSPAPER".
 */
public class DbNewspaperDao extends AbstractDao<DbNewspaper, Long> {

    public static final String TABLENAME = "DB_NEWSPAPER";

    /**
     * Properties of entity DbNewspaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is flagged as the primary key; PID is an ordinary text column, so the table
         * does not reject duplicate values in it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, String.class, "pid", false, "PID");
        public final static Property PaperId = new Property(2, String.class, "paperId", false, "PAPER_ID");
        public final static Property PaperName = new Property(3, String.class, "paperName", false, "PAPER_NAME");
        public final static Property LatestPagePicUri = new Property(4, String.class, "latestPagePicUri", false, "LATEST_PAGE_PIC_URI");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public DbNewspaperDao(DaoConfig config) {
        super(config);
    }

    public DbNewspaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between a create that fails on an existing table and one that does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_NEWSPAPER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" TEXT," + // 1: pid
                "\"PAPER_ID\" TEXT," + // 2: paperId
                "\"PAPER_NAME\" TEXT," + // 3: paperName
                "\"LATEST_PAGE_PIC_URI\" TEXT," + // 4: latestPagePicUri
                "\"USER_ID\" TEXT );"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_NEWSPAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbNewspaper entity) {
        // The statement may be reused across entities; clearing stops a null field from keeping
        // the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            // The parameter index is the ordinal plus one; pid, at ordinal 1, binds at 2.
            stmt.bindString(2, pid);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(3, paperId);
        }
 
        String paperName = entity.getPaperName();
        if (paperName != null) {
            stmt.bindString(4, paperName);
        }
 
        String latestPagePicUri = entity.getLatestPagePicUri();
        if (latestPagePicUri != null) {
            stmt.bindString(5, latestPagePicUri);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbNewspaper entity) {
        // Same bindings as the DatabaseStatement overload, through its wrapper of a raw statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL first column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbNewspaper readEntity(Cursor cursor, int offset) {
        // Six consecutive columns starting at the offset feed the constructor in order; with
        // offset 0, column 3 becomes paperName.
        DbNewspaper entity = new DbNewspaper(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paperName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latestPagePicUri
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbNewspaper entity, int offset) {
        // In-place variant with the same column-to-field mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaperName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatestPagePicUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbNewspaper entity, long rowId) {
        // Writes the assigned row id back so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbNewspaper entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbNewspaper entity) {
        // Throws on a null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets stored rows be updated.
        return true;
    }
    
}
