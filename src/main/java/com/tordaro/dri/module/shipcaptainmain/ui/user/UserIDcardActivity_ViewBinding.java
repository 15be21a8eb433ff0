/*
 * Fills the sixteen view fields of UserIDcardActivity by id from a root view, and unbind clears
 * them again. It attaches no click listeners and keeps no View references of its own. Its only
 * state is the target, which unbind nulls, so a second call fails.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class UserIDcardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and that null is how a repeated unbind is detected.
     */
    public UserIDcardActivity target;

    @UiThread
    public UserIDcardActivity_ViewBinding(UserIDcardActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in place
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserIDcardActivity_ViewBinding(UserIDcardActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view is not
        // of the stated type, so no field is left null by a failed lookup.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
        target.tvbkcard = Utils.findRequiredViewAsType(source, R.id.tv_bkcard, "field 'tvbkcard'", TextView.class);
        // These slot views share their ids with the add screen's binding, but this binding only
        // assigns them and attaches no click handlers.
        target.ivZm = Utils.findRequiredViewAsType(source, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        target.llZm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        target.llFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserIDcardActivity target = this.target;
        // target is cleared on the next line, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are dropped; the views themselves and their state are
        // left unchanged.
        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.tvName = null;
        target.tvSfz = null;
        target.tvbkcard = null;
        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.ivSc = null;
        target.llSc = null;
        target.llYyzz = null;
        target.rlRoot = null;
    }
}
