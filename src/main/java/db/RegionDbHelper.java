/*
 * A singleton that reads the province, city and area tables for the address pickers and fills them
 * once from region.json. The first getInstance runs the import on the calling thread. Provinces
 * are read through AppDbHelper, and their cities and areas are found by the parent's code stored
 * in each child row. Reading requires the application object to be an MvpApp, since the DAO
 * session comes from it.
 */
package db;

import android.content.Context;

import com.google.gson.Gson;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.data.db.AppDbHelper;
import com.tordaro.dri.common.data.db.model.City;
import com.tordaro.dri.common.data.db.model.Country;
import com.tordaro.dri.common.data.db.model.DaoSession;
import com.tordaro.dri.common.data.db.model.Province;
import com.tordaro.dri.common.data.db.model.ProvinceDao;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and areas for the address pickers, from the region tables (AppDbHelper). The
 * tables are filled once from the asset region.json:
 * [{"code","name","cities":[{"code","name","areas":[{"code","name"}]}]}].
 */
public class RegionDbHelper {
    private static final String REGION_ASSET = "region.json";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RegionDbHelper instance;

    private final Context context;
    private final AppDbHelper appDbHelper;

    private RegionDbHelper(Context context) {
        // getInstance passes the application context, so the singleton holds no activity.
        this.context = context;
        this.appDbHelper = AppDbHelper.getInstanse(context);
        // Runs inside the constructor, so the first getInstance call waits for the whole import.
        importRegions();
    }

    public static synchronized RegionDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RegionDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public List<Province> getProvinces() {
        return appDbHelper.getAllProvince();
    }

    /**
     * The cities of the province with this name.
     */
    public List<City> getCities(String provinceName) {
        // Cities are matched by province name, then by each matching province's code; no match
        // gives an empty list, and provinces sharing a name have their cities merged.
        List<City> cities = new ArrayList<>();
        List<Province> provinces = daoSession().getProvinceDao().queryBuilder()
                .where(ProvinceDao.Properties.Name.eq(provinceName)).list();
        for (Province province : provinces) {
            cities.addAll(appDbHelper.getAllCity(province.getCode()));
        }
        return cities;
    }

    /**
     * The areas of the city with this code.
     */
    public List<Country> getAreas(String cityCode) {
        return appDbHelper.getAllCountry(cityCode);
    }

    private DaoSession daoSession() {
        // The cast fails unless the application class is MvpApp.
        return ((MvpApp) context).getDaoSession();
    }

    private void importRegions() {
        final DaoSession session = daoSession();
        // Any existing province means the import already ran; the insert below runs in one
        // transaction, so a committed import is whole.
        if (session.getProvinceDao().count() > 0) {
            return;
        }
        final RegionItem[] provinces;
        try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_ASSET), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, RegionItem[].class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Gson returns null for an empty document.
        if (provinces == null) {
            return;
        }
        // One transaction for all inserts: either every row is stored or none is.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                for (RegionItem p : provinces) {
                    // The id is left null for the DAO to assign; the code is what children refer
                    // to.
                    session.getProvinceDao().insert(new Province(null, p.code, p.name));
                    if (p.cities == null) {
                        continue;
                    }
                    for (RegionItem c : p.cities) {
                        // Each city stores its province's code, and each area below stores its
                        // city's code; getAllCity and getAllCountry look them up by those codes.
                        session.getCityDao().insert(new City(null, c.code, c.name, p.code));
                        if (c.areas == null) {
                            continue;
                        }
                        for (RegionItem a : c.areas) {
                            session.getCountryDao().insert(new Country(null, a.code, a.name, c.code));
                        }
                    }
                }
            }
        });
    }

    /**
     * One shape for all three levels of the JSON: only provinces have cities and only cities have
     * areas.
     */
    private static class RegionItem {
        String code;
        String name;
        RegionItem[] cities;
        RegionItem[] areas;
    }
}
