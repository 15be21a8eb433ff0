/*
 * Butter Knife binding for the fragment. After the base list bindings, the constructor looks up
 * the search box, status label and button by id, and fails if any is missing or of the wrong type;
 * unbind clears them.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment_ViewBinding;

public class UnCompleteWayBillFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public UnCompleteWayBillFragment target10;

    @UiThread
    public UnCompleteWayBillFragment_ViewBinding(UnCompleteWayBillFragment target10, View source) {
        super(target10, source);
        this.target10 = target10;
        target10.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
        target10.mTvSeek = Utils.findRequiredViewAsType(source, R.id.mTv_seek, "field 'mTvSeek'", TextView.class);
        target10.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    }

    @Override
    public void unbind() {
        UnCompleteWayBillFragment target10 = this.target10;
        // A second unbind throws, since the first one nulls target10. The fields are cleared
        // before the base unbind runs.
        if (target10 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target10 = null;

        target10.mEtSeek = null;
        target10.mTvSeek = null;
        target10.mButSeek = null;

        super.unbind();
    }
}
