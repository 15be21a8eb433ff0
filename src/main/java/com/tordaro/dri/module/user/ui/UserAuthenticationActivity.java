/*
 * Collects a user's identity details, caches the unsent draft per driver, checks the bank card and
 * posts a signed authentication request, and also starts the real-name and contract e-signing
 * flows. initParams reads the intent extras "entrance", "audit", "celerity" and "AuthState". In
 * audit mode ("1") it fetches the submitted identity from the server; otherwise it restores the
 * local draft from AppPrefs. refreshViews then fills the form. A photo moves from a click handler
 * to selectImage, which records the target slot, then to the picker with request code 233, then to
 * onActivityResult and uploadImage, whose switch stores the returned file path in one of the six
 * URL fields. Submitting validates the form, then checkBankCard looks up a bank name and only then
 * calls submitAuth.
 */
package com.tordaro.dri.module.user.ui;

import android.Manifest;
import android.content.ContentValues;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.common.utils.MapUtils;
import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.bankcard.entity.BankVialidate;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipSignData;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.GetBuilder;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.nanchen.compresshelper.CompressHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import auth.AuthCache;

import okhttp3.Call;
import okhttp3.Response;

import callback.ResponseCallback;

import image.ImageLoader2;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人用户认证
 */

public class UserAuthenticationActivity extends BaseActivity implements TextWatcher {

    public String logTag = "UserAuthenticationActivity";

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idCard)
    EditText mEtIdCard;
    @BindView(R.id.et_bkCard)
    EditText mEtBkCard;
    @BindView(R.id.iv_idCard_front)
    ImageView mIvIdCardFront;;
    @BindView(R.id.ll_idCard_front)
    LinearLayout mLlIdCardFront;
    @BindView(R.id.iv_idCard_contrary)
    ImageView mIvIdCardContrary;
    @BindView(R.id.ll_idCard_contrary)
    LinearLayout mLlIdCardContrary;
    @BindView(R.id.iv_driving_original)
    ImageView mIvDrivingOriginal;
    @BindView(R.id.ll_driving_original)
    LinearLayout mLlDrivingOriginal;
    @BindView(R.id.iv_driving_copy)
    ImageView mIvDrivingCopy;
    @BindView(R.id.ll_driving_copy)
    LinearLayout mLlDrivingCopy;
    @BindView(R.id.iv_user_qualification)
    ImageView mIvUserQualification;
    @BindView(R.id.ll_user_qualification)
    LinearLayout mLlUserQualification;

    @BindView(R.id.iv_photo)//头像
    CircleImageView mIvPhoto;
    @BindView(R.id.but_submit)
    Button mButSubmit;
    @BindView(R.id.tv_hind)
    TextView mTvHind;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.ll_driving)
    LinearLayout ll_driving;
    @BindView(R.id.ll_qualification)
    LinearLayout ll_qualification;

    /**
     * Set only by loadIdentityInfo in audit mode. clickRightTextView passes it as "userBean" when
     * the right label reads the upload text.
     */
    public IdentityInfo identityInfo;

    /**
     * The six path fields hold server-relative file paths: upload results (getImgFileUrl),
     * relative URLs from loadIdentityInfo, or cached draft paths. An empty string means the slot
     * has nothing yet, and the submit checks compare against "". refreshViews prefixes cached
     * paths with serverUrl only for display and keeps the stored value unprefixed.
     */
    public String idCardFrontUrl = "";
    public String idCardBackUrl = "";
    public String drivingLicenseOriginalUrl = "";
    public String drivingLicenseCopyUrl = "";
    public String headUrl = "";
    public String qualificationUrl = "";
    /**
     * Slot code for the next picked photo: 1 head, 2 ID front, 3 ID back, 4 driving licence
     * original, 5 driving licence copy, 6 qualification certificate. 0 until a slot is tapped.
     */
    public int pickTarget = 0;

    public AppPrefs userCache;
    /**
     * Draft cache keyed by the driver id. initParams loads it only outside audit mode, so in audit
     * mode it stays unset unless something else assigns it. The text watcher and uploadImage write
     * into it, and saveAuthCache persists it.
     */
    public AuthCache authInfo;
    /**
     * Filled lazily from AppPrefs.getMerchant. reloadMerchantInfo replaces it when the server
     * returns stat "1".
     */
    public MerchantInfo merchantInfo;
    /**
     * 0:未实名
     * 1:已实名
     * 2:未实名注册
     */
    public String authStatus;
    /**
     * 0:未签署
     * 1:签署中
     * 2:已签署
     * 3:未实名注册
     */
    public String signStatus;
    /**
     * These four fields, together with authStatus and signStatus, are copied from merchantInfo on
     * every refreshViews. An identityType of "1" or "2" makes the e-sign requests omit identityId.
     */
    public String userId;
    public String identityId;
    public String identityType;
    /**
     * Set by requestRealNameAuth when the server answers state "2". It is passed on as the "url"
     * extra of the e-sign screen.
     */
    public String esignUrl;
    /**
     * 入口
     */
    public String entrance = "";

    /**
     * Built in initParams from an inline JSON object whose keys are bank codes such as "ICBC".
     * checkBankCard accepts a card only when the code returned for it is one of these keys, and
     * sends the matching value as "bankName".
     */
    public HashMap<String, String> bankNameMap;

    /**
     * 审核：为 1 时加载已提交的身份信息
     */
    public String audit = "";
    /**
     * 快速认证
     */
    public String quickAuth = "";//1快速认证
    @BindView(R.id.rl_car_no)//车牌号
    RelativeLayout mRlCarNo;
    @BindView(R.id.et_car_no)
    EditText mEtCarNo;
    @BindView(R.id.rl_registration_code)//注册码
    RelativeLayout mRlRegistrationCode;
    @BindView(R.id.et_registration_code)
    EditText mEtRegistrationCode;
    @BindView(R.id.rl_userQualification)//从业资格证书rl
    RelativeLayout mRlUserQualification;
    /**
     * 认证状态
     */
    public String authState = "";

    //测试服务器
    public String serverUrl = "http://testtruck-admin.example/";

    /**
     * EasyPermissions calls this method again after the user grants request code 0, because of the
     * annotation. If write-storage is already held it does nothing. initParams calls it last.
     */
    @AfterPermissionGranted(0)
    public void init() {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (!EasyPermissions.hasPermissions(this, perm)) {
            EasyPermissions.requestPermissions(this, "请同意使用存储功能", 0, perm);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    public CharSequence getToolbarTitle() {
        if (quickAuth.equals("1"))
            return "快速认证";
        return "身份认证";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The right label's text also selects its click action in clickRightTextView. "示例" opens
        // the example screen, and the label is hidden entirely in quick mode.
        rightTextView.setText("示例");
        if (quickAuth.equals("1"))
            rightTextView.setVisibility(View.GONE);
        else
            rightTextView.setVisibility(View.VISIBLE);
        /**
         * 角色 4 去掉驾驶证和从业资格证
         */
        if (AppPrefs.getRole().equals("4")) {
            ll_driving.setVisibility(View.GONE);
            ll_qualification.setVisibility(View.GONE);
            rightTextView.setText("示例");
        }
        //不是审核
        if (!audit.equals("1")) {
            mEtName.addTextChangedListener(this);
            mEtBkCard.addTextChangedListener(this);
            mEtIdCard.addTextChangedListener(this);
        }
        mButSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields are read up front, even the car number and registration code
                // that are hidden outside quick mode.
                final String name = EditTextUtils.getTrimmedText(mEtName);
                final String idCard = EditTextUtils.getTrimmedText(mEtIdCard);
                final String bankCard = EditTextUtils.getTrimmedText(mEtBkCard);
                final String carNo = EditTextUtils.getTrimmedText(mEtCarNo);
                final String registrationCode = EditTextUtils.getTrimmedText(mEtRegistrationCode);

                // Checks run in order and the first failure shows one toast and returns. For
                // example, an empty name plus a malformed ID number only reports the missing name.
                if (name.equals("")) {
                    showToast("请输入姓名");
                    return;
                }
                if (idCard.equals("")) {
                    showToast("请输入身份证号码");
                    return;
                }
                if (bankCard.equals("")) {
                    showToast("请输入收款银行卡号");
                    return;
                }
                // The format check comes after the empty checks, so an empty ID number gets the
                // "enter" prompt rather than the "correct" prompt.
                if (!RegularExpression.isIDCard(idCard)) {
                    showToast("请输入正确的身份证号码");
                    return;
                }
                // Base parameters shared by both branches. "bankName" is added later by
                // checkBankCard, once the card's bank code is known.
                final HashMap<String, String> params = MapUtils.of("name", name, "idCardNo", idCard);
                params.put("bankCard", bankCard);
                String url;
                // Quick mode needs a car number and registration code instead of photos, and posts
                // to QUICK_REGISTER.
                if (quickAuth.equals("1")) {
                    if (carNo.equals("")) {
                        showToast("请输入车牌号");
                        return;
                    }
                    if (registrationCode.equals("")) {
                        showToast("请输入注册码");
                        return;
                    }
                    params.put("carNo", carNo);
                    params.put("registrationCode", registrationCode);
                    url = ApiEndpoints.QUICK_REGISTER;
                } else {
                    // Normal mode always needs both ID card sides. The driving licence and
                    // qualification uploads are required only when the role is not "4".
                    if (idCardFrontUrl.equals("")) {
                        showToast("请上传身份证正面");
                        return;
                    }
                    if (idCardBackUrl.equals("")) {
                        showToast("请上传身份证反面");
                        return;
                    }
                    if (!AppPrefs.getRole().equals("4")) {
                        if (drivingLicenseOriginalUrl.equals("")) {
                            showToast("请上传驾驶证正本");
                            return;
                        }
                        if (drivingLicenseCopyUrl.equals("")) {
                            showToast("请上传驾驶证副页");
                            return;
                        }
                        if (qualificationUrl.equals("")) {
                            showToast("请上传从业资格证");
                            return;
                        }
                    }
                    // Every path is sent even when empty. A role "4" user, for example, posts ""
                    // for the driving licence and qualification paths. "idCardFontUrl" is the key
                    // spelling this request uses.
                    params.put("userQualificationUrl",qualificationUrl);
                    params.put("idCardFontUrl", idCardFrontUrl);
                    params.put("idCardBackUrl", idCardBackUrl);
                    params.put("driverLicenseOriginalUrl", drivingLicenseOriginalUrl);
                    params.put("driverLicenseCopyUrl", drivingLicenseCopyUrl);
                    params.put("headUrl", headUrl);
                    url = ApiEndpoints.SUBMIT_AUTH_INFO;
                }
                // Submission goes through the bank card check, and submitAuth runs only from its
                // success path, so a card with an unknown bank code is never submitted.
                checkBankCard(bankCard, params, url);
            }
        });
    }

    /**
     * 通过阿里接口去验证银行卡信息的证据确定
     *
     * @param bankCard 银行卡号
     * @param params   请求参数
     * @param url      请求的服务器地址
     */
    public void checkBankCard(String bankCard, final HashMap<String, String> params, final String url) {
        // Builds a GET request with the card number and cardBinCheck=true. The parameter map is
        // handed to RequestSigner.sign before it is attached to the builder, so whatever signing
        // adds to the map travels with the request.
        final HashMap<String, String> cardCheckParams = MapUtils.of("cardNo", bankCard, "cardBinCheck", "true");
        String cardCheckUrl = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json";
        GetBuilder builder = OkHttpUtils
                .get()
                .url(cardCheckUrl);
        RequestSigner.sign(cardCheckParams);
        builder
                .params(cardCheckParams)
                .build()
                .execute(new ResponseCallback<BankVialidate>(0) {
                    // Always true, so every parsed result, including null, reaches onResponse.
                    public boolean isValid(BankVialidate result) {
                        return true;
                    }

                    @Override
                    public BankVialidate parseNetworkResponse(Response response, int id) throws IOException {
                        BankVialidate bankVialidate = null;
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            String str = response.body().string();
                            Gson gson = new Gson();
                            try {
                                bankVialidate = gson.fromJson(str, BankVialidate.class);
                            } catch (Exception e) {
                            }
                        }
                        return bankVialidate;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BankVialidate response, int id) {
                        // Example: a returned bankCode of "ICBC" is a key in bankNameMap, so its
                        // value goes into params as "bankName" and submitAuth posts to the url
                        // chosen in bindViews. A code missing from the map, or a null result, only
                        // shows the abnormal-card toast.
                        if (response != null) {
                            bankNameMap.get(response.getBankCode());
                            if (bankNameMap.containsKey(response.getBankCode())) {
                                String bankName = bankNameMap.get(response.getBankCode());
                                params.put("bankName", bankName);
                                submitAuth(params, url);
                            } else {
                                showToast("该卡号异常！");
                            }
                        } else {
                            showToast("该卡号异常！");
                        }
                    }

                    @Override
                    public boolean onVersionInfoResponse(BankVialidate result) {
                        return true;
                    }
                });
    }

    /**
     * 车货实名认证
     */
    public void loadIdentityInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO))
                .execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                        response.toString();
                        // The identity is kept in the field, its head URL is copied into
                        // merchantInfo, and both the identity and its auth state are persisted to
                        // AppPrefs before any view changes.
                        if (!response.isError()) {
                            identityInfo = response.getData();
                            if (identityInfo != null) {
                                merchantInfo.setHeadUrl(identityInfo.getHeadUrl());
                                AppPrefs.setIdentityInfo(identityInfo);
                                AppPrefs.setAuthState(identityInfo.getAuthState());
                                // Auth state "1" locks the form: text fields are disabled, every
                                // photo tile and placeholder stops responding to taps, the submit
                                // button is hidden and the status label is shown. The
                                // qualification row is hidden when no certificate URL exists.
                                if (identityInfo.getAuthState().equals("1")) {
                                    mIvPhoto.setClickable(false);
                                    mEtIdCard.setEnabled(false);
                                    mEtBkCard.setEnabled(false);
                                    mEtName.setEnabled(false);
                                    mTvHind.setVisibility(View.GONE);
                                    tv_state.setVisibility(View.VISIBLE);
                                    mIvIdCardFront.setClickable(false);
                                    mLlIdCardFront.setClickable(false);

                                    mIvIdCardContrary.setClickable(false);
                                    mLlIdCardContrary.setClickable(false);

                                    mIvDrivingOriginal.setClickable(false);
                                    mLlDrivingOriginal.setClickable(false);

                                    mIvDrivingCopy.setClickable(false);
                                    mLlDrivingCopy.setClickable(false);

                                    mIvUserQualification.setClickable(false);
                                    mLlUserQualification.setClickable(false);

                                    // For roles other than "4" the right label becomes the upload
                                    // entry, which clickRightTextView maps to
                                    // FurtherInformationActivity.
                                    if (AppPrefs.getRole().equals("4")) {
                                        rightTextView.setText("示例");
                                    } else {
                                        rightTextView.setText("资料上传");
                                    }

                                    mButSubmit.setVisibility(View.GONE);
                                    if (identityInfo.getUserQualificationUrl().equals("")) {
                                        mRlUserQualification.setVisibility(View.GONE);
                                    } else {
                                        mRlUserQualification.setVisibility(View.VISIBLE);
                                    }
                                } else if (identityInfo.getAuthState().equals("3") || identityInfo.getAuthState().equals("2")) {
                                    rightTextView.setText("示例");
                                    idCardFrontUrl = identityInfo.getIdCardFontRelativeUrl();
                                    idCardBackUrl = identityInfo.getIdCardBackRelativeUrl();
                                    drivingLicenseOriginalUrl = identityInfo.getDriverLicenseOriginalRelativeUrl();
                                    drivingLicenseCopyUrl = identityInfo.getDriverLicenseCopyRelativeUrl();
                                    headUrl = identityInfo.getHeadRelativeUrl();
                                    qualificationUrl = identityInfo.getUserQualificationRelativeUrl();
                                }
                                // Display uses the full URLs (getHeadUrl and the like), while the
                                // path fields above hold the relative forms. Each non-empty image
                                // also hides its placeholder layout.
                                if (!identityInfo.getHeadUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getHeadUrl()).into(mIvPhoto);
                                }

                                if (!identityInfo.getName().isEmpty()) {
                                    mEtName.setText(identityInfo.getName());
                                }
                                if (!identityInfo.getIdCardNo().isEmpty()) {
                                    mEtIdCard.setText(identityInfo.getIdCardNo());
                                }
                                if (!identityInfo.getBankCard().isEmpty()) {
                                    mEtBkCard.setText(identityInfo.getBankCard());
                                }
                                if (!identityInfo.getIdCardFontUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getIdCardFontUrl()).into(mIvIdCardFront);
                                    mLlIdCardFront.setVisibility(View.GONE);
                                }
                                if (!identityInfo.getIdCardBackUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getIdCardBackUrl()).into(mIvIdCardContrary);
                                    mLlIdCardContrary.setVisibility(View.GONE);
                                }
                                if (!identityInfo.getDriverLicenseOriginalUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getDriverLicenseOriginalUrl()).into(mIvDrivingOriginal);
                                    mLlDrivingOriginal.setVisibility(View.GONE);
                                }
                                if (!identityInfo.getDriverLicenseCopyUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getDriverLicenseCopyUrl()).into(mIvDrivingCopy);
                                    mLlDrivingCopy.setVisibility(View.GONE);
                                }
                                if (!identityInfo.getUserQualificationUrl().isEmpty()) {
                                    ImageLoader2.with(context).load(identityInfo.getUserQualificationUrl()).into(mIvUserQualification);
                                    mLlUserQualification.setVisibility(View.GONE);
                                }

                            }

                        }
                    }
                });
    }

    /**
     * Re-derives the status fields from merchantInfo, restores the draft into the form and sets
     * the status label text. Both initParams and reloadMerchantInfo call it.
     */
    public final void refreshViews() {
        if (merchantInfo == null) {
            merchantInfo = AppPrefs.getMerchant();
        }
        authStatus = merchantInfo.getRealNameState();
        signStatus = merchantInfo.getSignAgreementState();
        userId = merchantInfo.getDriverId();
        identityId = merchantInfo.getDriverIdentityId();
        identityType = merchantInfo.getRoleNum();
        // Text fields are restored only when non-empty. Each photo path is restored when non-null:
        // it goes back into its path field, is shown with the serverUrl prefix, and its
        // placeholder is hidden.
        if (authInfo != null) {
            if (authInfo.getName() != null && !authInfo.getName().isEmpty()) {
                mEtName.setText(authInfo.getName());
            }
            if (authInfo.getIdCardNo() != null && !authInfo.getIdCardNo().isEmpty()) {
                mEtIdCard.setText(authInfo.getIdCardNo());
            }
            if (authInfo.getBankCard() != null && !authInfo.getBankCard().isEmpty()) {
                mEtBkCard.setText(authInfo.getBankCard());
            }
            if (authInfo.getIdCardFrontUrl() != null) {
                ImageLoader2.with(context).load(serverUrl+authInfo.getIdCardFrontUrl()).into(mIvIdCardFront);
                idCardFrontUrl = authInfo.getIdCardFrontUrl();
                mLlIdCardFront.setVisibility(View.GONE);
            }
            if (authInfo.getIdCardBackUrl() != null) {
                idCardBackUrl = authInfo.getIdCardBackUrl();
                ImageLoader2.with(context).load(serverUrl+authInfo.getIdCardBackUrl()).into(mIvIdCardContrary);
                mLlIdCardContrary.setVisibility(View.GONE);
            }
            if (authInfo.getDrivingLicenseOriginalUrl() != null) {
                drivingLicenseOriginalUrl = authInfo.getDrivingLicenseOriginalUrl();
                ImageLoader2.with(context).load(serverUrl+authInfo.getDrivingLicenseOriginalUrl()).into(mIvDrivingOriginal);
                mLlDrivingOriginal.setVisibility(View.GONE);
            }
            if (authInfo.getDrivingLicenseCopyUrl() != null) {
                drivingLicenseCopyUrl = authInfo.getDrivingLicenseCopyUrl();
                ImageLoader2.with(context).load(serverUrl+authInfo.getDrivingLicenseCopyUrl()).into(mIvDrivingCopy);
                mLlDrivingCopy.setVisibility(View.GONE);
            }
            if (authInfo.getQualificationUrl() != null) {
                qualificationUrl = authInfo.getQualificationUrl();
                ImageLoader2.with(context).load(serverUrl+authInfo.getQualificationUrl()).into(mIvUserQualification);
                mLlUserQualification.setVisibility(View.GONE);
            }
        }
        // Outside audit mode the head image prefers the merchant's own image URL. Only when that
        // is empty does it fall back to the cached draft head, which then also fills headUrl.
        if (!audit.equals("1")) {
            if (!merchantInfo.getImgUrl().isEmpty()) {
                ImageLoader2.with(context).load(merchantInfo.getImgUrl()).into(mIvPhoto);
            } else if (authInfo != null && authInfo.getHeadUrl() != null) {
                ImageLoader2.with(context).load(serverUrl+authInfo.getHeadUrl()).into(mIvPhoto);
                headUrl = authInfo.getHeadUrl();
            }
        }
        // A real-name state of "1" shows the signing state, with any unknown or null sign value
        // shown as unsigned. Any other real-name state shows "2" as unregistered and everything
        // else as not verified. Example: authStatus "1" with signStatus null gives "未签署", since
        // TextUtils.equals accepts null.
        if (TextUtils.equals("1", authStatus)) {
            if (TextUtils.equals("0", signStatus)) {
                tv_state.setText("未签署");
            } else if (TextUtils.equals("1", signStatus)) {
                tv_state.setText("签署中");
            } else if (TextUtils.equals("2", signStatus)) {
                tv_state.setText("已签署");
            } else if (TextUtils.equals("3", signStatus)) {
                tv_state.setText("未实名注册");
            } else {
                tv_state.setText("未签署");
            }
        } else {
            if (TextUtils.equals("0", authStatus)) {
                tv_state.setText("未实名");
            } else if (TextUtils.equals("2", authStatus)) {
                tv_state.setText("未实名注册");
            } else {
                tv_state.setText("未实名");
            }
        }
    }

    /**
     * 请求服务器进行身份认证
     *
     * @param argsMap 请求参数
     */
    public final void submitAuth(HashMap<String, String> argsMap, String url) {
        SignedPostRequests.signAndBuild(argsMap, OkHttpUtils.post().url(url), argsMap).execute(new ResponseCallback<CommonResponse<Commonbase>>(
                this) {

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isError()) {
                    Commonbase data = response.getData();
                    if (data != null) {
                        showToast(data.getMessage());
                        // Quick mode opens SuccessActivity with goType "1" and type "11". Normal
                        // mode opens SuccessAuthentcationActivity and forwards the entrance extra.
                        // Both then finish this screen.
                        if ("1".equals(data.getState())) {
                            //快速认证就跳转 认证成功
                            if (quickAuth.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("goType", "1");
                                bundle.putString("type", "11");
                                ActivityNavigator.open(context, SuccessActivity.class, bundle);
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("entrance", entrance);
                                ActivityNavigator.open(context, SuccessAuthentcationActivity.class, bundle);
                                finish();
                            }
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
     * 请求用户信息
     */
    public void reloadMerchantInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO)).execute(
                new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                        MerchantInfo merchantInfo = response.getData();
                        // Only stat "1" is accepted. Any other stat, or missing data, toasts the
                        // response message when there is one and leaves the current merchantInfo
                        // as it is.
                        if (merchantInfo != null && "1".equals(merchantInfo.getStat())) {
                            // The local variable shadows the field, so the assignment names the
                            // outer instance explicitly; the persisted auth state and refreshViews
                            // both read the field.
                            UserAuthenticationActivity.this.merchantInfo = merchantInfo;
                            AppPrefs.setAuthState(UserAuthenticationActivity.this.merchantInfo.getAuthState());
                            AppPrefs.setMerchant(merchantInfo);
                            refreshViews();
                        } else {
                            if (!response.getMessage().isEmpty()) {
                                ToastUtils.showToast(UserAuthenticationActivity.this.getContext(), response.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
    }

    /**
     * Stores the draft under the current merchant's driver id, so each driver keeps a separate
     * draft. merchantInfo must already be set.
     */
    public final void saveAuthCache() {
        AppPrefs.saveAuthCache(merchantInfo.getDriverId(), authInfo);
    }

    /**
     * 调用相机图册，拍照或调用本地照片
     *
     * @param pickTarget 选择的结果的用途
     */
    private void selectImage(int pickTarget) {
        // The target is kept in a field because the upload reads it when it starts to decide which
        // slot the result fills.
        this.pickTarget = pickTarget;
        //选择照片的原始界面
        openImagePicker();

    }

    /**
     * 上传照片
     *
     * @param un 图片路径
     */
    public void uploadImage(String un) {
        // A path that does not exist returns silently, with no toast and no upload.
        File file = new File(un);
        if (!file.exists()) {
            return;
        }
        // The picked image is compressed to at most 3200 by 3200 at quality 85 before upload, and
        // the compressed file is what gets sent.
        File thumbFile = new CompressHelper.Builder(this)
                .setMaxWidth(3200f)
                .setMaxHeight(3200f)
                .setQuality(85)
                .build()
                .compressToFile(file);
        // Copied into a final local so the anonymous callback below can read it.
        final int target = pickTarget;
        // Sent as the multipart part "image", using the compressed file's own name.
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().addFile("image", thumbFile.getName(), thumbFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)).execute(new ResponseCallback<CommonResponse<Upload>>(this) {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isError()) {
                    Upload upload = response.getData();
                    ContentValues contentValues = new ContentValues();
                    if (upload != null) {
                        // For each slot, getImgUrl is what the tile displays and getImgFileUrl is
                        // what goes into the path field and the draft. The head slot is also saved
                        // inside its own case, before the common save below.
                        switch (target) {
                            //1：头像，2：身份证正面，3：身份证反面，4：驾驶证正页，5：驾驶证副页，6 从业资格证
                            case 1:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvPhoto);
                                headUrl = upload.getImgFileUrl();
                                authInfo.setHeadUrl(headUrl);
                                saveAuthCache();
                                break;
                            case 2:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvIdCardFront);
                                mLlIdCardFront.setVisibility(View.GONE);
                                idCardFrontUrl = upload.getImgFileUrl();
                                authInfo.setIdCardFrontUrl(idCardFrontUrl);
                                break;
                            case 3:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvIdCardContrary);
                                mLlIdCardContrary.setVisibility(View.GONE);
                                idCardBackUrl = upload.getImgFileUrl();
                                authInfo.setIdCardBackUrl(idCardBackUrl);
                                break;
                            case 4:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvDrivingOriginal);
                                mLlDrivingOriginal.setVisibility(View.GONE);
                                drivingLicenseOriginalUrl = upload.getImgFileUrl();
                                authInfo.setDrivingLicenseOriginalUrl(drivingLicenseOriginalUrl);
                                break;
                            case 5:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvDrivingCopy);
                                mLlDrivingCopy.setVisibility(View.GONE);
                                drivingLicenseCopyUrl = upload.getImgFileUrl();
                                authInfo.setDrivingLicenseCopyUrl(drivingLicenseCopyUrl);
                                break;
                            //从业资格证
                            case 6:
                                ImageLoader2.with(UserAuthenticationActivity.this.context).load(upload.getImgUrl()).into(
                                        mIvUserQualification);
                                mLlUserQualification.setVisibility(View.GONE);
                                qualificationUrl = upload.getImgFileUrl();
                                authInfo.setQualificationUrl(qualificationUrl);
                                break;
                        }
                        // The draft is persisted after every successful upload, except in audit
                        // mode.
                        if (!audit.equals("1")){
                            saveAuthCache();
                        }

                    }
                }
            }
        });
    }

    /**
     * With real-name state "1", tapping the label starts contract signing unless the sign state is
     * already "2", in which case nothing happens. Any other real-name state starts real-name
     * authentication.
     */
    @OnClick(R.id.tv_state)
    public void ontv_10Clicked(View view) {
        if (TextUtils.equals("1", authStatus)) {
            //已实名但未签署
            if (!TextUtils.equals("2", signStatus)) {
                requestContractSign();
            }
        } else {
            //实名认证
            requestRealNameAuth();
        }
    }

    /**
     * Each photo slot has two handlers, one for the image and one for its placeholder layout, and
     * both pass the same slot code. This one and the next handle slot 6.
     */
    @OnClick(R.id.iv_user_qualification)
    public void ontv_11Clicked(View view) {
        selectImage(6);
    }

    @OnClick(R.id.ll_user_qualification)//从业资格
    public void ontv_12Clicked(View view) {
        selectImage(6);
    }

    /**
     * Slot 1, the head photo.
     */
    @OnClick(R.id.iv_photo)
    public void ontv_1Clicked(View view) {
        selectImage(1);
    }

    /**
     * Slot 2, the ID card front, for both the image and the placeholder below.
     */
    @OnClick(R.id.iv_idCard_front)
    public void ontv_2Clicked(View view) {
        selectImage(2);
    }

    @OnClick(R.id.ll_idCard_front)
    public void ontv_3Clicked(View view) {
        selectImage(2);
    }

    /**
     * Slot 3, the ID card back.
     */
    @OnClick(R.id.iv_idCard_contrary)
    public void ontv_4Clicked(View view) {
        selectImage(3);
    }

    @OnClick(R.id.ll_idCard_contrary)
    public void ontv_5Clicked(View view) {
        selectImage(3);
    }

    /**
     * Slot 4, the driving licence original.
     */
    @OnClick(R.id.iv_driving_original)
    public void ontv_6Clicked(View view) {
        selectImage(4);
    }

    @OnClick(R.id.ll_driving_original)
    public void ontv_7Clicked(View view) {
        selectImage(4);
    }

    /**
     * Slot 5, the driving licence copy.
     */
    @OnClick(R.id.iv_driving_copy)
    public void ontv_8Clicked(View view) {
        selectImage(5);
    }

    @OnClick(R.id.ll_driving_copy)
    public void ontv_9Clicked(View view) {
        selectImage(5);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Finds the edited field by comparing the Editable instance with each field's own. Every
     * change rewrites the matching draft field and saves the whole draft right away.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ContentValues contentValues = new ContentValues();
        if (s == mEtName.getEditableText()) {
            authInfo.setName(s.toString());
            saveAuthCache();
        }
        if (s == mEtIdCard.getEditableText()) {
            authInfo.setIdCardNo(s.toString());
            saveAuthCache();
        }
        if (s == mEtBkCard.getEditableText()) {
            authInfo.setBankCard(s.toString());
            saveAuthCache();
        }
    }

    /**
     * Runs setup in a fixed order: the bank map, the intent extras, the quick-mode layout, then
     * either the server load (audit) or the local draft, then refreshViews and the permission
     * request. refreshViews needs merchantInfo, which it loads itself if it is still missing.
     */
    @Override
    public void initParams() {

        bankNameMap = new Gson().fromJson("{\"CDB\": \"\u56fd\u5bb6\u5f00\u53d1\u94f6\u884c\",\"ICBC\": \"\u4e2d\u56fd\u5de5\u5546\u94f6\u884c\",\"ABC\": \"\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c\",\"BOC\": \"\u4e2d\u56fd\u94f6\u884c\",\"CCB\": \"\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c\",\"PSBC\": \"\u4e2d\u56fd\u90ae\u653f\u50a8\u84c4\u94f6\u884c\",\"COMM\": \"\u4ea4\u901a\u94f6\u884c\",\"CMB\": \"\u62db\u5546\u94f6\u884c\",\"SPDB\": \"\u4e0a\u6d77\u6d66\u4e1c\u53d1\u5c55\u94f6\u884c\",\"CIB\": \"\u5174\u4e1a\u94f6\u884c\",\"HXBANK\": \"\u534e\u590f\u94f6\u884c\",\"GDB\": \"\u5e7f\u4e1c\u53d1\u5c55\u94f6\u884c\",\"CMBC\": \"\u4e2d\u56fd\u6c11\u751f\u94f6\u884c\",\"CITIC\": \"\u4e2d\u4fe1\u94f6\u884c\",\"CEB\": \"\u4e2d\u56fd\u5149\u5927\u94f6\u884c\",\"EGBANK\": \"\u6052\u4e30\u94f6\u884c\",\"CZBANK\": \"\u6d59\u5546\u94f6\u884c\",\"BOHAIB\": \"\u6e24\u6d77\u94f6\u884c\",\"SPABANK\": \"\u5e73\u5b89\u94f6\u884c\",\"SHRCB\": \"\u4e0a\u6d77\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"YXCCB\": \"\u7389\u6eaa\u5e02\u5546\u4e1a\u94f6\u884c\",\"YDRCB\": \"\u5c27\u90fd\u519c\u5546\u884c\",\"BJBANK\": \"\u5317\u4eac\u94f6\u884c\",\"SHBANK\": \"\u4e0a\u6d77\u94f6\u884c\",\"JSBANK\": \"\u6c5f\u82cf\u94f6\u884c\",\"HZCB\": \"\u676d\u5dde\u94f6\u884c\",\"NJCB\": \"\u5357\u4eac\u94f6\u884c\",\"NBBANK\": \"\u5b81\u6ce2\u94f6\u884c\",\"HSBANK\": \"\u5fbd\u5546\u94f6\u884c\",\"CSCB\": \"\u957f\u6c99\u94f6\u884c\",\"CDCB\": \"\u6210\u90fd\u94f6\u884c\",\"CQBANK\": \"\u91cd\u5e86\u94f6\u884c\",\"DLB\": \"\u5927\u8fde\u94f6\u884c\",\"NCB\": \"\u5357\u660c\u94f6\u884c\",\"FJHXBC\": \"\u798f\u5efa\u6d77\u5ce1\u94f6\u884c\",\"HKB\": \"\u6c49\u53e3\u94f6\u884c\",\"WZCB\": \"\u6e29\u5dde\u94f6\u884c\",\"QDCCB\": \"\u9752\u5c9b\u94f6\u884c\",\"TZCB\": \"\u53f0\u5dde\u94f6\u884c\",\"JXBANK\": \"\u5609\u5174\u94f6\u884c\",\"CSRCB\": \"\u5e38\u719f\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"NHB\": \"\u5357\u6d77\u519c\u6751\u4fe1\u7528\u8054\u793e\",\"CZRCB\": \"\u5e38\u5dde\u519c\u6751\u4fe1\u7528\u8054\u793e\",\"H3CB\": \"\u5185\u8499\u53e4\u94f6\u884c\",\"SXCB\": \"\u7ecd\u5174\u94f6\u884c\",\"SDEB\": \"\u987a\u5fb7\u519c\u5546\u94f6\u884c\",\"WJRCB\": \"\u5434\u6c5f\u519c\u5546\u94f6\u884c\",\"ZBCB\": \"\u9f50\u5546\u94f6\u884c\",\"GYCB\": \"\u8d35\u9633\u5e02\u5546\u4e1a\u94f6\u884c\",\"ZYCBANK\": \"\u9075\u4e49\u5e02\u5546\u4e1a\u94f6\u884c\",\"HZCCB\": \"\u6e56\u5dde\u5e02\u5546\u4e1a\u94f6\u884c\",\"DAQINGB\": \"\u9f99\u6c5f\u94f6\u884c\",\"JINCHB\": \"\u664b\u57ce\u94f6\u884cJCBANK\",\"ZJTLCB\": \"\u6d59\u6c5f\u6cf0\u9686\u5546\u4e1a\u94f6\u884c\",\"GDRCC\": \"\u5e7f\u4e1c\u7701\u519c\u6751\u4fe1\u7528\u793e\u8054\u5408\u793e\",\"DRCBCL\": \"\u4e1c\u839e\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"MTBANK\": \"\u6d59\u6c5f\u6c11\u6cf0\u5546\u4e1a\u94f6\u884c\",\"GCB\": \"\u5e7f\u5dde\u94f6\u884c\",\"LYCB\": \"\u8fbd\u9633\u5e02\u5546\u4e1a\u94f6\u884c\",\"JSRCU\": \"\u6c5f\u82cf\u7701\u519c\u6751\u4fe1\u7528\u8054\u5408\u793e\",\"LANGFB\": \"\u5eca\u574a\u94f6\u884c\",\"CZCB\": \"\u6d59\u6c5f\u7a20\u5dde\u5546\u4e1a\u94f6\u884c\",\"DYCB\": \"\u5fb7\u9633\u5546\u4e1a\u94f6\u884c\",\"JZBANK\": \"\u664b\u4e2d\u5e02\u5546\u4e1a\u94f6\u884c\",\"BOSZ\": \"\u82cf\u5dde\u94f6\u884c\",\"GLBANK\": \"\u6842\u6797\u94f6\u884c\",\"URMQCCB\": \"\u4e4c\u9c81\u6728\u9f50\u5e02\u5546\u4e1a\u94f6\u884c\",\"CDRCB\": \"\u6210\u90fd\u519c\u5546\u94f6\u884c\",\"ZRCBANK\": \"\u5f20\u5bb6\u6e2f\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BOD\": \"\u4e1c\u839e\u94f6\u884c\",\"LSBANK\": \"\u83b1\u5546\u94f6\u884c\",\"BJRCB\": \"\u5317\u4eac\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"TRCB\": \"\u5929\u6d25\u519c\u5546\u94f6\u884c\",\"SRBANK\": \"\u4e0a\u9976\u94f6\u884c\",\"FDB\": \"\u5bcc\u6ec7\u94f6\u884c\",\"CRCBANK\": \"\u91cd\u5e86\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"ASCB\": \"\u978d\u5c71\u94f6\u884c\",\"NXBANK\": \"\u5b81\u590f\u94f6\u884c\",\"BHB\": \"\u6cb3\u5317\u94f6\u884c\",\"HRXJB\": \"\u534e\u878d\u6e58\u6c5f\u94f6\u884c\",\"ZGCCB\": \"\u81ea\u8d21\u5e02\u5546\u4e1a\u94f6\u884c\",\"YNRCC\": \"\u4e91\u5357\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"JLBANK\": \"\u5409\u6797\u94f6\u884c\",\"DYCCB\": \"\u4e1c\u8425\u5e02\u5546\u4e1a\u94f6\u884c\",\"KLB\": \"\u6606\u4ed1\u94f6\u884c\",\"ORBANK\": \"\u9102\u5c14\u591a\u65af\u94f6\u884c\",\"XTB\": \"\u90a2\u53f0\u94f6\u884c\",\"JSB\": \"\u664b\u5546\u94f6\u884c\",\"TCCB\": \"\u5929\u6d25\u94f6\u884c\",\"BOYK\": \"\u8425\u53e3\u94f6\u884c\",\"JLRCU\": \"\u5409\u6797\u519c\u4fe1\",\"SDRCU\": \"\u5c71\u4e1c\u519c\u4fe1\",\"XABANK\": \"\u897f\u5b89\u94f6\u884c\",\"HBRCU\": \"\u6cb3\u5317\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"NXRCU\": \"\u5b81\u590f\u9ec4\u6cb3\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"GZRCU\": \"\u8d35\u5dde\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"FXCB\": \"\u961c\u65b0\u94f6\u884c\",\"HBHSBANK\": \"\u6e56\u5317\u94f6\u884c\u9ec4\u77f3\u5206\u884c\",\"ZJNX\": \"\u6d59\u6c5f\u7701\u519c\u6751\u4fe1\u7528\u793e\u8054\u5408\u793e\",\"XXBANK\": \"\u65b0\u4e61\u94f6\u884c\",\"HBYCBANK\": \"\u6e56\u5317\u94f6\u884c\u5b9c\u660c\u5206\u884c\",\"LSCCB\": \"\u4e50\u5c71\u5e02\u5546\u4e1a\u94f6\u884c\",\"TCRCB\": \"\u6c5f\u82cf\u592a\u4ed3\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BZMD\": \"\u9a7b\u9a6c\u5e97\u94f6\u884c\",\"GZB\": \"\u8d63\u5dde\u94f6\u884c\",\"WRCB\": \"\u65e0\u9521\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BGB\": \"\u5e7f\u897f\u5317\u90e8\u6e7e\u94f6\u884c\",\"GRCB\": \"\u5e7f\u5dde\u519c\u5546\u94f6\u884c\",\"JRCB\": \"\u6c5f\u82cf\u6c5f\u9634\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BOP\": \"\u5e73\u9876\u5c71\u94f6\u884c\",\"TACCB\": \"\u6cf0\u5b89\u5e02\u5546\u4e1a\u94f6\u884c\",\"CGNB\": \"\u5357\u5145\u5e02\u5546\u4e1a\u94f6\u884c\",\"CCQTGB\": \"\u91cd\u5e86\u4e09\u5ce1\u94f6\u884c\",\"XLBANK\": \"\u4e2d\u5c71\u5c0f\u6984\u6751\u9547\u94f6\u884c\",\"HDBANK\": \"\u90af\u90f8\u94f6\u884c\",\"KORLABANK\": \"\u5e93\u5c14\u52d2\u5e02\u5546\u4e1a\u94f6\u884c\",\"BOJZ\": \"\u9526\u5dde\u94f6\u884c\",\"QLBANK\": \"\u9f50\u9c81\u94f6\u884c\",\"BOQH\": \"\u9752\u6d77\u94f6\u884c\",\"YQCCB\": \"\u9633\u6cc9\u94f6\u884c\",\"SJBANK\": \"\u76db\u4eac\u94f6\u884c\",\"FSCB\": \"\u629a\u987a\u94f6\u884c\",\"ZZBANK\": \"\u90d1\u5dde\u94f6\u884c\",\"SRCB\": \"\u6df1\u5733\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BANKWF\": \"\u6f4d\u574a\u94f6\u884c\",\"JJBANK\": \"\u4e5d\u6c5f\u94f6\u884c\",\"JXRCU\": \"\u6c5f\u897f\u7701\u519c\u6751\u4fe1\u7528\",\"HNRCU\": \"\u6cb3\u5357\u7701\u519c\u6751\u4fe1\u7528\",\"GSRCU\": \"\u7518\u8083\u7701\u519c\u6751\u4fe1\u7528\",\"SCRCU\": \"\u56db\u5ddd\u7701\u519c\u6751\u4fe1\u7528\",\"GXRCU\": \"\u5e7f\u897f\u7701\u519c\u6751\u4fe1\u7528\",\"SXRCCU\": \"\u9655\u897f\u4fe1\u5408\",\"WHRCB\": \"\u6b66\u6c49\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"YBCCB\": \"\u5b9c\u5bbe\u5e02\u5546\u4e1a\u94f6\u884c\",\"KSRB\": \"\u6606\u5c71\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"SZSBK\": \"\u77f3\u5634\u5c71\u94f6\u884c\",\"HSBK\": \"\u8861\u6c34\u94f6\u884c\",\"XYBANK\": \"\u4fe1\u9633\u94f6\u884c\",\"NBYZ\": \"\u911e\u5dde\u94f6\u884c\",\"ZJKCCB\": \"\u5f20\u5bb6\u53e3\u5e02\u5546\u4e1a\u94f6\u884c\",\"XCYH\": \"\u8bb8\u660c\u94f6\u884c\",\"JNBANK\": \"\u6d4e\u5b81\u94f6\u884c\",\"CBKF\": \"\u5f00\u5c01\u5e02\u5546\u4e1a\u94f6\u884c\",\"WHCCB\": \"\u5a01\u6d77\u5e02\u5546\u4e1a\u94f6\u884c\",\"HBC\": \"\u6e56\u5317\u94f6\u884c\",\"BOCD\": \"\u627f\u5fb7\u94f6\u884c\",\"BODD\": \"\u4e39\u4e1c\u94f6\u884c\",\"JHBANK\": \"\u91d1\u534e\u94f6\u884c\",\"BOCY\": \"\u671d\u9633\u94f6\u884c\",\"LSBC\": \"\u4e34\u5546\u94f6\u884c\",\"BSB\": \"\u5305\u5546\u94f6\u884c\",\"LZYH\": \"\u5170\u5dde\u94f6\u884c\",\"BOZK\": \"\u5468\u53e3\u94f6\u884c\",\"DZBANK\": \"\u5fb7\u5dde\u94f6\u884c\",\"SCCB\": \"\u4e09\u95e8\u5ce1\u94f6\u884c\",\"AYCB\": \"\u5b89\u9633\u94f6\u884c\",\"ARCU\": \"\u5b89\u5fbd\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"HURCB\": \"\u6e56\u5317\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"HNRCC\": \"\u6e56\u5357\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"NYNB\": \"\u5e7f\u4e1c\u5357\u7ca4\u94f6\u884c\",\"LYBANK\": \"\u6d1b\u9633\u94f6\u884c\",\"NHQS\": \"\u519c\u4fe1\u94f6\u6e05\u7b97\u4e2d\u5fc3\",\"CBBQS\": \"\u57ce\u5e02\u5546\u4e1a\u94f6\u884c\u8d44\u91d1\u6e05\u7b97\u4e2d\u5fc3\"}", HashMap.class);
        // Each extra is read only when present. If reading throws, the fields not yet read keep
        // their "" defaults.
        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("entrance")) {
                entrance = getIntent().getExtras().getString("entrance");
            }
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("audit")) {
                audit = getIntent().getExtras().getString("audit");
            }
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("celerity")) {
                quickAuth = getIntent().getExtras().getString("celerity");
            }
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("AuthState")) {
                authState = getIntent().getExtras().getString("AuthState");
            }
        } catch (Exception e) {
        }
        // Quick mode hides every photo section and shows the car number and registration code rows
        // that the quick branch of the submit handler validates.
        if (quickAuth.equals("1")) {
            ll_idcard.setVisibility(View.GONE);
            ll_driving.setVisibility(View.GONE);
            ll_qualification.setVisibility(View.GONE);
            mRlCarNo.setVisibility(View.VISIBLE);
            mRlRegistrationCode.setVisibility(View.VISIBLE);
        }
        /**
         * 审核
         */
        if (audit.equals("1")) {
            // In audit mode authInfo is not loaded, so the refreshViews call below skips the draft
            // block, and the form is filled later by this call's callback.
            loadIdentityInfo();
        } else {
            if (merchantInfo == null) {
                merchantInfo = AppPrefs.getMerchant();
            }
            authInfo = AppPrefs.getAuthCache(merchantInfo.getDriverId());
        }
        refreshViews();
        init();
    }

    private void openImagePicker() {
        // Request code 233 is the one onActivityResult matches when picking up the chosen photo.
        ListOptionsFactory.createOptions(1, true, false, false).start(this, 233);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 233 is handled. An empty or missing selection shows a
        // prompt, and otherwise only the first path is uploaded.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos == null || photos.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                uploadImage(photos.get(0));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (audit.equals("1")) {
            reloadMerchantInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 请求实名认证
     */
    private void requestRealNameAuth() {
        // identityId is sent only when identityType is neither "1" nor "2". The redirect is the
        // app-scheme address the e-sign flow returns to.
        HashMap<String, String> argsMap = new HashMap<>();
        if (!TextUtils.equals("1", identityType) && !TextUtils.equals("2", identityType)) {
            argsMap.put("identityId", identityId);
        }
        argsMap.put("redirectUrl", "carowneresign://carowner/realBack");

        SignedPostRequests.signAndBuild(argsMap, OkHttpUtils.post()
                .url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), argsMap)
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {

            @Override
            public void onResponse(CommonResponse<ShipRealData> response, int id) {
                if (!response.isError()) {
                    ShipRealData data = response.getData();
                    if (data != null) {
                        String flag = data.getState();
                        // State "2" with a URL opens MyEsignActivity with the url, flage "4" and
                        // flowId extras and finishes this screen; a missing URL shows a
                        // contact-support toast. State "1" means already verified, so authStatus
                        // is set to "1" and the user record is reloaded. Any other state shows the
                        // server message.
                        if ("2".equals(flag)) {
                            esignUrl = data.getUrl();
                            if (!TextUtils.isEmpty(esignUrl)) {
                                // Launch e-sign process
                                Intent esign = new Intent(context, MyEsignActivity.class);
                                esign.putExtra("url", esignUrl);
                                esign.putExtra("flage", "4");
                                esign.putExtra("flowId", data.getFlowId());
                                startActivity(esign);
                                UserAuthenticationActivity.this.finish();
                            } else {
                                showToastWithDuration("获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG);
                            }
                        } else if ("1".equals(flag)) {
                            showToastWithDuration("已实名认证！", Toast.LENGTH_LONG);
                            authStatus = "1";
                            reloadMerchantInfo();
                        } else {
                            showToastWithDuration(data.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
            }
        });
    }

    private void requestContractSign() {
        // Same identityId rule as requestRealNameAuth. PostParams adds both "redirectUrl" and
        // "appScheme", set to the sign-back scheme address.
        HashMap<String, String> argsMap = new HashMap<>();
        if (!TextUtils.equals("1", identityType) && !TextUtils.equals("2", identityType)) {
            argsMap.put("identityId", identityId);
        }

        SignedPostRequests.signAndBuild(argsMap, PostParams.buildPostWithParams(
                argsMap, "redirectUrl", "carowneresign://carowner/signBack", "appScheme",
                "carowneresign://carowner/signBack")
                .url(ApiEndpoints.GET_SIGNATURE_LINK), argsMap)
                .execute(new ResponseCallback<CommonResponse<ShipSignData>>(this) {

            @Override
            public void onResponse(CommonResponse<ShipSignData> response, int id) {
                // This callback reads data whether or not the response is marked as an error. It
                // acts only when data is present.
                ShipSignData data = response.getData();
                if (data != null) {
                    String url = data.getSingUrl();
                    String state = data.getState();
                    // State "2" with a URL opens MyEsignActivity with view_file false and, unlike
                    // the real-name path, keeps this screen open. State "3" means already signed,
                    // so signStatus becomes "2" and the user record is reloaded.
                    if ("2".equals(state)) {
                        if (!TextUtils.isEmpty(url)) {
                            // Launch e-sign process
                            Intent esign = new Intent(context, MyEsignActivity.class);
                            esign.putExtra("url", url);
                            esign.putExtra("flage", "4");
                            esign.putExtra("view_file", false);
                            esign.putExtra("flowId", data.getFlowId());
                            startActivity(esign);
                        } else {
                            showToastWithDuration("获取协议认证连接失败，请联系客服", Toast.LENGTH_LONG);
                        }
                    } else if ("3".equals(state)) {
                        showToastWithDuration("已实名签署！", Toast.LENGTH_LONG);
                        signStatus = "2";
                        reloadMerchantInfo();
                    } else {
                        showToastWithDuration(data.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        finish();
        ActivityNavigator.open(context, MainActivity.class);
    }

    @Override
    public void clickLeftTextView(View v) {
        finish();
        ActivityNavigator.open(context, MainActivity.class);
        super.clickLeftTextView(v);
    }


    @Override
    public void clickRightTextView(View v) {
        super.clickRightTextView(v);
        // The action depends on the label's current text. The upload text is set only by
        // loadIdentityInfo for locked, non-role-"4" users and opens FurtherInformationActivity
        // with photoType "1" and the loaded identity. "示例" opens the example screen with type "1".
        if (rightTextView.getText().toString().equals("资料上传")) {
            Bundle bundle = BundleFactory.createBundle("photoType", "1");
            bundle.putSerializable("userBean", identityInfo);
            ActivityNavigator.open(context, FurtherInformationActivity.class, bundle);
        } else if (rightTextView.getText().toString().equals("示例")) {

            Bundle bundle = BundleFactory.createBundle("type", "1");
            ActivityNavigator.open(context, UserAuthExampleActivity.class, bundle);
        }
    }


}
