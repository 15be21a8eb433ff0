/*
 * Keeps a fixed list of fragments in one container and shows only the selected one. The
 * constructor adds every fragment hidden, one transaction each, then selects index 0; later
 * setCurrentTab calls show the target and hide all others, and currentIndex records the choice for
 * getCurrentFragment.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 管理 Tab fragments 的显示与隐藏
 */
public class FragmentTabAdapter {
    public FragmentManager fragmentManager;
    public int currentIndex;
    public int containerId;
    public ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fragmentManager, int containerId,
                              ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        attachFragments();
    }

    public Fragment getCurrentFragment() {
        // Throws IndexOutOfBoundsException if the list is empty or the last index passed to
        // setCurrentTab was outside it.
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public final void attachFragments() {
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment);
            transaction.hide(fragment);
            transaction.commit();
        }
        setCurrentTab(0);
    }

    /**
     * 标签切换
     *
     * @param index fragments 集合中 targetFragment 的 index
     */
    public void setCurrentTab(int index) {
        // An index outside the list hides every fragment, yet currentIndex still stores it.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);

            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        currentIndex = index;
    }

}
