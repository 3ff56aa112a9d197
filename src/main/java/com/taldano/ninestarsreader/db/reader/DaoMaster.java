package com.taldano.ninestarsreader.db.reader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.taldano.ninestarsreader.db.DbBookDao;
import com.taldano.ninestarsreader.db.magazine.DbMagazineDao;
import com.taldano.ninestarsreader.db.newspaper.DbNewspaperDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The schema of every database file the app keeps: the four tables, and the sessions over them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all four DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DBReaderDao.createTable(db, ifNotExists);
        DbNewspaperDao.createTable(db, ifNotExists);
        DbBookDao.createTable(db, ifNotExists);
        DbMagazineDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all four DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DBReaderDao.dropTable(db, ifExists);
        DbNewspaperDao.dropTable(db, ifExists);
        DbBookDao.dropTable(db, ifExists);
        DbMagazineDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession clones the config of each of these four, so each must be registered here.
        registerDaoClass(DBReaderDao.class);
        registerDaoClass(DbNewspaperDao.class);
        registerDaoClass(DbBookDao.class);
        registerDaoClass(DbMagazineDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens a database file and creates the tables when the file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * An OpenHelper that meets a newer schema version by dropping every table and creating them
     * again, so the stored rows are lost.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
