/*
 * Delayed job posted by SendPollingListener after a successful send; it passes the params and the
 * SDK-reported interval to ShippingPollingHelper.schedulePolling for the next round.
 */
package app.api;

public class PollingDelayTask implements Runnable {
    public final SendPollingListener listener;
    public final long interval;

    public PollingDelayTask(SendPollingListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void run() {
        ShippingPollingHelper.schedulePolling(listener.context,listener.params,interval);
    }
}
