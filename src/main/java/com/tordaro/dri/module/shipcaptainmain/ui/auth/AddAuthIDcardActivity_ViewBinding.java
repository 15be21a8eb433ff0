/*
 * Connects an AddAuthIDcardActivity to its layout. Each required view is looked up by id in the
 * source view and cast into the activity's @BindView field. The six photo slot views and the next
 * button also get a debouncing click listener that forwards to the matching @OnClick method. Views
 * with listeners are kept in this object's fields so that unbind() can detach them. unbind()
 * clears the activity's eleven bound fields and this object's seven view fields, and it may run
 * only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AddAuthIDcardActivity_ViewBinding implements Unbinder {
    public AddAuthIDcardActivity target;

    public View ivZmView;
    public View llZmView;
    public View ivFmView;
    public View llFmView;
    public View ivScView;
    public View llScView;
    public View btnNextView;

    @UiThread
    public AddAuthIDcardActivity_ViewBinding(AddAuthIDcardActivity target) {
        // Uses the decor view, so the activity's layout must already be set; a missing id makes
        // the required lookup throw an error that names the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAuthIDcardActivity_ViewBinding(final AddAuthIDcardActivity target, View source) {
        this.target = target;

        View view;
        // etName and llName have no handlers, so each is looked up and cast in one call and needs
        // no listener cleanup in unbind().
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // iv_zm and ll_zm both lead to the activity's "zm" selection, so tapping either the image
        // or its placeholder starts the same picker flow.
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        // The anonymous listener captures target, which is why unbind() must remove it from the
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        llZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
        target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        ivFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
        target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        llFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_fmClicked();
            }
        });
        // The "sc" slot is bound the same way as zm and fm; the activity writes to ivSc and llSc
        // when it prefills a slot or finishes an upload, so both must be bound by then.
        view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'oniv_scClicked'");
        target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        ivScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_scClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onll_scClicked'");
        target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
        llScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_scClicked();
            }
        });
        // Stored on the activity only; it has no listener, so there is nothing to detach later.
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on because ontv_9Clicked takes a View parameter; the
                // activity ignores it and calls submitAuth().
                target.ontv_9Clicked(p0);
            }
        });
        // rlRoot likewise gets no listener and is only cleared from the activity in unbind().
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAuthIDcardActivity target = this.target;
        // A repeated unbind() fails here before it can reach the view fields that the first call
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.llName = null;
        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.ivSc = null;
        target.llSc = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;

        // Each listener is detached before its reference is dropped, so the view no longer keeps
        // the listener, and through it the activity, reachable after unbinding.
        ivZmView.setOnClickListener(null);
        ivZmView = null;
        llZmView.setOnClickListener(null);
        llZmView = null;
        ivFmView.setOnClickListener(null);
        ivFmView = null;
        llFmView.setOnClickListener(null);
        llFmView = null;
        ivScView.setOnClickListener(null);
        ivScView = null;
        llScView.setOnClickListener(null);
        llScView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
