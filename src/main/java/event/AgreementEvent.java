package event;

/**
 * Posted when the user has ticked the agreement; carries the agreement text (UserConfirmDialog
 * passes the identity to bind, so the list screen takes it as an IdentityIdEvent).
 */
public class AgreementEvent extends events.IdentityIdEvent {
    public final String agreement;

    public AgreementEvent(String agreement) {
        super(agreement);
        this.agreement = agreement;
    }
}
