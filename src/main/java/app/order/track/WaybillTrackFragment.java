/*
 * Shows the recorded track of one waybill as markers on an AMap map. onCreateView inflates the
 * layout once, creates the MapView and keeps its AMap; later calls reuse that root view after
 * detaching it from its old parent. The fragment's pause, resume, save-state and destroy callbacks
 * are forwarded to the MapView. When the base class calls onLazyLoad, loadTrack posts the orderId
 * from the arguments to the track endpoint. If points come back, renderMapUI places one marker for
 * each point that has both coordinates.
 */
package app.order.track;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.order.entity.LocationData;
import com.tordaro.dri.module.order.entity.WaybillLocation;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import okhttp3.Call;

/**
 * 运单跟踪
 */
public class WaybillTrackFragment extends BaseFragment {

    public MapView mapView;

    public AMap map;

    public View rootView2;

    public String orderId = "";

    /**
     * Track points from the last successful reply; loadTrack replaces the whole list rather than
     * merging into it.
     */
    public List<WaybillLocation> locations = new ArrayList<>();
    public int zoomLevel = 20;
    public Map<Integer, Drawable> markerIconCache = new HashMap<>();

    /**
     * Set to true once a reply with at least one point has been rendered; nothing in this class
     * resets it.
     */
    public boolean hasLocations = false;//是否有轨迹点
    public boolean isLoaded = false;

    public WaybillTrackFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_track;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void bindViews(View view) {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reusing rootView2 keeps the MapView and its markers across view re-creation. The view is
        // first removed from its previous parent, since a View can have only one parent.
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_waybill_track, null);

            mapView = rootView2.findViewById(R.id.mapView);
            // The MapView receives onCreate with the saved state before its map is fetched and
            // before the later lifecycle calls reach it.
            mapView.onCreate(savedInstanceState);

            if (map == null) {
                map = mapView.getMap();
            }
        } else {
            if (rootView2.getParent() != null) {
                ((ViewGroup)rootView2.getParent()).removeView(rootView2);
            }
        }
        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is released only when the fragment itself is destroyed, not when its view is,
        // which matches the cached rootView2.
        releaseMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLazyLoad() {
        loadTrack();
    }

    public void releaseMap() {
        if (mapView != null) { // 销毁地图
            mapView.onDestroy();
        }
    }

    public void loadTrack() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                        .url(ApiEndpoints.GET_ORDER_TRACK)
                , params).execute(new ResponseCallback<CommonResponse<LocationData>>(this) {
            @Override
            public void onResponse(CommonResponse<LocationData> response, int id) {
                response.toString();
                if (!response.isError()) {
                    LocationData data = response.getData();
                    // Nothing is drawn unless the reply succeeded, its state is "1" and the list
                    // is non-empty; otherwise earlier locations and markers stay as they were.
                    if (data != null && "1".equals(data.state) && data.getLocations() != null && data.getLocations().size() > 0) {
                        locations = data.getLocations();
                        hasLocations = true;
                        renderMapUI();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private void renderMapUI() {
        // Repeats the non-empty check so that renderMapUI also holds up when called on its own.
        if (locations == null || locations.isEmpty()) {
            return;
        }
        ArrayList<MarkerOptions> options = new ArrayList<>();
        MarkerOptions markerOptions;

        for (int i = 0; i < locations.size(); i++) {
            WaybillLocation location = locations.get(i);
            // Points missing a latitude or a longitude are skipped, but they still count toward
            // the index i.
            if (location == null || TextUtils.isEmpty(location.getLatitude())
                    || TextUtils.isEmpty(location.getLongitude())) {
                continue;
            }

            LatLng leg = new LatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), false);

            // The camera centres at zoom 19 on the first point only if index 0 has coordinates; if
            // that point was skipped, this loop never moves the camera.
            if (i == 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(leg, 19));
            }

            markerOptions = new MarkerOptions();
            markerOptions.position(leg)
                    .setFlat(true)
                    .visible(true);
            String type = location.getType();
            if("1".equals(type)){
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_start)));
            }else if("2".equals(type)){
                View view = LayoutInflater.from(activity).inflate(R.layout.item_mark, null);
                TextView textView = view.findViewById(R.id.tv_mark);
                // Type "2" points get a numbered label drawn from an inflated view. The number is
                // i+1 over the full list, so if the second point is skipped, the third is still
                // labelled 3.
                textView.setText(""+(i+1));
                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            }else if("3".equals(type)){
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_end)));
            }
            // Types other than "1", "2" and "3" keep the default marker icon; the anchor centres
            // every icon on its coordinate.
            markerOptions.anchor(0.5f, 0.5f);
            options.add(markerOptions);
        }
        // 批量添加标点
        map.addMarkers(options, true);
    }
}
