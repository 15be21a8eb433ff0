/*
 * Wires a ShareDialog to its layout in the same pattern. Four LinearLayouts, ll_wx, ll_pyq, ll_qq
 * and ll_qzone, are cast into the target's fields and given debounced click listeners forwarding
 * to ontv_2Clicked through ontv_5Clicked. btn_cancel gets only a listener forwarding to
 * ontv_1Clicked. Every view is also kept in this object so unbind can detach its listener after
 * the target's fields are cleared, and a second unbind throws IllegalStateException.
 */
package com.tordaro.dri.module.main.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View wxView;

  public View pyqView;

  public View qqView;

  public View qzoneView;

  public View cancelView;

  /**
   * Must run on the UI thread; a missing id or a non-LinearLayout view throws before the remaining
   * views are bound.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // The handler numbering does not follow layout order: the four layouts use handlers 2 to 5,
    // and handler 1 belongs to the cancel button.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'ontv_2Clicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'ontv_3Clicked'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'ontv_4Clicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'ontv_5Clicked'");
    target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_5Clicked(p0);
      }
    });
    // The cancel button is not stored on the target, so only its listener and this field are
    // cleared later.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'ontv_1Clicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a repeated call is caught by the
    // check below.
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four layout fields exist on the target; the cancel button has no field to clear.
    target.llWx = null;
    target.llPyq = null;
    target.llQq = null;
    target.llQzone = null;

    // Listeners are detached through the views kept here, since the target's fields were already
    // set to null above.
    wxView.setOnClickListener(null);
    wxView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
