/*
 * Connects a BaseRecyclerViewFragment's error_layout view so that a tap calls ontv_2Clicked. The
 * constructor fails if the layout has no error_layout. unbind removes the listener, clears both
 * references and throws if called a second time.
 */
package com.tordaro.dri.common.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
    public BaseRecyclerViewFragment target;

    public View errorLayoutView;

    @UiThread
    public BaseRecyclerViewFragment_ViewBinding(final BaseRecyclerViewFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.error_layout, "method 'ontv_2Clicked'");
        errorLayoutView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // triggers one refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_2Clicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;
    }
}
