/*
 * Drives the LocationOpenApi location-reporting SDK through static calls for one shipping note at
 * a time. Each public entry point (startLocation, sendLocation, stopLocation) goes through
 * initAuthAndOp, which finds the carrier's SDK settings by company name and authenticates. 500 ms
 * after a successful auth, it dispatches by operation code to the matching underscore method. A
 * successful start posts the first send after the interval the SDK returns for the note, and each
 * successful send posts the next one the same way, so sending repeats until isStoped is set or a
 * send fails. When auth reports more than one note, a background thread later queries the order
 * server and stops one other note whose order state is 3, 4, 5 or 7; the static isStoped flag and
 * MainThreadHelper.invalidId are the state these calls and callbacks share.
 */
package com.tordaro.dri.common.constants;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.StringUtils;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.sdk.SdkCarrierCompanyCoifng;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;
import app.api.CarrierSdkConfig;

import okhttp3.Call;

public class Constent {
    /**
     * Log tag for the SDK-related Log.e calls in this class; the order-detail callbacks in
     * stopOtherShippingNote log under "response" instead.
     */
    private static final String TAG = "LocationOpenApi-log";
    //启动sdk部分******************************************************************
    public static final String serialNumber = "0000";
    /**
     * Cleared by startLocation and sendLocation and set by reset. A successful stop sets it when its
     * isStop argument is true. The send loop checks it only before posting the next send, so a send that
     * is already posted still runs once.
     */
    public static boolean isStoped = false;

    /**
     * 初始化auth信息并执行相应的sdk接口操作
     *
     * @param opType                 1、启动 ；2、发送定位；5、停止定位
     */
    private static void initAuthAndOp(Context context, int opType, ShippingNoteInfoReq shippingNoteInfoReq) {
        // Without a carrier company name there are no SDK settings to look up, so the call returns
        // silently and no operation runs, not even a stop.
        final String carrierCompanyName = shippingNoteInfoReq.getCarrierCompanyName();
        if (TextUtils.isEmpty(carrierCompanyName)) {
            return;
        }
        try {
            final SdkCarrierCompanyCoifng appCoifng = CarrierSdkConfig.getCarrier(context, carrierCompanyName);
            // A company with no settings also ends the call with nothing done and nothing logged.
            if (appCoifng == null) {
                return;
            }
            String curEnvironment = CarrierSdkConfig.getBuildType(context);
            // The app secret is masked as *** in this text, while the enterprise sender code and
            // environment are printed as they are.
            String info = "auth info , appId: " + CarrierSdkConfig.getPackageForBuild(curEnvironment) + ",  appSecurity:" + "***" + ",  enterpriseSenderCode:" + appCoifng.getEnterpriseSenderCode() + ",  curEnvironment:" + curEnvironment + ",  opType:" + opType;
            Log.e(TAG, info);

            sendUploadLog(shippingNoteInfoReq.getShippingNoteNumber(), "auth",true,"init authConfig:"+info+", appCoifng:" + GSONUtil.toJson(appCoifng));

            // When the settings are not marked for upload, auth is skipped and so is the requested
            // operation, because the operation is only reached from the auth callbacks below.
            if (appCoifng.isUpload()) {
                LocationOpenApi.auth(context, CarrierSdkConfig.getPackageForBuild(curEnvironment), appCoifng.getAppSecurity(), appCoifng.getEnterpriseSenderCode(), curEnvironment, new OnResultListener() {

                    @Override
                    public void onFailure(String s, String s1) {
                        // On auth failure only a send (opType 2) goes ahead, at once and with the
                        // value last stored in MainThreadHelper.invalidId; a failed start or stop
                        // does nothing further.
                        String str = "初始化: auth reslut onFailure s: " + s + ",  s1:" + s1;
                        Log.e(TAG, str);

                        sendUploadLog(shippingNoteInfoReq.getShippingNoteNumber(), "auth",false,str);

                        //认证失败时仍继续发送定位
                        if (opType == 2) {
                            actionByType(context, opType, shippingNoteInfoReq, MainThreadHelper.invalidId);
                        }
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {

                        sendUploadLog(shippingNoteInfoReq.getShippingNoteNumber(), "auth",true,"onSuccess list:" + GSONUtil.toJson(list));
                        Log.e(TAG, "auth reslut onSuccess list: " + GSONUtil.toJson(list));
                        // A null or empty list leaves MainThreadHelper.invalidId as it was, but
                        // the operation is still posted below.
                        if (list != null && !list.isEmpty()) {
                            //1、获取interval为MainHandler.interval赋值
                            MainThreadHelper.invalidId = interval(list, shippingNoteInfoReq.getShippingNoteNumber());
                            // With more than one note in the list, stopOtherShippingNote starts
                            // its own thread and returns at once, so its two-minute wait does not
                            // hold up the operation posted next.
                            if (list.size() > 1) {
                                //2、如果shippingNoteinfo的运单编号是在list中，则需要去获取已结束未通知，1、没有当前表单，或者已完成，已取消，还需停止掉
                                stopOtherShippingNote(list, shippingNoteInfoReq.getShippingNoteNumber(), context);
                            }
                        }
                        //3、执行操作接口
                        MainThreadHelper.postToMainDelayed(500L, new Runnable() {
                            @Override
                            public void run() {
                                // MainThreadHelper.invalidId is read when this runs, 500 ms after
                                // auth success, not when the runnable is posted.
                                actionByType(context, opType, shippingNoteInfoReq, MainThreadHelper.invalidId);
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
            // Only exceptions thrown before or while calling auth are caught here; anything thrown
            // later inside the auth callbacks or the posted runnable is outside this try.
            sendUploadLog(shippingNoteInfoReq.getShippingNoteNumber(), "auth",true,"initAuthAndOp Exception:"+e.getMessage());
            e.printStackTrace();
            Log.e(TAG, "auth info  error, opType: " + opType);
        }
    }

    private static void actionByType(Context context, int opType, ShippingNoteInfoReq shippingNoteInfoReq, long interval) {
        // Codes other than 1, 2 and 5 match no case and are ignored; the interval argument is
        // handed on only to _sendLocation.
        switch (opType) {
            case 1:
                //1、启动接口
                _startLocation(context, shippingNoteInfoReq);
                break;
            case 2:
                //2、发送位置接口
                _sendLocation(context,shippingNoteInfoReq, interval);
                break;
            case 5:
                //3、停止接口
                _stopLocation(context,shippingNoteInfoReq, true);
                break;
        }
    }

    /**
     * 启动接口
     */
    public static void startLocation(Context context, ShippingNoteInfoReq shippingNoteInfoReq) {
        // Cleared before auth so that the send loop this start begins can reschedule itself even
        // after an earlier stop or reset.
        isStoped = false;
        initAuthAndOp(context, 1,shippingNoteInfoReq);
    }

    private static void _startLocation(Context context, ShippingNoteInfoReq shippingNoteInfoReq) {
        // The single-element note array carries vehicle, driver, note number, the fixed serial
        // number, and the start and end region codes, coordinates and place texts copied from the
        // request.
        ShippingNoteInfo[] infos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

        shippingNoteInfo.setVehicleNumber(shippingNoteInfoReq.getVehicleNumber());
        shippingNoteInfo.setDriverName(shippingNoteInfoReq.getDriverName());
        shippingNoteInfo.setShippingNoteNumber(shippingNoteInfoReq.getShippingNoteNumber());
        shippingNoteInfo.setSerialNumber(serialNumber);

        shippingNoteInfo.setStartCountrySubdivisionCode(shippingNoteInfoReq.getStartCountrySubdivisionCode());
        shippingNoteInfo.setEndCountrySubdivisionCode(shippingNoteInfoReq.getEndCountrySubdivisionCode());
        shippingNoteInfo.setStartLatitude(Double.valueOf(shippingNoteInfoReq.getStartLatitude()));
        shippingNoteInfo.setStartLongitude(Double.valueOf(shippingNoteInfoReq.getStartLongitude()));
        shippingNoteInfo.setEndLatitude(Double.valueOf(shippingNoteInfoReq.getEndLatitude()));
        shippingNoteInfo.setEndLongitude(Double.valueOf(shippingNoteInfoReq.getEndLongitude()));
        shippingNoteInfo.setStartLocationText(shippingNoteInfoReq.getStartLocationText());
        shippingNoteInfo.setEndLocationText(shippingNoteInfoReq.getEndLocationText());

        infos[0] = shippingNoteInfo;

        Log.e(TAG, "_startLocation start, param : " + GSONUtil.toJson(shippingNoteInfo));
        LocationOpenApi.start(context, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", infos, new OnResultListener() {
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "_startLocation reslut onFailure s: " + s + ",  s1:" + s1);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.e(TAG, "_startLocation reslut onSuccess list: " + GSONUtil.toJson(list));
                // The first send is posted after the interval the SDK gives back for this note,
                // and this post does not check isStoped. If the note is missing from the list,
                // interval returns -1 and that value is used as the delay.
                if (list != null && !list.isEmpty()) {
                    final long interval = interval(list, shippingNoteInfo.getShippingNoteNumber());
                    MainThreadHelper.postToMainDelayed(interval, new Runnable() {
                        @Override
                        public void run() {
                            _sendLocation(context,shippingNoteInfoReq, interval);
                        }
                    });
                }
            }
        });
    }

    /**
     * 发送接口
     */
    public static void sendLocation(Context context, ShippingNoteInfoReq shippingNoteInfoReq) {
        // Like startLocation, it clears isStoped before auth so the loop begun here can keep
        // posting sends.
        isStoped = false;
        initAuthAndOp(context, 2, shippingNoteInfoReq);
    }

    public static void _sendLocation(Context context,ShippingNoteInfoReq shippingNoteInfoReq, long interval) {
        // Only vehicle, driver, note number and serial number go to send; the route fields used by
        // start and stop are not set.
        ShippingNoteInfo[] infos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

        shippingNoteInfo.setVehicleNumber(shippingNoteInfoReq.getVehicleNumber());
        shippingNoteInfo.setDriverName(shippingNoteInfoReq.getDriverName());
        shippingNoteInfo.setShippingNoteNumber(shippingNoteInfoReq.getShippingNoteNumber());
        shippingNoteInfo.setSerialNumber(serialNumber);

        infos[0] = shippingNoteInfo;

        Log.e(TAG, "_sendLocation start, param : " + GSONUtil.toJson(shippingNoteInfo));
        LocationOpenApi.send(context, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", infos, new OnSendResultListener() {
            @Override
            public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                // A failed send posts no successor, so the loop ends until sendLocation or
                // startLocation is called again.
                Log.e(TAG, "_sendLocation reslut onFailure s: " + s + ",  s1:" + s1);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.e(TAG, "_sendLocation reslut onSuccess list: " + GSONUtil.toJson(list));
                if (list != null && !list.isEmpty()) {
                    // Each success reads the delay afresh from the SDK's reply. For example, a
                    // reply listing this note with interval 60000 posts the next send with a delay
                    // of 60000, and a reply without the note gives -1.
                    final long interval1 = interval(list, shippingNoteInfo.getShippingNoteNumber());
                    if(!isStoped)
                    MainThreadHelper.postToMainDelayed(interval1, new Runnable() {
                        @Override
                        public void run() {
                            _sendLocation(context,shippingNoteInfoReq, interval1);
                        }
                    });
                }
            }
        });
    }

    /**
     * 停止接口
     */
    public static void stopLocation(Context context,ShippingNoteInfoReq shippingNoteInfoReq) {
        // isStoped is left alone here and is only set once the SDK stop succeeds, inside
        // _stopLocation with isStop true.
        initAuthAndOp(context, 5, shippingNoteInfoReq);
    }

    /**
     * On success isStoped is set when isStop is true, as for a user stop, which ends the send
     * loop. It is false when another note is stopped, and isStoped is then left as it is.
     */
    public static void _stopLocation(Context context,ShippingNoteInfoReq shippingNoteInfoReq, boolean isStop) {
        ShippingNoteInfo[] infos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

        shippingNoteInfo.setVehicleNumber(shippingNoteInfoReq.getVehicleNumber());
        shippingNoteInfo.setDriverName(shippingNoteInfoReq.getDriverName());
        shippingNoteInfo.setShippingNoteNumber(shippingNoteInfoReq.getShippingNoteNumber());
        shippingNoteInfo.setSerialNumber(serialNumber);

        shippingNoteInfo.setStartCountrySubdivisionCode(shippingNoteInfoReq.getStartCountrySubdivisionCode());
        shippingNoteInfo.setEndCountrySubdivisionCode(shippingNoteInfoReq.getEndCountrySubdivisionCode());
        shippingNoteInfo.setStartLatitude(Double.valueOf(shippingNoteInfoReq.getStartLatitude()));
        shippingNoteInfo.setStartLongitude(Double.valueOf(shippingNoteInfoReq.getStartLongitude()));
        shippingNoteInfo.setEndLatitude(Double.valueOf(shippingNoteInfoReq.getEndLatitude()));
        shippingNoteInfo.setEndLongitude(Double.valueOf(shippingNoteInfoReq.getEndLongitude()));
        shippingNoteInfo.setStartLocationText(shippingNoteInfoReq.getStartLocationText());
        shippingNoteInfo.setEndLocationText(shippingNoteInfoReq.getEndLocationText());
        // A null remark is replaced by an empty string on the request object passed in, before
        // that remark is handed to stop.
        if (shippingNoteInfoReq.getRemark() == null) {
            shippingNoteInfoReq.setRemark("");
        }

        infos[0] = shippingNoteInfo;

        Log.e(TAG, "_stopLocation start , param : " + GSONUtil.toJson(shippingNoteInfo));
        LocationOpenApi.stop(context, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), shippingNoteInfoReq.getRemark(), infos, new OnResultListener() {
            @Override
            public void onFailure(String s, String s1) {
                // A failed stop leaves isStoped unchanged, so a running send loop keeps going.
                Log.e(TAG, "_stopLocation reslut onFailure s: " + s + ",  s1:" + s1);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.e(TAG, "_stopLocation reslut onSuccess list: " + GSONUtil.toJson(list));
                if (isStop) {
                    isStoped = true;
                }
                Log.e(TAG, "_stopLocation 结束:onSuccess:");
            }
        });
    }

    public static void reset() {
        // Setting isStoped keeps a pending send from posting a successor, and
        // MainThreadHelper.invalidId goes back to -1, the same value interval returns when no note
        // matches.
        isStoped = true;
        MainThreadHelper.invalidId = -1;
    }

    /**
     * Returns the interval of the first note whose number equals code, or -1 when the list is
     * null, the code is blank or nothing matches. For example, with notes A at 30000 and B at
     * 60000, code B gives 60000 and code C gives -1.
     */
    public static long interval(List<ShippingNoteInfo> infos, String code) {
        if (infos != null && !StringUtils.isBlank(code)) {
            for (ShippingNoteInfo shippingNoteInfo : infos) {
                if (code.equals(shippingNoteInfo.getShippingNoteNumber())) {
                    return shippingNoteInfo.getInterval();
                }
            }
        }
        return -1;
    }

    private static void stopOtherShippingNote(final List<ShippingNoteInfo> shippingNoteInfoList, final String shippingNoteNumber, final Context context) {
        Thread thread = new Thread(() -> {
            try {
                // The thread waits two minutes (2 × 60 × 1000 = 120000 ms) before looking anything
                // up, so the order state checked is the one at that later time.
                if (shippingNoteInfoList != null) {
                    //睡眠2分钟
                    Thread.sleep(2 * 60 * 1000);
                    // Only the first note whose number differs from the current one is checked. If
                    // every note matches, this is null, reading its number below throws, and the
                    // catch at the end finishes the thread with nothing requested.
                    final ShippingNoteInfo shippingNoteInfo = extractShippingNoteInfo(shippingNoteInfoList, shippingNoteNumber);
                    // The order state is turned into a string by concatenation before it is
                    // compared against these values.
                    final List<String> toStopOrderStates = Arrays.asList("3", "4", "5", "7");
                    Log.e(TAG, "stopOtherShippingNote process: " + shippingNoteInfo);
                    // 1、终止订单在执行的，先去请求订单详情
                    HashMap<String, String> params = new HashMap<>();
                    params.put("waybillCode", shippingNoteInfo.getShippingNoteNumber());
                    // The order detail is fetched with signed parameters keyed by waybillCode; a
                    // network error is only logged, and the note is not stopped.
                    OkHttpUtils
                            .post()
                            .url(ApiEndpoints.GET_ORDER_DETAIL)
                            .params(RequestSigner.sign(params))
                            .build()
                            .execute(new CommonCallback<CommonResponse<OrderDetail>>(null) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("response", "e", e);
                                }

                                @Override
                                public void onResponse(CommonResponse<OrderDetail> response, int id) {
                                    Log.e("response", response.toString());
                                    // Only a response for which isScecret() is false is examined
                                    // further.
                                    if (!response.isScecret()) {
                                        OrderDetail data = response.getData();
                                        // 2、订单处于终止状态时停止上报
                                        if (data != null && toStopOrderStates.contains("" + data.getOrderState())) {
                                            // 终止订单，调用sdk停止接口
                                            ShippingNoteInfoReq shippingNoteInfoReq = new ShippingNoteInfoReq();
                                            shippingNoteInfoReq.setShippingNoteNumber(data.getCode());
                                            shippingNoteInfoReq.setVehicleNumber(data.getCarNo());
                                            shippingNoteInfoReq.setDriverName(data.getDistributeLinkName());

                                            shippingNoteInfoReq.setStartCountrySubdivisionCode(data.getLoadAreaCode());
                                            shippingNoteInfoReq.setEndCountrySubdivisionCode(data.getUnLoadAreaCode());

                                            shippingNoteInfoReq.setStartLatitude(data.getLoadLatitude());
                                            shippingNoteInfoReq.setStartLongitude(data.getLoadLongitude());

                                            shippingNoteInfoReq.setEndLatitude(data.getUnloadLatitude());
                                            shippingNoteInfoReq.setEndLongitude(data.getUnloadLongitude());
                                            shippingNoteInfoReq.setStartLocationText(data.getStartCity());
                                            shippingNoteInfoReq.setEndLocationText(data.getEndCity());

                                            shippingNoteInfoReq.setCarrierCompanyName(data.getCarrierCompanyName());

                                            // For state 7 a remark of "[00]" followed by a fixed
                                            // text is attached; other states keep a null remark,
                                            // which _stopLocation turns into an empty string.
                                            if ("7".equals("" + data.getOrderState())) {
                                                shippingNoteInfoReq.setRemark(new StringBuilder("[").append("00").append("]").append("货主计划变更").toString());
                                            }
                                            // 先auth
                                            final SdkCarrierCompanyCoifng appCoifng = CarrierSdkConfig.getCarrier(context, shippingNoteInfoReq.getCarrierCompanyName());
                                            if (appCoifng == null) {
                                                return;
                                            }
                                            String curEnvironment = CarrierSdkConfig.getBuildType(context);
                                            Log.e(TAG, ("auth info , appId: " + CarrierSdkConfig.getPackageForBuild(curEnvironment) + ",  appSecurity:" + "***" + ",  enterpriseSenderCode:" + appCoifng.getEnterpriseSenderCode() + ",  curEnvironment:" + curEnvironment + ",  opType:" + 5));
                                            if (appCoifng != null && appCoifng.isUpload()) {
                                                LocationOpenApi.auth(context, CarrierSdkConfig.getPackageForBuild(curEnvironment), appCoifng.getAppSecurity(), appCoifng.getEnterpriseSenderCode(), curEnvironment, new OnResultListener() {
                                                    @Override
                                                    public void onFailure(String s, String s1) {
                                                        // If this auth fails, the other note is not stopped
                                                        // and nothing retries it.
                                                        Log.e(TAG, "auth reslut onFailure s: " + s + ",  s1:" + s1);
                                                    }

                                                    @Override
                                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                                        Log.e(TAG, "auth reslut onSuccess list: " + GSONUtil.toJson(list));
                                                        //停止其他运单，isStoped保持不变，当前运单继续发送定位
                                                        _stopLocation(context, shippingNoteInfoReq, false);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                // An interrupted sleep and exceptions raised before or during the request call end
                // the thread with only a stack trace.
                e.printStackTrace();
            }
        }, "SDK stopOtherShippingNote thread");
        // The thread is started and no reference to it is kept, so nothing here can cancel it once
        // auth has triggered it.
        thread.start();
    }

    public static ShippingNoteInfo extractShippingNoteInfo(final List<ShippingNoteInfo> shippingNoteInfoList, String shippingNoteNumber) {
        // Returns the first note whose number differs from shippingNoteNumber, for example W2 from
        // [W1, W2, W3] with W1, or null when every note has that number. shippingNoteNumber must
        // not be null, since equals is called on it.
        for (ShippingNoteInfo info : shippingNoteInfoList) {
            if (!shippingNoteNumber.equals(info.getShippingNoteNumber())) {
                return info;
            }
        }
        return null;
    }

    public static void sendUploadLog(String tid, String event, boolean hasResult, String msg){
    }

}
