/*
 * Reads the region tables (provinces, cities and the level below cities) from the greenDAO session
 * held by the application object. One instance is created lazily with the application context, and
 * each query method builds a fresh query on the matching DAO and returns the whole result list.
 */
package com.tordaro.dri.common.data.db;

import android.content.Context;

import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.data.db.model.City;
import com.tordaro.dri.common.data.db.model.CityDao;
import com.tordaro.dri.common.data.db.model.Country;
import com.tordaro.dri.common.data.db.model.CountryDao;
import com.tordaro.dri.common.data.db.model.Province;
import com.tordaro.dri.common.data.db.model.ProvinceDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Desc 数据系统
 */


public class AppDbHelper {
    /**
     * Holds the application context set by getInstanse, so the casts to MvpApp below hold.
     */
    private static Context ctx;
    private static AppDbHelper instance;

    /**
     * Private so that instances come only from getInstanse; it writes the static ctx field.
     */
    private AppDbHelper(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The first call fixes the context; later calls ignore their argument and return the same
     * instance.
     */
    public static synchronized AppDbHelper getInstanse(Context context) {
        if (instance == null) {
            synchronized (AppDbHelper.class) {
                if (instance == null) {
                    instance = new AppDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    //省
    public List<Province> getAllProvince() {
        // Every province, sorted ascending by ProvinceId; the casts here and below need the
        // application class to be MvpApp.
        return ((MvpApp) ctx).getDaoSession().getProvinceDao().queryBuilder().orderAsc(ProvinceDao.Properties.ProvinceId).list();
    }

    //市
    public List<City> getAllCity(String provinceid) {
        // Only cities whose ProvinceId equals the given id; an unknown id gives an empty list, and
        // no sort order is set.
        QueryBuilder<City> builder = ((MvpApp) ctx).getDaoSession().getCityDao().queryBuilder();
        builder.where(CityDao.Properties.ProvinceId.eq(provinceid));
        return builder.list();
    }

    //县
    public List<Country> getAllCountry(String cityId) {
        QueryBuilder<Country> builder = ((MvpApp) ctx).getDaoSession().getCountryDao().queryBuilder();
        builder.where(CountryDao.Properties.CityId.eq(cityId));
        return builder.list();
    }


}
