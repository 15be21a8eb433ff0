/*
 * Screen where the user enters a dangerous-goods transport licence number and uploads one photo of
 * the licence, then saves both into the stored IdentityInfo and returns them to the caller.
 * initParams reads the intent and the stored auth state to decide whether the form is read-only
 * and whether to prefill it. bindViews then shows the stored number and photo. A tap on the photo
 * area asks for storage permission, then either previews the stored image or opens a picker whose
 * result is compressed and uploaded. saveHazardous validates the input, writes it to AppPrefs and
 * finishes with RESULT_OK.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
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
 * 功能：危险品运输证
 *
 */

public class AuthDangerousActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    /**
     * True only outside help registration when the stored auth state is "1" (any case). It hides
     * the next button, locks the number field and turns photo taps into previews.
     */
    public boolean readOnly = false;
    /**
     * Prefilled from AppPrefs unless isHelpRegister is set; for help registration it stays null
     * and saveHazardous creates a fresh one.
     */
    public IdentityInfo identityInfo = null;
    public boolean isHelpRegister = false;
    /**
     * Names the photo slot the next upload fills; this screen only ever sets "zm".
     */
    public String currentImageType = "";
    /**
     * Relative URL taken from the upload response (getImgFileUrl); saveHazardous requires it and
     * returns it to the caller.
     */
    public String hazardousLicenseUrl = "";
    /**
     * Display URL (getImgUrl), used to load ivZm and as the read-only preview source.
     */
    public String zmImageUrl = "";
    public String hazardousLicense = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_dangerous;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "危险品运输证";
    }

    @Override
    public void initParams() {
        // If the extras are absent, isHelpRegister keeps false and the stored data is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHelpRegister = bundle.getBoolean("isHelpRegister", false);
        }
        if (!isHelpRegister) {
            String authState = AppPrefs.getAuthState();
            if ("1".equalsIgnoreCase(authState)) {
                readOnly = true;
            }
            identityInfo = AppPrefs.getIdentityInfo();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // readOnly and identityInfo come from initParams, so that method must already have run
        // when this one does.
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
            etName.setEnabled(false);
            etName.setFocusable(false);
        }
        if (identityInfo != null) {
            hazardousLicenseUrl = identityInfo.getDangerTransportOriginalRelativeUrl();
            zmImageUrl = identityInfo.getDangerTransportOriginalUrl();
            hazardousLicense = identityInfo.getDangerTransportCard();

            etName.setText(hazardousLicense);
            // The upload prompt llZm is hidden only when a stored image URL exists; otherwise it
            // stays visible over the empty slot.
            if (!TextUtils.isEmpty(identityInfo.getDangerTransportOriginalUrl())) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(identityInfo.getDangerTransportOriginalUrl()).into(ivZm);
            }
        }
    }

    /**
     * 保存危险品运输证信息
     */
    public void saveHazardous() {
        // Checks run in order: empty number, then number format, then an uploaded photo. The first
        // failure shows a toast, and nothing is saved.
        hazardousLicense = EditTextUtils.getTrimmedText(etName);
        if (TextUtils.isEmpty(hazardousLicense)) {
            showToast("请输入危险品运输证号");
            return;
        }

        if (!RegularExpression.isDangerous(hazardousLicense)) {
            showToast("危险品运输证号格式不正确");
            return;
        }

        // Tests the relative URL, not zmImageUrl, so a prefilled record passes only if it also
        // carried a relative URL.
        if (TextUtils.isEmpty(hazardousLicenseUrl)) {
            showToast("请上传危险品运输证照照片");
            return;
        }

        if (identityInfo == null) {
            identityInfo = new IdentityInfo();
        }
        identityInfo.setDangerTransportOriginalRelativeUrl(hazardousLicenseUrl);
        identityInfo.setDangerTransportCard(hazardousLicense);
        identityInfo.setDangerTransportOriginalUrl(zmImageUrl);
        AppPrefs.setIdentityInfo(identityInfo);
        // The caller receives the number and the relative URL under these keys, not the display
        // URL.
        Intent intent = new Intent();
        intent.putExtra("hazardousLicense", hazardousLicense);
        intent.putExtra("hazardousLicenseUrl", hazardousLicenseUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*通过选择器返回*/
        if (resultCode == RESULT_OK) {
            // 233 is the request code passed to the picker in previewOrPickImage; results for
            // other codes are ignored.
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // A null or empty selection shows a toast and uploads nothing; otherwise only
                    // the first path is uploaded.
                    if (selectedPhotos == null || selectedPhotos.size() == 0) {
                        showToast("请选择图片");
                        return;
                    }
                    uploadImage(selectedPhotos.get(0));
                }
            }
        }
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() {
        saveHazardous();
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        currentImageType = "zm";
        previewOrPickImage(zmImageUrl);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        currentImageType = "zm";
        previewOrPickImage(zmImageUrl);
    }

    /**
     * listener runs only when every requested permission is granted; a partial grant does nothing,
     * and a denial shows the denied message.
     */
    private void requestStoragePermission(final FinishListener listener) {
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> failList, boolean isAllGranted) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> successList, boolean isAllGranted) {
                if (isAllGranted) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * path is the display URL. In read-only mode it is both the thumbnail and the full image of a
     * one-item preview.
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

                    // The picked image comes back through onActivityResult under request code 233.
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthDangerousActivity.this, 233);
                }
            }
        });
    }

    /**
     * 从图形选择器中选择照片后上传
     */
    public void uploadImage(String path) {
        File file = new File(path);
        // A path that no longer points to a file ends the upload without any message.
        if (!file.exists()) {
            return;
        }
        // The image is recompressed at quality 80 and then posted as the multipart field "image"
        // to ApiEndpoints.SUBMIT_IMAGE.
        CompressHelper helper = new CompressHelper.Builder(this).setQuality(80).build();
        File newFile = helper.compressToFile(file);
        OkHttpUtils.post().addFile("image", newFile.getName(), newFile).url(ApiEndpoints.SUBMIT_IMAGE).build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSuccess()) {
                    Upload value = response.getData();
                    if (value != null) {
                        // Filling the slot hides the prompt and stores both URLs, so a later
                        // saveHazardous passes the photo check.
                        if ("zm".equals(currentImageType)) {
                            llZm.setVisibility(View.GONE);
                            hazardousLicenseUrl = value.getImgFileUrl();
                            zmImageUrl = value.getImgUrl();
                            ImageLoader2.with(context).load(value.getImgUrl()).into(ivZm);
                        }
                    }
                }
            }
        });
    }
}
