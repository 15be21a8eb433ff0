/*
 * Delayed job that sends one position report for the listener's request, passing on the interval
 * it was scheduled with; the send's own listener then continues the loop.
 */
package app.api;

public class IntervalStartTask implements Runnable {
    public final IntervalStartListener listener;
    public final long interval;

    public  IntervalStartTask(IntervalStartListener listener, long interval){
        this.listener=listener;
        this.interval=interval;
    }
    @Override
    public void run() {
        ShippingNoteTracker.sendShippingNote(listener.context, listener.req,interval);
    }
}
