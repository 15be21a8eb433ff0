/*
 * Models a sequence of an integer version, an optional OptionalPart and an optional trailing bit
 * string. Constructors take the version from an EnumeratedValue or parse all three fields from a
 * DER sequence, and toASN1Primitive writes back only the non-null fields, in that same order.
 */
package asn1;

import der.BitString;
import der.DerSequence;

import java.math.BigInteger;

public class OptionalVersionedInfo
        extends der.EncodableObject {
    public der.IntegerValue version;
    public OptionalPart optionalPart;
    public BitString extra;

    /**
     * Extracts the sequence from the tagged object according to explicit, then parses it through
     * the Object overload.
     */
    public static OptionalVersionedInfo getInstance(
            der.TaggedObject obj, boolean explicit) {
        return getInstance(der.Sequence.getInstance(obj, explicit));
    }

    public static OptionalVersionedInfo getInstance(Object obj) {
        if (obj instanceof OptionalVersionedInfo) {
            return (OptionalVersionedInfo) obj;
        }

        if (obj != null) {
            return new OptionalVersionedInfo(der.Sequence.getInstance(obj));
        }

        return null;
    }

    public OptionalVersionedInfo(
            EnumeratedValue version) {
        super(0);
        this.version = der.IntegerValue.getInstance(version.toASN1Primitive());
    }

    public OptionalVersionedInfo(
            EnumeratedValue version, OptionalPart info) {
        super(0);
        this.version = der.IntegerValue.getInstance(version.toASN1Primitive());
        this.optionalPart = info;
    }

    public OptionalVersionedInfo(
            EnumeratedValue version, OptionalPart info, ExtraInfo extra) {
        super(0);
        this.version = der.IntegerValue.getInstance(version.toASN1Primitive());
        this.optionalPart = info;
        this.extra = extra;
    }

    /**
     * Decoding chooses by size: with three or more elements, positions 1 and 2 are the optional
     * part and the bit string; with exactly two, position 1 is stored as extra when it is already
     * a BitString and as the optional part otherwise; with one, both stay null. For example, a
     * two-element sequence whose second item is an OptionalPart sets only optionalPart.
     */
    public OptionalVersionedInfo(
            der.Sequence seq) {
        super(0);
        this.version = der.IntegerValue.getInstance(seq.getObjectAt(0));

        this.optionalPart = null;
        this.extra = null;

        der.Encodable o;
        if (seq.size() > 2) {
            this.optionalPart = OptionalPart.getInstance(seq.getObjectAt(1));
            o = seq.getObjectAt(2);
        } else if (seq.size() > 1) {
            o = seq.getObjectAt(1);
            if (o instanceof BitString) {
                this.extra = BitString.getInstance(o);
                return;
            }
            this.optionalPart = OptionalPart.getInstance(o);
            return;
        } else {
            return;
        }

        this.extra = BitString.getInstance(o);
    }

    @Override
    public der.Primitive toASN1Primitive() {
        der.EncodableVector v = new der.EncodableVector();

        v.add(version);

        if (optionalPart != null) {
            v.add(optionalPart);
        }

        if (extra != null) {
            v.add(extra);
        }

        return new DerSequence(v);
    }

    public BigInteger getVersion() {
        return version.getValue();
    }

    public OptionalPart getOptional() {
        return optionalPart;
    }

    public BitString getExtra() {
        return extra;
    }
}
