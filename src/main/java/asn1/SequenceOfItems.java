/*
 * Wraps a DER sequence whose elements are read as Item objects; toASN1Primitive returns the
 * wrapped sequence itself, and getItems decodes every element into a freshly allocated array each
 * time it is called.
 */
package asn1;

public class SequenceOfItems
        extends der.EncodableObject {
    public der.Sequence items;

    public SequenceOfItems(
            der.Sequence seq) {
        super(0);
        this.items = seq;
    }

    public static SequenceOfItems getInstance(Object obj) {
        if (obj instanceof SequenceOfItems) {
            return (SequenceOfItems) obj;
        } else if (obj != null) {
            return new SequenceOfItems(der.Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public der.Primitive toASN1Primitive() {
        return items;
    }

    public Item[] getItems() {
        Item[] rv = new Item[items.size()];
        for (int i = 0; i != rv.length; i++) {
            rv[i] = Item.getInstance(items.getObjectAt(i));
        }
        return rv;
    }

}
