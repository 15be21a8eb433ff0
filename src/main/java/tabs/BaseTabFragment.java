/*
 * Builds a tab strip over a pager from the TabInfo array that a subclass returns from createTabs:
 * bindViews finds both views, sets an adapter whose page count, titles and page fragments all come
 * from that array, and links the tab strip with the same titles, so tabs and pages stay aligned by
 * index.
 */
package tabs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseFragment;

/**
 * A fragment of tabbed pages: the tabs (R.id.tab_nav) over a pager (R.id.viewpager) of the
 * fragments that createTabs lists, in that order.
 */
public abstract class BaseTabFragment extends BaseFragment {

    /**
     * One page: its tab title, its fragment class and the fragment's arguments.
     */
    public static class TabInfo {
        public final String title;
        public final Class<? extends Fragment> fragmentClass;
        public final Bundle arguments;

        public TabInfo(String title, Class<? extends Fragment> fragmentClass, Bundle arguments) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }
    }

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public TabInfo[] tabs;

    public abstract TabInfo[] createTabs();

    @Override
    public void bindViews(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tab_nav);
        // createTabs runs once per bindViews, before the adapter, which reads the tabs field for
        // every page.
        tabs = createTabs();
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            titles[i] = tabs[i].title;
        }
        // Pages are children of this fragment through its child fragment manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                TabInfo tab = tabs[position];
                // FragmentPagerAdapter asks getItem only when no fragment for that position exists
                // yet; the factory builds the page from its class name and loader, and the tab's
                // Bundle becomes its arguments.
                Fragment fragment = getChildFragmentManager().getFragmentFactory()
                        .instantiate(tab.fragmentClass.getClassLoader(), tab.fragmentClass.getName());
                fragment.setArguments(tab.arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position].title;
            }
        });
        tabLayout.setViewPager(viewPager, titles);
    }
}
