package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;
import androidx.fragment.app.n_2;

import java.util.ArrayList;

/**
 * 管理 Tab fragments 的显示与隐藏
 */
public class FragmentTabAdapter {
    public h_2 fragmentManager;
    public int currentIndex;
    public int containerId;
    public ArrayList<Fragment> fragments;

    public FragmentTabAdapter(h_2 fragmentManager, int containerId,
                              ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // Runs inside the constructor, so all three fields must be assigned before this call.
        attachFragments();
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public final void attachFragments() {
        for (Fragment fragment : fragments) {
            n_2 transaction = fragmentManager.b();
            transaction.s(containerId, fragment, null, 1);
            transaction.t(fragment);
            transaction.m();
        }
        // Tab 0 starts selected. With an empty list, getCurrentFragment then throws
        // IndexOutOfBoundsException.
        setCurrentTab(0);
    }

    /**
     * 标签切换
     *
     * @param index fragments 集合中 targetFragment 的 index
     */
    public void setCurrentTab(int index) {
        // Uses one transaction per fragment. An index outside the list matches no fragment, so
        // every fragment takes the non-selected branch, yet currentIndex still stores that index.
        for (int i = 0; i < fragments.size(); i++) {
            n_2 transaction = fragmentManager.b();
            Fragment fragment = fragments.get(i);

            if (i == index) {
                transaction.M(fragment);
            } else {
                transaction.t(fragment);
            }
            ((androidx.fragment.app.a_2) transaction).O(false);
        }
        currentIndex = index;
    }

}
