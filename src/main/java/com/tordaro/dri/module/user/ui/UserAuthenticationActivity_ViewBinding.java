/*
 * Connects a user authentication screen's fields to the views in its layout and wires twelve of
 * those views to click handlers on the screen. The two-argument constructor looks up every view by
 * id under a root view and stores each one in the screen's field. For each clickable view it also
 * keeps its own reference and attaches a debouncing listener that calls the matching handler.
 * unbind reverses this: it clears the screen's fields and removes every listener, and it may run
 * only once per binding.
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

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  public UserAuthenticationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the photo view; each view field below
   * does the same for its own view.
   */
  public View viewIvPhoto;

  public View viewIvIdCardFront;

  public View viewLlIdCardFront;

  public View viewIvIdCardContrary;

  public View viewLlIdCardContrary;

  public View viewIvDrivingOriginal;

  public View viewLlDrivingOriginal;

  public View viewIvDrivingCopy;

  public View viewLlDrivingCopy;

  public View viewIvUserQualification;

  public View viewLlUserQualification;

  public View viewTvState;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content; if
   * the layout has not been set yet, the required lookups fail.
   */
  @UiThread
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing under source, and each cast throws when the
   * view is not of the given class; the quoted text names the field and handler in that error
   * message. Views that only fill a field use findRequiredViewAsType, which does both checks in
   * one call.
   */
  @UiThread
  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into the
    // screen field, saved for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'ontv_1Clicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
    viewIvPhoto = view;
    // The debouncing listener drops a click that arrives before an earlier click's re-enable post
    // has run on the main thread, so a fast double tap calls ontv_1Clicked once. The anonymous
    // class captures the target parameter, not this.target, so it keeps reaching the screen until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    // Text inputs carry no handler, so only the screen field is set and no view reference is kept
    // here.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
    target.mEtBkCard = Utils.findRequiredViewAsType(source, R.id.et_bkcard, "field 'mEtBkCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'mIvIdCardFront' and method 'ontv_2Clicked'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_zm, "field 'mIvIdCardFront'", ImageView.class);
    viewIvIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'mLlIdCardFront' and method 'ontv_3Clicked'");
    target.mLlIdCardFront = Utils.castView(view, R.id.ll_zm, "field 'mLlIdCardFront'", LinearLayout.class);
    viewLlIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_3Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'mIvIdCardContrary' and method 'ontv_4Clicked'");
    target.mIvIdCardContrary = Utils.castView(view, R.id.iv_fm, "field 'mIvIdCardContrary'", ImageView.class);
    viewIvIdCardContrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_4Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'mLlIdCardContrary' and method 'ontv_5Clicked'");
    target.mLlIdCardContrary = Utils.castView(view, R.id.ll_fm, "field 'mLlIdCardContrary'", LinearLayout.class);
    viewLlIdCardContrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_5Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_original, "field 'mIvDrivingOriginal' and method 'ontv_6Clicked'");
    target.mIvDrivingOriginal = Utils.castView(view, R.id.iv_driving_original, "field 'mIvDrivingOriginal'", ImageView.class);
    viewIvDrivingOriginal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_6Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_original, "field 'mLlDrivingOriginal' and method 'ontv_7Clicked'");
    target.mLlDrivingOriginal = Utils.castView(view, R.id.ll_driving_original, "field 'mLlDrivingOriginal'", LinearLayout.class);
    viewLlDrivingOriginal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_7Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_copy, "field 'mIvDrivingCopy' and method 'ontv_8Clicked'");
    target.mIvDrivingCopy = Utils.castView(view, R.id.iv_driving_copy, "field 'mIvDrivingCopy'", ImageView.class);
    viewIvDrivingCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_8Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_copy, "field 'mLlDrivingCopy' and method 'ontv_9Clicked'");
    target.mLlDrivingCopy = Utils.castView(view, R.id.ll_driving_copy, "field 'mLlDrivingCopy'", LinearLayout.class);
    viewLlDrivingCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_9Clicked(v);
      }
    });
    // Handler numbering skips ontv_10Clicked here; that handler is bound to tv_state at the end of
    // the constructor.
    view = Utils.findRequiredView(source, R.id.iv_user_qualification, "field 'mIvUserQualification' and method 'ontv_11Clicked'");
    target.mIvUserQualification = Utils.castView(view, R.id.iv_user_qualification, "field 'mIvUserQualification'", ImageView.class);
    viewIvUserQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_11Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_qualification, "field 'mLlUserQualification' and method 'ontv_12Clicked'");
    target.mLlUserQualification = Utils.castView(view, R.id.ll_user_qualification, "field 'mLlUserQualification'", LinearLayout.class);
    viewLlUserQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_12Clicked(v);
      }
    });
    // This layout and the views that follow fill plain fields and have no click handler.
    target.mRlUserQualification = Utils.findRequiredViewAsType(source, R.id.rl_user_qualification, "field 'mRlUserQualification'", RelativeLayout.class);
    target.mButSubmit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'mButSubmit'", Button.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvHind = Utils.findRequiredViewAsType(source, R.id.mTvHind, "field 'mTvHind'", TextView.class);
    target.ll_driving = Utils.findRequiredViewAsType(source, R.id.ll_driving, "field 'll_driving'", LinearLayout.class);
    target.ll_qualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'll_qualification'", LinearLayout.class);
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.mRlCarNo = Utils.findRequiredViewAsType(source, R.id.rl_car_no, "field 'mRlCarNo'", RelativeLayout.class);
    target.mEtCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mEtCarNo'", EditText.class);
    target.mRlRegistrationCode = Utils.findRequiredViewAsType(source, R.id.rl_registration_code, "field 'mRlRegistrationCode'", RelativeLayout.class);
    target.mEtRegistrationCode = Utils.findRequiredViewAsType(source, R.id.et_registration_code, "field 'mEtRegistrationCode'", EditText.class);
    // tv_state is the last clickable view bound; its view is saved in viewTvState so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'ontv_10Clicked'");
    target.tv_state = Utils.castView(view, R.id.tv_state, "field 'tv_state'", TextView.class);
    viewTvState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_10Clicked(v);
      }
    });
  }

  /**
   * Call this once, after the binding is constructed; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    // Throwing here, before any field is touched, stops a repeated call from reaching the view
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the check above, even if the clearing
    // below throws partway.
    this.target = null;

    // Nulls each screen field that the constructor set, so the screen holds none of these views
    // once bindings are cleared.
    target.mIvPhoto = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mEtBkCard = null;
    target.mIvIdCardFront = null;
    target.mLlIdCardFront = null;
    target.mIvIdCardContrary = null;
    target.mLlIdCardContrary = null;
    target.mIvDrivingOriginal = null;
    target.mLlDrivingOriginal = null;
    target.mIvDrivingCopy = null;
    target.mLlDrivingCopy = null;
    target.mIvUserQualification = null;
    target.mLlUserQualification = null;
    target.mRlUserQualification = null;
    target.mButSubmit = null;
    target.mTvLeft = null;
    target.mTvHind = null;
    target.ll_driving = null;
    target.ll_qualification = null;
    target.ll_idcard = null;
    target.mRlCarNo = null;
    target.mEtCarNo = null;
    target.mRlRegistrationCode = null;
    target.mEtRegistrationCode = null;
    target.tv_state = null;

    // Each listener holds the screen through its captured target, so removing the listeners stops
    // the views from keeping the screen reachable after unbind.
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewIvIdCardFront.setOnClickListener(null);
    viewIvIdCardFront = null;
    viewLlIdCardFront.setOnClickListener(null);
    viewLlIdCardFront = null;
    viewIvIdCardContrary.setOnClickListener(null);
    viewIvIdCardContrary = null;
    viewLlIdCardContrary.setOnClickListener(null);
    viewLlIdCardContrary = null;
    viewIvDrivingOriginal.setOnClickListener(null);
    viewIvDrivingOriginal = null;
    viewLlDrivingOriginal.setOnClickListener(null);
    viewLlDrivingOriginal = null;
    viewIvDrivingCopy.setOnClickListener(null);
    viewIvDrivingCopy = null;
    viewLlDrivingCopy.setOnClickListener(null);
    viewLlDrivingCopy = null;
    viewIvUserQualification.setOnClickListener(null);
    viewIvUserQualification = null;
    viewLlUserQualification.setOnClickListener(null);
    viewLlUserQualification = null;
    viewTvState.setOnClickListener(null);
    viewTvState = null;
  }
}
