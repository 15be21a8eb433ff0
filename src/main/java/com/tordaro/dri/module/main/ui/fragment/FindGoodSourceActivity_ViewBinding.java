/*
 * Connects FindGoodSourceActivity's view fields and click handlers to views in its layout, and
 * undoes this in unbind. The one-argument constructor searches under the activity window's decor
 * view. The two-argument constructor assigns each field through a required, type-checked lookup,
 * and attaches debouncing listeners that forward clicks to ontv_1Clicked through ontv_4Clicked.
 * The four clicked views are stored in fields so that unbind can remove their listeners after it
 * nulls the target's view fields.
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

public class FindGoodSourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public FindGoodSourceActivity target;

  public View oneKeyFindView;

  public View freeAddView;

  public View delView;

  public View editView;

  @UiThread
  public FindGoodSourceActivity_ViewBinding(FindGoodSourceActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodSourceActivity_ViewBinding(final FindGoodSourceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llToobar = Utils.findRequiredViewAsType(source, R.id.ll_toobar, "field 'llToobar'", RelativeLayout.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    // A single lookup serves both the field and its click handler, and castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.tv_one_key_find, "field 'tvOneKeyFind' and method 'ontv_1Clicked'");
    target.tvOneKeyFind = Utils.castView(view, R.id.tv_one_key_find, "field 'tvOneKeyFind'", TextView.class);
    oneKeyFindView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // released, so fast taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_time_flag, "field 'tvTimeFlag'", TextView.class);
    target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_free_add, "field 'llFreeAdd' and method 'ontv_2Clicked'");
    target.llFreeAdd = Utils.castView(view, R.id.ll_free_add, "field 'llFreeAdd'", LinearLayout.class);
    freeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gloabPortTag = Utils.findRequiredViewAsType(source, R.id.gloab_port_tag, "field 'gloabPortTag'", TagContainerLayout.class);
    // iv_del and iv_edit have no field on the activity, so they are held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'ontv_3Clicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'ontv_4Clicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodSourceActivity target = this.target;
    // Calling unbind a second time fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an unbind that fails partway through still counts as done.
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

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click lambdas.
    oneKeyFindView.setOnClickListener(null);
    oneKeyFindView = null;
    freeAddView.setOnClickListener(null);
    freeAddView = null;
    delView.setOnClickListener(null);
    delView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
