/*
 * Keeps magazine records in their own SQLite database, named by dbName, using the same greenDAO
 * classes as the book manager. getInstance returns one shared manager. Every public method gets a
 * readable or writable database from the private helpers, builds a fresh DaoMaster and DaoSession,
 * takes the magazine DAO and performs a single insert, delete or query. Only the open helper and
 * its context last across calls.
 */
package com.taldano.ninestarsreader.db.magazine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldano.ninestarsreader.db.reader.DaoMaster;
import com.taldano.ninestarsreader.db.reader.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBMagazineManager {
    /**
     * The name differs from those of the book and newspaper managers, so magazine rows live in
     * their own database file.
     */
    private final static String dbName = "magazine";
    private static DBMagazineManager mInstance;
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;
 
    public DBMagazineManager(Context context)
    {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
    }
     
    /**获取单例引用*/
    public static DBMagazineManager getInstance(Context context)
    {
        // The check is done twice. The unlocked test avoids locking after creation, and the locked
        // test keeps two racing threads from each building a manager. The first caller's context
        // is the one kept.
        if (mInstance == null)
        {
            synchronized (DBMagazineManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new DBMagazineManager(context);
                }
            }
        }
        return mInstance;
    }
     
    private SQLiteDatabase getReadableDatabase()
    {
        if (openHelper ==null)
        {
            openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }
     
    /**
     * Rebuilds the helper only if the field is null, then lets Android's helper open, create or
     * reuse the writable database.
     */
    private SQLiteDatabase getWritableDatabase()
    {
        if (openHelper ==null)
        {
            openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }
 
    /**
     * 插入一条记录
     * @param magazine
     */
    public void insertMagazine(DbMagazine magazine){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        magazineDao.insert(magazine);
    }
 
    /**
     * 插入多条数据
     */
    public void insertMagazineList(final List<DbMagazine> magazines) {
    	
        // Returns before touching the database when there is nothing to insert.
        if (magazines == null || magazines.isEmpty()) {
            return;
        }
        
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        // All magazines go in one transaction, so a failure stores none of them.
        magazineDao.insertInTx(magazines);
    }
    
    // delete 
    public void deleteMagazine(DbMagazine magazine){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        magazineDao.delete(magazine);
    }
    
    public void deleteMagazines(List<DbMagazine> dbMagazines) {
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        // Removes the listed magazines in one transaction.
        magazineDao.deleteInTx(dbMagazines);
    }
    
    /**
     * 根据magazineId查询指定書籍
     */
    public List<DbMagazine> queryMagazineListForMagazineId(String magazineId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        QueryBuilder<DbMagazine> qb = magazineDao.queryBuilder();
        // Only rows whose MagazineId equals the argument are returned, so an unknown id gives an
        // empty list.
        qb.where(DbMagazineDao.Properties.MagazineId.eq(magazineId)).orderAsc(DbMagazineDao.Properties.MagazineId);
        List<DbMagazine> list = qb.list();
        return list;
    }
    
    public List<DbMagazine> queryMagazineListForUserId(String userId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbMagazineDao magazineDao = daoSession.getDbMagazineDao();
        QueryBuilder<DbMagazine> qb = magazineDao.queryBuilder();
        // Lists every magazine saved for one user; all returned rows share that UserId.
        qb.where(DbMagazineDao.Properties.UserId.eq(userId)).orderAsc(DbMagazineDao.Properties.UserId);
        List<DbMagazine> list = qb.list();
        return list;
    }
}
