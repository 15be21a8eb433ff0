/*
 * Collects an ID card number and three photos, the "zm", "fm" and "sc" slots, and returns them to
 * the caller as an activity result. A SFYZEntity passed in under the "data" extra prefills the
 * form in bindViews(). Tapping a slot records it in currentPhotoType, requests permissions, and
 * then launches a picker with request code 233. onActivityResult() passes the first chosen path to
 * uploadIdCardImage(), which compresses the file, posts it, and on success stores the two returned
 * URLs for that slot and shows the image. submitAuth() checks the number and all three full URLs
 * before copying everything into authEntity and the result intent.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.content.Intent;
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
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.nanchen.compresshelper.CompressHelper;

import app.api.ApiEndpoints;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AddAuthIDcardActivity extends BaseActivity {
    public boolean uploadPending = false;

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
     * initParams() replaces this default with the "data" extra, which may be null; submitAuth()
     * creates a new entity in that case.
     */
    public SFYZEntity authEntity = new SFYZEntity();

    public String currentPhotoType = ""; // zm=正面，fm=反面
    /**
     * Prefilled from authEntity, but submitAuth() rereads it from etName, so any edits the user
     * makes afterwards are picked up.
     */
    public String idCardNo = "";
    /**
     * Each slot keeps two strings. The ...Url field holds the upload's getImgFileUrl() and is what
     * submitAuth() requires. The ...RelativeUrl field holds getImgUrl() and is what gets loaded
     * into the image views.
     */
    public String idCardFontUrl = "";
    public String idCardFontRelativeUrl = "";
    public String idCardBackUrl = "";
    public String idCardBackRelativeUrl = "";
    public String idCardHandUrl = "";
    public String idCardHandRelativeUrl = "";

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
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "data" entry leaves authEntity null.
        authEntity = (SFYZEntity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (authEntity != null) {
            idCardNo = authEntity.idCardNo;
            idCardFontRelativeUrl = authEntity.idCardFontRelativeUrl;
            idCardFontUrl = authEntity.idCardFontUrl;
            idCardBackRelativeUrl = authEntity.idCardBackRelativeUrl;
            idCardBackUrl = authEntity.idCardBackUrl;
            idCardHandRelativeUrl = authEntity.idCardHandRelativeUrl;
            idCardHandUrl = authEntity.idCardHandUrl;
            etName.setText(idCardNo);
            // A slot with a stored relative URL hides its placeholder layout and shows the stored
            // image; an empty slot keeps the placeholder visible so the user can tap it.
            if (!TextUtils.isEmpty(idCardFontRelativeUrl)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(idCardFontRelativeUrl).into(ivZm);
            }
            if (!TextUtils.isEmpty(idCardBackRelativeUrl)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(idCardBackRelativeUrl).into(ivFm);
            }
            if (!TextUtils.isEmpty(idCardHandRelativeUrl)) {
                llSc.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this).get(this).load(idCardHandRelativeUrl).into(ivSc);
            }
        }
    }

    private void requestPermission(FinishListener finishListener) {
        // On denial the user sees a toast and finishListener is not called, so the picker does not
        // open.
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> deniedPermissions, boolean never) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> deniedPermissions, boolean never) {
                // finishListener runs only when never is true; a grant callback with never false
                // returns without opening the picker.
                if (!never) return;
                finishListener.onFinish();
            }
        });
    }

    private void openImagePicker() {
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // Request code 233 must match the case in onActivityResult(), which is the only
                // branch that reads the picker's result.
                ListOptionsFactory.createOptions(1,true,false,false).start(AddAuthIDcardActivity.this, 233);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: an empty number, a number
     * rejected by RegularExpression.isIDCard, and then an empty idCardFontUrl, idCardBackUrl or
     * idCardHandUrl.
     */
    public void submitAuth() {
        // Trimmed so that input made only of spaces counts as empty and surrounding spaces do not
        // fail the format check.
        idCardNo = EditTextUtils.getTrimmedText(etName);
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入身份证号码");
            return;
        }
        if (!RegularExpression.isIDCard(idCardNo)) {
            showToast("身份证号码不正确");
            return;
        }
        if (TextUtils.isEmpty(idCardFontUrl)) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardBackUrl)) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardHandUrl)) {
            showToast("请上传手持身份证照片");
            return;
        }
        // Covers a launch without a "data" extra, where initParams() left authEntity null.
        if (authEntity == null) {
            authEntity = new SFYZEntity();
        }
        authEntity.idCardNo = idCardNo;
        authEntity.idCardFontRelativeUrl = idCardFontRelativeUrl;
        authEntity.idCardFontUrl = idCardFontUrl;
        authEntity.idCardBackRelativeUrl = idCardBackRelativeUrl;
        authEntity.idCardBackUrl = idCardBackUrl;
        authEntity.idCardHandRelativeUrl = idCardHandRelativeUrl;
        authEntity.idCardHandUrl = idCardHandUrl;

        // The caller receives plain string extras; authEntity is updated as well but is not itself
        // put into the intent.
        Intent intent = new Intent();
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idCardFontUrl", idCardFontUrl);
        intent.putExtra("idCardBackUrl", idCardBackUrl);
        intent.putExtra("idCardHandUrl", idCardHandUrl);
        intent.putExtra("idCardFontRelativeUrl", idCardFontRelativeUrl);
        intent.putExtra("idCardBackRelativeUrl", idCardBackRelativeUrl);
        intent.putExtra("idCardHandRelativeUrl", idCardHandRelativeUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored without any
        // message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (data != null) {
                        ArrayList<String> strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // An OK result with an empty or missing list shows a toast; a null data
                        // intent falls through silently.
                        if (strings == null || strings.size() == 0) {
                            showToast("请选择图片");
                            return;
                        }
                        // Only the first selected path is uploaded.
                        String string = strings.get(0);
                        uploadIdCardImage(string);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        // currentPhotoType is captured when the upload starts, so tapping another slot before
        // an upload finishes does not move that image to the newly chosen slot.
        currentPhotoType = "zm";
        openImagePicker();
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        // The placeholder layout and the image view for the same slot both select it, so the slot
        // stays tappable after the placeholder is hidden.
        currentPhotoType = "zm";
        openImagePicker();
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        currentPhotoType = "fm";
        openImagePicker();
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        currentPhotoType = "fm";
        openImagePicker();
    }

    @OnClick(R.id.iv_sc)
    public void oniv_scClicked() {
        currentPhotoType = "sc";
        openImagePicker();
    }

    @OnClick(R.id.ll_sc)
    public void onll_scClicked() {
        currentPhotoType = "sc";
        openImagePicker();
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View v) {
        // The clicked view is not used; submitAuth() does all the work.
        submitAuth();
    }

    /**
     * A path that does not exist returns without feedback. Otherwise the image is compressed with
     * quality 85 and a 3200 maximum for width and height, then sent as the multipart part "image"
     * to ApiEndpoints.SUBMIT_IMAGE.
     */
    public void uploadIdCardImage(String file) {
        File newFile = new File(file);
        // 文件不存在
        if (!newFile.exists()) {
            return;
        }
        File imgFile = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .build()
                .compressToFile(newFile);
        final String photoType = currentPhotoType;
        OkHttpUtils.post()
                .addFile("image", imgFile.getName(), imgFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    // A failed request leaves every slot as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Only a successful response with data changes state, and the slot is
                        // chosen by the captured photoType. For example, "fm" hides llFm, sets
                        // idCardBackUrl to getImgFileUrl() and idCardBackRelativeUrl to
                        // getImgUrl(), and loads getImgUrl() into ivFm. Any other type changes
                        // nothing.
                        if (!response.isFailed()) {
                            Upload up = response.getData();
                            if (up != null) {
                                if ("zm".equals(photoType)) {
                                    llZm.setVisibility(View.GONE);
                                    idCardFontUrl = up.getImgFileUrl();
                                    idCardFontRelativeUrl = up.getImgUrl();
                                    // The view loads the relative URL, which is the same value
                                    // bindViews() loads for a prefilled slot.
                                    ImageLoader2.with(context).load(up.getImgUrl()).into(ivZm);
                                }
                                if ("fm".equals(photoType)) {
                                    llFm.setVisibility(View.GONE);
                                    idCardBackUrl = up.getImgFileUrl();
                                    idCardBackRelativeUrl = up.getImgUrl();
                                    ImageLoader2.with(context).load(up.getImgUrl()).into(ivFm);
                                }
                                if ("sc".equals(photoType)) {
                                    llSc.setVisibility(View.GONE);
                                    idCardHandUrl = up.getImgFileUrl();
                                    idCardHandRelativeUrl = up.getImgUrl();
                                    ImageLoader2.with(context).load(up.getImgUrl()).into(ivSc);
                                }
                            }
                        }
                    }
                });
    }
}
