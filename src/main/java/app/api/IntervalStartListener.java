/*
 * Handles the SDK result of starting a shipping note. On success it finds the interval reported
 * for this note and posts IntervalStartTask after that delay, which makes the first position send
 * and so starts the send loop; failures are ignored.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.util.List;

/**
 * 运单开始回调，按间隔发送位置信息
 * */
public class IntervalStartListener implements OnResultListener {
    public final ShippingNoteInfo info;
    public final Context context;
    public final ShippingNoteInfoReq req;

    public IntervalStartListener(ShippingNoteInfo info, Context context, ShippingNoteInfoReq req) {
        this.info = info;
        this.context = context;
        this.req = req;
    }
    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        GSONUtil.toJson(datas);
        // With no returned notes there is no interval to use, so no send is scheduled and the loop
        // never begins.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // If this note's number is not in the list, getIntervalByNumber gives -1, and that value
        // becomes both the post delay and the interval handed on.
        long interval = ShippingNoteTracker.getIntervalByNumber(datas, this.info.getShippingNoteNumber());
        MainThreadHelper.postToMainDelayed(interval, new IntervalStartTask(this, interval));
    }

    @Override
    public void onFailure(String retCode, String retMsg) {
    }
}
