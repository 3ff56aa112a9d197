/*
 * Wraps the "reader" database in a process-wide instance. getInstance lazily creates one manager
 * that holds an open helper. The insert, update, delete and query methods each build a fresh
 * DaoMaster and DaoSession over that helper's database before calling DBReaderDao. Because every
 * call gets its own session, no entity cache is shared between calls; the helper is the only
 * shared state.
 */
package com.taldano.ninestarsreader.db.reader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBReaderManager {
    private static DBReaderManager mInstance;
    private static final String dbName = "reader";
    private DaoMaster.DevOpenHelper openHelper;

    private Context context;

    public DBReaderManager(Context context){
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * 获取单例
     * @param context
     * @return
     */
    public static DBReaderManager getInstance(Context context){
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating a manager. Only the first caller's context
        // is kept.
        if(mInstance == null){
            synchronized (DBReaderManager.class){
                if(mInstance == null){
                    mInstance = new DBReaderManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可读数据库
     * @return
     */
    public SQLiteDatabase getReadableDataBase(){
        // The constructor already sets the helper, so this rebuild only runs if the field has been
        // cleared.
        if(openHelper == null){
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取可写数据库
     * @return
     */
    public SQLiteDatabase getWirteableDataBase(){
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    /**
     * 插入一条记录
     * @param reader
     */
    public void insertReader(DBReader reader){
        // Writes go through the writable database, and insert fills the generated id back into
        // reader.
        DaoMaster daoMaster = new DaoMaster(getWirteableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        DBReaderDao readerDao = daoSession.getDBReaderDao();
        readerDao.insert(reader);
    }

    /**
     * 删除数据
     * @param reader
     */
    public void deleteReader(DBReader reader){
        DaoMaster daoMaster = new DaoMaster(getWirteableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        DBReaderDao readerDao = daoSession.getDBReaderDao();
        // Delete, like update below, finds the row by reader's id, so the entity must have been
        // inserted or loaded first.
        readerDao.delete(reader);
    }

    /**
     * 更新数据
     * @param reader
     */
    public void updateReader(DBReader reader){
        DaoMaster daoMaster = new DaoMaster(getWirteableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        DBReaderDao readerDao = daoSession.getDBReaderDao();
        readerDao.update(reader);
    }

    /**
     * 查询记录
     * @param magazineName
     * @return
     */
    public List<DBReader> selectReader(String magazineName){
        DaoMaster daoMaster = new DaoMaster(getReadableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        DBReaderDao readerDao = daoSession.getDBReaderDao();
        QueryBuilder<DBReader> builder = readerDao.queryBuilder();
        // Returns every row whose MAGAZINE_NAME equals the argument; when nothing matches, the
        // list is empty.
        List<DBReader> readers = builder.where(DBReaderDao.Properties.MagazineName.eq(magazineName)).list();
        return readers;
    }
}
