/*
 * Wires the fragment's search box, search button and search row to their layout ids after the base
 * binding has run. unbind clears them and then the base fields, and a second unbind throws.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment_ViewBinding;

public class CompleteWayBillFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * This holds the bound fragment until unbind. Null means the bindings were already cleared.
     */
    public CompleteWayBillFragment target8;

    @UiThread
    public CompleteWayBillFragment_ViewBinding(CompleteWayBillFragment target8, View source) {
        super(target8, source);
        this.target8 = target8;

        // findRequiredViewAsType throws if the id is absent or of another type, and uses the
        // quoted field text in its message.
        target8.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
        target8.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
        target8.mRlSeek = Utils.findRequiredViewAsType(source, R.id.Rl_seek, "field 'mRlSeek'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompleteWayBillFragment target8 = this.target8;
        // Calling unbind a second time fails here, before anything else is cleared.
        if (target8 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target8 = null;

        target8.mEtSeek = null;
        target8.mButSeek = null;
        target8.mRlSeek = null;

        // The base unbind runs last, after this class has cleared its own three fields.
        super.unbind();
    }
}
