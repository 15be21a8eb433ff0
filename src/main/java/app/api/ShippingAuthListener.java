/*
 * Handles the SDK auth that comes before each shipping-note action. On success it stores this
 * note's interval in the shared MainThreadHelper.invalidId and, when the SDK lists more than one
 * note, starts a background check that may stop another one. It then posts AuthRetryTask after 500
 * ms to run the action. On failure only action 2 (send) is dispatched directly, using the current
 * invalidId.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.List;

public class ShippingAuthListener implements OnResultListener {
    public final ShippingNoteInfoReq req;
    public final int action;
    public final Context context;

    public ShippingAuthListener(ShippingNoteInfoReq req, int action, Context context) {
        this.req = req;
        this.action = action;
        this.context = context;
    }
    @Override
    public void onFailure(String retCode, String retMsg) {
        // Start (1) and stop (5) are not attempted when auth fails.
        if (this.action == 2) {
            ShippingNoteTracker.dispatchByType(this.context, this.action,this.req,MainThreadHelper.invalidId);
        }
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        GSONUtil.toJson(datas);
        GSONUtil.toJson(datas);
        if (datas != null && !datas.isEmpty()) {
            // Stores -1 if this note's number is not in the returned list.
            MainThreadHelper.invalidId = ShippingNoteTracker.getIntervalByNumber(datas,this.req.getShippingNoteNumber());
            // More than one entry means other notes are active; the background check looks only at
            // the first entry whose number differs from this one.
            if (datas.size() > 1) {
                ShippingNoteTracker.stopOtherNotesInThread(datas,this.req.getShippingNoteNumber(), this.context);
            }
        }
        //延迟发送位置
        MainThreadHelper.postToMainDelayed(500L, new AuthRetryTask(this));
    }
}
