/*
 * Three-column region picker backed by the local region database. initParams loads the provinces,
 * and bindViews shows them. A province tap records its code and loads its cities; a city tap
 * records its name and loads its areas. An area tap returns all three selections in the
 * "selectProvice", "selectCity" and "selectArea" extras with RESULT_OK. The right text view ends
 * the screen with RESULT_CANCELED and no data.
 */
package com.tordaro.dri.module.address.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.db.model.City;
import com.tordaro.dri.common.data.db.model.Country;
import com.tordaro.dri.common.data.db.model.Province;
import com.tordaro.dri.common.ui.BaseActivity;

import db.RegionDbHelper;

import region.AreaAdapter;
import region.CityAdapter;
import region.ProvinceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.Listview_province)
    ListView lvProvice;
    @BindView(R.id.Listview_city)
    ListView lvCity;
    @BindView(R.id.Listview_area)
    ListView lvArea;

    /**
     * Each load replaces these lists, and the click listeners read the current field, so a tapped
     * position indexes the latest list.
     */
    public List<Province> provinces = new ArrayList<Province>();
    public List<City> cities = new ArrayList<City>();
    public List<Country> areas = new ArrayList<Country>();
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public AreaAdapter areaAdapter;

    public String selectedProvince;
    public String selectedCity;
    public String selectedArea;

    /**
     * Get the title of toolbar.
     *
     * @return toolbar title
     */
    @Override
    public CharSequence getToolbarTitle() {
        return "选择地址";
    }

    /**
     * Get activity view layout id.
     *
     * @return activity view layout id.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.act_choose_city_list;
    }

    @Override
    public void initParams() {
        // bindViews reads provinces, so it relies on this having run first; otherwise it shows the
        // initial empty list.
        provinces = RegionDbHelper.getInstance(context).getProvinces();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvRight.setText("清空");
        tvRight.setVisibility(View.VISIBLE);
        // If the database returns null, no adapter is set, but the click listener is still
        // attached.
        if (provinces != null) {
            provinceAdapter = new ProvinceAdapter(context, provinces);
            lvProvice.setAdapter(provinceAdapter);
            provinceAdapter.notifyDataSetChanged();
        }
        lvProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The province is kept as a code, while city and area are kept as names.
                selectedProvince = provinces.get(position).getCode();
                // Clearing the lower selections stops a stale city or area from being returned
                // after the province changes.
                selectedCity = "";
                selectedArea = "";
                loadCities(provinces.get(position).getName());
            }
        });
    }

    @Override
    public void clickRightTextView(View v) {
        // Ends the screen with no data, so the caller keeps or resets its own selection.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 获取地区的下拉菜单信息
     *
     * @param data 当前选中的城市号码
     */
    public void loadAreas(String data) {
        // Clearing empties the old list that the previous adapter holds, before the field is
        // pointed at the new query result.
        areas.clear();
        areas = RegionDbHelper.getInstance(context).getAreas(data);
        areaAdapter = new AreaAdapter(context, areas);
        lvArea.setAdapter(areaAdapter);
        areaAdapter.notifyDataSetChanged();
        // The listener is reattached on every load and captures nothing position-specific; it
        // reads the areas field at click time.
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                selectedArea = areas.get(position).getName();
                // Extra keys are spelled exactly as callers read them, including "selectProvice".
                i.putExtra("selectProvice", selectedProvince);
                i.putExtra("selectCity", selectedCity);
                i.putExtra("selectArea", selectedArea);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    /**
     * 获取城市的下拉菜单信息
     *
     * @param data 当前选中的省份号码
     */
    public void loadCities(String data) {
        cities.clear();
        // On a new province, the old area column is emptied and redrawn, so it stays blank until a
        // city is tapped.
        if (areaAdapter != null) {
            areas.clear();
            areaAdapter.notifyDataSetChanged();
        }
        // Cities are queried by the province name passed in from the province click.
        cities = RegionDbHelper.getInstance(context).getCities(data);
        cityAdapter = new CityAdapter(context, cities);
        lvCity.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCity = cities.get(position).getName();
                selectedArea = "";
                // Areas are queried by the city's code, while the stored selection is the city's
                // name.
                loadAreas(cities.get(position).getCode());
            }
        });

    }


}
