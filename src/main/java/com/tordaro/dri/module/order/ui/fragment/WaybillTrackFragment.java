/*
 * Shows one order's recorded locations as markers on an AMap map. When the fragment lazy-loads,
 * requsetDate posts the signed orderId to the order-track endpoint. Each location with both
 * coordinates becomes a marker: start and end icons for types "1" and "3", and a numbered bubble
 * for type "2". The inflated layout and its MapView are created once and kept in mapLayout, so
 * onCreateView can return the same view again. The fragment forwards its lifecycle calls to that
 * MapView. The request callback needs aMap, so onCreateView must have run before data arrives.
 */
package com.tordaro.dri.module.order.ui.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordaro.dri.R;
import app.api.ApiEndpoints;
import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.order.entity.LocationData;
import com.tordaro.dri.module.order.entity.WaybillLocation;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WaybillTrackFragment extends BaseFragment {
    String orderId = "";
    /**
     * Replaced by the server's list on a successful reply, and left as the empty initial list
     * otherwise.
     */
    public List<WaybillLocation> waybillLocationList = new ArrayList<>();
    private AMap aMap;
    private MapView mapView;

    private View mapLayout;

    private int clusterRadius = 20;

    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_track;
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Each lazy load issues a fresh request and adds a new set of markers.
        requsetDate();
    }

    public void requsetDate() {
        Log.e("gdsj", "加载数据");
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_TRACK).params(RequestSigner.sign(map)).build().execute(new CommonCallback<CommonResponse<LocationData>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("response", "e", e);
            }

            @Override
            public void onResponse(CommonResponse<LocationData> datas, int id) {
                Log.e("response", datas.toString());
                if (!datas.isScecret()) {
                    LocationData data = datas.getData();
                    // Requires a non-null, non-empty logs list with state "1". Otherwise nothing
                    // on the map changes and dataComplete stays false.
                    if (data != null && "1".equals(data.state) && data.getLogs() != null && data.getLogs().size() > 0) {
                        waybillLocationList = data.getLogs();
                        // Set only on this success path and never reset in this class.
                        dataComplete = true;
                        Log.e("waybillTrackFragment", "request date");
                        Log.e("waybillTrackFragment", "---------------------");

                        if (waybillLocationList != null && !waybillLocationList.isEmpty()) {
                            ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();
                            for (int i = 0; i < waybillLocationList.size(); i++) {
                                WaybillLocation element = waybillLocationList.get(i);
                                // Entries that are null or lack either coordinate are skipped
                                // without a marker, but they still occupy an index.
                                if (element == null || TextUtils.isEmpty(element.getLatitude()) || TextUtils.isEmpty(element.getLongitude())) {
                                    continue;
                                } else {
                                    LatLng latLng = new LatLng(Double.valueOf(element.getLatitude()), Double.valueOf(element.getLongitude()), false);
                                    // The camera moves, at zoom 19, only if the list's first
                                    // element has coordinates. If that element was skipped, this
                                    // branch never runs.
                                    if (i == 0) {
                                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                                    }
                                    MarkerOptions mark = new MarkerOptions();
                                    mark.position(latLng);
                                    mark.setFlat(true);
                                    mark.visible(true);
                                    String type = element.getType();
                                    if ("1".equals(type)) {
                                        mark.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_start)));
                                    } else if ("2".equals(type)) {
                                        View view = LayoutInflater.from(activity).inflate(R.layout.item_mark, null);
                                        TextView tv_mark = view.findViewById(R.id.tv_mark);
                                        // The label is the 1-based list index, counting skipped
                                        // entries. The third element shows "3" even when the
                                        // second had no coordinates.
                                        tv_mark.setText("" + (i + 1));
                                        mark.icon(BitmapDescriptorFactory.fromView(view));
                                    } else if ("3".equals(type)) {
                                        mark.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_end)));
                                    }

                                    // Centres the icon on the point instead of placing its bottom
                                    // edge there.
                                    mark.anchor(0.5f, 0.5f);
                                    markerOptions.add(mark);
                                }
                            }
                            // Markers are added in one batch. The true argument asks the map to
                            // frame the added markers, which can change the view set by the
                            // zoom-19 move above.
                            aMap.addMarkers(markerOptions, true);
                        }
                    }
                }
            }
        });
    }

    public boolean dataComplete = false;
    public boolean mapComplete = false;

    public WaybillTrackFragment() {

    }

    @Override
    public void bindViews(View root) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout, creates the MapView with the saved state and gets
        // its AMap. Later calls reuse the cached layout, so the map and its markers survive view
        // recreation.
        if (mapLayout == null) {
            Log.i("sys", "MF onCreateView() null");
            mapLayout = inflater.inflate(R.layout.fragment_waybill_track, null);
            mapView = mapLayout.findViewById(R.id.mapView);
            mapView.onCreate(savedInstanceState);
            if (aMap == null) {
                aMap = mapView.getMap();
            }
            bindViews(mapLayout);
        } else {
            // A View can have only one parent, so the cached layout is detached from the previous
            // container before being returned again.
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }

            bindViews(mapLayout);
        }
        return mapLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        Log.i("sys", "mf onResume");
        super.onResume();
        // Relies on onCreateView having set mapView. The fragment lifecycle guarantees that
        // ordering.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        Log.i("sys", "mf onPause");
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i("sys", "mf onSaveInstanceState");
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        Log.i("sys", "mf onDestroy");
        super.onDestroy();
        // The MapView is destroyed here, not when the view is destroyed, because the cached layout
        // is reused across view recreations until the fragment itself is destroyed.
        clear();
    }

    public void clear() {
        // mapView is still null if onCreateView never ran, for example when the fragment was
        // destroyed before showing a view.
        if (mapView != null)
            mapView.onDestroy();
    }
}
