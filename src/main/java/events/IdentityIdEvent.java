package events;

/**
 * Carries the identity a captain has picked.
 */
public class IdentityIdEvent {
    private final String identityId;

    public IdentityIdEvent(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityId() {
        return identityId;
    }
}
