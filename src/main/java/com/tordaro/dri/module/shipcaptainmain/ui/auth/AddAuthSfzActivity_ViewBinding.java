/*
 * Looks up eleven views of an AddAuthSfzActivity by resource id and stores them in the activity's
 * fields. Clicks on three of them (llSfz, btnNext, llHead) are routed to the activity's handler
 * methods. The constructor must run after the activity's layout is in place, because every lookup
 * is required and throws when its id is absent. unbind reverses the work: it clears the activity's
 * fields, detaches the three listeners and drops the kept views, and it may be called only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AddAuthSfzActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  public AddAuthSfzActivity target;

  /**
   * Views that received click listeners are kept here only so unbind can detach them again.
   */
  public View viewLlSfz;
  public View viewBtnNext;
  public View viewLlHead;

  @UiThread
  public AddAuthSfzActivity_ViewBinding(AddAuthSfzActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthSfzActivity_ViewBinding(final AddAuthSfzActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not an instance of the given
    // class; the quoted text only names the member in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // findRequiredView followed by castView is used where one view needs both an activity field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.llSfz, "field 'llSfz' and method 'oniv_fmClicked'");
    target.llSfz = Utils.castView(view, R.id.llSfz, "field 'llSfz'", LinearLayout.class);
    viewLlSfz = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls oniv_fmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_fmClicked();
      }
    });
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tvSfz, "field 'tvSfz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHead, "field 'llHead' and method 'onll_fmClicked'");
    target.llHead = Utils.castView(view, R.id.llHead, "field 'llHead'", RelativeLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_fmClicked();
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.viewLine, "field 'viewLine'", View.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthSfzActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llName = null;
    target.etName = null;
    target.llSfz = null;
    target.tvSfz = null;
    target.btnNext = null;
    target.rlRoot = null;
    target.llHead = null;
    target.tvRemark = null;
    target.viewLine = null;
    target.ivCamera = null;

    // Removing the listeners releases the anonymous handlers, which hold the activity through the
    // final target parameter.
    viewLlSfz.setOnClickListener(null);
    viewLlSfz = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
  }
}
