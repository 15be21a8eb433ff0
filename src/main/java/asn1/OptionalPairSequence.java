/*
 * Represents a list of integer pairs, each with an optional trailing OptionalPart, stored in three
 * parallel arrays indexed together. Parsing fills the arrays from a sequence of inner sequences,
 * and toASN1Primitive rebuilds that nested form, leaving out any extra that is null. The getters
 * read one index across the arrays, and size reports their shared length.
 */
package asn1;

import der.DerSequence;

public class OptionalPairSequence
        extends der.EncodableObject {
    /**
     * Both constructors give the three arrays the same length; slot i of each describes the i-th
     * pair.
     */
    public der.IntegerValue[] starts;
    public der.IntegerValue[] ends;
    public OptionalPart[] extras;

    public OptionalPairSequence(
            der.IntegerValue start,
            der.IntegerValue end) {
        this(start, end, null);
    }

    public OptionalPairSequence(
            der.IntegerValue start,
            der.IntegerValue end,
            OptionalPart info) {
        super(0);
        this.starts = new der.IntegerValue[1];
        this.ends = new der.IntegerValue[1];
        this.extras = new OptionalPart[1];

        starts[0] = start;
        ends[0] = end;
        extras[0] = info;
    }

    /**
     * Each element must itself be a sequence of at least two integers; a third element becomes the
     * extra and any beyond it are ignored, so an inner sequence of size 3 fills all three slots
     * while size 2 leaves extras[i] null.
     */
    public OptionalPairSequence(
            der.Sequence seq) {
        super(0);
        starts = new der.IntegerValue[seq.size()];
        ends = new der.IntegerValue[seq.size()];
        extras = new OptionalPart[seq.size()];

        for (int i = 0; i != seq.size(); i++) {
            der.Sequence pair = der.Sequence.getInstance(seq.getObjectAt(i));

            starts[i] = der.IntegerValue.getInstance(pair.getObjectAt(0));
            ends[i] = der.IntegerValue.getInstance(pair.getObjectAt(1));

            if (pair.size() > 2) {
                extras[i] = OptionalPart.getInstance(pair.getObjectAt(2));
            }
        }
    }

    public static OptionalPairSequence getInstance(Object obj) {
        if (obj instanceof OptionalPairSequence) {
            return (OptionalPairSequence) obj;
        }

        if (obj != null) {
            return new OptionalPairSequence(der.Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        der.EncodableVector vector = new der.EncodableVector();

        for (int i = 0; i != starts.length; i++) {
            der.EncodableVector v = new der.EncodableVector();

            v.add(starts[i]);
            v.add(ends[i]);

            OptionalPart extra = extras[i];
            if (extra != null) {
                v.add(extra);
            }

            vector.add(new DerSequence(v));
        }

        return new DerSequence(vector);
    }

    public der.IntegerValue getStart(int index) {
        return starts[index];
    }

    public der.IntegerValue getEnd(int index) {
        return ends[index];
    }

    public OptionalPart getExtra(int index) {
        return extras[index];
    }

    public int size() {
        return starts.length;
    }
}
