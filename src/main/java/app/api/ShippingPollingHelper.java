package app.api;

import android.content.Context;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.List;
import java.util.Map;

/*
 * SDK运单轮询（参数为Map的旧版本，见ShippingNoteTracker）
 * */
public class ShippingPollingHelper {

    /**
     * Set by a successful stop; SendPollingListener then posts no further send. A start clears it.
     */
    public static boolean stopped = false;

    /**
     * Action codes as in ShippingNoteTracker: 1 starts the note, 2 sends one location, 5 stops it.
     * params holds the note's fields by their ShippingNoteInfo names (and "remark" for a stop).
     */
    public static void dispatchPolling(Context context, int action, Map params, long interval) {
        if (action == 1) {
            stopped = false;
            ShippingNoteInfo info = toNote(params);
            LocationOpenApi.start(context, info.getVehicleNumber(), info.getDriverName(), "",
                    new ShippingNoteInfo[]{info}, new StartPollingListener(context, params));
        }
        if (action == 2) {
            schedulePolling(context, params, interval);
        }
        if (action == 5) {
            ShippingNoteInfo info = toNote(params);
            Object remark = params.get("remark");
            LocationOpenApi.stop(context, info.getVehicleNumber(), info.getDriverName(), remark == null ? "" : remark.toString(),
                    new ShippingNoteInfo[]{info}, new OnResultListener() {
                        @Override
                        public void onSuccess(List<ShippingNoteInfo> datas) {
                            stopped = true;
                        }

                        @Override
                        public void onFailure(String retCode, String retMsg) {
                        }
                    });
        }
    }

    /**
     * Sends one location; SendPollingListener posts the next send, or retries after interval.
     */
    public static void schedulePolling(Context context, Map params, long interval) {
        ShippingNoteInfo info = toNote(params);
        LocationOpenApi.send(context, info.getVehicleNumber(), info.getDriverName(), "",
                new ShippingNoteInfo[]{info}, new SendPollingListener(interval, context, params));
    }

    private static ShippingNoteInfo toNote(Map params) {
        ShippingNoteInfo info = GSONUtil.fromJson(GSONUtil.toJson(params), ShippingNoteInfo.class);
        info.setSerialNumber(ShippingNoteTracker.DEFAULT_SERIAL_NUMBER);
        return info;
    }
}
