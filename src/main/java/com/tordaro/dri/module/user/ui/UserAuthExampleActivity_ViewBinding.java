/*
 * Assigns each of UserAuthExampleActivity's thirteen view fields from the layout by id and clears
 * them again in unbind. No listeners are attached here; the activity sets its own click listeners
 * in initComponents.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class UserAuthExampleActivity_ViewBinding implements Unbinder {
  public UserAuthExampleActivity target;

  @UiThread
  public UserAuthExampleActivity_ViewBinding(UserAuthExampleActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthExampleActivity_ViewBinding(UserAuthExampleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not of the expected
    // class, and it names the field in the message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mIvHead'", ImageView.class);
    target.mIvIdCardZm = Utils.findRequiredViewAsType(source, R.id.id_zm, "field 'mIvIdCardZm'", ImageView.class);
    target.mIvIdCardFm = Utils.findRequiredViewAsType(source, R.id.id_fm, "field 'mIvIdCardFm'", ImageView.class);
    target.mIvJszZm = Utils.findRequiredViewAsType(source, R.id.jsz_zm, "field 'mIvJszZm'", ImageView.class);
    target.mIvJszFm = Utils.findRequiredViewAsType(source, R.id.jsz_fm, "field 'mIvJszFm'", ImageView.class);
    target.mIvQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.qualification_certificate, "field 'mIvQualificationCertificate'", ImageView.class);
    target.mIvDrivingLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_front, "field 'mIvDrivingLicenseFront'", ImageView.class);
    target.mIvDrivingLicenseReverseSide = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_reverse_side, "field 'mIvDrivingLicenseReverseSide'", ImageView.class);
    target.mIvRoadTransportCertificate = Utils.findRequiredViewAsType(source, R.id.iv_road_transport_certificate, "field 'mIvRoadTransportCertificate'", ImageView.class);
    target.mLLMan = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'mLLMan'", LinearLayout.class);
    target.mLLCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'mLLCar'", LinearLayout.class);
    // These two RelativeLayout rows are the ones initComponents hides for role "4".
    target.mRl_jiashiz = Utils.findRequiredViewAsType(source, R.id.mRl_jiashiz, "field 'mRl_jiashiz'", RelativeLayout.class);
    target.mRlQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.mRlQualificationCertificate, "field 'mRlQualificationCertificate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAuthExampleActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once unbinding is done.
    target.mIvHead = null;
    target.mIvIdCardZm = null;
    target.mIvIdCardFm = null;
    target.mIvJszZm = null;
    target.mIvJszFm = null;
    target.mIvQualificationCertificate = null;
    target.mIvDrivingLicenseFront = null;
    target.mIvDrivingLicenseReverseSide = null;
    target.mIvRoadTransportCertificate = null;
    target.mLLMan = null;
    target.mLLCar = null;
    target.mRl_jiashiz = null;
    target.mRlQualificationCertificate = null;
  }
}
