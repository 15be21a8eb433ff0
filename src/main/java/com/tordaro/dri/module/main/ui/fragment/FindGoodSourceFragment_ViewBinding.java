/*
 * Finds the fragment's views inside a source view, stores them in the fragment's fields, and
 * routes taps on four of them to its ontv_1Clicked through ontv_4Clicked handlers. The constructor
 * does all binding in one pass on the UI thread. unbind reverses it by clearing the fragment's
 * fields and detaching the four listeners. It may be called only once per binding.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.iflashbuy.library.widget.androidtagview.TagContainerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodSourceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public FindGoodSourceFragment target;

    /**
     * Clickable views are kept so unbind can remove their listeners; iv_del and iv_edit are
     * reachable only through viewDel and viewEdit.
     */
    public View viewOneKeyFind;
    public View viewFreeAdd;
    public View viewDel;
    public View viewEdit;

    /**
     * Each lookup throws if the source lacks the id or the view has the wrong type, and the quoted
     * description appears in the message, so a layout missing any of these ids fails here rather
     * than on first use.
     */
    @UiThread
    public FindGoodSourceFragment_ViewBinding(final FindGoodSourceFragment target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.llToobar = Utils.findRequiredViewAsType(source, R.id.ll_toobar, "field 'llToobar'", RelativeLayout.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_one_key_find, "field 'tvOneKeyFind' and method 'ontv_1Clicked'");
        target.tvOneKeyFind = Utils.castView(view, R.id.tv_one_key_find, "field 'tvOneKeyFind'", TextView.class);
        viewOneKeyFind = view;
        // The debouncing listener ignores a tap that comes too soon after another, so a quick
        // double tap calls ontv_1Clicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_1Clicked(v);
            }
        });
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_time_flag, "field 'tvTimeFlag'", TextView.class);
        target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
        target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_free_add, "field 'llFreeAdd' and method 'ontv_2Clicked'");
        target.llFreeAdd = Utils.castView(view, R.id.ll_free_add, "field 'llFreeAdd'", LinearLayout.class);
        viewFreeAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.gloabPortTag = Utils.findRequiredViewAsType(source, R.id.gloab_port_tag, "field 'gloabPortTag'", TagContainerLayout.class);
        // iv_del only carries a handler, so nothing is assigned on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'ontv_3Clicked'");
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'ontv_4Clicked'");
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4Clicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindGoodSourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before any other step marks the binding cleared even if a later step
        // throws.
        this.target = null;

        target.toolbarTitle = null;
        target.llToobar = null;
        target.tvShipName = null;
        target.tvOneKeyFind = null;
        target.tvLoadTime = null;
        target.tvStart = null;
        target.tvTimeFlag = null;
        target.tvIssueTime = null;
        target.llFree = null;
        target.llFreeAdd = null;
        target.refreshLayout = null;
        target.gloabPortTag = null;

        // Detaching the listeners stops the views from holding callbacks that reference the
        // fragment.
        viewOneKeyFind.setOnClickListener(null);
        viewOneKeyFind = null;
        viewFreeAdd.setOnClickListener(null);
        viewFreeAdd = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
