/* Stand-in for Fragmentation (me.yokeyword:fragmentationx): the fragment type the activity shows and hides; implemented by androidx Fragments. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
