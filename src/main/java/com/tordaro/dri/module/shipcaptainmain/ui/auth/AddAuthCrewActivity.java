/*
 * Lets the user supply three crew photos, upload each one, and hand the resulting keys back to the
 * calling screen. A tap on a slot first asks for permissions. Once all are granted, it opens a
 * one-image picker under request code 233, or, when the stored auth state is "1", it previews the
 * cached image instead. The picked image is compressed and posted to ApiEndpoints.SUBMIT_IMAGE,
 * and the reply fills the key, path and image of the slot named by photoType. submitAuth needs all
 * three keys, writes keys and paths into the shared IdentityCache object, and returns the
 * SFYZEntity as the "data" result.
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
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;

import okhttp3.Call;

import callback.ResponseCallback;

import app.prefs.AppPrefs;

import image.ImageLoader2;

public class AddAuthCrewActivity extends BaseActivity {

    @BindView(R.id.iv_zm)
    ImageView ivZm;

    @BindView(R.id.ll_zm)
    LinearLayout llZm;

    @BindView(R.id.iv_fm)
    ImageView ivFm;

    @BindView(R.id.ll_fm)
    LinearLayout llFm;

    @BindView(R.id.iv_three)
    ImageView ivThree;

    @BindView(R.id.ll_three)
    LinearLayout llThree;

    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Taken from the "data" extra in initParams and null if the intent has no extras; submitAuth
     * sets its three crew fields and returns it to the caller.
     */
    public SFYZEntity crewEntity;
    /**
     * Each click handler sets this to "zm", "fm" or "three" before the picker opens. The upload
     * reads it when it starts, to pick the slot to fill.
     */
    public String photoType = "";
    /**
     * Holds the upload's getImgFileUrl value; an empty key marks the slot as unfilled and blocks
     * submitAuth.
     */
    public String zmKey = ""; // 证明key
    /**
     * Holds the upload's getImgUrl value, the URL shown in the slot; it goes into authData but
     * never into crewEntity.
     */
    public String zmPath = ""; // 证明url

    /**
     * Same key and path pair as the zm fields, for the second slot.
     */
    public String fmKey = ""; // 证明key
    public String fmPath = ""; // 证明url

    /**
     * Same key and path pair as the zm fields, for the third slot.
     */
    public String threeKey = ""; // 证明key
    public String threePath = ""; // 证明url
    /**
     * Set only in initParams; when true, the submit button is hidden and slot taps preview the
     * cached image instead of opening the picker.
     */
    public boolean viewOnly = false;

    /**
     * Read in bindViews to prefill the slots and written in submitAuth; it is the object
     * IdentityCache.Holder.INSTANCE referred to when this activity was created.
     */
    public IdentityCache authData = IdentityCache.Holder.INSTANCE; //资质认证数据集合实体类


    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_crew;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车员证书";
    }

    @Override
    public void initParams() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            crewEntity = (SFYZEntity) bundle.getSerializable("data");
        }
        // Calling equalsIgnoreCase on the literal keeps a null auth state from throwing; any value
        // other than "1" leaves the screen editable.
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) { // 已经提交了认证，只能预览
            viewOnly = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // With the button gone there is no path to submitAuth, so the cached data cannot be
        // changed from this screen.
        if (viewOnly) {
            btnNext.setVisibility(View.GONE);
        }

        // 显示认证数据
        if (authData != null) {
            // Copying the cached values lets submitAuth pass for slots that were filled on an
            // earlier visit without uploading them again.
            zmKey = authData.crewOneRelative; // 证明key
            zmPath = authData.crewOne;
            fmKey = authData.crewTwoRelative;
            fmPath = authData.crewTwo;
            threeKey = authData.crewThreeRelative;
            threePath = authData.crewThree;

            // A slot counts as filled when its relative key is non-empty; its placeholder layout
            // is then hidden and the cached URL is loaded into the image view.
            if (!TextUtils.isEmpty(zmKey)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authData.crewOne).into(ivZm);
            }
            if (!TextUtils.isEmpty(authData.crewTwoRelative)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authData.crewTwo).into(ivFm);
            }
            if (!TextUtils.isEmpty(authData.crewThreeRelative)) {
                llThree.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authData.crewThree).into(ivThree);
            }
        }
    }

    /**
     * Runs listener only when onGranted reports that every requested permission was handled; on
     * denial it shows the PermissionUtils message and the listener never runs.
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
     * path is the URL cached in authData and is used only for the view-only preview, so an image
     * uploaded but not yet submitted is not what gets previewed.
     */
    private void openPhotoOrPreview(final String path) {
        requestStoragePermission(new FinishListener() {
            @Override
            public void onFinish() {
                if (viewOnly) { // 预览
                    // The preview receives a one-item list under "IMAGE_INFO", with the same URL
                    // as both thumbnail and full image.
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(path);
                    info.setBigImageUrl(path);
                    imageInfo.add(info);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.start(context, ImagePreviewActivity.class, bundle);
                    return;
                }

                // Request code 233 must match the check in onActivityResult, or the picked photo
                // is ignored.
                ListOptionsFactory.createOptions(1, true, false, false).start(AddAuthCrewActivity.this, 233);
            }
        });
    }

    /**
     * All three keys must be non-empty; for example, with zmKey and fmKey set but threeKey empty,
     * only the toast appears and nothing is saved or returned. crewEntity must have arrived
     * through the "data" extra, because its fields are written without a null check.
     */
    public void submitAuth() {
        if (TextUtils.isEmpty(zmKey) || TextUtils.isEmpty(fmKey) || TextUtils.isEmpty(threeKey)) {
            showToast("请补车员照片");
            return;
        }
        // The cache gets both path and key, so a later visit can prefill the slots and preview
        // them.
        authData.crewOne = zmPath;
        authData.crewOneRelative = zmKey; // 证明key
        authData.crewTwoRelative = fmKey;
        authData.crewTwo = fmPath;
        authData.crewThreeRelative = threeKey;
        authData.crewThree = threePath;

        // crewEntity carries only the keys, not the display URLs.
        crewEntity.crewOne = zmKey;
        crewEntity.crewTwo = fmKey;
        crewEntity.crewThree = threeKey;
        Intent it = new Intent();
        it.putExtra("data", crewEntity);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * The placeholder layout and the image view of each slot lead to the same action, so a tap
     * works whether or not the slot is already filled.
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        photoType = "zm";
        openPhotoOrPreview(authData.crewOne);
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        photoType = "zm";
        openPhotoOrPreview(authData.crewOne);
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        photoType = "fm";
        openPhotoOrPreview(authData.crewTwo);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        photoType = "fm";
        openPhotoOrPreview(authData.crewTwo);
    }

    @OnClick(R.id.iv_three)
    public void onll_scClicked() {
        photoType = "three";
        openPhotoOrPreview(authData.crewThree);
    }

    @OnClick(R.id.ll_three)
    public void oniv_scClicked() {
        photoType = "three";
        openPhotoOrPreview(authData.crewThree);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submitAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with another request code, a non-OK result code or a null intent falls through
        // without any message.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // An OK result with no paths shows a toast; when several paths come back, only the
            // first is uploaded.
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

        // A path that no longer exists on disk ends the method without a message or upload.
        File file = new File(path);

        if (!file.exists()) {
            return;
        }

        // Compresses at quality 85 and caps the image at 3200 by 3200 pixels; the name of the
        // compressed file becomes the multipart file name.
        File files = new CompressHelper.Builder(this).
                setQuality(85).
                setMaxWidth(3200).
                setMaxHeight(3200).
                build().
                compressToFile(file);

        // photoType is read when the upload starts, so a tap on another slot in between does not
        // change which slot receives the image.
        final String uploadPhotoType = photoType;
        // Sends the compressed file as the multipart field "image"; the callback is constructed
        // with this activity.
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
                        // Slot fields change only when isSuccess() is false and the response
                        // carries an Upload; the onError callback leaves every slot as it was.
                        if (!response.isSuccess()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // uploadPhotoType selects exactly one slot, and a value other than
                                // zm, fm or three updates none; getImgFileUrl becomes the key that
                                // submitAuth checks, and getImgUrl becomes the URL shown.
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
                                if ("three".equals(uploadPhotoType)) {
                                    llThree.setVisibility(View.GONE);
                                    threeKey = upload.getImgFileUrl();
                                    threePath = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivThree);
                                }

                            }
                        }
                    }
                });

    }

}
