/*
 * Collects up to three photos for one record, in slots named zm, fm and my, and hands them back to
 * the caller. The caller passes an SFYZEntity under "data": initParams reads it, and bindViews
 * copies its ownership paths into the cover, one and two fields and shows any slot that already
 * has an image. A click on a slot records uploadType, asks for permissions and opens the picker
 * with CHOOSE_REQUEST; onActivityResult then passes the first chosen path to uploadPhoto, whose
 * callback stores the server's paths and shows the image. submit writes the six fields back into
 * the entity and returns it with RESULT_OK.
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
import app.prefs.AppPrefs;

import okhttp3.Call;

import image.ImageLoader2;

import callback.ResponseCallback;

/**
 * Each slot pairs an ImageView that shows the photo, a LinearLayout placeholder that is hidden
 * once a photo exists, and a Url/Relative string pair held in the public fields.
 */
public class AddAuthCBSYZActivity extends BaseActivity {

    @BindView(R.id.iv_zm)
    ImageView ivZm;
    /**
     * Names the slot the next uploaded photo fills: "zm", "fm" or "my". A click handler sets it
     * before the picker opens, and it is read when the upload starts.
     */
    public String uploadType = "";

    /**
     * Cover slot ("zm"): coverUrl takes getImgFileUrl from the upload response and coverRelative
     * takes getImgUrl. Both start empty, and an empty coverUrl makes submit refuse.
     */
    public String coverUrl = "";
    public String coverRelative = "";

    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;

    /**
     * One slot ("fm"); submit accepts it empty.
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
     * Two slot ("my"); submit accepts it empty.
     */
    public String twoUrl = "";
    public String twoRelative = "";
    /**
     * Read from the "data" extra and returned, updated, by submit; it stays null when the intent
     * has no extras.
     */
    public SFYZEntity entity;


    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cbsyz;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆所有权证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "data" key makes getSerializable return null, so entity stays null.
            entity = (SFYZEntity) bundle.getSerializable("data");
        }
        AppPrefs.getAuthState();
    }

    @Override
    public void bindViews() {
        // The prefill below depends on entity having been set by initParams before this runs.
        super.bindViews();
        if (entity != null) {
            coverRelative = entity.ownershipCoverRelative;
            coverUrl = entity.ownershipCover;

            oneRelative = entity.ownershipOneRelative;
            oneUrl = entity.ownershipOne;

            twoRelative = entity.ownershipTwoRelative;
            twoUrl = entity.ownershipTwo;

            // Visibility keys on the Relative path only. An entity with ownershipCover set but
            // ownershipCoverRelative empty fills coverUrl, leaves the placeholder shown and still
            // lets submit pass.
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
     * Request code shared by pickPhoto's picker launch and the check in onActivityResult; results
     * with any other code are ignored there.
     */
    private static final int CHOOSE_REQUEST = 233;

    /**
     * Wraps PermissionUtils so a caller only supplies what to do next. A denial ends with a toast
     * built from PermissionUtils.getDeniedMessage, and the listener is only called from onGranted.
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
     * The picker's result does not come back here. It arrives in onActivityResult tagged with
     * CHOOSE_REQUEST, and by then uploadType must still name the slot that was clicked.
     */
    private void pickPhoto() {
        // 选择图片或者拍照的相关接口

        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                ListOptionsFactory
                        .createOptions(1, true, false, false)
                        .start(AddAuthCBSYZActivity.this, CHOOSE_REQUEST);

            }
        });
    }

    /**
     * Only the cover photo is required; one and two may stay empty and are written as they are.
     * The entity is dereferenced without a check, so the activity must have been opened with a
     * "data" extra.
     */
    public void submit() {
        if (TextUtils.isEmpty(coverUrl)) {
            showToast("请补全证件照片");
            return;
        }

        entity.ownershipCoverRelative = coverRelative;
        entity.ownershipOneRelative = oneRelative;
        entity.ownershipTwoRelative = twoRelative;

        entity.ownershipCover = coverUrl;
        entity.ownershipOne = oneUrl;
        entity.ownershipTwo = twoUrl;
        Intent intent = new Intent();
        // Using the same "data" key that initParams reads lets the caller read the entity back the
        // same way it sent it.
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
                // Only the first path is uploaded, so picking several images fills just the one
                // slot named by uploadType.
                uploadPhoto(images.get(0));
            }
        }
    }

    /**
     * Each slot reacts to clicks on both its image and its placeholder layout, and both set the
     * same uploadType: iv_zm and ll_zm give "zm", iv_fm and ll_fm give "fm", iv_my and ll_my give
     * "my".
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
     * Opens SltActivity with flag "5"; AddAuthCBYYZActivity opens the same screen with "6" from
     * the same view id.
     */
    @OnClick(R.id.tv_cbsyqzs)
    public void ontv_10Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "5");
        ActivityNavigator.startActivity(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submit();
    }

    /**
     * Returns without feedback when the path no longer names an existing file. Otherwise
     * CompressHelper compresses the photo within a 3200 by 3200 bound at quality 85, and the
     * compressed file, not the original, is posted as the multipart part "image".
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
        // Copying uploadType now ties the response to the slot clicked for this upload, even if
        // another click changes the field while the request is in flight.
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

                                // For the matching slot, the placeholder is hidden, getImgFileUrl
                                // goes into the Url field and getImgUrl into the Relative field.
                                // The image is then loaded from getImgUrl, the same kind of path
                                // bindViews uses for prefilled photos.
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
