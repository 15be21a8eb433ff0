/*
 * Collects a driver's identity data (name, avatar, ID card, driver licence and an optional
 * dangerous-goods permit) and submits it together with the vehicle data in carEntity. initParams
 * decides the mode from intent extras and stored prefs. When the user is logged in, bindViews then
 * fetches existing data, and fillIdentityFields copies it into the string fields that
 * onViewClicked later validates and posts. Sub-screens launched for a result fill the same fields
 * through onActivityResult, and an avatar picked from the gallery is compressed and uploaded
 * before its stored path lands in headUrl. In help-register mode the submission goes to a
 * different endpoint and ends by posting an event instead of refreshing the identity record.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.SFCarEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

/**
 * 身份认证
 */

public class AuthSfzActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;

    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.ll_sfz)
    LinearLayout llSfz;

    @BindView(R.id.tv_jsz)
    TextView tvJsz;
    @BindView(R.id.ll_jsz)
    LinearLayout llJsz;

    @BindView(R.id.tv_dangerous)
    TextView tvDangerous;
    @BindView(R.id.ll_dangerous)
    LinearLayout llDangerous;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Identity record loaded from prefs in initParams and replaced by loadIdentityInfo; only
     * fillIdentityFields reads it.
     */
    public IdentityInfo identityInfo = null;
    public boolean registFlag = false;//是否是注册流程 是则隐藏备注
    /**
     * Set in initParams when the stored auth state is "1" outside help-register mode. It hides the
     * submit button, locks the name field and blocks the avatar picker.
     */
    public boolean readOnly = false;
    /**
     * Defaults to an empty entity so onViewClicked can call its getters when no sfCarEntity extra
     * was passed.
     */
    public SFCarEntity carEntity = new SFCarEntity();//车辆信息
    public boolean helpRegister = false;//是否是司机帮注册那边过来

    /**
     * The strings from headUrl down hold the values sent on submit. They start empty and are
     * overwritten by fillIdentityFields and by sub-screen results; an empty value leaves its key
     * out of the request.
     */
    public String headUrl = "";
    public String idCardNo = ""; //身份证号
    public String idCardFontUrl = ""; //身份证正面
    public String idCardBackUrl = ""; //身份证背面
    public String idCardHandUrl = ""; //手持身份证

    public String dangerCardNo = ""; //危险品证号
    public String dangerTransportUrl = ""; //危险品运输证

    public String driveLicenseUrl = ""; //司机证
    public String driveLicenseCopyUrl = ""; //司机证复印件

    public String userName = "";

    /**
     * Auth state copied from the fetched record. A value of "1" stops ID-card and driver-licence
     * results from overwriting the loaded values.
     */
    public String authState = "";
    public String selectIdCardPath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_sfz;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "身份认证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            helpRegister = bundle.getBoolean("isHelpRegister", false);
        }
        // Help-register mode skips the stored identity entirely, so readOnly, identityInfo and
        // registFlag keep their defaults and the form starts blank.
        if (!helpRegister) {
            if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
                readOnly = true;
            }
            if (AppPrefs.isLoggedIn()) {
                identityInfo = AppPrefs.getIdentityInfo();
            }
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("registFlag")) {
                registFlag = getIntent().getExtras().getBoolean("registFlag", false);
            }
        }
        // The vehicle extra is read in both modes; without it carEntity stays the empty default.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sfCarEntity")) {
            carEntity = (SFCarEntity) getIntent().getExtras().getSerializable("sfCarEntity");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The fetch is asynchronous, so the form is filled later in its callback, while readOnly
        // is applied right away from the value initParams worked out.
        if (!helpRegister && AppPrefs.isLoggedIn()) {
            loadIdentityInfo();
        }
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
            etName.setEnabled(false);
            etName.setFocusable(false);
        }
    }

    /**
     * 获取认证信息
     */
    public void loadIdentityInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO)).execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {
            @Override
            public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                // Nothing happens when isSecret() is true or the data is null. Otherwise the
                // stored auth state and record are refreshed before the form is filled.
                if (!response.isSecret()) {
                    identityInfo = response.getData();
                    if (identityInfo != null) {
                        AppPrefs.setAuthState(identityInfo.getAuthState());
                        AppPrefs.setIdentityInfo(identityInfo);
                        fillIdentityFields();
                    }
                }
            }

            // Failures are ignored, and the form keeps whatever it already showed.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 刷新认证信息并跳转
     */
    public void submitIdentityInfo() {
        // Re-reads the identity record after a successful submit, so the auth state it branches on
        // is the one the server now returns.
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO)).execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {
            @Override
            public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                if (!response.isSecret()) {
                    IdentityInfo info = response.getData();
                    if (info != null) {
                        AppPrefs.setIdentityInfo(info);
                        AppPrefs.setAuthState(info.getAuthState());
                        // The record is also copied into the IdentityCache holder instance,
                        // alongside the prefs.
                        IdentityCache.Holder.INSTANCE.copyFrom(info);
                        // State "1" opens the main screen and closes this one. Any other state
                        // opens SuccessActivity with type "1" and leaves this activity open.
                        if ("1".equals(info.getAuthState())) {
                            ActivityNavigator.start(context, MainActivity.class);
                            finish();
                        } else {
                            Bundle b = BundleFactory.createBundle("type", "1");
                            ActivityNavigator.startWithBundle(context, SuccessActivity.class, b);
                        }
                    }
                }
            }

            // Failures are ignored, so nothing is navigated.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the startForResult calls below: 100 is the ID card, 102 the driver
        // licence, 103 dangerous goods.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Once authState is "1" the ID-card result is dropped, and the values loaded from
                // the server are kept.
                if (!"1".equals(authState)) {
                    idCardNo = data.getStringExtra("idCardNo");
                    idCardFontUrl = data.getStringExtra("idCardFontUrl");
                    idCardBackUrl = data.getStringExtra("idCardBackUrl");
                    idCardHandUrl = data.getStringExtra("idCardHandUrl");
                    tvSfz.setText("已提交");
                }
            }
        }

        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                if (!"1".equals(authState)) {
                    driveLicenseUrl = data.getStringExtra("driveLicenseUrl");
                    driveLicenseCopyUrl = data.getStringExtra("driveLicenseDupUrl");
                    tvJsz.setText("已提交");
                }
            }
        }

        // Unlike the two branches above, the dangerous-goods result is applied whatever authState
        // holds.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                dangerCardNo = data.getStringExtra("hazardousLicense");
                dangerTransportUrl = data.getStringExtra("hazardousLicenseUrl");
                tvDangerous.setText("已提交");
            }
        }

        // 233 is the request code ontv_4Clicked passes to the photo picker. Only the first
        // selected path is uploaded, and an empty selection just shows a toast.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) { //相册选择
            ArrayList<String> selectedPhotoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedPhotoList == null || selectedPhotoList.size() == 0) {
                showToast("请选择图片");
            } else {
                uploadHeadImage(selectedPhotoList.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overrides the base hook with an empty body, so a dismissDialog call on this activity does
     * nothing.
     */
    @Override
    public void dismissDialog() {
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Validation stops at the first failure, in this order: name, avatar, ID card number,
        // driver licence; the dangerous-goods fields are optional. Example: a 17-character name
        // fails the length check and a 16-character one passes.
        userName = EditTextUtils.getTrimmedText(etName);
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入姓名");
            return;
        } else if (userName.length() > 16) {
            showToast("姓名长度应小于16个字符长度");
            return;
        }

        if (TextUtils.isEmpty(headUrl)) {
            showToast("请上传头像");
            return;
        }

        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请先认证身份证");
            return;
        }
        if (TextUtils.isEmpty(driveLicenseUrl)) {
            showToast("请先认证驾驶证");
            return;
        }


        Map<String, String> params = new HashMap<>();
        //身份认证部分
        if (!TextUtils.isEmpty(userName)) {
            params.put("name", userName);
        }

        // Help-register mode sends the avatar and ID card under other key names (imgUrl,
        // identityCard, identityPositiveUrl, identityBackUrl, identityUrl) than the normal mode
        // uses.
        if (helpRegister) {
            if (!TextUtils.isEmpty(headUrl)) {
                params.put("imgUrl", headUrl);
            }
            if (!TextUtils.isEmpty(idCardNo)) {
                params.put("identityCard", idCardNo);
            }
            if (!TextUtils.isEmpty(idCardFontUrl)) {
                params.put("identityPositiveUrl", idCardFontUrl);
            }
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                params.put("identityBackUrl", idCardBackUrl);
            }
            if (!TextUtils.isEmpty(idCardHandUrl)) {
                params.put("identityUrl", idCardHandUrl);
            }
        } else {
            if (!TextUtils.isEmpty(headUrl)) {
                params.put("headUrl", headUrl);
            }
            if (!TextUtils.isEmpty(idCardNo)) {
                params.put("idCardNo", idCardNo);
            }
            if (!TextUtils.isEmpty(idCardFontUrl)) {
                params.put("idCardFontUrl", idCardFontUrl);
            }
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                params.put("idCardBackUrl", idCardBackUrl);
            }
            if (!TextUtils.isEmpty(idCardHandUrl)) {
                params.put("idCardHandUrl", idCardHandUrl);
            }
        }

        //驾驶证部分
        if (!TextUtils.isEmpty(driveLicenseUrl)) {
            params.put("driverLicenseOriginalUrl", driveLicenseUrl);
        }
        if (!TextUtils.isEmpty(driveLicenseCopyUrl)) {
            params.put("driverLicenseCopyUrl", driveLicenseCopyUrl);
        }
        //危险品证
        if (!TextUtils.isEmpty(dangerCardNo)) {
            params.put("dangerTransportCard", dangerCardNo);
        }
        if (!TextUtils.isEmpty(dangerTransportUrl)) {
            params.put("dangerTransportOriginalUrl", dangerTransportUrl);
        }

        // These four keys are put again in both modes. In help-register mode the request therefore
        // carries the ID card data under both sets of names; in normal mode the puts just
        // overwrite equal values.
        if (!TextUtils.isEmpty(idCardNo)) {
            params.put("idCardNo", idCardNo);
        }
        if (!TextUtils.isEmpty(idCardFontUrl)) {
            params.put("idCardFontUrl", idCardFontUrl);
        }
        if (!TextUtils.isEmpty(idCardBackUrl)) {
            params.put("idCardBackUrl", idCardBackUrl);
        }
        if (!TextUtils.isEmpty(idCardHandUrl)) {
            params.put("idCardHandUrl", idCardHandUrl);
        }

        //车辆信息
        params.put("carNo", carEntity.getCarNo());
        // Like carNo just above, the vehicle values are put without any emptiness check, unlike
        // the identity fields.
        params.put("carType", carEntity.getCarType());
        params.put("carLength", carEntity.getCarLength());
        params.put("vehicleLicenseOriginalUrl", carEntity.getVehicleLicenseOriginalUrl());
        params.put("vehicleLicenseCopyUrl", carEntity.getVehicleLicenseCopyUrl());

        String url = "";

        // Help-register mode adds the vehicle's mobile and posts to INSERT_CAR_LINK; otherwise the
        // form goes to SUBMIT_IDENTITY_INFO.
        if (helpRegister) {
            params.put("mobile", carEntity.getMobile());
            url = ApiEndpoints.INSERT_CAR_LINK;
        } else {
            url = ApiEndpoints.SUBMIT_IDENTITY_INFO;
        }
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url), params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                if (!response.isSecret()) {
                    Commonbase carData = response.getData();
                    // Only state "1" counts as success. Help-register mode then posts
                    // AddCarSuccessEvent and closes; normal mode calls submitIdentityInfo to
                    // refresh and navigate. Any other state shows the server's info text, and null
                    // data or an isSecret() response does nothing.
                    if (carData != null && "1".equals(carData.state)) {
                        if (helpRegister) {
                            EventBus.getDefault().post(new AddCarSuccessEvent());
                            finish();
                        } else {
                            submitIdentityInfo();
                        }
                    } else if (carData != null) {
                        showToast(carData.getInfo());
                    }
                }
            }

            // Failures are ignored and the form stays open for another attempt.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Each sub-screen gets the help-register flag and its own request code (100, 102 or 103),
     * which onActivityResult uses to route the returned extras.
     */
    @OnClick(R.id.ll_sfz)
    public void ontv_1Clicked(View view) {
        Bundle b = new Bundle();
        b.putBoolean("isHelpRegister", helpRegister);
        ActivityNavigator.startForResult(this, AuthIDcardActivity.class, b, 100);
    }

    @OnClick(R.id.ll_jsz)
    public void ontv_2Clicked(View view) {
        Bundle b = new Bundle();
        b.putBoolean("isHelpRegister", helpRegister);
        ActivityNavigator.startForResult(this, AuthDriverActivity.class, b, 102);
    }

    @OnClick(R.id.ll_dangerous)
    public void ontv_3Clicked(View view) {
        Bundle b = new Bundle();
        b.putBoolean("isHelpRegister", helpRegister);
        ActivityNavigator.startForResult(this, AuthDangerousActivity.class, b, 103);
    }

    @OnClick(R.id.ll_head)
    public void ontv_4Clicked(View view) {
        // The picker opens only when permissions are granted, isAccept is true and the screen is
        // not read-only; a denial shows the tip from PermissionUtils.
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                showToast(PermissionUtils.getDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean isAccept) {
                if (!isAccept) {
                    return;
                }
                if (!readOnly) {
                    // Request code 233 sends the selection back to the photo branch of
                    // onActivityResult.
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthSfzActivity.this, 233);
                }
            }
        });
    }

    /**
     * 填充身份认证信息
     */
    public void fillIdentityFields() {
        if (identityInfo != null) {
            // Remarks are handled only outside the registration flow. With auth state "2" or "0",
            // a non-empty remark is shown. With no remark, "2" shows a default rejection message
            // and "0" hides the line. Any other state leaves tvRemark as it was. In the
            // registration flow the remark is hidden.
            if (!registFlag) {
                if ("2".equals(identityInfo.getAuthState()) || "0".equals(identityInfo.getAuthState())) {
                    if (TextUtils.isEmpty(identityInfo.getRemark())) {
                        if ("2".equals(identityInfo.getAuthState())) {
                            tvRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText("司机认证已驳回！");
                        } else {
                            tvRemark.setVisibility(View.GONE);
                        }
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(identityInfo.getRemark());
                    }
                }
            } else {
                tvRemark.setVisibility(View.GONE);
            }

            // The fields take the relative paths, which onViewClicked submits; the avatar is shown
            // from the separate full URL given by getHeadUrl.
            headUrl = identityInfo.getHeadRelativeUrl();
            idCardNo = identityInfo.getIdCardNo(); //身份证号
            idCardFontUrl = identityInfo.getIdCardFontRelativeUrl(); //身份证正面
            idCardBackUrl = identityInfo.getIdCardBackRelativeUrl(); //身份证背面
            idCardHandUrl = identityInfo.getIdCardHandRelativeUrl(); //手持身份证
            dangerCardNo = identityInfo.getDangerTransportCard(); //危险品证号
            dangerTransportUrl = identityInfo.getDangerTransportOriginalRelativeUrl(); //危险品运输证 - 正本 - 相对路径
            driveLicenseUrl = identityInfo.getDriverLicenseOriginalRelativeUrl(); //司机证
            driveLicenseCopyUrl = identityInfo.getDriverLicenseCopyRelativeUrl(); //司机证复印件
            userName = identityInfo.getName();

            authState = identityInfo.getAuthState();
            // Auth state "1" locks the name field. This matches the readOnly handling in bindViews
            // but is driven by the fetched record.
            if ("1".equals(authState)) {
                etName.setFocusable(false);
                etName.setEnabled(false);
            }

            etName.setText(userName);
            if (!TextUtils.isEmpty(identityInfo.getHeadUrl())) {
                ivCamera.setVisibility(View.GONE);
                ivHead.setVisibility(View.VISIBLE);
                ImageLoader2.getRetriever(this).get(this).load(identityInfo.getHeadUrl()).into(ivHead);
            }
            // Labels switch to the submitted text only for data that is present; for empty fields
            // they keep the layout's text.
            if (!TextUtils.isEmpty(idCardNo)) {
                tvSfz.setText("已提交");
            }
            if (!TextUtils.isEmpty(driveLicenseUrl)) {
                tvJsz.setText("已提交");
            }
            if (!TextUtils.isEmpty(dangerCardNo)) {
                tvDangerous.setText("已提交");
            }
        }
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(String filePath) {
        File f = new File(filePath);
        // A missing file returns silently, with no toast.
        if (!f.exists()) {
            return;
        }
        //图片压缩上传
        CompressHelper compressHelper = new CompressHelper.Builder(this).setQuality(80).build();
        File compressedImageFile = compressHelper.compressToFile(f);

        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().addFile("image", compressedImageFile.getName(), compressedImageFile).url(ApiEndpoints.SUBMIT_IMAGE)).execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSecret()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        ivCamera.setVisibility(View.GONE);
                        // headUrl takes the file URL used on submit, while the preview loads
                        // getImgUrl. The camera icon and the avatar swap visibility only on
                        // success.
                        headUrl = upload.getImgFileUrl();
                        ivHead.setVisibility(View.VISIBLE);
                        ImageLoader2.with(context)
                                .load(upload.getImgUrl())
                                .into(ivHead);
                    }
                }
            }

            // Upload failures are ignored and headUrl keeps its old value, so submit still asks
            // for an avatar if none was set.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
