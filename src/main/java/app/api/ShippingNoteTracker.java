/*
 * Connects the driver's shipping notes to the location SDK. Each public entry point authenticates
 * first with an action code, and ShippingAuthListener then calls dispatchByType, which starts,
 * sends for or stops the note. A start leads to a first send after the SDK interval, and every
 * successful send schedules the next one until stopRequested is set. Two pieces of shared static
 * state steer these chains: stopRequested here and MainThreadHelper.invalidId, which holds the
 * interval from the latest auth.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.sdk.SdkCarrierCompanyCoifng;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/*
 * 对接SDK运单跟踪接口
 * */
public class ShippingNoteTracker {
    public static final String LOG_TAG="LocationOpenApi-log";

    /**
     * Read by SendResultListener before it schedules each next send. authAndStart and
     * reauthShippingNote clear it; resetTracking and a successful stop with done=true set it.
     */
    public static boolean stopRequested=false;
    /**
     * Serial number given to every note built in this class.
     */
    public static final String DEFAULT_SERIAL_NUMBER="0000";

    public static void ignoreResult(String paramString1, String paramString2,
                                     boolean paramBoolean, String paramString3) {
    }

    /**
     * Action 1 runs auth, then after 500 ms startShippingNote, then sends after each reported
     * interval.
     */
    public static void authAndStart(Context context, ShippingNoteInfoReq req) {
        stopRequested=false;
        authShippingNote(context, 1,req);
    }

    /**
     * Does not touch stopRequested; action 5 reaches stopShippingNote with done=true, which sets
     * the flag only if the stop succeeds.
     */
    public static void authAndStop(Context context, ShippingNoteInfoReq req) {
        authShippingNote(context, 5,req);
    }

    /**
     * The action code is carried by ShippingAuthListener and applied only after auth. An empty
     * company name, a missing carrier config or isUpload false each return without calling the SDK
     * or any listener.
     */
    public static void authShippingNote(Context context, int action, ShippingNoteInfoReq req) {
        String detail = req.getCarrierCompanyName();
        if (TextUtils.isEmpty(detail)){
            return;
        }
        // Exceptions from the config lookup or the auth call are printed and swallowed, so the
        // caller never learns that the action failed.
        try {
            SdkCarrierCompanyCoifng carrier = CarrierSdkConfig.getCarrier(context,detail);
            if (carrier==null){
                return;
            }

            String buildType=CarrierSdkConfig.getBuildType(context);
            String packageName=CarrierSdkConfig.getPackageForBuild(buildType);
            GSONUtil.toJson(carrier);

            if (carrier.isUpload()) {
                LocationOpenApi.auth(context,packageName, carrier.getAppSecurity(), carrier.getEnterpriseSenderCode(), buildType,new ShippingAuthListener(req,action,context));
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }


    /**
     * Only codes 1, 2 and 5 do anything, and interval is used only for 2; any other code is a
     * no-op.
     */
    public static void dispatchByType(Context context, int action, ShippingNoteInfoReq req, long interval) {
        if(action==1){//开始整个运单流程
            startShippingNote(context,req);
        }
        if(action==2){//给服务器发送定位信息
            sendShippingNote(context,req,interval);
        }
        if(action==5){//结束整个运单流程
            stopShippingNote(context, req,true);
        }
    }

    /**
     * Builds a one-element note array from the request and starts it with an empty remark. The
     * listener keeps billinfo so it can pick this note's interval out of the SDK reply.
     */
    public static void startShippingNote(Context paramContext, ShippingNoteInfoReq paramRequest) {
        ShippingNoteInfo[] arrayOfBILLINFO = new ShippingNoteInfo[1];
        ShippingNoteInfo billinfo = new ShippingNoteInfo();
        billinfo.setVehicleNumber(paramRequest.getVehicleNumber());//设置车牌信息
        billinfo.setDriverName(paramRequest.getDriverName());//设置司机信息
        billinfo.setShippingNoteNumber(paramRequest.getShippingNoteNumber());//设置运单好
        billinfo.setSerialNumber(DEFAULT_SERIAL_NUMBER);//设置默认值
        billinfo.setStartCountrySubdivisionCode(paramRequest.getStartCountrySubdivisionCode());//起始位置区划信息
        billinfo.setEndCountrySubdivisionCode(paramRequest.getEndCountrySubdivisionCode());//结束位置区划信息
        billinfo.setStartLatitude(Double.valueOf(paramRequest.getStartLatitude()));
        billinfo.setStartLongitude(Double.valueOf(paramRequest.getStartLongitude()));
        billinfo.setEndLatitude(Double.valueOf(paramRequest.getEndLatitude()));
        billinfo.setEndLongitude(Double.valueOf(paramRequest.getEndLongitude()));
        billinfo.setStartLocationText(paramRequest.getStartLocationText());
        billinfo.setEndLocationText(paramRequest.getEndLocationText());
        GSONUtil.toJson(billinfo);
        arrayOfBILLINFO[0] = billinfo;
        LocationOpenApi.start(paramContext,
                billinfo.getVehicleNumber(), billinfo.getDriverName(),
                "", arrayOfBILLINFO,
                new IntervalStartListener(billinfo, paramContext, paramRequest));
    }

    /**
     * Action 2 makes a single send after auth with the freshly stored interval, and because
     * stopRequested is cleared, that send restarts the self-scheduling loop.
     */
    public static void reauthShippingNote(Context context, ShippingNoteInfoReq req) {
        stopRequested=false;
        authShippingNote(context,2,req);
    }

    /**
     * A successful stop with done=true sets stopRequested. done=false leaves the flag as it is, so
     * the current send loop is neither ended nor restarted. A failed stop changes nothing.
     */
    public static void stopShippingNote(Context paramContext, ShippingNoteInfoReq req,final boolean done) {
        // Only route, vehicle and driver fields are copied; the request's remark is passed
        // separately as the stop remark.
        ShippingNoteInfo billinfo = new ShippingNoteInfo();
        billinfo.setVehicleNumber(req.getVehicleNumber());
        billinfo.setDriverName(req.getDriverName());
        billinfo.setShippingNoteNumber(req.getShippingNoteNumber());
        billinfo.setSerialNumber(DEFAULT_SERIAL_NUMBER);//设置默认值
        billinfo.setStartCountrySubdivisionCode(req.getStartCountrySubdivisionCode());//起始位置区划信息
        billinfo.setEndCountrySubdivisionCode(req.getEndCountrySubdivisionCode());//结束位置区划信息
        billinfo.setStartLatitude(Double.valueOf(req.getStartLatitude()));
        billinfo.setStartLongitude(Double.valueOf(req.getStartLongitude()));
        billinfo.setEndLatitude(Double.valueOf(req.getEndLatitude()));
        billinfo.setEndLongitude(Double.valueOf(req.getEndLongitude()));
        billinfo.setStartLocationText(req.getStartLocationText());
        billinfo.setEndLocationText(req.getEndLocationText());
        // Mutates the caller's request so a null remark becomes "" before it reaches the SDK.
        if (req.getRemark()==null){
            req.setRemark("");
        }

        ShippingNoteInfo[] arrayOfBILLINFO =new ShippingNoteInfo[]{billinfo};
        GSONUtil.toJson(billinfo);
        LocationOpenApi.stop( paramContext,
               billinfo.getVehicleNumber(),  billinfo.getDriverName(),  req.getRemark(), arrayOfBILLINFO,
               new OnResultListener() {
                   @Override
                   public void onSuccess(List<ShippingNoteInfo> info) {
                       GSONUtil.toJson(info);
                       if (done) {
                           stopRequested=true;
                       }
                   }

                   @Override
                   public void onFailure(String retCode, String retMsg) {
                   }
               });
    }

    /**
     * Returns the interval of the first entry whose number equals billCode, or -1 when the list is
     * null, the code is empty as PriceFormatter.isEmpty judges it, or nothing matches. For
     * example, with entries A:30000 and B:60000, "B" gives 60000 and "C" gives -1.
     */
    public static long getIntervalByNumber(List<ShippingNoteInfo> datas, String billCode)
    {
        if(datas!=null&&!PriceFormatter.isEmpty(billCode)){
            for(ShippingNoteInfo item:datas){
                if(billCode.equals(item.getShippingNoteNumber())){
                    return item.getInterval();
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first entry whose number differs from currentNumber, or null when all entries
     * match; a null list or a null currentNumber throws.
     */
    public static ShippingNoteInfo findOtherShippingNote(List<ShippingNoteInfo> infos, String currentNumber) {
        for(ShippingNoteInfo item:infos){
            if(!currentNumber.equals(item.getShippingNoteNumber())){
                return item;
            }
        }
        return null;
    }

    //延迟后查询另一个运单，状态符合时结束该运单
    public static void stopOtherNotes(List<ShippingNoteInfo> infos, String currentNumber,Context context) {
        if (infos != null) {
            try {
                // Blocks the calling thread for two minutes before querying, which is why
                // stopOtherNotesInThread runs this on its own thread.
                Thread.sleep(120000L);
                // If every entry matches currentNumber, info is null and the next use throws; the
                // catch below prints it and no query is sent.
                ShippingNoteInfo info = findOtherShippingNote(infos,currentNumber);
                // Kept as strings because OrderDetailCallback compares them with String.valueOf of
                // the order state.
                List targetStates = Arrays.asList("3", "4", "5", "7");
                Objects.toString(info);
                HashMap<String, String> localHashMap = new HashMap<>();
                localHashMap.put("waybillCode", info.getShippingNoteNumber());
                PostFormBuilder localPostFormBuilder = OkHttpUtils.post().url(ApiEndpoints.ORDER_DETAIL_URL);
                // The map is signed before params() attaches it, so the signed values are the ones
                // posted.
                RequestSigner.sign(localHashMap);
                // If the other note's state is in the target list, the callback authenticates and
                // stops that note with done=false.
                localPostFormBuilder.params(localHashMap).build().execute(new OrderDetailCallback(null, targetStates, context));
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }

    /**
     * Each call starts its own thread, so overlapping auths each run a separate two-minute wait
     * and query.
     */
    public static void stopOtherNotesInThread(List<ShippingNoteInfo> infos, String currentNumber,Context context) {
        new Thread(() -> {
            stopOtherNotes(infos,currentNumber, context);
        }, "SDK stopOtherShippingNote thread").start();
    }


    /**
     * Sends one position report carrying only vehicle, driver, note number and serial.
     * SendResultListener then schedules the next send from the interval the SDK returns.
     */
    public static void sendShippingNote(Context paramContext, ShippingNoteInfoReq paramRequest, long pInterval) {
        ShippingNoteInfo[] billinfoList = new ShippingNoteInfo[1];
        ShippingNoteInfo billinfo = new ShippingNoteInfo();
        billinfoList[0] = billinfo;
        billinfo.setVehicleNumber(paramRequest.getVehicleNumber());
        billinfo.setDriverName(paramRequest.getDriverName());
        billinfo.setShippingNoteNumber(paramRequest.getShippingNoteNumber());
        billinfo.setSerialNumber(DEFAULT_SERIAL_NUMBER);
        GSONUtil.toJson(billinfo);
        LocationOpenApi.send(paramContext,billinfo.getVehicleNumber(), billinfo.getDriverName(), "", billinfoList,new SendResultListener(billinfo,paramContext, paramRequest));
    }


    /**
     * Sets the stop flag so no SendResultListener schedules another send, and resets the shared
     * interval to -1; sends already posted still run once.
     */
    public static void resetTracking() {
        stopRequested = true;
        MainThreadHelper.invalidId = -1;
    }



}
