/*
 * Stores and reads book records in a local SQLite database named by dbName, using greenDAO.
 * getInstance hands out one shared manager. Each public method asks a private helper for a
 * readable or writable database, wraps it in a new DaoMaster and DaoSession, takes the book DAO
 * and runs one operation. No session or DAO is kept between calls, so the only state that lasts
 * across calls is the open helper and the context it was built with.
 */
package com.taldano.ninestarsreader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldano.ninestarsreader.db.reader.DaoMaster;
import com.taldano.ninestarsreader.db.reader.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
 
    /**
     * Database file name given to the open helper; the magazine and newspaper managers pass their
     * own names, so each keeps a separate file.
     */
    private final static String dbName = "bookSelf";
    private static DBManager mInstance;
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;
 
    /**
     * Builds the helper only; Android's helper does not open the database until a read or write
     * method first asks for it.
     */
    public DBManager(Context context)
    {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
    }
     
    /**获取单例引用*/
    public static DBManager getInstance(Context context)
    {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a manager. Only the
        // context from the first call is kept; later arguments are ignored.
        if (mInstance == null)
        {
            synchronized (DBManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new DBManager(context);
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
        // Android's helper creates or upgrades the database on its first open and then reuses that
        // connection.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }
     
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
     * @param book
     */
    public void insertBook(DbBook book){
        // Each call gets a new DaoMaster and session, so no session state carries over from one
        // call to the next.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        bookDao.insert(book);
    }
 
    /**
     * 插入多条数据
     */
    public void insertBookList(final List<DbBook> books) {
    	
        // A null or empty list returns before any database is opened.
        if (books == null || books.isEmpty()) {
            return;
        }
        
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        // insertInTx runs every insert in one transaction, so either the whole list is stored or,
        // on failure, none of it.
        bookDao.insertInTx(books);
    }
    
    // delete 
    public void deleteBook(DbBook book){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        bookDao.delete(book);
    }
    
    public void deleteBooks(List<DbBook> dbBooks) {
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        // deleteInTx removes all the given books in one transaction.
        bookDao.deleteInTx(dbBooks);
    }
    
    public void deleteBookAll() {
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        // Clears every row of the book table; the table itself stays.
        bookDao.deleteAll();
    }
    
    // update 
    public void updateBook(DbBook book){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao dbBookDao = daoSession.getDbBookDao();
        // update finds the row to overwrite by the entity's key.
        dbBookDao.update(book);
    }
    
    /**
     * 查询所有书籍
     */
    public List<DbBook> queryBookList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        QueryBuilder<DbBook> qb = bookDao.queryBuilder();
        // There is no where clause, so every stored book of every user is returned.
        List<DbBook> list = qb.list();
        return list;
    }
    
    /**
     * 根据BookId查询指定书籍
     */
    public List<DbBook> queryBookListForBookId(String bookId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        QueryBuilder<DbBook> qb = bookDao.queryBuilder();
        // Every returned row has the given BookId; if none match, the list is empty.
        qb.where(DbBookDao.Properties.BookId.eq(bookId)).orderAsc(DbBookDao.Properties.BookId);
        List<DbBook> list = qb.list();
        return list;
    }
    
    /**
     * 根据用户ID查询当前用户所有的书籍
     * @param userId
     */
    public List<DbBook> queryBookListForUserId(String userId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DbBookDao bookDao = daoSession.getDbBookDao();
        QueryBuilder<DbBook> qb = bookDao.queryBuilder();
        // Same steps as the book id query but filtered on UserId; for userId "u1", only rows whose
        // UserId equals "u1" come back.
        qb.where(DbBookDao.Properties.UserId.eq(userId)).orderAsc(DbBookDao.Properties.UserId);
        List<DbBook> list = qb.list();
        return list;
    }
    
}
