/*
 * Holds an enumerated value as a der.IntegerValue and encodes as that integer directly. The shared
 * instances ZERO through SIX cover the codes 0 to 6; any other value is built through either
 * constructor or parsed by getInstance.
 */
package asn1;

import java.math.BigInteger;

public class EnumeratedValue
        extends der.EncodableObject {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;

    public static final EnumeratedValue ZERO = new EnumeratedValue(VALUE_0);
    public static final EnumeratedValue ONE = new EnumeratedValue(VALUE_1);
    public static final EnumeratedValue TWO = new EnumeratedValue(VALUE_2);
    public static final EnumeratedValue THREE = new EnumeratedValue(VALUE_3);
    public static final EnumeratedValue FOUR = new EnumeratedValue(VALUE_4);
    public static final EnumeratedValue FIVE = new EnumeratedValue(VALUE_5);
    public static final EnumeratedValue SIX = new EnumeratedValue(VALUE_6);


    public der.IntegerValue value;

    public EnumeratedValue(int value) {
        this(new der.IntegerValue(value));
    }

    public EnumeratedValue(
            der.IntegerValue value) {
        super(0);
        this.value = value;
    }

    /**
     * An existing EnumeratedValue is returned unchanged and null yields null; other input is
     * parsed as an integer, so a decoded value of 3 gives a new object equal in value to THREE but
     * not THREE itself.
     */
    public static EnumeratedValue getInstance(Object obj) {

        if (obj instanceof EnumeratedValue) {
            return (EnumeratedValue) obj;
        }

        if (obj != null) {
            return new EnumeratedValue(der.IntegerValue.getInstance(obj));
        }

        return null;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return value;
    }

    public BigInteger getValue() {
        return value.getValue();
    }
}
