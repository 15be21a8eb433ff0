package event;

/**
 * Posted when the user confirms taking a monthly source.
 */
public class ConfirmGoodsEvent {
}
