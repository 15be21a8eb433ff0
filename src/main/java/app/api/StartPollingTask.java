/*
 * Delayed job posted by StartPollingListener; it passes the params and the start interval to
 * ShippingPollingHelper.schedulePolling to begin polling.
 */
package app.api;

public class StartPollingTask  implements Runnable{
    public final StartPollingListener listener;
    public final long interval;
    public StartPollingTask(StartPollingListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }
    @Override
    public void run() {
        ShippingPollingHelper.schedulePolling(listener.context,listener.params,interval);
    }

}
