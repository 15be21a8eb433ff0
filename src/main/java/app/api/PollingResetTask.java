/*
 * Dispatches the listener's action and params through ShippingPollingHelper.dispatchPolling,
 * reading MainThreadHelper.invalidId only when the task runs.
 */
package app.api;

import com.tordaro.dri.common.utils.MainThreadHelper;

public class PollingResetTask implements Runnable {
    public final PollingResetListener listener;
    public PollingResetTask(PollingResetListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ShippingPollingHelper.dispatchPolling(this.listener.context, this.listener.action,this.listener.params, MainThreadHelper.invalidId);
    }
}
