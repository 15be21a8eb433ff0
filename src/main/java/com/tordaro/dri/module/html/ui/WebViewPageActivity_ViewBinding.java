/*
 * Binds the left title view tv_left of a WebViewPageActivity to its goback method through a
 * debounced click listener, as ButterKnife does for @OnClick. The one-argument constructor uses
 * the window's decor view as the source. unbind clears the listener and both references, and a
 * second call throws.
 */
package com.tordaro.dri.module.html.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class WebViewPageActivity_ViewBinding implements Unbinder {

    public View leftView;
    public WebViewPageActivity target;

    @UiThread
    public WebViewPageActivity_ViewBinding(WebViewPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewPageActivity_ViewBinding(WebViewPageActivity target, View source) {
        this.target = target;
        // findRequiredView fails when tv_left is missing from the layout; the text names the bound
        // method for that error.
        leftView = Utils.findRequiredView(source, R.id.tv_left, "method 'goback'");
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
