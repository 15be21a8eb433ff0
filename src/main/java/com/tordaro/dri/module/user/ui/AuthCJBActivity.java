/*
 * Lets the user fill a front ("zm") and a back ("fm") image for the inspection certificate and
 * returns their relative paths to the caller. initParams reads the SFYZEntity under "data" and
 * sets preview mode from AppPrefs.getAuthState(), and bindViews fills both slots from
 * IdentityCache. A tap on either slot records uploadType, waits for all permissions, then previews
 * the cached image or starts the picker with request code 233. onActivityResult uploads the first
 * returned file, and the reply fills the slot recorded when that upload began. saveAndFinish
 * copies both slots to the cache and the entity and finishes with RESULT_OK.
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

public class AuthCJBActivity extends BaseActivity {

    /**
     * For each slot, the image view and the ll_* layout both start the preview-or-pick flow; the
     * layout is hidden once the slot holds an image.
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

    // "zm" or "fm": which image the next upload fills
    public String uploadType = "";
    /**
     * The relative path (getImgFileUrl) goes back to the caller. The image URL (getImgUrl) is kept
     * only in the cache and passed to Glide.
     */
    public String frontRelativePath = "";
    public String frontImageUrl = "";
    public String backRelativePath = "";//反面relativePath
    public String backImageUrl = "";//反面imageUrl
    /**
     * True when the stored auth state is "1" in any case. The next button is then hidden, and taps
     * open a preview of the cached image instead of the picker.
     */
    public boolean previewMode = false;

    /**
     * Read from IdentityCache.Holder.INSTANCE; saveAndFinish writes the inspection fields here,
     * and bindViews reads them back the next time this screen opens.
     */
    public IdentityCache authInfo = IdentityCache.Holder.INSTANCE;
    /**
     * Null when the intent has no extras. saveAndFinish puts the two relative paths into its
     * inspection fields and returns it.
     */
    public SFYZEntity shipData;

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cjb;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车检簿";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only an SFYZEntity under "data" passes this cast.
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
        // Seeding the slots from the cache means a previously saved pair passes saveAndFinish
        // without re-uploading. A slot's placeholder is hidden only when its URL is non-empty.
        if (authInfo != null) {
            frontRelativePath = authInfo.shipInspectionRelative;
            frontImageUrl = authInfo.shipInspection;

            backRelativePath = authInfo.shipInspectionBackRelative;
            backImageUrl = authInfo.shipInspectionBack;

            if (!TextUtils.isEmpty(frontImageUrl)) {
                llZm.setVisibility(View.GONE);
                Glide.with(context)
                        .load(frontImageUrl)
                        .into(ivZm);
            }
            if (!TextUtils.isEmpty(backImageUrl)) {
                llFm.setVisibility(View.GONE);
                Glide.with(context)
                        .load(backImageUrl)
                        .into(ivFm);
            }
        }
    }

    /**
     * Both links open SltActivity; they differ only in the "flag" value, "2" here and "3" below.
     */
    @OnClick(R.id.tv_2)
    public void ontv_2Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "2");
        ActivityNavigator.navigate(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.tv_3)
    public void ontv_3Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "3");
        ActivityNavigator.navigate(context, SltActivity.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void ontv_1Clicked(View view) {
        saveAndFinish();
    }

    /**
     * The cached URL passed on is used only by the preview; the picker path ignores it and fills
     * the slot from the upload reply.
     */
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        uploadType = "zm";
        previewOrPickImage(authInfo.shipInspection);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        uploadType = "zm";
        previewOrPickImage(authInfo.shipInspection);
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        uploadType = "fm";
        previewOrPickImage(authInfo.shipInspectionBack);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        uploadType = "fm";
        previewOrPickImage(authInfo.shipInspectionBack);
    }

    /**
     * Requires both relative paths. Example: only the front uploaded, so backRelativePath is
     * empty, the toast asks for the missing photos, and neither the cache nor shipData changes.
     * With both present, the cache gets the paths and URLs, shipData gets only the paths, and the
     * result is RESULT_OK with shipData under "data".
     */
    public void saveAndFinish() {
        if (!TextUtils.isEmpty(frontRelativePath) && !TextUtils.isEmpty(backRelativePath)) {
            authInfo.shipInspectionRelative = frontRelativePath;
            authInfo.shipInspection = frontImageUrl;
            authInfo.shipInspectionBackRelative = backRelativePath;
            authInfo.shipInspectionBack = backImageUrl;
            shipData.shipInspection = frontRelativePath;
            shipData.shipInspectionBack = backRelativePath;
            Intent intent = new Intent();
            intent.putExtra("data", shipData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请补全证件照片");
        }

    }

    /**
     * Waits for all permissions. In preview mode it shows path as a single-image preview;
     * otherwise it starts the picker under request code 233, which onActivityResult checks.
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
                            .start(AuthCJBActivity.this, 233);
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
     * Acts only on RESULT_OK for request code 233 and uploads just the first returned path. An
     * empty or missing list shows a toast, and null data is ignored.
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

        // A missing file ends the upload silently, leaving the slot unchanged.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // Recompresses at quality 85 with width and height capped at 3200, and uploads the
        // compressed copy rather than the picked file.
        CompressHelper compressHelper = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F).build();
        File newFile = compressHelper.compressToFile(file);
        final String type = uploadType;

        // Sends the file as multipart field "image" to ApiEndpoints.SUBMIT_IMAGE. Only a non-error
        // reply with non-null data changes a slot; any other outcome leaves the placeholder
        // visible.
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
                                // The reply is routed by uploadType as it stood when this upload
                                // started.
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
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

}
