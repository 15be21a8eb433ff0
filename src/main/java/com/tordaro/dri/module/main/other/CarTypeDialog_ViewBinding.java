/*
 * Wires a CarTypeDialog to its inflated layout using ButterKnife helpers. The constructor looks up
 * eleven TextViews by id, casts each into the matching field on the target, and keeps each view
 * here. It gives each a DebouncingOnClickListener that forwards to handler ontv_N, which the
 * dialog maps to selectCarType(N - 1). The close view gets only a handler that forwards to
 * ontv_12Clicked. unbind undoes all of it once. It clears the target reference, then the target's
 * fields, then each listener and stored view; a second call throws.
 */
package com.tordaro.dri.module.main.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class CarTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public CarTypeDialog target;

  /**
   * Each view is also kept here so unbind can still detach its listener after the matching target
   * field has been nulled.
   */
  public View pbView;

  public View glView;

  public View lcView;

  public View jzxView;

  public View gcView;

  public View xsView;

  public View zxView;

  public View cgView;

  public View qtView;

  public View xbxView;

  public View bgqycView;

  public View closeView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type stops binding with an
   * exception, leaving later fields unbound.
   */
  @UiThread
  public CarTypeDialog_ViewBinding(CarTypeDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when R.id.tv_pb is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_pb, "field 'tvPb' and method 'ontv_1Clicked'");
    // castView confirms the view is a TextView before assigning it to the dialog's field.
    target.tvPb = Utils.castView(view, R.id.tv_pb, "field 'tvPb'", TextView.class);
    pbView = view;
    // The debouncing listener filters rapid repeat taps before forwarding; ontv_1Clicked leads to
    // selectCarType(0).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gl, "field 'tvGl' and method 'ontv_2Clicked'");
    target.tvGl = Utils.castView(view, R.id.tv_gl, "field 'tvGl'", TextView.class);
    glView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lc, "field 'tvLc' and method 'ontv_3Clicked'");
    target.tvLc = Utils.castView(view, R.id.tv_lc, "field 'tvLc'", TextView.class);
    lcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jzx, "field 'tvJzx' and method 'ontv_4Clicked'");
    target.tvJzx = Utils.castView(view, R.id.tv_jzx, "field 'tvJzx'", TextView.class);
    jzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gc, "field 'tvGc' and method 'ontv_5Clicked'");
    target.tvGc = Utils.castView(view, R.id.tv_gc, "field 'tvGc'", TextView.class);
    gcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_5Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xs, "field 'tvXs' and method 'ontv_6Clicked'");
    target.tvXs = Utils.castView(view, R.id.tv_xs, "field 'tvXs'", TextView.class);
    xsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_6Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'ontv_7Clicked'");
    target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
    zxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_7Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tvCg' and method 'ontv_8Clicked'");
    target.tvCg = Utils.castView(view, R.id.tv_cg, "field 'tvCg'", TextView.class);
    cgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_8Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt, "field 'tvQt' and method 'ontv_9Clicked'");
    target.tvQt = Utils.castView(view, R.id.tv_qt, "field 'tvQt'", TextView.class);
    qtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_9Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xbx, "field 'tvXbx' and method 'ontv_10Clicked'");
    target.tvXbx = Utils.castView(view, R.id.tv_xbx, "field 'tvXbx'", TextView.class);
    xbxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_10Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bgqyc, "field 'tvbgqyc' and method 'ontv_11Clicked'");
    target.tvbgqyc = Utils.castView(view, R.id.tv_bgqyc, "field 'tvbgqyc'", TextView.class);
    bgqycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_11Clicked(p0);
      }
    });
    // tv_close has no field on the target, so unbind has nothing to null for it there and only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'ontv_12Clicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_12Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeDialog target = this.target;
    // Reaching here after a previous unbind fails fast instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even a call that fails midway counts as having run.
    this.target = null;

    // Nulling the dialog's fields drops its references to views from the destroyed layout.
    target.tvPb = null;
    target.tvGl = null;
    target.tvLc = null;
    target.tvJzx = null;
    target.tvGc = null;
    target.tvXs = null;
    target.tvZx = null;
    target.tvCg = null;
    target.tvQt = null;
    target.tvXbx = null;
    target.tvbgqyc = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener; the view field is nulled after it.
    pbView.setOnClickListener(null);
    pbView = null;
    glView.setOnClickListener(null);
    glView = null;
    lcView.setOnClickListener(null);
    lcView = null;
    jzxView.setOnClickListener(null);
    jzxView = null;
    gcView.setOnClickListener(null);
    gcView = null;
    xsView.setOnClickListener(null);
    xsView = null;
    zxView.setOnClickListener(null);
    zxView = null;
    cgView.setOnClickListener(null);
    cgView = null;
    qtView.setOnClickListener(null);
    qtView = null;
    xbxView.setOnClickListener(null);
    xbxView = null;
    bgqycView.setOnClickListener(null);
    bgqycView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
