/*
 * Reschedules polling after a failed send, using the listener's delay plus 100000 ms; for example,
 * a delay of 60000 gives 160000.
 */
package app.api;

public class PollingOffsetTask implements Runnable {
    public final SendPollingListener listener;
    public PollingOffsetTask(SendPollingListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ShippingPollingHelper.schedulePolling(listener.context, listener.params,listener.delay + 100000L);
    }
}
