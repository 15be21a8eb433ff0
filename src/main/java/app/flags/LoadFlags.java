/*
 * Holds four consecutive int constants, 0 through 3, on an annotation kept only in source.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadFlags {

    int FLAG_FIRST = 0x000;
    int FLAG_SECOND = 0x001;
    int FLAG_THIRD = 0x002;
    int FLAG_FOURTH = 0x003;
}
