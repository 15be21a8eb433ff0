/*
 * Shows sample pictures of the photos a user must supply for authentication. An optional "type"
 * extra picks the block shown: "1", also the default, shows the personal block, and any other
 * value shows the vehicle block. For role "4", the personal block also hides the mRl_jiashiz and
 * mRlQualificationCertificate rows. Each thumbnail's click listener decodes a bundled image and
 * passes it through showPreview to showPreviewDialog, which opens a full-screen dialog holding the
 * picture. Tapping the picture dismisses the dialog through getPreviewDialog, which returns the
 * dialog created most recently.
 */
package com.tordaro.dri.module.user.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

import app.prefs.AppPrefs;

public class UserAuthExampleActivity extends BaseActivity {
    @BindView(R.id.head_iv)
    ImageView mIvHead;      //头像
    @BindView(R.id.id_zm)
    ImageView mIvIdCardZm;      //身份证正面
    @BindView(R.id.id_fm)
    ImageView mIvIdCardFm;      //身份证反面
    @BindView(R.id.jsz_zm)
    ImageView mIvJszZm;     //驾驶证正面
    @BindView(R.id.jsz_fm)
    ImageView mIvJszFm;     //驾驶证反面
    @BindView(R.id.qualification_certificate)
    ImageView mIvQualificationCertificate;      //从业资格证
    @BindView(R.id.iv_driving_license_front)
    ImageView mIvDrivingLicenseFront;           //行驶证正面
    @BindView(R.id.iv_driving_license_reverse_side)
    ImageView mIvDrivingLicenseReverseSide;     //行驶证反面
    @BindView(R.id.iv_road_transport_certificate)
    ImageView mIvRoadTransportCertificate;      //道路运输证

    @BindView(R.id.ll_man)
    LinearLayout mLLMan;    //个人
    @BindView(R.id.ll_car)
    LinearLayout mLLCar;      //车主、车队

    @BindView(R.id.mRl_jiashiz)
    RelativeLayout mRl_jiashiz;
    @BindView(R.id.mRlQualificationCertificate)
    RelativeLayout mRlQualificationCertificate;



    /**
     * Defaults to "1", so the personal block shows when no "type" extra is given; any other string
     * selects the vehicle block.
     */
    public String authType = "1";

    /**
     * Holds only the dialog opened last, because each preview replaces it.
     */
    public Dialog previewDialog;
    /**
     * These static helpers let the anonymous listeners reach the dialog and open previews through
     * the activity instance.
     */
    public static Dialog getPreviewDialog(UserAuthExampleActivity activity) {
        return activity.previewDialog;
    }

    public static void showPreview(UserAuthExampleActivity activity,
                                    Bitmap bitmap) {
        activity.showPreviewDialog(bitmap);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_example;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "示例";
    }

    @Override
    public void initParams() {
        // The extra is read only when the bundle and the key both exist, so a missing one leaves
        // the default.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("type")){
                authType = getIntent().getExtras().getString("type");
            }
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        if (authType.equals("1")) {
            mLLCar.setVisibility(View.GONE);
            mLLMan.setVisibility(View.VISIBLE);
            // Role "4" hides two rows inside the personal block; the vehicle block has no role
            // check.
            if (AppPrefs.getRole().equals("4")){
                mRl_jiashiz.setVisibility(View.GONE);
                mRlQualificationCertificate.setVisibility(View.GONE);

            }

        } else {
            mLLMan.setVisibility(View.GONE);
            mLLCar.setVisibility(View.VISIBLE);
        }
        // Every thumbnail follows the same pattern: it decodes its bundled mipmap with default
        // options on each click and hands the bitmap to the preview, so nothing is cached between
        // taps.
        mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.example_head,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvIdCardZm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.shenfenzheng,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvIdCardFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.shenfenzheng,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvJszZm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.jiashizhengzheng,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvJszFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.jiashizhnegfu,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvQualificationCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.congyezigezheng,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvDrivingLicenseFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.xingshizhneg,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvDrivingLicenseReverseSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.driving_license_reverse_side,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
        mIvRoadTransportCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.daoluyunshuzheng,null);
                showPreview(UserAuthExampleActivity.this, bitmap);
            }
        });
    }

    public final void showPreviewDialog(Bitmap bitmap) {
        // A new dialog is created on every call with the FullActivity style, and its window is set
        // to match the parent in both directions before content is added.
        previewDialog = new Dialog(this, R.style.FullActivity);

        WindowManager.LayoutParams lp = previewDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        previewDialog.getWindow().setAttributes(lp);

        // The picture is the dialog's whole content, so a tap anywhere on it reaches the listener
        // set below.
        View v = createPreviewView(bitmap);
        previewDialog.setContentView(v);
        if (previewDialog != null) {
            previewDialog.show();
        }

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses whichever dialog previewDialog holds at tap time, which is the one
                // just shown unless a later preview replaced it.
                getPreviewDialog(UserAuthExampleActivity.this).dismiss();
            }
        });
    }

    /**
     * Builds the image view shown in the preview dialog, with wrap-content sizing around the given
     * bitmap.
     */
    private ImageView createPreviewView(Bitmap bitmap){
        ImageView v = new ImageView(this);
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setImageBitmap(bitmap);
        return v;
    }
}
