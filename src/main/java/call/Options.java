/*
 * Holds one public flag, enabled, which starts as true.
 */
package call;

public class Options {

    public boolean enabled = true;

}
