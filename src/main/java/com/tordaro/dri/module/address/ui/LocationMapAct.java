/*
 * Displays a single position passed in the launching Intent. initParams copies the extras into
 * fields, onCreate prepares the map and calls showLocation, and bindViews puts the address text on
 * screen. Every lifecycle callback is forwarded to the MapView. The screen only displays the point
 * and sets no result.
 */
package com.tordaro.dri.module.address.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Shows one loading ("type" "1") or unloading ("type" "3") point on the map, from the extras
 * "latitude", "longitude" (decimal text) and "address".
 */
public class LocationMapAct extends BaseActivity {
    public MapView mapView;
    public AMap map;
    /**
     * Starts empty, so the title falls back to the loading label when no type extra arrives.
     */
    public String type = "";
    public String latitude;
    public String longitude;
    public String address;

    @Override
    public int getLayoutResId() {
        return R.layout.act_location_map;
    }

    @Override
    public CharSequence getToolbarTitle() {
        // Only the exact text "3" selects the unloading title; "1", an empty value or anything
        // else shows the loading title.
        return "3".equals(type) ? "卸货地址" : "装货地址";
    }

    @Override
    public void initParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getString("type", "");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            address = bundle.getString("address");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map);
        // The MapView needs the host lifecycle forwarded to it.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        showLocation();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        TextView addressView = findViewById(R.id.tv_address);
        addressView.setText(address);
    }

    /**
     * Centres the map on the point and marks it. A missing or non-numeric coordinate leaves the
     * map as it is.
     */
    public void showLocation() {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        LatLng latLng;
        try {
            // Text such as "30.27" and "120.15" gives LatLng(30.27, 120.15), which is then centred
            // at zoom 16. Text such as "abc" throws NumberFormatException and ends the method
            // quietly.
            latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        } catch (NumberFormatException e) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        ArrayList<MarkerOptions> options = new ArrayList<>();
        options.add(new MarkerOptions().position(latLng).visible(true));
        // The false flag keeps the camera where moveCamera already placed it.
        map.addMarkers(options, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
