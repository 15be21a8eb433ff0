/*
 * Collects an MMSI code and one uploaded certificate image for the SFYZEntity passed in under
 * "data", then returns the updated entity as the activity result. initParams takes the entity and
 * a read-only flag. bindViews prefills the field and the image from the shared IdentityCache
 * singleton. An image tap runs a permission request and then the picker, and onActivityResult
 * passes the first chosen path to uploadImage, which fills imageKey and imageUrl. The next button
 * validates the code, may run verifyMmsi's duplicate check on the server, and finally calls
 * saveAndReturn.
 */
package com.tordaro.dri.module.user.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.ConfirmCancelListener;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.iflashbuy.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

/**
 * AuthAIS 信息页面
 */
public class AuthAISActivity extends BaseActivity {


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

    /**
     * Tag that the click handlers set before opening the picker. The upload callback applies its
     * result only while the tag is "zm".
     */
    public String imageType = "";
    /**
     * Server file path from the upload (getImgFileUrl). saveAndReturn writes it into the entity
     * and into the cache's relative field, and refuses to finish while it is empty.
     */
    public String imageKey = "";
    /**
     * Preview URL from the upload (getImgUrl). It is kept in the cache and shown when the image is
     * tapped in read-only mode.
     */
    public String imageUrl = "";
    /**
     * Set to true when AppPrefs reports auth state "1". It hides the next button, disables the
     * input and turns image taps into a preview.
     */
    public boolean readOnly = false;
    public SFYZEntity authEntity;
    /**
     * Process-wide holder instance. Values written here are read again by any screen that uses the
     * same holder, AuthAQPYZSActivity included.
     */
    public IdentityCache authInfo = IdentityCache.Holder.INSTANCE;
    public String mmsi;
    /**
     * An empty value means the current text has not been checked yet. "0" or "1" holds the
     * server's last answer for the current text.
     */
    public String mmsiStatus = "";///0：重复，1不重复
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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // authEntity stays null when the activity is started without extras.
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
            etMmsi.setEnabled(false);
        }
        // The listeners are attached only when the screen is editable, so a read-only screen never
        // triggers a server check.
        if (!readOnly) {
            etMmsi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit drops the last check result, so the next tap on the button checks
                    // again instead of reusing the answer for older text.
                    mmsiStatus = "";
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etMmsi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Leaving the field checks the code without a listener. The only visible
                        // results are a toast or the duplicate dialog, and on success mmsiStatus
                        // becomes "1" so the next tap saves at once.
                        verifyMmsi(null);
                    } else {
                        // Gaining focus also clears the status, because the user may be about to
                        // change the text.
                        mmsiStatus = "";
                    }
                }
            });
        }
        if (authInfo != null) {
            mmsi = authInfo.mmsi;
            this.imageKey = authInfo.mmsiFileRelative;
            this.imageUrl = authInfo.mmsiFile;
            etMmsi.setText(mmsi);
            // The cache's own auth state "1" locks the field as well, separately from the readOnly
            // flag taken from AppPrefs.
            if ("1".equals(authInfo.authState)) {
                etMmsi.setFocusable(false);
                etMmsi.setEnabled(false);
            }
            // A stored image hides the upload placeholder llZm and loads the stored picture into
            // ivZm.
            if (!TextUtils.isEmpty(authInfo.mmsiFile)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.getRetriever(this)
                        .get(this)
                        .load(authInfo.mmsiFile)
                        .into(ivZm);
            }
        }
    }

    /**
     * Copies the uploaded image into the cache and the entity, and copies the mmsi field (set by
     * ontv_1Clicked) into the entity. It then returns RESULT_OK with the entity under "data".
     */
    public void saveAndReturn() {
        if (TextUtils.isEmpty(imageKey)) {
            showToast("请上传AIS证书");
            return;
        }
        authInfo.mmsiFileRelative = imageKey;
        authInfo.mmsiFile = imageUrl;
        authEntity.mmsi = this.mmsi;
        authEntity.mmsiFile = imageKey;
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
                // In read-only mode the tap opens a one-image preview of url. Otherwise it opens
                // the picker with request code 0x00e9, which onActivityResult matches.
                if (readOnly) {//只读模式下，查看大图
                    ArrayList imageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(url);
                    imageInfo.setThumbnailUrl(url);
                    imageInfoList.add(imageInfo);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfoList);
                    ActivityNavigator.startWithBundle(AuthAISActivity.this.context, ImagePreviewActivity.class, bundle);
                } else {
                    ListOptionsFactory.createOptions(1, true, false, false)
                            .start(AuthAISActivity.this, 0x00e9);//当前activity启动相册，待处理返回参数
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so the current image and keys stay as they were.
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
                    // Only the first selected path is uploaded, even if the picker returns
                    // several.
                    uploadImage(selectedImages.get(0));//上传图片
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        imageType = "zm";
        openImagePicker(imageUrl);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        imageType = "zm";
        openImagePicker(imageUrl);
    }

    @OnClick(R.id.btn_next)
    public void ontv_1Clicked(View view) {
        // Decision chain for the button. Empty text shows a toast, and an invalid format shows
        // another. An unchecked code is sent to the server first, and saving happens only on its
        // "not duplicate" answer. A known duplicate ("0") shows a dialog, and a known good code
        // ("1") saves directly. Example: a valid code is typed and the button is tapped with
        // status "". verifyMmsi gets state "1", sets mmsiStatus to "1" and calls onCancel, which
        // runs saveAndReturn.
        mmsi = EditTextUtils.getTrimmedText(etMmsi);
        if (TextUtils.isEmpty(mmsi)) {
            showToast("请输入AIS标识码");
        } else if (!RegularExpression.isMMsi(mmsi)) {
            showToast("请输入合法AIS标识码");
        } else if (TextUtils.isEmpty(mmsiStatus)) {
            verifyMmsi(new ConfirmCancelListener() {
                @Override
                public void onCancel() {
                    saveAndReturn();
                }

                @Override
                public void onConfirm() {
                }
            });
        } else if ("0".equals(mmsiStatus)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("您输入的ASI标识码已经被使用,请重新输入");
            builder.setNeutralButtonText("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            saveAndReturn();
        }
    }

    /**
     * AIS帮助界面
     */
    @OnClick(R.id.iv_mmsi_info)
    public void ontv_2Clicked(View view) {
        ActivityNavigator.start(AuthAISActivity.this.context, MmsiActivity.class);
    }

    /**
     * Reads the field's current text, not the mmsi field, and posts it to TEST_MMSI. State "1"
     * sets mmsiStatus to "1" and calls the listener's onCancel. Any other state sets "0" and shows
     * the duplicate dialog. An error response, null data or a network error leaves mmsiStatus
     * unchanged, so the code is checked again later.
     */
    public void verifyMmsi(final ConfirmCancelListener listener) {
        String mmsi = EditTextUtils.getTrimmedText(etMmsi);
        if (!TextUtils.isEmpty(mmsi)) {
            if (!RegularExpression.isMMsi(mmsi)) {
                showToast("请输入合法AIS标识码");
                return;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("mmsi", mmsi);
            OkHttpUtils.post().url(ApiEndpoints.TEST_MMSI)
                    .params(map)
                    .build()
                    .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                        @Override
                        public void onResponse(CommonResponse<Commonbase> response, int id) {
                            response.toString();
                            if (!response.isError()) {
                                Commonbase base = response.getData();
                                if (base != null) {
                                    if ("1".equals(base.getState())) {//不重复
                                        AuthAISActivity.this.mmsiStatus = "1";
                                        if(listener!=null){
                                            listener.onCancel();
                                        }
                                    } else {
                                        AuthAISActivity.this.mmsiStatus = "0";
                                        final CustomDialog.Builder builder = new CustomDialog.Builder(AuthAISActivity.this.context);
                                        builder.setMessage("您输入的AIS标识码已经被使用,请重新输入");
                                        builder.setNeutralButtonText("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        } else if (TextUtils.isEmpty(mmsi)) {
            showToast("请输入AIS标识码");
        }
    }

    /**
     * 上传单张图片
     */
    public void uploadImage(String realPath) {
        // A path that no longer exists is dropped silently, with no toast.
        File file = new File(realPath);
        if (!file.exists()) {
            return;
        }
        // The image is compressed to quality 85 within 3200 by 3200 pixels, and the compressed
        // file replaces the original reference for the upload.
        file = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .build().compressToFile(file);
        // Sent as a multipart part named "image". Failures reach the empty onError, so the
        // placeholder and the keys stay unchanged.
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
                                // The result is applied only while the tag is "zm". The
                                // placeholder is hidden and the new preview is loaded into ivZm.
                                if ("zm".equals(AuthAISActivity.this.imageType)) {
                                    AuthAISActivity.this.llZm.setVisibility(View.GONE);
                                    AuthAISActivity.this.imageKey = item.getImgFileUrl();
                                    AuthAISActivity.this.imageUrl = item.getImgUrl();//预览图
                                    ImageLoader2.with(AuthAISActivity.this.context)
                                            .load(item.getImgUrl())
                                            .into(AuthAISActivity.this.ivZm);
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
     * Runs the listener only when every requested permission is granted. A partial grant does
     * nothing, and a denial shows the permission tip from PermissionUtils.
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
                showToast(PermissionUtils.getPermissionTip(AuthAISActivity.this.context));
            }
        });
    }
}
