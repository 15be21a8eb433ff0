/*
 * Handles an SDK polling result. On success it copies the first entry's interval into the shared
 * MainThreadHelper.invalidId and posts PollingRetryTask after 500 ms to dispatch the action. On
 * failure only action 2 is re-dispatched immediately.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;

import java.util.List;
import java.util.Map;

/*
 * SDK轮询回调
 * */
public class PollingListener implements OnResultListener {
    public final int action;
    public final Context context;
    public final Map params;

    public PollingListener(int action, Context context, Map params) {
        this.action = action;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onFailure(String retCode, String retMsg) {
        // Failures for any other action code end the flow here.
        if (this.action == 2) {
            ShippingPollingHelper.dispatchPolling(context, action,params, MainThreadHelper.invalidId);
        }
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        if (datas != null&&!datas.isEmpty()) {
            // A null or empty list leaves the previously stored interval in place for the delayed
            // dispatch.
            MainThreadHelper.invalidId = datas.get(0).getInterval();
        }

        MainThreadHelper.postToMainDelayed(500L, new PollingRetryTask(this));
    }
}
