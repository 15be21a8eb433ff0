/*
 * Screen for uploading two photos of a driving licence, the front ("zm") and the other page
 * ("fm"), then saving them into the stored IdentityInfo and returning their relative URLs.
 * initParams sets readOnly and loads IdentityInfo from AppPrefs unless isHelpRegister is passed,
 * and bindViews shows any stored images. A tap on either slot records its side in currentImageType
 * and asks for storage permission. It then previews the stored image or opens a picker under
 * request code 233. The picked file is compressed and uploaded, and the response fills the side
 * captured when the upload started. saveDriveLicense requires both sides before it finishes.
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
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.Upload;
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

import image.ImageLoader2;

/**
 * 功能：驾驶证
 *
 */

public class AuthDriverActivity extends BaseActivity {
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
    public String currentImageType = "";//zm-正面 fm-副面
    /**
     * Relative URLs of the front and the other page, taken from the upload response;
     * saveDriveLicense requires both and returns them to the caller.
     */
    public String driveLicenseUrl = "";
    public String driveLicenseDupUrl = "";
    /**
     * Display URLs used to load the images and as the read-only preview source.
     */
    public String zmImageUrl = "";
    public String fmImageUrl = "";
    public IdentityInfo identityInfo = null;
    /**
     * Set only outside help registration when the stored auth state is "1" (any case).
     */
    public boolean readOnly = false;
    public boolean isHelpRegister = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_driver;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "驾驶证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHelpRegister = bundle.getBoolean("isHelpRegister", false);
        }
        if (!isHelpRegister) {
            String authState = AppPrefs.getAuthState();
            if ("1".equalsIgnoreCase(authState)) {
                readOnly = true;
            }
            // Not loaded for help registration, so the form starts empty and saveDriveLicense
            // creates a fresh IdentityInfo.
            identityInfo = AppPrefs.getIdentityInfo();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Only the button is hidden; the slots stay tappable and open the preview instead of the
        // picker.
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
        }
        if (identityInfo != null) {
            // The relative URLs are restored too, so a stored record can be saved again without
            // new uploads.
            driveLicenseUrl = identityInfo.getDriverLicenseOriginalRelativeUrl();
            driveLicenseDupUrl = identityInfo.getDriverLicenseCopyRelativeUrl();

            zmImageUrl = identityInfo.getDriverLicenseOriginalUrl();
            fmImageUrl = identityInfo.getDriverLicenseCopyUrl();
            // Each side is handled on its own: a stored front with no other page shows one image
            // and leaves the other prompt visible.
            if (!TextUtils.isEmpty(zmImageUrl)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(zmImageUrl).into(ivZm);
            }
            if (!TextUtils.isEmpty(fmImageUrl)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(fmImageUrl).into(ivFm);
            }
        }
    }

    /**
     * 保存驾驶证信息
     */
    public void saveDriveLicense() {
        // The front is checked first, so when neither side is uploaded only the front's message
        // appears.
        if (TextUtils.isEmpty(driveLicenseUrl)) {
            showToast("请上传驾驶证正本照片");
            return;
        }
        if (TextUtils.isEmpty(driveLicenseDupUrl)) {
            showToast("请上传驾驶证副页照片");
            return;
        }
        if (identityInfo == null) {
            identityInfo = new IdentityInfo();
        }
        identityInfo.setDriverLicenseCopyRelativeUrl(driveLicenseDupUrl);
        identityInfo.setDriverLicenseOriginalRelativeUrl(driveLicenseUrl);
        identityInfo.setDriverLicenseOriginalUrl(zmImageUrl);
        identityInfo.setDriverLicenseCopyUrl(fmImageUrl);
        // Both the relative and the display URLs are stored, so bindViews can show the images and
        // restore the URLs next time.
        AppPrefs.setIdentityInfo(identityInfo);

        // Only the relative URLs go back to the caller.
        Intent intent = new Intent();
        intent.putExtra("driveLicenseUrl", driveLicenseUrl);
        intent.putExtra("driveLicenseDupUrl", driveLicenseDupUrl);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*通过选择器返回*/
        if (resultCode == RESULT_OK) {
            // 233 matches the request code used to launch the picker; other codes and a cancelled
            // picker are ignored.
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos == null || selectedPhotos.size() == 0) {
                        showToast("请选择图片");
                        return;
                    }
                    // Only the first selected photo is uploaded; currentImageType still holds the
                    // side that was tapped before the picker opened.
                    uploadImage(selectedPhotos.get(0));
                }
            }
        }
    }

    /**
     * The image and the prompt layout of a side lead to the same handling, so either view can
     * start a pick or a preview.
     */
    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        currentImageType = "fm";
        previewOrPickImage(fmImageUrl);
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        currentImageType = "zm";
        previewOrPickImage(zmImageUrl);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        currentImageType = "fm";
        previewOrPickImage(fmImageUrl);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        currentImageType = "zm";
        previewOrPickImage(zmImageUrl);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        saveDriveLicense();
    }

    /**
     * 从图形选择器中选择照片后上传
     */
    public void uploadImage(String path) {
        File file = new File(path);
        // A missing file ends the upload without any message.
        if (!file.exists()) {
            return;
        }
        // Compressed at quality 80, then posted as the multipart field "image" to
        // ApiEndpoints.SUBMIT_IMAGE.
        CompressHelper helper = new CompressHelper.Builder(this).setQuality(80).build();
        File newFile = helper.compressToFile(file);
        // Captured now because the user may tap the other side before the response arrives, which
        // would change currentImageType.
        final String imageType = currentImageType;
        OkHttpUtils.post().addFile("image", newFile.getName(), newFile).url(ApiEndpoints.SUBMIT_IMAGE).build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSuccess()) {
                    Upload value = response.getData();
                    if (value != null) {
                        // The result goes to the side that currentImageType named when the upload
                        // started. "zm" and "fm" exclude each other.
                        if ("zm".equals(imageType)) {
                            llZm.setVisibility(View.GONE);
                            driveLicenseUrl = value.getImgFileUrl();
                            zmImageUrl = value.getImgUrl();
                            ImageLoader2.with(context).load(value.getImgUrl()).into(ivZm);
                        }
                        if ("fm".equals(imageType)) {
                            llFm.setVisibility(View.GONE);
                            driveLicenseDupUrl = value.getImgFileUrl();
                            fmImageUrl = value.getImgUrl();
                            ImageLoader2.with(context).load(value.getImgUrl()).into(ivFm);
                        }
                    }
                }

            }
        });
    }

    private void requestStoragePermission(final FinishListener listener) {
        // onFinish runs only when every permission is granted; a partial grant does nothing, and a
        // denial shows a toast.
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> successList, boolean isAllGranted) {
                if (isAllGranted) {
                    listener.onFinish();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> failList, boolean isAllGranted) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }
        });
    }

    /**
     * path is the display URL of the tapped side and may be empty when nothing was stored; it
     * serves as both thumbnail and large image.
     */
    private void previewOrPickImage(final String path) {
        requestStoragePermission(new FinishListener() {
            @Override
            public void onFinish() {
                if (readOnly) {
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(path);//缩略图
                    imageInfo.setBigImageUrl(path); //原图
                    imageInfos.add(imageInfo);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfos);
                    ActivityNavigator.start(context, ImagePreviewActivity.class, bundle);
                } else {
                    // The picker's result returns to onActivityResult under 233, and the side to
                    // fill is already recorded in currentImageType.
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthDriverActivity.this, 233);
                }
            }
        });
    }
}
