package lazy;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Fragment that reports when it becomes visible to the user and when it stops being visible:
 * on resume and pause while shown, and when shown or hidden by its activity. The first time it
 * becomes visible it also calls lazyLoad.
 */
public abstract class LazyFragment extends Fragment implements ISupportFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    private boolean lazyLoaded;

    public void onVisible() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** The first load of the fragment's data, when it is first shown. */
    public void lazyLoad() {
    }

    public void onInvisible() {
    }
}
