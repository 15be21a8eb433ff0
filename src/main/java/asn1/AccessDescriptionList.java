/*
 * Wraps a DER sequence of access descriptions as its only state; toASN1Primitive hands that
 * sequence back unchanged, and getDescriptions decodes the elements afresh on each call.
 */
package asn1;

public class AccessDescriptionList extends der.EncodableObject {

    public der.Sequence sequence;

    public AccessDescriptionList(der.Sequence seq) {
        super(0);
        this.sequence = seq;
    }

    /**
     * Returns an existing wrapper as is and null for null; anything else is parsed by
     * der.Sequence.getInstance.
     */
    public static AccessDescriptionList getInstance(Object obj) {
        if (obj instanceof AccessDescriptionList) {
            return (AccessDescriptionList) obj;
        } else if (obj != null) {
            return new AccessDescriptionList(der.Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return sequence;
    }

    public AccessDescription[] getDescriptions() {
        AccessDescription[] rv = new AccessDescription[sequence.size()];
        for (int i = 0; i != rv.length; i++) {
            rv[i] = AccessDescription.getInstance(sequence.getObjectAt(i));
        }
        return rv;
    }
}
