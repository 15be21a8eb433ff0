/*
 * Collects an ID card number and three ID card photos (front, back and hand-held, per the
 * validation messages). It uploads each picked photo, saves the result through AppPrefs and
 * returns it to the caller. Tapping a slot sets type to "zm", "fm" or "sc". pickOrPreview then
 * previews (read-only) or starts a picker with request code 233, and onActivityResult uploads the
 * first chosen path; the response fills that slot's relative and display URLs. bindViews seeds the
 * form from the stored IdentityInfo, unless isHelpRegister was passed in, in which case the form
 * starts empty and editable. submit validates the number and all three photos before writing them
 * back.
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

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AuthIDcardActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * "zm", "fm" or "sc", naming the front, back and hand-held slot. Each click handler sets it
     * before the picker opens.
     */
    public String type = "";
    /**
     * For each slot, the relative path from the upload is what submit requires and returns. The
     * full URL is used for display and for the stored IdentityInfo.
     */
    public String fontRelativeUrl = "";
    public String fontUrl = "";
    public String backRelativeUrl = "";
    public String backUrl = "";
    public String handRelativeUrl = "";
    public String handUrl = "";

    /**
     * Stays null when isHelpRegister is set; submit creates a record if none was loaded.
     */
    public IdentityInfo identityInfo = null;
    public boolean readOnly = false;
    public boolean isHelpRegister = false;

    /**
     * Shown and edited through etName; submit reads it back from that field.
     */
    public String idCardNo = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_idcard;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "身份证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key defaults to false.
            isHelpRegister = bundle.getBoolean("isHelpRegister", false);
        }

        // When isHelpRegister is true, the stored identity and auth state are skipped, so the form
        // opens blank and editable.
        if (!isHelpRegister) {
            if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
                readOnly = true;
            }
            // 获取实名认证信息
            identityInfo = AppPrefs.getIdentityInfo();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
            // In read-only mode the number field is locked as well as the button being hidden.
            etName.setEnabled(false);
            etName.setFocusable(false);
        }
        // 身份证
        if (null != identityInfo) {
            idCardNo = identityInfo.getIdCardNo();
            fontRelativeUrl = identityInfo.getIdCardFontRelativeUrl();
            fontUrl = identityInfo.getIdCardFontUrl();
            backRelativeUrl = identityInfo.getIdCardBackRelativeUrl();
            backUrl = identityInfo.getIdCardBackUrl();
            handRelativeUrl = identityInfo.getIdCardHandRelativeUrl();
            handUrl = identityInfo.getIdCardHandUrl();
            // Fields are copied from the stored record, so submit passes when nothing is changed.
            etName.setText(idCardNo);
            // Tests the record's own auth state, separately from readOnly. This locks the number
            // field but leaves the button visible and the photos re-pickable.
            if ("1".equals(identityInfo.getAuthState())) {
                etName.setFocusable(false);
                etName.setEnabled(false);
            }
            // Each non-empty display URL hides that slot's placeholder and loads the image over
            // it. Empty slots keep their placeholder.
            if (!TextUtils.isEmpty(identityInfo.getIdCardFontUrl())) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(identityInfo.getIdCardFontUrl()).into(ivZm);
            }
            if (!TextUtils.isEmpty(identityInfo.getIdCardBackUrl())) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(identityInfo.getIdCardBackUrl()).into(ivFm);
            }
            if (!TextUtils.isEmpty(identityInfo.getIdCardHandUrl())) {
                llSc.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(identityInfo.getIdCardHandUrl()).into(ivSc);
            }
        }
    }

    /**
     * 上传按钮点击
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        this.type = "zm";
        // With no stored record the path is null. The path matters only in read-only mode, where
        // it becomes the preview image.
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardFontUrl());
    }

    /**
     * 上传按钮点击
     */
    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        this.type = "fm";
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardBackUrl());
    }

    /**
     * 上传按钮点击
     */
    @OnClick(R.id.ll_sc)
    public void onll_scClicked() {
        this.type = "sc";
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardHandUrl());
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        this.type = "zm";
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardFontUrl());
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        this.type = "fm";
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardBackUrl());
    }

    @OnClick(R.id.iv_sc)
    public void oniv_scClicked() {
        this.type = "sc";
        pickOrPreview(identityInfo == null ? null : identityInfo.getIdCardHandUrl());
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submit();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * number, number rejected by RegularExpression.isIDCard, then missing front, back and
     * hand-held relative paths. Example: with a valid number and front and back uploaded but no
     * hand-held photo, the hand-held message shows and nothing is saved.
     */
    public void submit() {
        idCardNo = EditTextUtils.getTrimmedText(etName);
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入身份证号码");
            return;
        }

        if (!RegularExpression.isIDCard(idCardNo)) {
            showToast("身份证号码不正确");
            return;
        }

        if (TextUtils.isEmpty(fontRelativeUrl)) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backRelativeUrl)) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(handRelativeUrl)) {
            showToast("请上传手持身份证照片");
            return;
        }

        // Reusing the loaded record keeps fields this screen does not set, such as its auth state,
        // when it is saved.
        if (null == identityInfo) {
            identityInfo = new IdentityInfo();
        }

        identityInfo.setIdCardNo(idCardNo);
        identityInfo.setIdCardFontRelativeUrl(fontRelativeUrl);
        identityInfo.setIdCardFontUrl(fontUrl);
        identityInfo.setIdCardBackRelativeUrl(backRelativeUrl);
        identityInfo.setIdCardBackUrl(backUrl);
        identityInfo.setIdCardHandRelativeUrl(handRelativeUrl);
        identityInfo.setIdCardHandUrl(handUrl);

        // Saved before the result is set, so the next opening of this screen reloads these values
        // even if the caller ignores the result.
        AppPrefs.setIdentityInfo(identityInfo);

        Intent intent = new Intent();
        // The result extras carry the relative paths under keys ending in Url. The full URLs go
        // only to the stored record.
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idCardFontUrl", fontRelativeUrl);
        intent.putExtra("idCardBackUrl", backRelativeUrl);
        intent.putExtra("idCardHandUrl", handRelativeUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 pairs with the picker started in pickOrPreview; any other result is left to the base
        // class.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data == null) {
                return;
            }
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos == null || photos.size() == 0) {
                showToast("请选择图片");
            } else {
                // Only the first selected path is uploaded; any others are ignored.
                uploadImage(photos.get(0));
            }
        }
    }

    public void uploadImage(String filePath) {
        final File imgLocalUrl = new File(filePath);
        // A missing file ends here with no message and no request.
        if (!imgLocalUrl.exists()) {
            return;
        }

        // Captured before compression and the request, because type changes if another slot is
        // tapped while the upload is pending.
        final String uploadType = type;
        // Only the quality is set here; size limits are left to CompressHelper's defaults.
        int imgQuality = 80;
        File file = new CompressHelper.Builder(this)
                .setQuality(imgQuality)
                .build()
                .compressToFile(imgLocalUrl);

        OkHttpUtils
                .post()

                .addFile("image", file.getName(), file)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    // Empty handler, so a failed request leaves every slot as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // The slot is the one that type named when this upload started.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (null != upload) {
                                // Example: tap ll_sc, pick a photo and get a response.
                                // handRelativeUrl and handUrl are set and the image shows in ivSc;
                                // "zm" and "fm" fill the front and back fields the same way.
                                if ("zm".equals(uploadType)) {
                                    llZm.setVisibility(View.GONE);
                                    fontRelativeUrl = upload.getImgFileUrl();
                                    fontUrl = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivZm);
                                }
                                if ("fm".equals(uploadType)) {
                                    llFm.setVisibility(View.GONE);
                                    backRelativeUrl = upload.getImgFileUrl();
                                    backUrl = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivFm);
                                }
                                if ("sc".equals(uploadType)) {
                                    llSc.setVisibility(View.GONE);
                                    handRelativeUrl = upload.getImgFileUrl();
                                    handUrl = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivSc);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Continues only after every requested permission is granted. In read-only mode the single
     * path becomes both thumbnail and large image of a one-item preview list. Otherwise the picker
     * starts with request code 233.
     */
    private void pickOrPreview(final String path) {
        checkPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // 只读时预览图片，否则选择图片上传
                if (readOnly) {
                    ArrayList<String> photos = new ArrayList<String>();
                    photos.add(path);

                    ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();

                    for (int i = 0; i < photos.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.thumbnailUrl = photos.get(i);
                        info.bigImageUrl = photos.get(i);
                        imageInfo.add(info);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.startActivity(context, ImagePreviewActivity.class, bundle);
                } else {
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthIDcardActivity.this, 233);
                }
            }
        });
    }

    /**
     * A partial grant returns without calling the listener or showing a message. A denial shows
     * PermissionUtils' denied message.
     */
    private void checkPermission(final FinishListener listener) {
        PermissionUtils.requestPermission(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> denied, boolean never) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> granted, boolean all) {
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });

    }

}
