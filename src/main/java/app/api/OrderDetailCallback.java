/*
 * Handles the order-detail response for another shipping note that
 * ShippingNoteTracker.stopOtherNotes asked about. If the order's state is one of the target
 * states, it rebuilds a shipping-note request from the order fields and looks up the carrier
 * config by company name. When that carrier uploads, it authenticates with the location SDK and,
 * on success, stops that note through ShippingNoteTracker.stopShippingNote. Failed responses,
 * network errors and auth failures all end the flow silently.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseView;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.sdk.SdkCarrierCompanyCoifng;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.List;

import okhttp3.Call;

import callback.ResponseCallback;

public class OrderDetailCallback   extends ResponseCallback<CommonResponse<OrderDetail>> {
    /**
     * Raw list matched against String.valueOf of the order state, so entries must be strings such
     * as "3"; stopOtherNotes passes "3", "4", "5" and "7".
     */
    public final List targetStates;
    public final Context context;

    /**
     * stopOtherNotes constructs this callback with a null view.
     */
    public OrderDetailCallback(BaseView view, List targetStates,Context context) {
        super(view);
        this.targetStates =targetStates;
        this.context=context;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public void onResponse(CommonResponse<OrderDetail> orderDetailCommonResponse, int i) {
        orderDetailCommonResponse.toString();

        // A failed response, like onError above, drops the request without stopping anything.
        if (!orderDetailCommonResponse.isFailed()) {
            OrderDetail data = orderDetailCommonResponse.getData();
            // Null data or a state outside targetStates means the other note is left running.
            if (data != null && targetStates.contains(String.valueOf(data.getOrderState()))) {
                ShippingNoteInfoReq req = new ShippingNoteInfoReq();
                req.setShippingNoteNumber(data.getCode());
                req.setVehicleNumber(data.getCarNo());
                req.setDriverName(data.getDistributeLinkName());
                req.setStartCountrySubdivisionCode(data.getLoadAreaCode());
                req.setEndCountrySubdivisionCode(data.getUnLoadAreaCode());
                req.setStartLatitude(data.getLoadLatitude());
                req.setStartLongitude(data.getLoadLongitude());
                req.setEndLatitude(data.getUnloadLatitude());
                req.setEndLongitude(data.getUnloadLongitude());
                req.setStartLocationText(data.getStartCity());
                req.setEndLocationText(data.getEndCity());
                req.setCarrierCompanyName(data.getCarrierCompanyName());
                // Only state 7 gets a fixed remark, which stopShippingNote passes to the SDK stop
                // call; for other states the remark stays unset and stopShippingNote replaces null
                // with "".
                if ("7".equals(String.valueOf(data.getOrderState()))) {
                    req.setRemark("[00]货主计划变更");
                }

                // The carrier is found by the company name taken from the order; a null result
                // skips auth, so nothing is stopped.
                SdkCarrierCompanyCoifng carrier = CarrierSdkConfig.getCarrier(OrderDetailCallback.this.context,req.getCarrierCompanyName());
                String buildType=CarrierSdkConfig.getBuildType(context);
                String packageName=CarrierSdkConfig.getPackageForBuild(buildType);

                // A carrier whose isUpload is false is not reported to the SDK at all.
                if (carrier != null && carrier.isUpload()) {
                    // Auth must succeed before the stop is sent; the anonymous listener's
                    // onFailure is empty, so a failed auth leaves the note running.
                    LocationOpenApi.auth(context,packageName, carrier.getAppSecurity(), carrier.getEnterpriseSenderCode(), buildType,new OnResultListener(){
                        @Override
                        public void onFailure(String str, String str2) {
                        }
                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            GSONUtil.toJson(list);
                            // done=false: stopRequested is left as it is, so the current note's
                            // send loop is not ended here.
                            ShippingNoteTracker.stopShippingNote(OrderDetailCallback.this.context, req,false);
                        }
                    });
                }
            }
        }
    }
}
