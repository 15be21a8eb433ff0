/*
 * Delayed job that sends the next position report for the listener's request; the new
 * SendResultListener it creates decides whether to schedule another one.
 */
package app.api;

public class SendRetryTask implements Runnable {
    public final SendResultListener listener;
    public final long interval;

    public SendRetryTask(SendResultListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void run() {
        ShippingNoteTracker.sendShippingNote(listener.context, listener.req,interval);
    }
}
