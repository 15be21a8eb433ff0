/*
 * Continues the position-send loop for one shipping note. After a successful send it finds this
 * note's interval in the returned list and, unless ShippingNoteTracker.stopRequested is set, posts
 * SendRetryTask after that interval, which sends again with a fresh listener. Failures and empty
 * results end the loop.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.List;

/*
 * 发送位置信息回调
 * */
public class SendResultListener implements OnSendResultListener {
    public final ShippingNoteInfo info;
    public final Context context;
    public final ShippingNoteInfoReq req;

    public SendResultListener(ShippingNoteInfo info, Context context, ShippingNoteInfoReq req) {
        this.info = info;
        this.context = context;
        this.req = req;
    }
    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        GSONUtil.toJson(datas);
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // The interval is -1 when this note's number is absent from the returned list.
        long interval = ShippingNoteTracker.getIntervalByNumber(datas,this.info.getShippingNoteNumber());
        // stopRequested is set by resetTracking or by a successful stop with done=true; a
        // SendRetryTask already posted before that still sends once.
        if (!ShippingNoteTracker.stopRequested) {
            MainThreadHelper.postToMainDelayed(interval, new SendRetryTask(this, interval));
        }
    }

    @Override
    public void onFailure(String retCode, String retMsg, List<ShippingNoteInfo> datas) {

    }
}
