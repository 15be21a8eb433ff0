/*
 * Connects a ConfirmShipAct to its views under a root view. The constructor looks up the confirm
 * button, the search field and the search button, stores them in the activity's fields, and routes
 * confirm clicks through a debouncing listener to btnConfirm(). unbind clears those fields and the
 * listener and can run only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class ConfirmShipAct_ViewBinding extends BaseListActivity_ViewBinding {
    public ConfirmShipAct target;

    public View btnConfirmView;

    @UiThread
    public ConfirmShipAct_ViewBinding(ConfirmShipAct target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmShipAct_ViewBinding(final ConfirmShipAct target, View source) {
        super(target, source);

        this.target = target;
        View view;
        // A missing view fails here with the given description instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        this.btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });
        target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
        target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmShipAct target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.mEtSeek = null;
        target.mButSeek = null;

        // The click listener is removed so the view no longer refers to the activity after
        // unbinding.
        this.btnConfirmView.setOnClickListener(null);
        this.btnConfirmView = null;

        super.unbind();
    }
}
