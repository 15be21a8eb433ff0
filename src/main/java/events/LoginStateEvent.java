package events;

/**
 * Posted when the user's identity data has changed.
 */
public class LoginStateEvent {
    public final int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}
