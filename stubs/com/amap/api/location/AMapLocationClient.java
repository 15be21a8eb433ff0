/* Stand-in for AMap location (com.amap.api:location): no GPS or network location here; startLocation() reports, on the main thread, the position the run set with setReportedLocation(), or error 13 when none is set. Single-shot clients report once, others every interval until stopped. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile AMapLocation reportedLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    /** Run/test hook: the position every client reports from now on. */
    public static void setReportedLocation(double latitude, double longitude, String address) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setAddress(address == null ? "" : address);
        reportedLocation = location;
    }

    /** Run/test hook: no position any more; clients report error 13. */
    public static void clearReportedLocation() {
        reportedLocation = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation set = reportedLocation;
        AMapLocation location;
        if (set != null) {
            location = new AMapLocation(set);
            location.setAddress(set.getAddress());
        } else {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position is available");
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
