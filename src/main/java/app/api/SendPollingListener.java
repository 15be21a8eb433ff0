/*
 * Drives the polling send loop. On success it takes the first entry's interval and, unless
 * ShippingPollingHelper.stopped is set, posts PollingDelayTask after that interval. On a failure
 * that still returns entries, it waits its own delay and posts PollingOffsetTask, which adds
 * 100000 ms. A null or empty list ends the loop in either case.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;

import java.util.List;
import java.util.Map;

/**
 * SDK轮询发送回调
 * */
public class SendPollingListener implements OnSendResultListener {
    /**
     * Wait before the retry after a failed send; the retry itself is then scheduled with this
     * value plus 100000 ms.
     */
    public final long delay;
    public final Context context;
    public final Map params;

    public SendPollingListener(long delay, Context context, Map params) {
        this.delay = delay;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        if (datas != null&&!datas.isEmpty()) {
            long interval = datas.get(0).getInterval();
            // The stop flag is checked only here, so a PollingDelayTask that is already posted
            // still reschedules once.
            if (!ShippingPollingHelper.stopped) {
                MainThreadHelper.postToMainDelayed(interval, new PollingDelayTask(this, interval));
            }
        }
    }

    @Override
    public void onFailure(String retCode, String retMsg, List<ShippingNoteInfo> datas) {
        if (datas != null&&!datas.isEmpty()) {
            MainThreadHelper.postToMainDelayed(delay, new PollingOffsetTask(this));
        }
    }
}
