/*
 * Lets the user fill two certificate photo slots, upload each image, and return the updated
 * SFYZEntity to the caller. The slots are prefilled from the entity passed in the "data" extra
 * rather than from a shared cache. Tapping a slot sets photoType, asks for permissions and, once
 * all are granted, opens a one-image picker under request code 233. The picked file is compressed
 * and posted to ApiEndpoints.SUBMIT_IMAGE, and the reply fills that slot's key, path and image.
 * submitAuth requires only the first slot's key, copies both pairs into the entity and finishes
 * with RESULT_OK.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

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
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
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

import callback.ResponseCallback;

import image.ImageLoader2;

public class AddAuthGJZSActivity extends BaseActivity {

    @BindView(R.id.iv_zm)
    ImageView ivZm;

    @BindView(R.id.ll_zm)
    LinearLayout llZm;

    @BindView(R.id.iv_fm)
    ImageView ivFm;

    @BindView(R.id.ll_fm)
    LinearLayout llFm;

    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Taken from the "data" extra; it stays null when there are no extras, which skips the prefill
     * in bindViews.
     */
    public SFYZEntity sfyzEntity;
    /**
     * Set to "zm" or "fm" by the slot handlers before the picker opens, and copied when the upload
     * starts.
     */
    public String photoType = "";
    /**
     * Holds the upload's getImgFileUrl value and is the only field submitAuth requires.
     */
    public String zmKey = ""; // 证明key
    public String zmPath = ""; // 证明url

    /**
     * Second slot; an empty key here does not block submitAuth.
     */
    public String fmKey = ""; // 证明key
    public String fmPath = ""; // 证明url


    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_gjzs;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆国籍证书";
    }

    @Override
    public void initParams() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sfyzEntity = (SFYZEntity) bundle.getSerializable("data");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        // 显示认证数据
        if (sfyzEntity != null) {
            // Uses the same mapping that submitAuth writes back with: each path goes to a Relative
            // field and each key to the plain field, so a round trip keeps the values in place.
            zmPath = sfyzEntity.nationalityCoverRelative;
            zmKey = sfyzEntity.nationalityCover;
            fmPath = sfyzEntity.nationalityOneRelative;
            fmKey = sfyzEntity.nationalityOne;

            // Slots are shown as filled based on the path, whereas submitAuth checks the key; a
            // non-empty path hides the placeholder and loads that URL.
            if (!TextUtils.isEmpty(zmPath)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(zmPath).into(ivZm);
            }
            if (!TextUtils.isEmpty(fmPath)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(fmPath).into(ivFm);
            }
        }
    }

    /**
     * Calls listener only when onGranted reports that every requested permission was handled; on
     * denial it shows the PermissionUtils message and nothing else happens.
     */
    private void requestStoragePermission(final FinishListener listener) {
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissionsToRequest, boolean allPermissionsRequested) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissionsToRequest, boolean allPermissionsRequested) {
                if (!allPermissionsRequested) {
                    return;
                }

                listener.onFinish();
            }
        });
    }

    /**
     * This screen has no preview mode, so every slot tap opens the picker; request code 233 must
     * match the check in onActivityResult.
     */
    private void openPhotoPicker() {
        requestStoragePermission(new FinishListener() {
            @Override
            public void onFinish() {
                ListOptionsFactory.createOptions(1, true, false, false).start(AddAuthGJZSActivity.this, 233);
            }
        });

    }

    /**
     * Only zmKey is checked, so the entity may be returned with an empty second key. sfyzEntity
     * must have come from the "data" extra, because it is written without a null check.
     */
    public void submitAuth() {
        if (TextUtils.isEmpty(zmKey)) {
            showToast("请补全证件照片");
            return;
        }

        sfyzEntity.nationalityCoverRelative = zmPath;
        sfyzEntity.nationalityOneRelative = fmPath;
        sfyzEntity.nationalityOne = fmKey;
        sfyzEntity.nationalityCover = zmKey;
        Intent it = new Intent();
        it.putExtra("data", sfyzEntity);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * The placeholder and the image of a slot share one action, so a filled slot can be replaced
     * by tapping its image.
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        photoType = "zm";
        openPhotoPicker();
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        photoType = "zm";
        openPhotoPicker();
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        photoType = "fm";
        openPhotoPicker();
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        photoType = "fm";
        openPhotoPicker();
    }

    /**
     * Bound to view id 4238; it starts SltActivity with "flag" set to "4" and does not touch
     * photoType or the slots.
     */
    @OnClick(4238)
    public void oniv_scClicked() {
        Bundle bundle = BundleFactory.createBundle("flag", "4");
        ActivityNavigator.start(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submitAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, non-OK results or a null intent are ignored without a message.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected path is uploaded.
            if (photos == null || photos.size() == 0) {
                showToast("请选择图片");
                return;
            }

            compressAndUpload(photos.get(0));
        }
    }

    /**
     * 图片压缩，然后上传
     */
    public void compressAndUpload(String path) {

        File file = new File(path);

        // A missing file ends the method without a message or upload.
        if (!file.exists()) {
            return;
        }

        // Quality 85 with a 3200 by 3200 pixel cap; the compressed file's name becomes the
        // multipart file name.
        File files = new CompressHelper.Builder(this).
                setQuality(85).
                setMaxWidth(3200).
                setMaxHeight(3200).
                build().
                compressToFile(file);

        // photoType is read when the upload starts, so a tap on the other slot during the
        // upload does not redirect the image.
        final String uploadPhotoType = photoType;
        OkHttpUtils.post()
                .addFile("image", files.getName(), files)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Slots change only when isSuccess() is false and data is present; onError
                        // leaves them unchanged.
                        if (!response.isSuccess()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Only "zm" and "fm" match here; the image URL is displayed, and
                                // the file URL becomes the key that submitAuth checks.
                                if ("zm".equals(uploadPhotoType)) {
                                    llZm.setVisibility(View.GONE);
                                    zmKey = upload.getImgFileUrl();
                                    zmPath = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivZm);
                                }

                                if ("fm".equals(uploadPhotoType)) {
                                    llFm.setVisibility(View.GONE);
                                    fmKey = upload.getImgFileUrl();
                                    fmPath = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivFm);
                                }

                            }
                        }
                    }
                });

    }
}
