/*
 * Connects WaitLinkGoodsFragment's mRvGoods field to the R.id.mRvWarnGoods view when it is
 * created, and clears that field on unbind before the base binding clears the inherited views.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment_ViewBinding;

public class WaitLinkGoodsFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public WaitLinkGoodsFragment target;

    @UiThread
    public WaitLinkGoodsFragment_ViewBinding(WaitLinkGoodsFragment target, View source) {
        super(target, source);
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the layout lacks this id or the view is
        // not a RecyclerView.
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.mRvWarnGoods, "field 'mRvGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaitLinkGoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.mRvGoods = null;

        super.unbind();
    }
}
