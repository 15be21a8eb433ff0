/*
 * Wraps a DER sequence of general names, either taken from parsed input or assembled from one or
 * more GeneralName objects. Encoding returns the held sequence, and getNames decodes each element
 * back into a GeneralName.
 */
package asn1;

import der.DerSequence;

public class GeneralNames
        extends der.EncodableObject {
    public der.Sequence sequence;

    public GeneralNames(der.Sequence seq) {
        super(0);
        this.sequence = seq;
    }

    public static GeneralNames getInstance(Object obj) {

        if (obj instanceof GeneralNames) {
            return (GeneralNames) obj;
        }

        if (obj != null) {
            return new GeneralNames(der.Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Construct a GeneralNames object containing one GeneralName.
     *
     * @param name the name to be contained.
     */
    public GeneralNames(
            GeneralName name) {
        super(0);
        this.sequence = new DerSequence(name);
    }

    /**
     * Keeps array order in the encoded sequence; an empty array yields an empty sequence, and a
     * null array throws NullPointerException when names.length is read.
     */
    public GeneralNames(
            GeneralName[] names) {
        super(0);
        der.EncodableVector vec = new der.EncodableVector();

        for (int i = 0; i < names.length; i++) {
            vec.add(names[i]);
        }

        this.sequence = new DerSequence(vec);
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return sequence;
    }

    public GeneralName[] getNames() {
        GeneralName[] names = new GeneralName[sequence.size()];

        for (int i = 0; i != names.length; i++) {
            names[i] = GeneralName.getInstance(sequence.getObjectAt(i));
        }

        return names;
    }
}
