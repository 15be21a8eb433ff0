/*
 * Locates the device once and turns that fix into a result. Only after location permission is
 * fully granted does startLocation run a single high-accuracy request; its listener stores the
 * fix, shows the address and marks the spot on the map. The right toolbar button reads the stored
 * fix in location to build the result Intent. Each lifecycle callback is forwarded to the MapView,
 * and onDestroy releases the location client.
 */
package com.tordaro.dri.module.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

/**
 * Picks the place of a new merchant address: the current position is located, shown on the map,
 * and "确定" returns it to AddAddressAct as the extras detailAddress, province, city, county,
 * longitude and latitude.
 */
public class AddAddressMapAct extends BaseActivity {
    public MapView mapView;
    public AMap map;
    public TextView addressView;
    public AMapLocationClient locationClient;
    /**
     * The last successful fix; null until one arrives, and "确定" does nothing before that.
     */
    public AMapLocation location;

    /**
     * Called by the location client. A null fix is ignored, and a fix with a nonzero error code
     * only shows a toast, so any earlier fix stays in place.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() != 0) {
                showToast("定位失败，确认已打开位置服务");
                return;
            }
            location = aMapLocation;
            addressView.setText(aMapLocation.getAddress());
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Zoom 16 centres closely on the fix, the same level LocationMapAct uses.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            ArrayList<MarkerOptions> options = new ArrayList<>();
            options.add(new MarkerOptions().position(latLng).visible(true));
            map.addMarkers(options, false);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.act_address_add_map;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "选择地址";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        PermissionUtils.requestLocationPermission(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                showToast(PermissionUtils.getLocationDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // If only some of the requested permissions are granted, nothing starts: the map
                // stays empty and "确定" keeps asking for a place.
                if (all) {
                    startLocation();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        addressView = findViewById(R.id.tv_address);
        rightTextView.setText("确定");
        rightTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh client on each call. If construction throws, the error is printed and no
     * request is made, so location stays null.
     */
    public void startLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setNeedAddress makes the fix carry the address, province, city and district text that
        // the listener and the result Intent read.
        option.setNeedAddress(true);
        // Asks for one fix only, so moving the device later does not update the map or the stored
        // location.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void clickRightTextView(View v) {
        if (location == null) {
            showToast("请选择地区");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("detailAddress", location.getAddress());
        intent.putExtra("province", location.getProvince());
        intent.putExtra("city", location.getCity());
        intent.putExtra("county", location.getDistrict());
        // Coordinates travel as text: a longitude of 120.15 becomes "120.15", the decimal-string
        // form that LocationMapAct parses.
        intent.putExtra("longitude", String.valueOf(location.getLongitude()));
        intent.putExtra("latitude", String.valueOf(location.getLatitude()));
        setResult(RESULT_OK, intent);
        finish();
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
        // The client exists only when permission was granted and construction succeeded, so it is
        // released only when set.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
    }
}
