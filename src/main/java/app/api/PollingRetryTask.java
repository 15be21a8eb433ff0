/*
 * Dispatches the listener's action and params through ShippingPollingHelper.dispatchPolling, using
 * the MainThreadHelper.invalidId current when it runs.
 */
package app.api;

import com.tordaro.dri.common.utils.MainThreadHelper;

public class PollingRetryTask implements Runnable {
    public final PollingListener listener;

    public PollingRetryTask(PollingListener outerInstance) {
        this.listener = outerInstance;
    }

    @Override
    public void run() {
        ShippingPollingHelper.dispatchPolling(listener.context, this.listener.action,this.listener.params, MainThreadHelper.invalidId);

    }
}
