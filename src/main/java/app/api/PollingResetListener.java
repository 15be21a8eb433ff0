/*
 * Handles an SDK polling result. On success it stores the first entry's interval in the shared
 * MainThreadHelper.invalidId and posts PollingResetTask after 500 ms to dispatch the action. On
 * failure only action 2 is dispatched again at once.
 */
package app.api;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;

import java.util.List;
import java.util.Map;

public class PollingResetListener implements OnResultListener {
    public final int action;
    public final Context context;
    public final Map params;

    public PollingResetListener(int action, Context context, Map params) {
        this.action = action;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onFailure(String retCode, String retMsg) {
        // Other action codes give up on failure.
        if (this.action == 2) {
            ShippingPollingHelper.dispatchPolling(context, action, params, MainThreadHelper.invalidId);
        }
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        if (datas != null&&!datas.isEmpty()) {
            // With no returned entries, invalidId keeps whatever value it already had.
            MainThreadHelper.invalidId = datas.get(0).getInterval();
        }

        MainThreadHelper.postToMainDelayed(500L, new PollingResetTask(this));
    }
}
