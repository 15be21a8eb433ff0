/*
 * Holds exactly three TripleItem fields, parsed from the first three positions of a DER sequence
 * or supplied directly, and encodes them back as a three-element sequence in first, second, third
 * order.
 */
package asn1;

import der.DerSequence;

public class TripleSequence
        extends der.EncodableObject {
    public TripleItem first, second, third;

    /**
     * Reads positions 0, 1 and 2 only, so any elements after the third are dropped and re-encoding
     * yields three elements.
     */
    public TripleSequence(
            der.Sequence seq) {
        super(0);
        this.first = TripleItem.getInstance(seq.getObjectAt(0));
        this.second = TripleItem.getInstance(seq.getObjectAt(1));
        this.third = TripleItem.getInstance(seq.getObjectAt(2));
    }

    public static TripleSequence getInstance(Object obj) {
        if (obj instanceof TripleSequence) {
            return (TripleSequence) obj;
        }

        if (obj != null) {
            return new TripleSequence(der.Sequence.getInstance(obj));
        }

        return null;
    }

    public TripleSequence(
            TripleItem first,
            TripleItem second,
            TripleItem third) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        der.EncodableVector v = new der.EncodableVector();

        v.add(first);
        v.add(second);
        v.add(third);

        return new DerSequence(v);
    }

    public TripleItem getThird() {
        return third;
    }

    public TripleItem getSecond() {
        return second;
    }

    public TripleItem getFirst() {
        return first;
    }
}
