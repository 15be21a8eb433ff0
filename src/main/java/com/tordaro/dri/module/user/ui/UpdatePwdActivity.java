/*
 * Lets a signed-in user change their password. Three checkbox toggles switch the old, new and
 * confirmation fields between masked and plain text, and the update button runs clickUpdate.
 * clickUpdate checks the inputs locally, then posts the encoded old and new passwords. When the
 * reply's data carries code "1", it stores the new password and calls loginWithNewPassword. That
 * method sends an RSA-encrypted credential string built with a fresh nonce, decrypts the reply
 * with the same nonce, saves the session id and AES secret, and closes the screen.
 */
package com.tordaro.dri.module.user.ui;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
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
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.user.entity.User;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;
import crypto.CryptUtils;
import crypto.PasswordEncoder;

/**
 * Views are injected by UpdatePwdActivity_ViewBinding, which also routes the button click and the
 * three checkbox changes to the handlers below.
 */
public class UpdatePwdActivity extends BaseActivity {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @Override
    public int getLayoutResId() {
        return R.layout.act_update_pwd;
    }

    @Override
    public void bindViews() {
        super.bindViews();

    }

    /**
     * Checked shows the confirmation field as plain text and unchecked masks it again; the next
     * two handlers do the same for the new and old password fields.
     */
    @OnCheckedChanged(R.id.iv_pwd_showss)
    public void showHdidenPwsd(CompoundButton buttonView,
                               boolean isChecked) {
        if (isChecked) {
            etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            etConfirmPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_shows)
    public void showHidenPwssd(CompoundButton buttonView,
                               boolean isChecked) {
        if (isChecked) {
            etNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            etNewPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_show)
    public void showHidenPwsd(CompoundButton buttonView,
                              boolean isChecked) {
        if (isChecked) {
            etOldPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            etOldPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @OnClick(R.id.btn_update)
    public void clickUpdate(){
        // Checks run in a fixed order, and the first failure shows a toast and returns, so no
        // request is sent until every check passes.
        String oldPwd = etOldPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            showToast("请输入旧密码");
            return;
        }
        final String newPwd = etNewPwd.getText().toString();
        // The typed old password is compared with the locally saved one, so a wrong entry is
        // rejected without a network call; only an exact, case-sensitive match passes.
        String oldPwdStr = AppPrefs.getPassword();
        if (!oldPwdStr.equals(oldPwd)) {
            showToast("旧密码输入错误");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return;
        }
        // The format rule lives in RegularExpression.isPassword; the toast asks for 8 to 20
        // characters that combine letters and digits.
        if (!RegularExpression.isPassword(newPwd)) {
            showToast("请输入8~20位字母与数字的组合密码");
            return;
        }
        // Only the confirmation is trimmed: with "abc12345 " typed in both fields, confirmPwd
        // becomes "abc12345", which differs from the untrimmed newPwd, so the equality check below
        // fails.
        String confirmPwd = EditTextUtils.getTrimmedText(etConfirmPwd);
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast("请输入确认密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast("新密码跟确认密码不一致");
            return;
        }
        // Both passwords are sent only in the form PasswordEncoder returns, never as typed.
        Map<String, String> params = new HashMap<>();
        params.put("password", PasswordEncoder.encode(oldPwd));
        params.put("newPassword", PasswordEncoder.encode(newPwd));
        // The parameter map and a POST builder for the update endpoint go to signAndBuild, and the
        // reply is parsed into CommonResponse<Commonbase> for the callback below.
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.UPDATE_PASSWORD), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // Within this branch, data code "1" means the change went through, and any other
                // non-null data has its message shown.
                if(!response.isSuccess()){
                    Commonbase base = response.getData();
                    if(base!=null && "1".equals(base.getCode())){
                        UpdatePwdActivity.this.showToast("修改密码成功");
                        // newPwd is final so this anonymous callback can capture it; it is stored
                        // before loginWithNewPassword runs, and that method reads the stored
                        // credentials.
                        AppPrefs.setEncryptedPassword(newPwd);
                        UpdatePwdActivity.this.loginWithNewPassword();
                    }else if(base != null){
                        UpdatePwdActivity.this.showToast(base.getMessage());
                    }
                }
            }
        });

    }

    @Override
    public CharSequence getToolbarTitle() {
        return "修改密码";
    }

    // Logs in again with the stored password to refresh the session data.
    public void loginWithNewPassword(){
        String pwd = AppPrefs.getPassword();
        String name = AppPrefs.getUserName();
        Map<String, String> params = new HashMap<>();
        // The nonce is final because the login reply is decrypted with this same value in
        // onResponse.
        final String nonce = CryptUtils.getNonce();
        // Fields a, b and c carry the user name with a fixed suffix, the encoded password and the
        // nonce, joined as a form-style string.
        String content = "a=%1$s&b=%2$s&c=%3$s";
        try {
            String param = String.format(content,
                    name + "_20102011",
                    PasswordEncoder.encode(pwd),
                    nonce);
            content = param;
            // The formatted string is encrypted as bytes in the platform default charset, and the
            // result becomes the auth value.
            RSAManager manager = new RSAManager(this);
            byte[] text = param.getBytes();
            content = manager.encrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // auth carries the encrypted credentials and validateCode a fixed value; the map is then
        // signed the same way as the update request.
        SignedPostRequests.signAndBuild(params,
                PostParams.buildPostWithParams(params, "auth", content, "validateCode", "2121")
                .url(ApiEndpoints.LOGIN), params)
                .execute(new ResponseCallback<CommonResponse<String>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<String> response, int id) {
                if (response.isSuccess()) {
                    // The data field is decrypted with the nonce and parsed as JSON into User;
                    // only a non-null user updates the session id and AES secret and closes this
                    // screen.
                    String pnp = CryptUtils.decrypt(response.getData(), nonce);
                    Gson gson = new Gson();
                    User user = gson.fromJson(pnp, User.class);
                    if (user != null) {
                        AppPrefs.setSessionId(user.getJsessionId());
                        AppPrefs.setAesSecret(user.getSecretKey());
                        UpdatePwdActivity.this.finish();
                    }
                } else {
                    // A failed login leaves the activity open and shows the server's error
                    // message.
                    UpdatePwdActivity.this.showToast(response.errorMessage);
                }
            }
        });
    }
}
