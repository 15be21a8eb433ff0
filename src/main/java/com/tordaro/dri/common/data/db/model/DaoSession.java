/*
 * Builds one session's region DAOs from the configs DaoMaster registered. Each config is cloned so
 * the session has its own identity scope, then each DAO is created and registered by entity class
 * so the session's generic calls find it. The getters return these same instances for the life of
 * the session.
 */
package com.tordaro.dri.common.data.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The region DAOs of one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig provinceDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig countryDaoConfig;

    private final ProvinceDao provinceDao;
    private final CityDao cityDao;
    private final CountryDao countryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps identity-scope caches per session and leaves the shared map entries
        // unchanged for later sessions. If DaoMaster has not registered a DAO class, get returns
        // null and clone throws here.
        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);

        // Maps each entity class to its DAO, so AbstractDaoSession's generic insert, load and
        // delete dispatch by the object's class.
        registerDao(Province.class, provinceDao);
        registerDao(City.class, cityDao);
        registerDao(Country.class, countryDao);
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }
}
