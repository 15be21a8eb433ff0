/*
 * Runs the first step of setting a payment password. A verification code is requested for the
 * prefilled username, then the code the user enters is checked. The request is signed through
 * SignedPostRequests. The check sends the code encoded by PasswordEncoder and, when accepted,
 * opens SettingPayPwdInputAct and finishes. After a successful send, the code button is disabled
 * and startCountdown re-posts itself every second, sharing the countdownSeconds counter, until it
 * re-enables the button.
 */
package com.tordaro.dri.module.my.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;
import callback.ResponseCallback;
import crypto.PasswordEncoder;

/**
 * 描述：短信验证获取验证码
 */
public class SettingPayPwdAct extends BaseActivity {

    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.btnCode)
    TextView btnCode;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    public String pendingValue;

    /**
     * Counts down from 60 during the countdown and returns to 60 when the button is re-enabled.
     */
    public int countdownSeconds = 60;

    /**
     * Loaded from AppPrefs in initParams.
     */
    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.act_setting_pay_pwd;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "设置支付密码";
    }

    @Override
    public void initParams() {
        merchantInfo = AppPrefs.getMerchant();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The prefilled username is what clickCode sends as the "mobile" parameter.
        etUsername.setText(AppPrefs.getUserName());
    }

    @OnClick(R.id.btnCode)
    public void clickCode() {
        String username = etUsername.getText().toString();
        // An empty field only shows a prompt for the phone number; no request is sent.
        if (!TextUtils.isEmpty(username)) {
            HashMap<String, String> params = MapUtils.of("mobile", username);
            // The same single-entry map is passed as both the first and third argument of
            // signAndBuild.
            SignedPostRequests.signAndBuild(params, OkHttpUtils
                    .post()
                    .url(ApiEndpoints.GET_VERIFY_CODE), params)
                    .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(CommonResponse<Commonbase> response, int id) {
                            response.toString();
                            // Results are handled only when isSecret() is false. State "1" shows
                            // the info text and starts the countdown; any other state only shows
                            // the info text.
                            if (!response.isSecret()) {
                                Commonbase obj = response.getData();

                                if ("1".equals(obj.getState())) {
                                    showToast(obj.getInfo());
                                    // The isEnabled check stops a second tap from starting a
                                    // second countdown chain, which would tick twice per second.
                                    if (btnCode.isEnabled()) {
                                        btnCode.setEnabled(false);
                                        btnCode.setClickable(false);
                                        startCountdown();
                                    }
                                } else {
                                    showToast(obj.getInfo());
                                }
                            }
                        }
                    });
        } else {
            showToast("请输入手机号码");
        }
    }

    @OnClick(R.id.btnUpdate)
    public void clickLogin() {
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Only the encoded code is sent, and this request is built without SignedPostRequests.
            params.put("code", PasswordEncoder.encode(code));

            OkHttpUtils
                    .post()
                    .url(ApiEndpoints.CHECK_SMS_CODE)
                    .params(params)
                    .build()
                    .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(CommonResponse<Commonbase> response, int id) {
                            Commonbase obj = response.getData();

                            if (!response.isSecret()) {
                                // A state of "1" opens the next step and closes this screen. Any
                                // other state keeps the user here with the server's info text.
                                if ("1".equals(obj.state)) {
                                    showToast(obj.getInfo());
                                    ActivityNavigator.startActivity(context, SettingPayPwdInputAct.class);
                                    finish();
                                } else {
                                    showToast(obj.getInfo());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 验证码倒计时
     */
    public void startCountdown() {
        // Trace: the first call takes 60 to 59 and shows "(59s)". Each later call lowers the
        // number by one. The call that finds 1 resets the counter to 60 and restores the button,
        // about 59 seconds after the first call.
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            countdownSeconds--;
            String btnText = "已发送(" + countdownSeconds + "s)";
            btnCode.setText(btnText);
            // Each tick posts one new Runnable 1000 ms later, so only one delayed call is pending
            // at a time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }
}
