/*
 * Lets the user fill three image slots for one certificate (front "zm", back "fm" and the optional
 * "my" slot) by picking a photo, compressing it and uploading it, then returns the result to the
 * caller. initParams reads the SFYZEntity passed under "data" and sets the preview flag, and
 * bindViews seeds the slots from IdentityCache and shows any images already there. A tap sets
 * uploadType, waits for permissions, then either opens a preview or starts the picker with request
 * code 233. onActivityResult hands the first chosen file to uploadImage, whose reply fills the
 * slot. saveAndFinish writes the slots back to the cache and the entity and finishes with
 * RESULT_OK.
 */
package com.tordaro.dri.module.user.ui;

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
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import callback.ResponseCallback;

import com.bumptech.glide.Glide;

public class AuthCBYYZActivity extends BaseActivity {

    /**
     * Bound by AuthCBYYZActivity_ViewBinding. Each slot has an image view and an ll_* layout; both
     * start the same preview-or-pick flow, and the layout is hidden once its slot has an image.
     */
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
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.ll_my)
    LinearLayout llMy;

    // "zm", "fm" or "my": which image the next upload fills
    public String uploadType = "";
    /**
     * Each slot keeps two values from the upload reply. The relative path (getImgFileUrl) goes
     * back to the caller. The image URL (getImgUrl) only goes to the cache and to Glide.
     */
    public String frontRelativePath = "";
    public String frontImageUrl = "";
    public String backRelativePath = "";//反面relativePath
    public String backImageUrl = "";//反面imageUrl
    public String coverRelativePath = "";
    public String coverImageUrl = "";
    /**
     * Set when AppPrefs.getAuthState() is "1" in any case. The next button is then hidden and taps
     * open the cached image in a preview instead of the picker, so no slot can change.
     */
    public boolean previewMode = false;

    /**
     * Read from IdentityCache.Holder.INSTANCE, so the values saveAndFinish writes here are the
     * ones bindViews reads when this screen opens again.
     */
    public IdentityCache authInfo = IdentityCache.Holder.INSTANCE;
    /**
     * Stays null when the intent has no extras. saveAndFinish sets its two business-image fields
     * to relative paths and returns it under "data".
     */
    public SFYZEntity shipData;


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
            // The caller must put an SFYZEntity under "data"; any other Serializable fails this
            // cast.
            shipData = (SFYZEntity) bundle.getSerializable("data");
        }
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
            previewMode = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (previewMode) {
            btnNext.setVisibility(View.GONE);
        }
        // Copying the cached paths and URLs into the local slots lets a user who already saved
        // press next again without re-uploading. The screen treats a slot as shown when its URL is
        // non-empty, while saveAndFinish checks the relative paths.
        if (authInfo != null) {
            frontRelativePath = authInfo.shipBusinessRelative;
            frontImageUrl = authInfo.shipBusiness;

            backRelativePath = authInfo.shipBusinessBackRelative;
            backImageUrl = authInfo.shipBusinessBack;

            coverRelativePath = authInfo.shipBusinessCoverRelative;
            coverImageUrl = authInfo.shipBusinessCover;
            if (!TextUtils.isEmpty(frontImageUrl)) {
                llZm.setVisibility(View.GONE);
                Glide.with(context)
                        .load(authInfo.shipBusiness)
                        .into(ivZm);
            }
            if (!TextUtils.isEmpty(authInfo.shipBusinessBack)) {
                llFm.setVisibility(View.GONE);
                Glide.with(context)
                        .load(authInfo.shipBusinessBack)
                        .into(ivFm);
            }
            if (!TextUtils.isEmpty(authInfo.shipBusinessCover)) {
                llMy.setVisibility(View.GONE);
                Glide.with(context)
                        .load(authInfo.shipBusinessCover)
                        .into(ivMy);
            }
        }
    }

    @OnClick(R.id.tv_cbyyz)
    public void ontv_10Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "6");
        ActivityNavigator.navigate(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        saveAndFinish();
    }

    /**
     * The argument is the cached URL, which only the preview uses; in preview mode nothing can be
     * uploaded, so the cached image is the one to show.
     */
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        uploadType = "zm";
        previewOrPickImage(authInfo.shipBusiness);
    }


    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        uploadType = "zm";
        previewOrPickImage(authInfo.shipBusiness);
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        uploadType = "fm";
        previewOrPickImage(authInfo.shipBusinessBack);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        uploadType = "fm";
        previewOrPickImage(authInfo.shipBusinessBack);
    }

    @OnClick(R.id.iv_my)
    public void onll_scClicked() {
        uploadType = "my";
        previewOrPickImage(authInfo.shipBusinessCover);
    }

    @OnClick(R.id.ll_my)
    public void oniv_scClicked() {
        uploadType = "my";
        previewOrPickImage(authInfo.shipBusinessCover);
    }


    /**
     * Front and back relative paths are both required. The cover slot is optional: it is saved to
     * the cache even when empty but is not copied into shipData. Example: front uploaded, back
     * empty, so the toast asks for the missing photos, nothing is saved and the screen stays open.
     */
    public void saveAndFinish() {
        if (!TextUtils.isEmpty(frontRelativePath) && !TextUtils.isEmpty(backRelativePath)) {
            authInfo.shipBusinessRelative = frontRelativePath;
            authInfo.shipBusiness = frontImageUrl;
            authInfo.shipBusinessBackRelative = backRelativePath;
            authInfo.shipBusinessBack = backImageUrl;
            authInfo.shipBusinessCoverRelative = coverRelativePath;
            authInfo.shipBusinessCover = coverImageUrl;
            shipData.shipBusiness = frontRelativePath;
            shipData.shipBusinessBack = backRelativePath;
            Intent intent = new Intent();
            intent.putExtra("data", shipData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请补全证件照片");
        }

    }


    /**
     * Runs its body only after requestPermissionThen reports every permission granted. Preview
     * mode opens ImagePreviewActivity with a single ImageInfo whose big and thumbnail URLs are
     * both path. Otherwise it starts the picker for a result under request code 233, the code
     * onActivityResult matches.
     */
    private void previewOrPickImage(final String path) {

        requestPermissionThen(new FinishListener() {
            @Override
            public void onFinish() {
                if (previewMode) {
                    ArrayList<ImageInfo> lists = new ArrayList<ImageInfo>();
                    ImageInfo info = new ImageInfo();
                    info.bigImageUrl = info.thumbnailUrl = path;
                    lists.add(info);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", lists);
                    ActivityNavigator.navigate(context, ImagePreviewActivity.class, bundle);
                } else {
                    ListOptionsFactory.createOptions(1
                            , true, false, false)
                            .start(AuthCBYYZActivity.this, 233);
                }
            }
        });
    }

    /**
     * Calls listener only when isAll is true. A denial shows the denied message; a partial grant
     * returns without calling listener and without a message.
     */
    private void requestPermissionThen(final FinishListener listener) {
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> deniedList, boolean alwaysDenied) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
                if (!isAll) {
                    return;
                }
                listener.onFinish();
            }
        });
    }


    /**
     * Handles only RESULT_OK with request code 233. If several photos come back, only the first is
     * uploaded. An empty or missing list shows a toast, and null data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (data != null) {
                        ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (images != null && images.size() != 0) {
                            uploadImage(images.get(0));
                        } else {
                            showToast("请选择图片");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 上传图片
     */
    public void uploadImage(String filePath) {

        // A path that no longer exists is dropped with no message, and the slot keeps its old
        // value.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // Recompresses at quality 85 and caps width and height at 3200 before upload.
        CompressHelper compressHelper = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F).build();
        File newFile = compressHelper.compressToFile(file);

        // The reply fills the slot that uploadType named when this upload started.
        final String type = uploadType;
        // Posts the compressed file as multipart field "image" to ApiEndpoints.SUBMIT_IMAGE. An
        // error response or null data leaves the slot and its placeholder as they were.
        OkHttpUtils.post()
                .addFile("image", newFile.getName(), newFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isError()) {
                            Upload result = response.getData();
                            if (result != null) {
                                // Each slot stores getImgFileUrl as its relative path and
                                // getImgUrl for display, then hides its placeholder layout. At
                                // most one branch matches type.
                                if ("zm".equals(type)) {
                                    llZm.setVisibility(View.GONE);
                                    frontRelativePath = result.getImgFileUrl();
                                    frontImageUrl = result.getImgUrl();
                                    Glide.with(context)
                                            .load(result.getImgUrl())
                                            .into(ivZm);
                                }
                                if ("fm".equals(type)) {
                                    llFm.setVisibility(View.GONE);
                                    backRelativePath = result.getImgFileUrl();
                                    backImageUrl = result.getImgUrl();
                                    Glide.with(context)
                                            .load(result.getImgUrl())
                                            .into(ivFm);
                                }
                                if ("my".equals(type)) {
                                    llMy.setVisibility(View.GONE);
                                    coverRelativePath = result.getImgFileUrl();
                                    coverImageUrl = result.getImgUrl();
                                    Glide.with(context)
                                            .load(result.getImgUrl())
                                            .into(ivMy);
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

}
