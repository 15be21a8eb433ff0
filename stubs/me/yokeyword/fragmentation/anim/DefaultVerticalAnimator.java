/* Stand-in for Fragmentation (me.yokeyword:fragmentationx): the default animator; the library's own slide animations are not carried, so transactions run without animation. */
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(0, 0, 0, 0);
    }
}
