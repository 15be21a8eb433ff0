/*
 * Handles the SDK start result for polling. It shows a short toast on success and on failure; on
 * success with returned entries it takes the first entry's interval and posts StartPollingTask
 * after that delay, which passes the params and interval to ShippingPollingHelper.schedulePolling.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.common.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class StartPollingListener implements OnResultListener {

    public final Context context;
    public final Map params;
    public StartPollingListener(Context context,Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> datas) {
        ToastUtils.show(context,"开始:onSuccess",Toast.LENGTH_SHORT);
        // Without returned entries there is no interval, so polling is never scheduled.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        long interval = datas.get(0).getInterval();
        MainThreadHelper.postToMainDelayed(interval, new StartPollingTask(this, interval));
    }

    @Override
    public void onFailure(String retCode, String retMsg) {
        ToastUtils.show(context,"开始:onFailure",Toast.LENGTH_SHORT);

    }
}
