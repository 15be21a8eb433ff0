/*
 * Lets a user set a new password for a mobile number in two steps. The code button validates the
 * number and posts it to the reset code endpoint. The update button validates number, password and
 * code and posts them, with the password and code passed through PasswordEncoder. Both requests go
 * through SignedPostRequests, which is given the same map as its parameters. A successful code
 * reply disables the code button and starts startCountdown, which reschedules itself each second
 * on the inherited handler and shares countdownSeconds with it; a successful reset reply closes
 * the screen, and network errors are ignored.
 */
package com.tordaro.dri.module.user.ui;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.HttpResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.user.entity.Register;
import com.tordaro.dri.module.user.entity.RegisterCode;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;

import okhttp3.Call;

import callback.ResponseCallback;

import crypto.PasswordEncoder;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Seconds left before the code button works again; startCountdown decrements it and sets it
     * back to 60 when it reaches 1, so it stays between 1 and 60.
     */
    public int countdownSeconds = 60;
    public String verifyToken;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "重置密码";
    }


    @Override
    public void bindViews() {
        super.bindViews();
    }

    /**
     * An empty or malformed number stops with a toast before any request is made. A reply counts
     * as success only when it has no error and its state is "1", compared ignoring case. Otherwise
     * a non-null model's message is shown, and an error reply or a null model shows nothing.
     */
    @OnClick(R.id.btn_code)
    public void clickCode() {
        String mobile = etUsername.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegularExpression.isTelephone(mobile)) {
            showToast("手机号码格式错误");
            return;
        }
        if (!TextUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                    .url(ApiEndpoints.GET_RESET_PAY_CODE), params)
                    .execute(new ResponseCallback<CommonResponse<RegisterCode>>(this, context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }


                @Override
                public void onResponse(CommonResponse<RegisterCode> responseData, int id) {
                    String datass = responseData.toString();
                    if (!responseData.hasError()) {
                        RegisterCode model = responseData.getData();
                        if (model != null && "1".equalsIgnoreCase(model.getState())) {
                            ResetPasswordActivity.this.verifyToken = model.getValidateCode();
                            ResetPasswordActivity.this.showToast(model.getMessage());
                            // The enabled check stops a second successful reply from starting
                            // another countdown chain while one is running, which would make the
                            // seconds fall twice as fast.
                            if (ResetPasswordActivity.this.btnCode.isEnabled()) {
                                ResetPasswordActivity.this.btnCode.setEnabled(false);
                                ResetPasswordActivity.this.btnCode.setClickable(false);
                                ResetPasswordActivity.this.startCountdown();
                            }
                        } else if (model != null) {
                            ResetPasswordActivity.this.showToast(model.getMessage());
                        }
                    }
                }

            });


        } else {
            showToast("请输入手机号码");
        }
    }


    @Override
    public void clickLeftTextView(View v) {
        finish();
    }

    /**
     * Mobile, password and code are checked in that order, and the first failure shows its toast
     * and returns, so each tap gives at most one validation message.
     */
    @OnClick(R.id.btn_update)
    public void clickLogin() {
        String mobile = etUsername.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegularExpression.isTelephone(mobile)) {
            showToast("手机号码格式错误");
            return;
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!RegularExpression.isIncludeSpace(pwd)) {
            showToast("输入的密码不能包含空格");
            return;
        }
        if (!RegularExpression.isPassword(pwd)) {
            showToast("密码必须是8-20个小写字母、大写字母、数字或符号，且小写字母、大写字母、数字和符号至少包含三种");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // The code is trimmed before the empty check, so a code made only of spaces counts as
        // missing.
        String code = EditTextUtils.getTrimmedText(etCode);
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Password and code are both sent encoded by PasswordEncoder, while the mobile number goes
        // as typed.
        params.put("password", PasswordEncoder.encode(pwd));
        params.put("code", PasswordEncoder.encode(code));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.RESET_PAY_PASSWORD), params)
                .execute(new ResponseCallback<CommonResponse<Register>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<Register> responseData, int id) {
                String datass = responseData.toString();
                if (!responseData.hasError()) {
                    Register model = responseData.getData();
                    // Only state "1", compared case-sensitively unlike the code reply, closes the
                    // screen. A non-null model with another state shows the server message and
                    // keeps the form open for another try.
                    if (model != null && "1".equals(model.state)) {
                        ResetPasswordActivity.this.showToast("修改密码成功");
                        ResetPasswordActivity.this.finish();
                    } else if (model != null) {
                        ResetPasswordActivity.this.showToast(model.getMessage());
                    }

                }
            }
        });
    }


    /**
     * On success this disables the code button, shows the message and starts the countdown; on
     * failure it only shows the message.
     */
    public void handleCodeResponse(HttpResponse response) {
        if (response.isSuccess()) {
            btnCode.setEnabled(false);
            btnCode.setClickable(false);
            showToast(response.getMessage());
            startCountdown();
        } else {
            showToast(response.getMessage());
        }
    }

    public void showResponseMessage(HttpResponse response) {
        if (response.isSuccess()) {
            showToast(response.getMessage());
        } else {
            showToast(response.getMessage());
        }
    }

    /**
     * Each call either counts down one second or, when the count is 1, resets it. Trace from 60:
     * the first call shows 59s and schedules the next call in 1000 ms, the 59th call shows 1s, and
     * the 60th restores the label and re-enables the button, about 59 seconds after the start.
     * Callers disable the button before the first call, because this reset branch is the only
     * place in this class that enables it again.
     */
    public void startCountdown() {
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            --countdownSeconds;
            btnCode.setText("已发送(" + countdownSeconds + "s)");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    /**
     * Checked shows the password as plain text, and unchecked masks it again.
     */
    @OnCheckedChanged(R.id.tb_showpwd)
    public void showHidenPwsd(CompoundButton button, boolean check) {
        if (check) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());// 显示密码
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());// 隐藏密码
        }
    }

}
