/*
 * Binds views in FurtherInformationActivity's layout to its fields with ButterKnife, and routes
 * clicks on ten of those views to its handler methods. The constructor finds each view by resource
 * id under a root view, checks its type and stores it on the activity. Each clickable view is also
 * kept in a field of this class and given a debouncing click listener. unbind() undoes this by
 * clearing the activity's fields and removing those listeners, and it may run only once per
 * binding.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class FurtherInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is also how a
   * second unbind() call is detected.
   */
  public FurtherInformationActivity target;

  /**
   * These ten fields hold each clickable view so unbind() can detach its listener. unbind() nulls
   * the activity's own fields first, so these are the only handles left for that step.
   */
  public View userQualificationImageView;

  public View userQualificationLayout;

  public View zmImageView;

  public View zmLayout;

  public View fmImageView;

  public View fmLayout;

  public View drivingOriginalImageView;

  public View drivingOriginalLayout;

  public View drivingCopyImageView;

  public View drivingCopyLayout;

  @UiThread
  public FurtherInformationActivity_ViewBinding(FurtherInformationActivity target) {
    // The window's decor view is used as the search root, so any id in the whole window can be
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FurtherInformationActivity_ViewBinding(final FurtherInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // message includes this description string. A layout missing any of these ids therefore fails
    // here, rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.iv_user_qualification, "field 'mIvUserQualification' and method 'onll_1Clicked'");
    // castView checks that the view is an ImageView. If the layout uses another type under this
    // id, it throws with the description instead of causing a ClassCastException later.
    target.mIvUserQualification = Utils.castView(view, R.id.iv_user_qualification, "field 'mIvUserQualification'", ImageView.class);
    userQualificationImageView = view;
    // The listener captures target directly, so the view keeps the activity reachable until
    // unbind() removes the listener. The debouncing base class ignores further taps until the main
    // thread has re-enabled it after this click, so a burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This image view's click goes to onll_1Clicked and the layout's click goes to
        // oniv_2Clicked. Which view calls which handler is set here, whatever the handler names
        // suggest.
        target.onll_1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_qualification, "field 'mLlUserQualification' and method 'oniv_2Clicked'");
    target.mLlUserQualification = Utils.castView(view, R.id.ll_user_qualification, "field 'mLlUserQualification'", LinearLayout.class);
    userQualificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'iv_zm' and method 'oniv_zmClicked'");
    target.iv_zm = Utils.castView(view, R.id.iv_zm, "field 'iv_zm'", ImageView.class);
    zmImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'll_zm' and method 'onll_zmClicked'");
    target.ll_zm = Utils.castView(view, R.id.ll_zm, "field 'll_zm'", LinearLayout.class);
    zmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'iv_fm' and method 'oniv_fmClicked'");
    target.iv_fm = Utils.castView(view, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
    fmImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'll_fm' and method 'onll_fmClicked'");
    target.ll_fm = Utils.castView(view, R.id.ll_fm, "field 'll_fm'", LinearLayout.class);
    fmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_original, "field 'iv_driving_original' and method 'ontv_6Clicked'");
    target.iv_driving_original = Utils.castView(view, R.id.iv_driving_original, "field 'iv_driving_original'", ImageView.class);
    drivingOriginalImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The last four handlers receive the clicked view as an argument, while the first six take
        // none.
        target.ontv_6Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_original, "field 'll_driving_original' and method 'ontv_7Clicked'");
    target.ll_driving_original = Utils.castView(view, R.id.ll_driving_original, "field 'll_driving_original'", LinearLayout.class);
    drivingOriginalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_7Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_copy, "field 'iv_driving_copy' and method 'ontv_8Clicked'");
    target.iv_driving_copy = Utils.castView(view, R.id.iv_driving_copy, "field 'iv_driving_copy'", ImageView.class);
    drivingCopyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_8Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_copy, "field 'll_driving_copy' and method 'ontv_9Clicked'");
    target.ll_driving_copy = Utils.castView(view, R.id.ll_driving_copy, "field 'll_driving_copy'", LinearLayout.class);
    drivingCopyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_9Clicked(p0);
      }
    });
    // These five views get no listener, so this class keeps no field for them. unbind() only nulls
    // them on the activity.
    target.mTvUserQualification = Utils.findRequiredViewAsType(source, R.id.tv_user_qualification, "field 'mTvUserQualification'", TextView.class);
    target.mTvDrivingOriginal = Utils.findRequiredViewAsType(source, R.id.tv_driving_original, "field 'mTvDrivingOriginal'", TextView.class);
    target.mTvDrivingCopy = Utils.findRequiredViewAsType(source, R.id.tv_driving_copy, "field 'mTvDrivingCopy'", TextView.class);
    target.mButSubmit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'mButSubmit'", Button.class);
    target.mLlIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'mLlIdCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and then cleared before anything else runs. A second unbind()
    // then fails at the null check instead of working on views that were already released.
    FurtherInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserQualification = null;
    target.mLlUserQualification = null;
    target.iv_zm = null;
    target.ll_zm = null;
    target.iv_fm = null;
    target.ll_fm = null;
    target.iv_driving_original = null;
    target.ll_driving_original = null;
    target.iv_driving_copy = null;
    target.ll_driving_copy = null;
    target.mTvUserQualification = null;
    target.mTvDrivingOriginal = null;
    target.mTvDrivingCopy = null;
    target.mButSubmit = null;
    target.mLlIdCard = null;

    // Removing each listener drops its captured reference to the activity. Nulling the field
    // afterwards ensures this binding no longer holds the view either.
    userQualificationImageView.setOnClickListener(null);
    userQualificationImageView = null;
    userQualificationLayout.setOnClickListener(null);
    userQualificationLayout = null;
    zmImageView.setOnClickListener(null);
    zmImageView = null;
    zmLayout.setOnClickListener(null);
    zmLayout = null;
    fmImageView.setOnClickListener(null);
    fmImageView = null;
    fmLayout.setOnClickListener(null);
    fmLayout = null;
    drivingOriginalImageView.setOnClickListener(null);
    drivingOriginalImageView = null;
    drivingOriginalLayout.setOnClickListener(null);
    drivingOriginalLayout = null;
    drivingCopyImageView.setOnClickListener(null);
    drivingCopyImageView = null;
    drivingCopyLayout.setOnClickListener(null);
    drivingCopyLayout = null;
  }
}
