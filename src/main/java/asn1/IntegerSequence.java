/*
 * Wraps a DER sequence of integers and returns it unchanged for encoding; getIntegers decodes
 * every element with der.IntegerValue.getInstance into a new array on each call, sized to the
 * sequence, so an empty sequence gives an empty array.
 */
package asn1;

public class IntegerSequence
        extends der.EncodableObject {
    public der.Sequence sequence;

    public IntegerSequence(
            der.Sequence seq) {
        super(0);
        this.sequence = seq;
    }

    public static IntegerSequence getInstance(Object obj) {

        if (obj instanceof IntegerSequence) {
            return (IntegerSequence) obj;
        } else if (obj != null) {
            return new IntegerSequence(der.Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return sequence;
    }

    public der.IntegerValue[] getIntegers() {
        der.IntegerValue[] rv = new der.IntegerValue[sequence.size()];
        for (int i = 0; i != rv.length; i++) {
            rv[i] = der.IntegerValue.getInstance(sequence.getObjectAt(i));
        }
        return rv;
    }
}
