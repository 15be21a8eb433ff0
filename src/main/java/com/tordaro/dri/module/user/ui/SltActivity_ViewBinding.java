/*
 * Binds SltActivity's two ImageView fields to views found by id under a given root, by default the
 * window's decor view, and clears them again on unbind. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class SltActivity_ViewBinding implements Unbinder {
    public SltActivity target;

    @UiThread
    public SltActivity_ViewBinding(SltActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SltActivity_ViewBinding(SltActivity target, View source) {
        this.target = target;

        target.ivSl = Utils.findRequiredViewAsType(source, R.id.iv_sl, "field 'ivSl'", ImageView.class);
        target.ivSl2 = Utils.findRequiredViewAsType(source, R.id.iv_sl2, "field 'ivSl2'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SltActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above catches a repeated unbind.
        this.target = null;

        target.ivSl = null;
        target.ivSl2 = null;
    }
}
