/*
 * Declares shared object identifier constants, each parsed once from a dotted-decimal string when
 * the interface is first initialized. Every field of an interface is implicitly public, static and
 * final, so classes read them directly or by implementing the interface. Field names follow the
 * trailing arcs of their strings, with underscores in place of dots.
 */
package asn1;

/**
 * OID 常量
 */
public interface ExtensionOids {
    /**
     * This pair shares the prefix 1.2.840.113533.7.66 and differs only in the final arc, 13 or 30.
     */
    der.ObjectIdentifier oidNetscape66_13 = new der.ObjectIdentifier("1.2.840.113533.7.66.13");
    der.ObjectIdentifier oidNetscape66_30 = new der.ObjectIdentifier("1.2.840.113533.7.66.30");
    /**
     * This run sits directly under the 1.3.6.1.5.5.7.4 arc; the number after the underscore is the
     * final arc, so oidPkix4_10 is 1.3.6.1.5.5.7.4.10.
     */
    der.ObjectIdentifier oidPkix4_1 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.1");
    der.ObjectIdentifier oidPkix4_2 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.2");
    der.ObjectIdentifier oidPkix4_3 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.3");
    der.ObjectIdentifier oidPkix4_4 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.4");
    der.ObjectIdentifier oidPkix4_5 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.5");
    der.ObjectIdentifier oidPkix4_6 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.6");
    der.ObjectIdentifier oidPkix4_7 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.7");
    der.ObjectIdentifier oidPkix4_10 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.10");
    der.ObjectIdentifier oidPkix4_11 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.11");
    der.ObjectIdentifier oidPkix4_12 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.12");
    der.ObjectIdentifier oidPkix4_13 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.13");
    der.ObjectIdentifier oidPkix4_14 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.14");
    der.ObjectIdentifier oidPkix4_15 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.15");
    der.ObjectIdentifier oidPkix4_16 = new der.ObjectIdentifier("1.3.6.1.5.5.7.4.16");
    /**
     * oidPkix5 is the parent arc of the constants below it; oidPkix5_1 and oidPkix5_2 add one arc
     * to it, and each _1_n or _2_n constant adds a further arc to one of those two.
     */
    der.ObjectIdentifier oidPkix5 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5");
    der.ObjectIdentifier oidPkix5_1 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1");
    der.ObjectIdentifier oidPkix5_2 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.2");
    der.ObjectIdentifier oidPkix5_1_1 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.1");
    der.ObjectIdentifier oidPkix5_1_2 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.2");
    der.ObjectIdentifier oidPkix5_1_3 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.3");
    der.ObjectIdentifier oidPkix5_1_4 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.4");
    der.ObjectIdentifier oidPkix5_1_5 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.5");
    der.ObjectIdentifier oidPkix5_1_6 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.6");
    der.ObjectIdentifier oidPkix5_1_7 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.1.7");
    der.ObjectIdentifier oidPkix5_2_1 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.2.1");
    der.ObjectIdentifier oidPkix5_2_2 = new der.ObjectIdentifier("1.3.6.1.5.5.7.5.2.2");
    der.ObjectIdentifier oidPkcs9_16_1_21 = new der.ObjectIdentifier("1.2.840.113549.1.9.16.1.21");


}
