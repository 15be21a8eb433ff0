/*
 * Posted 500 ms after a successful auth by ShippingAuthListener, it replays that listener's action
 * for its request through ShippingNoteTracker.dispatchByType.
 */
package app.api;

import com.tordaro.dri.common.utils.MainThreadHelper;

public class AuthRetryTask implements Runnable {
    public final ShippingAuthListener listener;

    public AuthRetryTask(ShippingAuthListener outerInstance) {
        this.listener = outerInstance;
    }

    @Override
    public void run() {
        // invalidId is read when the task runs, not when it was posted, so it carries the interval
        // that onSuccess stored just before.
        ShippingNoteTracker.dispatchByType(listener.context, this.listener.action, this.listener.req, MainThreadHelper.invalidId);
    }
}
