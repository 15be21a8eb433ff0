/*
 * Binds the waybill manager fragment's views from a root view the caller supplies and fills the
 * fragment's fields. Three text views are wired so that their clicks reach ontv_1Clicked,
 * ontv_2Clicked and ontv_3Clicked with the clicked view, through listeners that drop rapid
 * repeats. The clickable views are also held here so unbind can detach their listeners after
 * clearing the fragment's fields. Unlike the activity bindings, no constructor finds a root by
 * itself, so the fragment must pass its inflated view.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class WayBillManagerFragment_ViewBinding implements Unbinder {
    public WayBillManagerFragment target;

    public View viewUncomplete;
    public View viewComplete;
    public View viewAllocation;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    @UiThread
    public WayBillManagerFragment_ViewBinding(final WayBillManagerFragment target, View source) {
        this.target = target;

        // Bound as a plain View, so only its presence is checked, not its type.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        // One lookup serves both the field and the click handler, and the quoted text names both
        // in the error thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_uncomplete, "field 'tvUncomplete' and method 'ontv_1Clicked'");
        // castView throws IllegalStateException if the found view is not a TextView.
        target.tvUncomplete = Utils.castView(view, R.id.tv_uncomplete, "field 'tvUncomplete'", TextView.class);
        viewUncomplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.ontv_1Clicked(src);
            }
        });
        // The local view variable is reused for each clickable view, so its value is copied into
        // the matching field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'ontv_2Clicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.ontv_2Clicked(src);
            }
        });
        target.llToobar = Utils.findRequiredViewAsType(source, R.id.ll_toobar, "field 'llToobar'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.mLLAllocation = Utils.findRequiredViewAsType(source, R.id.ll_allocation, "field 'mLLAllocation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allocation, "field 'mTvAllocation' and method 'ontv_3Clicked'");
        target.mTvAllocation = Utils.castView(view, R.id.tv_allocation, "field 'mTvAllocation'", TextView.class);
        viewAllocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.ontv_3Clicked(src);
            }
        });
        target.mRvWarnWay = Utils.findRequiredViewAsType(source, R.id.mRvWarnWay, "field 'mRvWarnWay'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        WayBillManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBg = null;
        target.tvUncomplete = null;
        target.tvComplete = null;
        target.llToobar = null;
        target.contentLayout = null;
        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.mLLAllocation = null;
        target.mTvAllocation = null;
        target.mRvWarnWay = null;

        // Each listener still references the fragment, so it is removed to keep the fragment from
        // staying reachable through these views.
        viewUncomplete.setOnClickListener(null);
        viewUncomplete = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewAllocation.setOnClickListener(null);
        viewAllocation = null;
    }
}
