/*
 * Binds DataManagerAct's three rows by id and wires two of them to click methods: rl_card_issue
 * calls ontv_2Clicked and rl_address calls ontv_1Clicked. rlPricer is bound with no listener.
 * unbind nulls the fields and removes both listeners.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class DataManagerAct_ViewBinding implements Unbinder {
  public DataManagerAct target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  public View viewRlCardIssue;
  public View viewRlAddress;

  @UiThread
  public DataManagerAct_ViewBinding(DataManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataManagerAct_ViewBinding(final DataManagerAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view once and castView checks its type, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_card_issue, "field 'rlCardIssue' and method 'ontv_2Clicked'");
    target.rlCardIssue = Utils.castView(view, R.id.rl_card_issue, "field 'rlCardIssue'", RelativeLayout.class);
    viewRlCardIssue = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'ontv_1Clicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    // Bound only for use as a field; it gets no click handler here.
    target.rlPricer = Utils.findRequiredViewAsType(source, R.id.rl_pricer, "field 'rlPricer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataManagerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCardIssue = null;
    target.rlAddress = null;
    target.rlPricer = null;

    // Removing the listeners drops their references to target, which the anonymous listeners
    // captured in the constructor.
    viewRlCardIssue.setOnClickListener(null);
    viewRlCardIssue = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
