/*
 * Manages saved newspaper records in a separate SQLite database named by dbName, following the
 * same pattern as the book and magazine managers. getInstance yields one shared instance. Each
 * operation gets a readable or writable database from the private helpers, wraps it in a new
 * DaoMaster and DaoSession, and calls the newspaper DAO once. Besides single and batch inserts and
 * deletes, it can clear the whole table and list newspapers by pid or by user.
 */
package com.taldano.ninestarsreader.db.newspaper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldano.ninestarsreader.db.reader.DaoMaster;
import com.taldano.ninestarsreader.db.reader.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBNewspaperManager {

    /**
     * Gives newspapers their own database file, apart from books and magazines.
     */
    private final static String dbName = "newspaper";
    private static DBNewspaperManager mInstance;
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;

    public DBNewspaperManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /** 获取单例引用 */
    public static DBNewspaperManager getInstance(Context context) {
        // Locks only while the instance is missing. The inner check prevents a second
        // construction, and the first context passed is kept for good.
        if (mInstance == null) {
            synchronized (DBNewspaperManager.class) {
                if (mInstance == null) {
                    mInstance = new DBNewspaperManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Falls back to a new helper when the field is null, then opens or reuses the database through
     * it.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    /**
     * 插入一条记录
     * 
     * @param newspaper
     */
    public void insertNewspaper(DbNewspaper newspaper) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        newspaperDao.insert(newspaper);
    }

    /**
     * 插入多条数据
     */
    public void insertNewspaperList(final List<DbNewspaper> newspapers) {

        // A null or empty list is a no-op and opens nothing.
        if (newspapers == null || newspapers.isEmpty()) {
            return;
        }

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        // One transaction covers the whole list, so a failed row rolls back the rest.
        newspaperDao.insertInTx(newspapers);
    }

    // delete
    public void deleteNewspaper(DbNewspaper newspaper) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        newspaperDao.delete(newspaper);
    }

    public void deleteNewspapers(List<DbNewspaper> dbNewspapers) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        // Deletes the given newspapers together in one transaction.
        newspaperDao.deleteInTx(dbNewspapers);
    }

    public void deleteNewspaperAll() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        // Empties the newspaper table for every user.
        newspaperDao.deleteAll();
    }

    public List<DbNewspaper> queryNewspaperListForPid(String pid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        QueryBuilder<DbNewspaper> qb = newspaperDao.queryBuilder();
        // Filters on Pid. With pid "p1", only rows whose Pid is "p1" come back; if there are none,
        // the list is empty.
        qb.where(DbNewspaperDao.Properties.Pid.eq(pid)).orderAsc(DbNewspaperDao.Properties.Pid);
        List<DbNewspaper> list = qb.list();
        return list;
    }

    public List<DbNewspaper> queryNewspaperListForUserId(String userId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbNewspaperDao newspaperDao = daoSession.getDbNewspaperDao();
        QueryBuilder<DbNewspaper> qb = newspaperDao.queryBuilder();
        // Returns all newspapers stored for the given user.
        qb.where(DbNewspaperDao.Properties.UserId.eq(userId)).orderAsc(DbNewspaperDao.Properties.UserId);
        List<DbNewspaper> list = qb.list();
        return list;
    }
}
