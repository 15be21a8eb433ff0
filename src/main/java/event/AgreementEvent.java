package event;

/**
 * Posted when the user has ticked the agreement; carries the agreement text.
 */
public class AgreementEvent {
    public final String agreement;

    public AgreementEvent(String agreement) {
        this.agreement = agreement;
    }
}
