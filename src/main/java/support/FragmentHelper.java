package support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment transactions of an activity. A fragment is added under its class name, which is
 * also its back stack entry name, so it can be popped to by class.
 */
public class FragmentHelper {
    public static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";

    public final FragmentActivity activity;

    public FragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public FragmentTransaction beginTransaction(FragmentAnimator animator) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        return transaction;
    }

    /**
     * Adds each fragment to containerId and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = beginTransaction(null);
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds fragment on top of containerId, hiding hideFragment (when given).
     */
    public void start(int containerId, ISupportFragment fragment, ISupportFragment hideFragment, boolean addToBackStack, FragmentAnimator animator) {
        Fragment to = (Fragment) fragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = beginTransaction(animator);
        transaction.add(containerId, to, tag);
        if (hideFragment != null && hideFragment != fragment) {
            transaction.hide((Fragment) hideFragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void replace(int containerId, ISupportFragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        Fragment to = (Fragment) fragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = beginTransaction(animator);
        transaction.replace(containerId, to, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pops the back stack down to the entry of fragmentClass, that entry too when inclusive.
     */
    public void popTo(Class<?> fragmentClass, boolean inclusive) {
        getFragmentManager().popBackStackImmediate(fragmentClass.getName(),
                inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Puts requestCode into the fragment's arguments, where the started fragment reads it.
     */
    public void putRequestCode(ISupportFragment fragment, int requestCode) {
        Fragment to = (Fragment) fragment;
        Bundle arguments = to.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            to.setArguments(arguments);
        }
        arguments.putInt(ARG_REQUEST_CODE, requestCode);
    }
}
