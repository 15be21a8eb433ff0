package event;

/**
 * Asks the driver list to reload.
 */
public class RefreshListEvent {
}
