package support;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the ISupportActivity work for an activity: opening activities, and adding, showing,
 * replacing and popping the fragments of its container.
 */
public class FragmentationDelegate {
    public final FragmentActivity activity;
    public final FragmentHelper fragmentHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FragmentAnimator fragmentAnimator;
    /**
     * The container fragments are started in; set by setContainer or by the first root load.
     */
    public int containerId;

    public FragmentationDelegate(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentHelper = new FragmentHelper(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Touches always reach the window: transactions here run without blocking input.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentHelper getFragmentHelper() {
        return fragmentHelper;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setContainer(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Pops the top fragment of the back stack; with none left, finishes the activity.
     */
    public void onBackPressedSupport() {
        if (fragmentHelper.getFragmentManager().getBackStackEntryCount() > 0) {
            fragmentHelper.pop();
        } else {
            activity.finish();
        }
    }

    public void openActivity(Class<?> clazz, boolean isFinished) {
        activity.startActivity(new Intent(activity, clazz));
        if (isFinished) {
            activity.finish();
        }
    }

    /**
     * Opens clazz, then runs runnable (when given).
     */
    public void openActivityThen(Class<?> clazz, boolean isFinished, Runnable runnable) {
        activity.startActivity(new Intent(activity, clazz));
        if (runnable != null) {
            runnable.run();
        }
        if (isFinished) {
            activity.finish();
        }
    }

    public void openActivityForResult(Class<?> clazz, boolean isFinished, Runnable runnable, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
        if (runnable != null) {
            runnable.run();
        }
        if (isFinished) {
            activity.finish();
        }
    }

    /**
     * Loads fragments into containerId as roots, showing the one at showPosition.
     */
    public void startFragmentsForResult(int containerId, int showPosition, ISupportFragment... fragments) {
        this.containerId = containerId;
        fragmentHelper.loadMultipleRootFragment(containerId, showPosition, fragments);
    }

    /**
     * Loads targetFragment into containerId, on the back stack when withHistory.
     */
    public void pushFragmentWithFlags(int containerId, ISupportFragment targetFragment, boolean withHistory, boolean useAnim) {
        this.containerId = containerId;
        fragmentHelper.start(containerId, targetFragment, null, withHistory, useAnim ? getFragmentAnimator() : null);
    }

    /**
     * Adds fragment over the top fragment of the container, on the back stack.
     */
    public void startFragment(ISupportFragment fragment) {
        ISupportFragment top = FragmentationHelper.getTopFragment(fragmentHelper.getFragmentManager(), containerId);
        fragmentHelper.start(containerId, fragment, top, true, getFragmentAnimator());
    }

    public void startFragmentWithParent(ISupportFragment fragment, ISupportFragment parentFragment) {
        fragmentHelper.start(containerId, fragment, parentFragment, true, getFragmentAnimator());
    }

    public void startFragmentWithRequest(ISupportFragment fragment, int requestCode) {
        fragmentHelper.putRequestCode(fragment, requestCode);
        startFragment(fragment);
    }

    public void startForFragment(int requestCode, ISupportFragment fragment) {
        startFragmentWithRequest(fragment, requestCode);
    }

    /**
     * Pops down to the fragment of class cls (that one too when isFragEmpty), then starts
     * dstFragment.
     */
    public void startFragmentByClass(ISupportFragment dstFragment, Class<?> cls, boolean isFragEmpty) {
        fragmentHelper.popTo(cls, isFragEmpty);
        startFragment(dstFragment);
    }

    /**
     * Starts fragment unless one of its class is already on top.
     */
    public void pushFragmentOnTop(ISupportFragment fragment) {
        ISupportFragment top = FragmentationHelper.getTopFragment(fragmentHelper.getFragmentManager(), containerId);
        if (top != null && top.getClass() == fragment.getClass()) {
            return;
        }
        startFragment(fragment);
    }

    public void replaceFragment(ISupportFragment fragment, boolean isAddStack) {
        fragmentHelper.replace(containerId, fragment, isAddStack, getFragmentAnimator());
    }

    public void replaceFragmentWithRequest(ISupportFragment fragment, int requestCode) {
        fragmentHelper.putRequestCode(fragment, requestCode);
        replaceFragment(fragment, true);
    }

    /**
     * Pops the back stack until fragment is on top.
     */
    public void popToFragment(ISupportFragment fragment) {
        fragmentHelper.popTo(fragment.getClass(), false);
    }

    public void popFragment() {
        fragmentHelper.pop();
    }
}
