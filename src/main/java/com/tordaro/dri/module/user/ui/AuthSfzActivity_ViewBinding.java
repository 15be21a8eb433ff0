/*
 * Binds the AuthSfzActivity layout with ButterKnife. Fifteen views are found in the source and
 * written into the activity's fields. The head, sfz, jsz and dangerous rows and the next button
 * get debounced click listeners that call the activity's handlers. Every lookup throws if its id
 * is missing or its view has the wrong type, so the layout and the field types must match. unbind
 * nulls all fields, detaches the five listeners and may run only once.
 */
package com.tordaro.dri.module.user.ui;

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

public class AuthSfzActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw instead of clearing twice.
   */
  public AuthSfzActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it removes the
   * listeners from these views.
   */
  public View viewLlHead;
  public View viewLlSfz;
  public View viewLlJsz;
  public View viewLlDangerous;
  public View viewBtnNext;

  @UiThread
  public AuthSfzActivity_ViewBinding(AuthSfzActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSfzActivity_ViewBinding(final AuthSfzActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The view at iv_head must be a CircleImageView; any other class fails the type check and the
    // lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // The quoted text only fills the error message if the lookup fails; the handler actually
    // called is ontv_4Clicked.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'ontv_4Clicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row. The four row handlers receive it, while onViewClicked below takes
        // no argument.
        target.ontv_4Clicked(p0);
      }
    });
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sfz, "field 'llSfz' and method 'ontv_1Clicked'");
    target.llSfz = Utils.castView(view, R.id.ll_sfz, "field 'llSfz'", LinearLayout.class);
    viewLlSfz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    target.tvJsz = Utils.findRequiredViewAsType(source, R.id.tv_jsz, "field 'tvJsz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jsz, "field 'llJsz' and method 'ontv_2Clicked'");
    target.llJsz = Utils.castView(view, R.id.ll_jsz, "field 'llJsz'", LinearLayout.class);
    viewLlJsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    target.tvDangerous = Utils.findRequiredViewAsType(source, R.id.tv_dangerous, "field 'tvDangerous'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dangerous, "field 'llDangerous' and method 'ontv_3Clicked'");
    target.llDangerous = Utils.castView(view, R.id.ll_dangerous, "field 'llDangerous'", LinearLayout.class);
    viewLlDangerous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // viewLine is bound as a plain View, so any view class at that id passes the cast.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSfzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.llName = null;
    target.ivHead = null;
    target.ivCamera = null;
    target.llHead = null;
    target.tvSfz = null;
    target.llSfz = null;
    target.tvJsz = null;
    target.llJsz = null;
    target.tvDangerous = null;
    target.llDangerous = null;
    target.btnNext = null;
    target.rlRoot = null;
    target.tvRemark = null;
    target.viewLine = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlSfz.setOnClickListener(null);
    viewLlSfz = null;
    viewLlJsz.setOnClickListener(null);
    viewLlJsz = null;
    viewLlDangerous.setOnClickListener(null);
    viewLlDangerous = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
