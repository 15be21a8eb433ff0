/*
 * Lets the user enter an AIS code and upload one certificate photo, then hands both back to the
 * calling screen inside the SFYZEntity it received under "data". initParams reads that entity and
 * an optional "ais" code, and bindViews fills the form from the entity, so bindViews depends on
 * what initParams stored. Tapping either photo area asks for permissions and opens a single-photo
 * picker with request code 233. onActivityResult passes the first picked path to uploadImage,
 * which compresses and posts the file and stores the returned paths. The next button checks the
 * code before submitResult writes the results into the entity and finishes with RESULT_OK.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.app.Activity;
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
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.ui.MmsiActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;

import okhttp3.Call;

import callback.ResponseCallback;

import com.bumptech.glide.Glide;

public class AddAuthAISActivity extends BaseActivity {

    @BindView(R.id.et_mmsi)
    EditText etMmsi;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    // MMSI标识码
    private String mmsi;
    /**
     * Entity received under the "data" extra; submitResult writes mmsi and mmsiFile into this same
     * object and returns it as the result.
     */
    private SFYZEntity certEntity;
    /**
     * Set to "zm" by both photo click handlers; the upload callback applies a response only when
     * this still equals "zm".
     */
    private String uploadTag = "";
    /**
     * Server file path from getImgFileUrl that is submitted as mmsiFile; while it is empty,
     * submitResult refuses to finish.
     */
    private String uploadedFile = "";
    /**
     * Display URL from getImgUrl; it is also copied into certEntity.aisUrl after an upload.
     */
    private String uploadedUrl = "";

    private String pendingValue = "";
    private String pendingName = "";
    /**
     * Code passed under the "ais" extra; when present, it is shown in a read-only field.
     */
    private String aisCode;

    // runs the listener once the permissions are granted, otherwise shows a hint
    private void requestPermission(final FinishListener listener) {
        PermissionUtils.request(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean all) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // The listener runs only when every requested permission is granted; a partial
                // grant returns without a hint.
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_ais;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "AIS标识码";
    }

    @Override
    public void initParams() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            certEntity = (SFYZEntity) extras.getSerializable("data");
            // A preset code disables and unfocuses the field, so the value the user submits is the
            // one supplied by the caller.
            if (extras.containsKey("ais")) {
                aisCode = extras.getString("ais");
                etMmsi.setEnabled(false);
                etMmsi.setFocusable(false);
                etMmsi.setText(aisCode);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (certEntity != null) {
            mmsi = certEntity.mmsi;
            // Prefilling from the entity lets a screen reopened with an existing file pass the
            // empty check in submitResult without a new upload.
            uploadedFile = uploadedUrl = certEntity.mmsiFile;
        }
        // An existing aisUrl hides the placeholder row and loads that image into ivZm.
        if (certEntity != null && !TextUtils.isEmpty(certEntity.aisUrl)) {
            llZm.setVisibility(View.GONE);
            Glide.with(this).load(certEntity.aisUrl).into(ivZm);
        }
    }

    public void submitResult() {
        if (TextUtils.isEmpty(uploadedFile)) {
            showToast("请上传AIS证书");
            return;
        }
        // certEntity is the object read in initParams; its two fields are overwritten before it is
        // sent back.
        certEntity.mmsi = mmsi;
        certEntity.mmsiFile = uploadedFile;

        Intent intent = new Intent();
        // put submit data
        intent.putExtra("data", certEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择照片
        if (resultCode == Activity.RESULT_OK
                && requestCode == 233) {
            // Request code 233 matches the picker started by the click handlers; a null intent is
            // ignored without a message.
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos == null || photos.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                // Only the first selected path is uploaded; an empty or missing list shows a hint
                // instead.
                uploadImage(photos.get(0));
            }
        }
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        uploadTag = "zm";
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // Launches the picker for this activity with request code 233, so the result
                // arrives in onActivityResult.
                ListOptionsFactory.createOptions(1, true, false, false)
                        .start(AddAuthAISActivity.this, 233);
            }
        });
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        uploadTag = "zm";
        // Does the same as the ivZm handler, so tapping the placeholder row or the image both
        // start a pick.
        requestPermission(new FinishListener() { @Override
        public void onFinish() {
            ListOptionsFactory.createOptions(1, true, false, false)
                    .start(AddAuthAISActivity.this, 233);
        }
    });
    }

    @OnClick(R.id.btn_next)
    public void ontv_1Clicked(View view) {
        // 点击提交按钮
        mmsi = EditTextUtils.getTrimmedText(etMmsi);

        if (TextUtils.isEmpty(mmsi)) {
            showToast("请输入AIS标识码");
            return;
        } else {
            // For example, an empty field shows the first toast; a non-empty value that fails
            // isMMsi shows the second toast; only a passing value reaches submitResult.
            if (!RegularExpression.isMMsi(mmsi)) {
                showToast("请输入合法AIS标识码");
                return;
            }
        }
        submitResult();
    }

    @OnClick(R.id.iv_mmsi_info)
    public void ontv_2Clicked(View view) {
        // Opens MmsiActivity without extras from the info icon.
        ActivityNavigator.startActivity(context, MmsiActivity.class);
    }

    public void uploadImage(final String path) {
        File pic1 = new File(path);
        // A path that no longer exists on disk ends the upload silently.
        if (!pic1.exists()) {
            return;
        }
        // compress the picture before uploading it
        CompressHelper compressHelper = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F)
                .build();
        // The compressed copy replaces pic1, so the smaller file is the one sent; quality 85 with
        // width and height capped at 3200.
        pic1 = compressHelper.compressToFile(pic1);
        String uri=ApiEndpoints.SUBMIT_IMAGE;
        // Multipart POST with the file under the form field "image"; the callback receives the
        // response wrapped as CommonResponse<Upload>.
        OkHttpUtils
                .post()
                .addFile("image", pic1.getName(), pic1)
                .url(uri)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Responses flagged by isSecret and responses without data leave the
                        // current upload state unchanged.
                        if (response.isSecret()) {
                            return;
                        }
                        Upload up = response.getData();
                        if (up == null) {
                            return;
                        }
                        if ("zm".equals(uploadTag)) {
                            llZm.setVisibility(View.GONE);
                            uploadedFile = up.getImgFileUrl();
                            uploadedUrl = up.getImgUrl();
                            // Storing the URL on the entity lets bindViews show this image again
                            // when the returned entity is reopened.
                            certEntity.aisUrl = uploadedUrl;
                            Glide.with(context)
                                    .load(up.getImgUrl()).into(ivZm);
                        }
                    }

                    // Upload errors are ignored, so the previous uploadedFile stays in place and
                    // no message is shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

}
