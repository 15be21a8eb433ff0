/*
 * Declares the navigation a screen exposes: starting activities, with or without finishing itself,
 * and starting, replacing and popping fragments in one container whose id later calls reuse.
 */
package support;

import android.content.Context;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * What a screen offers for opening activities and for showing fragments in its container. The
 * work is done by a FragmentationDelegate.
 */
public interface ISupportActivity {
    Context getContext();

    FragmentationDelegate getSupportDelegate();

    FragmentHelper getFragmentHelper();

    FragmentAnimator getAnimator();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    void post(Runnable runnable);

    /**
     * Back press: pops the top fragment, or finishes the activity when none is left to pop.
     */
    void onBackPressedSupport();

    void openActivity(Class<?> clazz, boolean isFinished);

    void openActivityThen(Class<?> clazz, boolean isFinished, Runnable runnable);

    void openActivityForResult(Class<?> clazz, boolean isFinished, Runnable runnable, int requestCode);

    void setContainer(int container);

    <T extends ISupportFragment> T createFragmentInstance(Class<T> fragmentClass);

    ISupportFragment newFragment();

    /**
     * In FragmentationDelegate this adds all fragments as roots without a back stack entry, shows
     * only the one at showPosition and remembers containerId.
     */
    void startFragmentsForResult(int containerId, int showPosition, ISupportFragment... fragments);

    void pushFragmentWithFlags(int containerId, ISupportFragment targetFragment, boolean withHistory, boolean useAnim);

    /**
     * Hides the shown top fragment of the container and adds this one over it on the back stack,
     * so back pops to the hidden one.
     */
    void startFragment(ISupportFragment fragment);

    void startFragmentWithParent(ISupportFragment fragment, ISupportFragment parentFragment);

    void startFragmentWithRequest(ISupportFragment fragment, int requestCode);

    void startForFragment(int requestCode, ISupportFragment fragment);

    void startFragmentByClass(ISupportFragment dstFragment, Class<?> cls, boolean isFragEmpty);

    /**
     * Does nothing when the top fragment already has the same class, so repeated calls do not
     * stack copies.
     */
    void pushFragmentOnTop(ISupportFragment fragment);

    void replaceFragment(ISupportFragment fragment, boolean isAddStack);

    void replaceFragmentWithRequest(ISupportFragment fragment, int requestCode);

    void popToFragment(ISupportFragment fragment);

    void popFragment();
}
