/*
 * Appends a tagged value's text to the buffer and returns all buffered text.
 */
package asn1;

public final class ValueFormatter {

    public static String appendTo(der.TaggedObject value, StringBuilder buf) {
        buf.append(value.getText());

        return buf.toString();
    }
}
