/*
 * Dispatches the listener's action and params through ShippingPollingHelper.dispatchPolling,
 * reading MainThreadHelper.invalidId at run time so it gets the interval stored in onSuccess.
 */
package app.api;

import com.tordaro.dri.common.utils.MainThreadHelper;

public class PollingFallbackTask implements Runnable {
    public final PollingFallbackListener listener;
    public PollingFallbackTask(PollingFallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ShippingPollingHelper.dispatchPolling(listener.context, this.listener.action,this.listener.params, MainThreadHelper.invalidId);
    }
}
