/* Stand-in for AMap 3D map (com.amap.api:3dmap): the map model behind a MapView, its camera and markers; MapView draws them. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView mapView;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private final List<Marker> markers = new ArrayList<>();

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Adds the markers; with moveToCenter the camera centres on them and zooms out until they fit. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (MarkerOptions option : options) {
            Marker marker = new Marker(option);
            added.add(marker);
            LatLng p = option.getPosition();
            if (p != null) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
        }
        markers.addAll(added);
        if (moveToCenter && minLat <= maxLat) {
            float zoom = cameraPosition.zoom;
            int width = mapView.getWidth();
            int height = mapView.getHeight();
            if (width > 0 && height > 0) {
                double spanX = MapView.worldX(maxLng, 0) - MapView.worldX(minLng, 0);
                double spanY = MapView.worldY(minLat, 0) - MapView.worldY(maxLat, 0);
                while (zoom > 3 && (spanX * Math.pow(2, zoom) > width * 0.8 || spanY * Math.pow(2, zoom) > height * 0.8)) {
                    zoom -= 1;
                }
            }
            cameraPosition = new CameraPosition(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2, false), zoom);
        }
        mapView.invalidate();
        return added;
    }

    /**
     * Returns every added marker in this stub, visible or not, whereas AMap returns only the
     * markers within the current screen area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}
