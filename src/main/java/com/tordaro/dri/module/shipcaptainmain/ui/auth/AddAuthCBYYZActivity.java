/*
 * Runs the same three-slot photo flow as AddAuthCBSYZActivity, applied to the shipBusiness fields
 * of an SFYZEntity instead of the ownership ones: cover maps to shipBusiness, one to
 * shipBusinessBack and two to shipBusinessCover. The entity arrives under "data", and bindViews
 * shows any slot whose relative path is set. Each click sets uploadType and runs permission,
 * picker and upload in turn, and submit writes the paths back and returns the entity with
 * RESULT_OK. Unlike that activity, submit here also requires the one photo.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.ui.SltActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;

import okhttp3.Call;

import image.ImageLoader2;

import callback.ResponseCallback;

/**
 * Each slot pairs an ImageView for the photo, a LinearLayout placeholder hidden once a photo
 * exists, and a Url/Relative string pair filled from the upload response.
 */
public class AddAuthCBYYZActivity extends BaseActivity {

    @BindView(R.id.iv_zm)
    ImageView ivZm;
    /**
     * Slot for the next uploaded photo: "zm", "fm" or "my". It is read when the upload starts.
     */
    public String uploadType = "";

    /**
     * Cover slot ("zm"), saved as shipBusiness and shipBusinessRelative; an empty coverUrl blocks
     * submit.
     */
    public String coverUrl = "";
    public String coverRelative = "";

    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;

    /**
     * One slot ("fm"), saved as shipBusinessBack and shipBusinessBackRelative.
     */
    public String oneUrl = "";
    public String oneRelative = "";

    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.ll_my)
    LinearLayout llMy;

    /**
     * Two slot ("my"), saved as shipBusinessCover and shipBusinessCoverRelative; it may stay
     * empty.
     */
    public String twoUrl = "";
    public String twoRelative = "";
    /**
     * Read from the "data" extra and sent back by submit; null when the intent has no extras.
     */
    public SFYZEntity entity;


    /**
     * Matches the picker result in onActivityResult to the launch in pickPhoto.
     */
    private static final int CHOOSE_REQUEST = 233;

    /**
     * A denial ends with a toast from PermissionUtils.getDeniedMessage; the listener passed in is
     * only called from onGranted.
     */
    private void requestPermission(final FinishListener listener) {
        PermissionUtils.requestPermissions(
                context, new PermissionCallback() {
                    @Override
                    public void onDenied(
                            @NonNull List<String> permissions, boolean anyPermanentlyDenied)
                    {
                        showToast(PermissionUtils.getDeniedMessage(context));
                    }

                    @Override
                    public void onGranted(
                            @NonNull List<String> permissions, boolean anyPermanentlyDenied)
                    {
                        if (!anyPermanentlyDenied) {
                            return;
                        }
                        listener.onFinish();
                    }
                });
    }
    /**
     * The chosen photo comes back through onActivityResult, not here, and the uploadType set by
     * the click handler decides which slot it fills.
     */
    private void pickPhoto() {
        // 选择图片或者拍照的相关接口

        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                ListOptionsFactory
                        .createOptions(1, true, false, false)
                        .start(AddAuthCBYYZActivity.this, CHOOSE_REQUEST);
            }
        });

    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cbyyz;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆营运证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = (SFYZEntity) bundle.getSerializable("data");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Url fields are copied even when the Relative one is empty, but only a non-empty Relative
        // path hides the placeholder and loads the image. For example, shipBusinessBack set with
        // shipBusinessBackRelative empty gives a non-empty oneUrl that satisfies submit while the
        // slot still looks empty.
        if (entity != null) {
            coverRelative = entity.shipBusinessRelative;
            coverUrl = entity.shipBusiness;

            oneRelative = entity.shipBusinessBackRelative;
            oneUrl = entity.shipBusinessBack;

            twoRelative = entity.shipBusinessCoverRelative;
            twoUrl = entity.shipBusinessCover;

            if (!TextUtils.isEmpty(coverRelative)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context)
                        .load(coverRelative)
                        .into(ivZm);
            }
            if (!TextUtils.isEmpty(oneRelative)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context)
                        .load(oneRelative)
                        .into(ivFm);
            }
            if (!TextUtils.isEmpty(twoRelative)) {
                llMy.setVisibility(View.GONE);
                ImageLoader2.with(context)
                        .load(twoRelative)
                        .into(ivMy);
            }
        }
    }

    /**
     * Both the cover and the one photo are required; the two photo is optional. Reaching the
     * assignments requires an entity passed in under "data".
     */
    public void submit() {
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(oneUrl)) {
            showToast("请补全证件照片");
            return;
        }
        entity.shipBusinessRelative = coverRelative;
        entity.shipBusinessBackRelative = oneRelative;
        entity.shipBusinessCoverRelative = twoRelative;

        entity.shipBusiness = coverUrl;
        entity.shipBusinessBack = oneUrl;
        entity.shipBusinessCover = twoUrl;
        // The entity goes back under the same "data" key that initParams reads.
        Intent intent = new Intent();
        intent.putExtra("data", entity);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回成功
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
                //没有图片资源
                if (null == images || images.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                // Only the first path is used, so one pick fills one slot.
                uploadPhoto(images.get(0));
            }
        }
    }

    /**
     * The image and the placeholder of a slot set the same uploadType, so tapping either works for
     * zm, fm or my.
     */
    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        uploadType = "fm";
        pickPhoto();
    }

    @OnClick(R.id.ll_my)
    public void oniv_scClicked() {
        uploadType = "my";
        pickPhoto();
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        uploadType = "zm";
        pickPhoto();
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        uploadType = "fm";
        pickPhoto();
    }

    @OnClick(R.id.iv_my)
    public void onll_scClicked() {
        uploadType = "my";
        pickPhoto();
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        uploadType = "zm";
        pickPhoto();
    }

    /**
     * Opens SltActivity with flag "6"; AddAuthCBSYZActivity uses "5" from the same view id.
     */
    @OnClick(R.id.tv_cbsyqzs)
    public void ontv_10Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "6");
        ActivityNavigator.startActivity(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submit();
    }

    /**
     * Returns silently for a path with no file. Otherwise it compresses the photo within 3200 by
     * 3200 at quality 85 and uploads the compressed copy as part "image" to
     * ApiEndpoints.SUBMIT_IMAGE.
     */
    public void uploadPhoto(String path) {
        File file0 = new File(path);
        if (!file0.exists()) {
            return;
        }
        File newFile = new CompressHelper.Builder(this)
                .setMaxWidth(3200f)
                .setMaxHeight(3200)
                .setQuality(85)
                .build()
                .compressToFile(file0);
        // Captured now so the response fills the slot chosen for this upload, even if uploadType
        // changes before the response arrives.
        final String type = uploadType;

        OkHttpUtils.post()
                .addFile("image", newFile.getName(), newFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isSuccess()) {
                            Upload data = response.getData();
                            if (data != null) {

                                // The matching slot stores getImgFileUrl in its Url field and
                                // getImgUrl in its Relative field, hides its placeholder and shows
                                // the image from getImgUrl.
                                if ("zm".equals(type)) {
                                    llZm.setVisibility(View.GONE);
                                    coverUrl = data.getImgFileUrl();
                                    coverRelative = data.getImgUrl();
                                    ImageLoader2.with(context)
                                            .load(data.getImgUrl())
                                            .into(ivZm);
                                }
                                if ("fm".equals(type)) {
                                    llFm.setVisibility(View.GONE);
                                    oneUrl = data.getImgFileUrl();
                                    oneRelative = data.getImgUrl();
                                    ImageLoader2.with(context)
                                            .load(data.getImgUrl())
                                            .into(ivFm);
                                }

                                if ("my".equals(type)) {
                                    llMy.setVisibility(View.GONE);
                                    twoUrl = data.getImgFileUrl();
                                    twoRelative = data.getImgUrl();
                                    ImageLoader2.with(context)
                                            .load(data.getImgUrl())
                                            .into(ivMy);
                                }
                            }
                        }
                    }
                });
    }
}
