/*
 * Runs the phone-number registration screen: it requests an SMS verification code, validates the
 * form, posts the registration, and on success logs the new account in and opens SuccessActivity.
 * clickCode RSA-encrypts the phone into an auth parameter. When the server answers with state "1",
 * it starts a countdown that keeps the code button disabled through tickCountdown. clickRegist
 * checks each field in order and stops at the first failure with a toast, then posts the signed
 * form; a state "1" reply clears IdentityCache and calls loginAfterRegister. loginAfterRegister
 * keeps the key from CryptUtils.randomKey so it can decrypt the login reply and store the session
 * values in AppPrefs.
 */
package com.tordaro.dri.module.user.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PasswordFilter;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.user.entity.RegisterCode;
import com.tordaro.dri.module.user.entity.User;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.utils.assist.RegularExpression;

import app.api.ApiEndpoints;
import app.api.EnvConfig;
import app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;

import callback.ResponseCallback;
import crypto.CryptUtils;
import crypto.PasswordEncoder;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and stay null until it runs; the
     * generated unbinder sets them back to null.
     */
    @BindView(R.id.et_regist_name)
    EditText etRegistName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_recode_code)
    EditText etRecodeCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.cb_regist)
    CheckBox cbRegist;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    public final String logTag = "RegisterActivity";
    /**
     * unloginValue is read once in initParams; phone and password are overwritten by clickCode and
     * clickRegist, and loginAfterRegister reads password from this field.
     */
    public String unloginValue, phone, password;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "注册";
    }

    @Override
    public void initParams() {
        // The extra is read only when the key is present, so unloginValue stays null without it;
        // if the key maps to no string, the empty-string fallback is used.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("unlogin")) {
            unloginValue = extras.getString("unlogin", "");
        }
        // A fresh random UUID replaces any earlier EnvConfig.pendingId each time this screen's
        // parameters are initialised.
        EnvConfig.pendingId = UUID.randomUUID().toString();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Only the first password box gets the PasswordFilter; the confirmation box is left
        // unfiltered.
        etPwd.setFilters(new InputFilter[]{new PasswordFilter(0)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates RegisterActivity_ViewBinding, which looks up every bound view and attaches this
        // class's click and check handlers.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_code)
    public void clickCode() {
        phone = etUsername.getText().toString();
        // The format check runs before anything is built, so an invalid number never leads to a
        // network call.
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            HashMap<String, String> params = new HashMap<>();
            String RSA = "a=%1$s&b=%2$s"; // RSA加密原始文本
            CryptUtils.randomKey();
            try {
                // For phone 13800000000 the plaintext becomes "a=13800000000&b=20102011", which is
                // then RSA-encrypted into the auth value.
                RSA = String.format(RSA, phone, "20102011");
                RSA = new RSAManager(this).encrypt(RSA.getBytes());
            } catch (Exception e) {
                e.printStackTrace(); // RSA加密异常处理
            }
            params.put("auth", RSA);
            PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.GET_REGISTRATION_CODE);
            // The map is signed before it is handed to the builder, so anything sign puts into it
            // is part of the posted form.
            RequestSigner.sign(params);
            builder.params(params).build().execute(new ResponseCallback<CommonResponse<RegisterCode>>(this,
                    context) {
                @Override
                public void onResponse(CommonResponse<RegisterCode> response, int id) {
                    response.toString();
                    // Only a plain, unencrypted reply is handled; an encrypted reply or null data
                    // leaves the button and countdown as they were.
                    if (!response.isEncrypted()) {
                        RegisterCode Commonbase = response.getData();

                        // On state "1" the counter restarts at 60 and the button is disabled until
                        // tickCountdown re-enables it.
                        if (Commonbase != null && "1".equals(Commonbase.getState())) {
                            countdown = 60;
                            btnCode.setEnabled(false);
                            btnCode.setClickable(false);
                            tickCountdown();
                        }
                        if (Commonbase != null) {
                            // The server's info text is shown for any state, as long as data was
                            // present.
                            showToast(Commonbase.getInfo());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        } else {
            showToast("请输入手机号码");
        }
    }

    /**
     * Seconds left on the code button. tickCountdown lowers it and resets it to 60 at 1, and
     * clickRegist sets it to 1 to end a running countdown at the next tick.
     */
    public int countdown = 60;

    @OnClick(R.id.btn_login)
    public void clickRegist() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone, phone format, password, spaces, password rule, confirmation, match, code, then
        // the agreement box.
        phone = EditTextUtils.getTrimmedText(etUsername);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        password = etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!RegularExpression.isIncludeSpace(password)) {
            showToast("输入的密码不能包含空格");
            return;
        }
        if (!RegularExpression.isPassword(password)) {
            showToast("密码必须是8-20个小写字母、大写字母、数字或符号，且小写字母、大写字母、数字和符号至少" +
                    "包含三种");
            return;
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString())) {
            showToast("请再次输入相同的密码");
            return;
        }
        if (!password.equals(etPwdAgain.getText().toString())) {
            showToast("请检查两次输入的密码是否一致");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!cbRegist.isChecked()) {
            showToast("请勾选已同意协议");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("caller", phone);
        params.put("password", password);
        params.put("validateCode", code);
        // The sign is the encoded first two characters of the phone followed by the first two of
        // the password; for example, phone 13800000000 and password Ab12cd!x give
        // PasswordEncoder.encode("13Ab").
        String sign = PasswordEncoder.encode(phone.substring(0, 2) + password.substring(0, 2));
        params.put("sign", sign);
        String name = EditTextUtils.getTrimmedText(etRegistName);
        // Ship name and invite code are optional and sent only when they are non-blank after
        // trimming.
        if (!TextUtils.isEmpty(name)) {
            params.put("registShipName", name);
        }
        String recode = EditTextUtils.getTrimmedText(etRecodeCode);
        if (!TextUtils.isEmpty(recode)) {
            params.put("inviteCode", recode);
        }
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.REGISTER_APP);
        SignedPostRequests.signAndBuild(params, builder, params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this,
                context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {

                response.toString();
                if (!response.isEncrypted() && response.getData() != null) {
                    Commonbase Commonbase = response.getData();
                    // State "1" clears the cached identity before logging in with the phone and
                    // password just entered.
                    if ("1".equals(Commonbase.state)) {
                        IdentityCache.Holder.INSTANCE.clear();
                        loginAfterRegister(phone, password);
                    } else {
                        // For any failure text other than this exact wrong-code message, the code
                        // box is cleared and countdown drops to 1 so the next tick re-enables the
                        // code button. With that message, the typed code and the running countdown
                        // are kept.
                        if (!Commonbase.info.equals("您输入验证码有误,请确认后重新提交")) {
                            countdown = 1;
                            etCode.setText("");
                        }
                        showToast(Commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Logs in right after registration. The username comes from the argument, while the encoded
     * password is taken from the password field that clickRegist set just before.
     */
    public void loginAfterRegister(final String username, final String pwd) {
        HashMap<String, String> params = new HashMap<>();
        String RSA = "a=%1$s&b=%2$s&c=%3$s"; // RSA加密原始文本
        // fix is sent inside the encrypted auth text and also captured by the callback to decrypt
        // the reply, so both uses see the same key.
        String fix = CryptUtils.randomKey();
        try {
            // For username 13800000000 the plaintext is "a=13800000000_20102011&b=<encoded
            // password>&c=<fix>" before RSA encryption.
            RSA = String.format(RSA, username + "_" + "20102011", PasswordEncoder.encode(password), fix);
            RSA = new RSAManager(this).encrypt(RSA.getBytes());
        } catch (Exception e) {
            e.printStackTrace(); // RSA加密异常处理
        }
        // The request carries the encrypted auth value and the fixed validateCode "2121" alongside
        // params.
        PostFormBuilder builder = PostParams.buildPostWithParams(params, "auth", RSA, "validateCode",
                "2121").url(ApiEndpoints.LOGIN);
        SignedPostRequests.signAndBuild(params, builder, params).execute(new ResponseCallback<CommonResponse<String>>
                (this) {
            @Override
            public void onResponse(CommonResponse<String> response, int id) {
                // Here an encrypted reply is the success path: its data is decrypted with fix and
                // parsed as a User, while a plain reply only shows its message.
                if (response.isEncrypted()) {
                    String strData = CryptUtils.decrypt(response.getData(), fix);
                    User user = new Gson().fromJson(strData, User.class);
                    if (user != null) {
                        // Session id, secret key, user name, password, auth state and role are
                        // saved before SuccessActivity opens with type "1"; nothing is saved when
                        // parsing yields null.
                        AppPrefs.setLoginStatus(true);
                        AppPrefs.setSessionId(user.getJsessionId());
                        AppPrefs.setAesSecret(user.getSecretKey());
                        AppPrefs.setUserName(username);
                        AppPrefs.setEncryptedPassword(password);
                        AppPrefs.setAuthState(user.getAuthState());
                        AppPrefs.setRole(user.getRoleNum());
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        ActivityNavigator.startActivity(context, SuccessActivity.class, bundle);
                    }
                } else {
                    showToast(response.getMessage());
                    String strData = response.getData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Each call lowers countdown, shows it, and reschedules itself one second later on the
     * activity's handler; called at 1, it restores 60, re-enables the button and resets its label.
     * Started at 60, the label runs 59s down to 1s, and the button returns about 59 seconds after
     * the first call.
     */
    public void tickCountdown() {
        if (countdown == 1) {
            countdown = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            countdown--;
            btnCode.setText("已发送(" + countdown + "s)");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tickCountdown();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_xieyi)
    public void onClickXieYi() {
        // Each agreement link opens its page through ActivityNavigator.openWebPage, titled with
        // the agreement's name.
        ActivityNavigator.openWebPage(context, "http://staging.cargo-portal.example/static/userprotocol" + ".html", "《示例平台用户服务协议》", "");
    }

    @OnClick(R.id.tv_xieyi2)
    public void onClickXieYi2() {
        ActivityNavigator.openWebPage(context, "https://portal.cargo-portal.example/index.html#/deregulation",
                "《用户违规行为处理规则》", "");
    }

    @OnClick(R.id.tv_xieyi3)
    public void onClickXieYi3() {
        ActivityNavigator.openWebPage(context, "https://portal.cargo-portal.example/index.html#/walletprotocol",
                "《电子钱包服务协议》", "");
    }

    @OnClick(R.id.tv_xieyi4)
    public void onClickXieYi4() {
        ActivityNavigator.openWebPage(context, "http://staging.cargo-portal" +
                ".example/static/driverPrivacyPolicy.html", "《个人信息保护协议》", "");
    }

    @OnCheckedChanged(R.id.iv_pwd_show)
    public void showHidenPwd(CompoundButton button, boolean checked) {
        // Checked shows the password as plain text and unchecked masks it again; the next handler
        // does the same for the confirmation box.
        if (checked) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_shows)
    public void showHidenPwsd(CompoundButton button, boolean checked) {
        if (checked) {
            etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
