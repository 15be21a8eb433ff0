/*
 * Holds a DER sequence of directory names, built from a single name or taken from parsed input.
 * getNames turns each element into a name.DirectoryName in sequence order, and toASN1Primitive
 * returns the held sequence without rebuilding it.
 */
package asn1;

import der.DerSequence;

public class NameSequence
        extends der.EncodableObject {
    public der.Sequence sequence;

    /**
     * Produces a one-element sequence, so getNames on the result returns an array of length 1.
     */
    public NameSequence(
            name.DirectoryName dirName) {
        super(0);
        this.sequence = new DerSequence(dirName);
    }

    public NameSequence(
            der.Sequence seq) {
        super(0);
        this.sequence = seq;
    }

    public static NameSequence getInstance(Object obj) {

        if (obj instanceof NameSequence) {
            return (NameSequence) obj;
        }

        if (obj != null) {
            return new NameSequence(der.Sequence.getInstance(obj));
        }

        return null;
    }

    public name.DirectoryName[] getNames() {
        name.DirectoryName[] names = new name.DirectoryName[this.sequence.size()];

        for (int i = 0; i != names.length; i++) {
            names[i] = name.DirectoryName.getInstance(sequence.getObjectAt(i));
        }

        return names;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return sequence;
    }
}
