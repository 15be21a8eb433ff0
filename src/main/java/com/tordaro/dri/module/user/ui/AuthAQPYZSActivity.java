/*
 * Collects one certificate photo for the SFYZEntity passed in under "data", then returns it as the
 * activity result. initParams reads the entity and the read-only flag, and bindViews shows any
 * image already in the shared IdentityCache. A tap on either image view asks for permissions and
 * opens the picker, or a preview in read-only mode. onActivityResult uploads the first pick, and
 * the upload fills imageKey and imageUrl. The next button calls saveAndReturn, which writes them
 * into the cache's minSafe fields and the entity's minSafe.
 */
package com.tordaro.dri.module.user.ui;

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
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AuthAQPYZSActivity extends BaseActivity {
    @BindView(R.id.ll_cqxyzp)
    LinearLayout llCqxyzp;
    @BindView(R.id.iv_cqxyzp)
    ImageView ivCqxyzp;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Set to "cqxyzp" by both image taps. The upload callback applies its result only when the tag
     * matches.
     */
    public String imageType = "";
    /**
     * imageKey holds the upload's file path and is what the entity receives. imageUrl holds the
     * preview URL that the cache keeps.
     */
    public String imageKey = "";
    public String imageUrl = "";
    /**
     * Set to true for AppPrefs auth state "1". It hides the next button; the image views stay
     * tappable but open a preview.
     */
    public boolean readOnly = false;
    public SFYZEntity authEntity;
    public IdentityCache authInfo = IdentityCache.Holder.INSTANCE;

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cqxy;
    }


    @Override
    public CharSequence getToolbarTitle() {
        return "最低安全配员证书";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // authEntity stays null when no extras are passed.
            authEntity = (SFYZEntity) bundle.getSerializable("data");
        }
        String authState = AppPrefs.getAuthState();
        if ("1".equalsIgnoreCase(authState)) {
            readOnly = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
        }
        // Prefills both keys from the cache. The placeholder is hidden only when a preview URL
        // exists.
        if (authInfo != null) {
            this.imageKey = authInfo.minSafeRelative;
            this.imageUrl = authInfo.minSafe;
            if (!TextUtils.isEmpty(imageUrl)) {
                llCqxyzp.setVisibility(View.GONE);
                ImageLoader2.with(this.context)
                        .load(authInfo.minSafe)
                        .into(ivCqxyzp);
            }
        }
    }

    /**
     * Refuses to finish until an image key exists. Otherwise it copies the image into the cache
     * and the entity and returns RESULT_OK with the entity under "data".
     */
    public void saveAndReturn() {
        if (TextUtils.isEmpty(imageKey)) {
            showToast("请补全证件照片");
            return;
        }
        authInfo.minSafeRelative = imageKey;
        authInfo.minSafe = imageUrl;
        authEntity.minSafe = imageKey;
        Intent intent = new Intent();
        intent.putExtra("data", authEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker(String url) {
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // The preview shows the stored authInfo.minSafe; the url argument is not read.
                if (readOnly) {//只读模式下查看大图
                    ArrayList imageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(authInfo.minSafe);
                    imageInfo.setThumbnailUrl(authInfo.minSafe);
                    imageInfoList.add(imageInfo);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfoList);
                    ActivityNavigator.startWithBundle(AuthAQPYZSActivity.this.context, ImagePreviewActivity.class, bundle);
                } else {
                    // Request code 0x00e9 is matched in onActivityResult to route the pick to
                    // uploadImage.
                    ListOptionsFactory.createOptions(1, true, false, false)
                            .start(AuthAQPYZSActivity.this, 0x00e9);//当前activity启动相册，待处理返回参数
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current image untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0x00e9:
                if (data != null) {
                    List<String> selectedImages =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedImages == null || selectedImages.size() == 0) {
                        showToast("请选择图片");
                        return;
                    }
                    // Only the first selected path is uploaded.
                    uploadImage(selectedImages.get(0));//上传图片
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() {
        saveAndReturn();
    }

    @OnClick(R.id.ll_cqxyzp)
    public void oniv_zmClicked() {
        imageType = "cqxyzp";
        openImagePicker(authInfo.agreementCardBack);
    }

    @OnClick(R.id.iv_cqxyzp)
    public void onll_zmClicked() {
        imageType = "cqxyzp";
        openImagePicker(authInfo.agreementCardBack);
    }

    @OnClick(R.id.tv_zdaqpyzs)
    public void ontv_zdaqpyzsClicked() {
        // Opens SltActivity with a "flag" extra of "1". This screen does not wait for a result
        // from it.
        Bundle bundleJh = BundleFactory.createBundle("flag", "1");
        ActivityNavigator.startWithBundle(AuthAQPYZSActivity.this.context, SltActivity.class, bundleJh);
    }


    /**
     * 上传单张图片
     */
    public void uploadImage(String realPath) {
        // A missing file is ignored without feedback.
        File file = new File(realPath);
        if (!file.exists()) {
            return;
        }
        // Compressed to quality 85 within 3200 by 3200 pixels before the upload.
        file = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .build().compressToFile(file);
        // Uploaded as the multipart part "image". Errors reach the empty onError, so the previous
        // keys remain.
        OkHttpUtils.post()
                .addFile("image", file.getName(), file)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isError()) {
                            Upload item = response.getData();
                            if (item != null) {
                                // The result is applied only while the tag is still "cqxyzp". The
                                // placeholder is hidden and the new preview is loaded into
                                // ivCqxyzp.
                                if ("cqxyzp".equals(AuthAQPYZSActivity.this.imageType)) {
                                    AuthAQPYZSActivity.this.llCqxyzp.setVisibility(View.GONE);
                                    AuthAQPYZSActivity.this.imageKey = item.getImgFileUrl();
                                    AuthAQPYZSActivity.this.imageUrl = item.getImgUrl();
                                    ImageLoader2.with(AuthAQPYZSActivity.this.context)
                                            .load(item.getImgUrl())
                                            .into(AuthAQPYZSActivity.this.ivCqxyzp);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * The listener runs only when all requested permissions are granted. A denial shows the tip
     * from PermissionUtils, and a partial grant does nothing.
     */
    private void requestPermission(FinishListener listener) {
        PermissionUtils.request(this.context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted, boolean isAllGranted) {
                if (!isAllGranted)
                    return;
                listener.onFinish();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, boolean isAllDenied) {
                showToast(PermissionUtils.getPermissionTip(AuthAQPYZSActivity.this.context));
            }
        });
    }
}
