/*
 * Builds one greenDAO session over a database for four entity types. For each type, the
 * constructor clones the shared DaoConfig, gives the clone an identity scope of the requested
 * type, creates the DAO on it and registers the DAO by entity class. As a result, sessions never
 * share cached entities, and clear() empties all four caches at once.
 */
package com.taldano.ninestarsreader.db.reader;

import com.taldano.ninestarsreader.db.DbBook;
import com.taldano.ninestarsreader.db.DbBookDao;
import com.taldano.ninestarsreader.db.magazine.DbMagazine;
import com.taldano.ninestarsreader.db.magazine.DbMagazineDao;
import com.taldano.ninestarsreader.db.newspaper.DbNewspaper;
import com.taldano.ninestarsreader.db.newspaper.DbNewspaperDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dBReaderDaoConfig;
    private final DaoConfig dbNewspaperDaoConfig;
    private final DaoConfig dbBookDaoConfig;
    private final DaoConfig dbMagazineDaoConfig;

    private final DBReaderDao dBReaderDao;
    private final DbNewspaperDao dbNewspaperDao;
    private final DbBookDao dbBookDao;
    private final DbMagazineDao dbMagazineDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session; initialising the map's config
        // directly would let sessions share cached entities. If the map has no entry for a DAO
        // class, get returns null and the constructor fails.
        dBReaderDaoConfig = daoConfigMap.get(DBReaderDao.class).clone();
        dBReaderDaoConfig.initIdentityScope(type);

        dbNewspaperDaoConfig = daoConfigMap.get(DbNewspaperDao.class).clone();
        dbNewspaperDaoConfig.initIdentityScope(type);

        dbBookDaoConfig = daoConfigMap.get(DbBookDao.class).clone();
        dbBookDaoConfig.initIdentityScope(type);

        dbMagazineDaoConfig = daoConfigMap.get(DbMagazineDao.class).clone();
        dbMagazineDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, because each DAO takes its config
        // at construction.
        dBReaderDao = new DBReaderDao(dBReaderDaoConfig, this);
        dbNewspaperDao = new DbNewspaperDao(dbNewspaperDaoConfig, this);
        dbBookDao = new DbBookDao(dbBookDaoConfig, this);
        dbMagazineDao = new DbMagazineDao(dbMagazineDaoConfig, this);

        // Registration lets the generic session methods find the right DAO from an entity's class.
        registerDao(DBReader.class, dBReaderDao);
        registerDao(DbNewspaper.class, dbNewspaperDao);
        registerDao(DbBook.class, dbBookDao);
        registerDao(DbMagazine.class, dbMagazineDao);
    }
    
    /**
     * Only the caches are emptied. Database rows are untouched, and later loads read from the
     * database again.
     */
    public void clear() {
        dBReaderDaoConfig.clearIdentityScope();
        dbNewspaperDaoConfig.clearIdentityScope();
        dbBookDaoConfig.clearIdentityScope();
        dbMagazineDaoConfig.clearIdentityScope();
    }

    public DBReaderDao getDBReaderDao() {
        return dBReaderDao;
    }

    public DbNewspaperDao getDbNewspaperDao() {
        return dbNewspaperDao;
    }

    public DbBookDao getDbBookDao() {
        return dbBookDao;
    }

    public DbMagazineDao getDbMagazineDao() {
        return dbMagazineDao;
    }

}
