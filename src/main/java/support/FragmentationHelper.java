package support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Lookups over the fragments a FragmentManager holds.
 */
public final class FragmentationHelper {

    /**
     * The fragment of class fragmentClass, or with tag when tag is given; null when there is none.
     */
    public static <T extends ISupportFragment> T findFragment(Class<T> fragmentClass, String tag, FragmentManager fragmentManager) {
        if (tag != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The last added fragment that is shown, in containerId (any container when 0); null when
     * there is none.
     */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager, int containerId) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && (containerId == 0 || fragment.getId() == containerId)) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }
}
