/* Stand-in for AMap 3D map (com.amap.api:3dmap): no map tiles (native engine, network); draws a plain background with the markers placed by Web-Mercator projection around the camera. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
        markerPaint.setColor(0xFFE53935);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here; the AMap MapView needs them to create, pause, resume,
     * save and release its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        double centerX = worldX(camera.target.longitude, camera.zoom);
        double centerY = worldY(camera.target.latitude, camera.zoom);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMapScreenMarkers()) {
            MarkerOptions options = marker.getOptions();
            LatLng position = options.getPosition();
            if (!options.isVisible() || position == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + worldX(position.longitude, camera.zoom) - centerX);
            float y = (float) (getHeight() / 2.0 + worldY(position.latitude, camera.zoom) - centerY);
            Bitmap icon = options.getIcon() != null ? options.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() * options.getAnchorU(), y - icon.getHeight() * options.getAnchorV(), null);
            } else {
                canvas.drawCircle(x, y, 6 * density, markerPaint);
            }
        }
    }
}
