/*
 * Verification-code screen used either to cancel the account or to confirm a withdrawal, chosen by
 * the integer "type" intent extra that bindViews reads. clickCode asks the server to send a code
 * and, on success, turns the code button into a 60-second countdown driven by startCountdown
 * through the shared handler. clickLogin encodes the typed code and posts it to a check endpoint.
 * For withdrawal, a state of "1" opens WithdrawMoneyAct. For cancellation, a passing check leads
 * to verifyLogoutCode and then logout, which clears the stored login data and returns to
 * LoginActivity.
 */
package com.tordaro.dri.module.my.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import java.util.HashMap;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;
import callback.ResponseCallback;
import crypto.PasswordEncoder;

import okhttp3.Call;

/**
 * 描述：提现验证码界面
 */
public class WithdrawMoneyPwdAct extends BaseActivity {
    public MerchantInfo merchantInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.btnCode)
    TextView btnCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    /**
     * Seconds left on the code button; 60 means no countdown is running, and startCountdown sets
     * it back to 60 when the countdown ends.
     */
    public int countdown = 60;
    public String remark;
    // 1：注销，2：提现验证
    public int type = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.act_setting_pay_pwd;
    }

    @Override
    public CharSequence getToolbarTitle() {
        CharSequence localObject = "";
        // Any type other than 1 or 2 leaves the title empty.
        if (this.type == 1) {
            String str = "注销";
            localObject = str;
        }
        if (this.type == 2) {
            String str = "提现验证";
            localObject = str;
        }
        return localObject;
    }

    @Override
    public void initParams() {
        this.merchantInfo = AppPrefs.getMerchant();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        this.etUsername.setText(AppPrefs.getUserName());
        try {
            // If the extra is missing, type stays 0, the button keeps its layout text, and
            // clickLogin does nothing after the empty-code check.
            this.type = getIntent().getIntExtra("type",0);
        } catch (Exception e) {
            e.toString();
        }
        if(this.type == 1) {
            this.btnUpdate.setText("确认注销");
        } else if(this.type == 2) {
            this.btnUpdate.setText("下一步");
        }
    }

    @OnClick({R.id.btnCode})
    public void clickCode()
    {
        String url = "";
        // Only type 1 uses the cancellation code endpoint; every other value, including 0,
        // requests a withdrawal code.
        if(type == 1) {
            url = ApiEndpoints.GET_UPDATE_ABLE_CODE;
        } else {
            url = ApiEndpoints.GET_WITHDRAW_CODE;
        }

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    public void onError(Call call, Exception e, int id)
                    {
                    }

                    public void onResponse(CommonResponse<Commonbase> response, int id)
                    {
                        response.toString();
                        // Responses flagged as errors return here without any toast from this
                        // code.
                        if (response.hasError()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if ("1".equals(commonbase.getState())) {
                            showToast(commonbase.getMessage());
                            btnCode.setEnabled(false);
                            btnCode.setClickable(false);
                            // The countdown starts only when it is idle at 60. A second successful
                            // request mid-countdown would otherwise start a second chain of
                            // delayed callbacks, and the seconds would drop twice as fast.
                            if (countdown == 60) {
                                startCountdown();
                            }
                        } else {
                            showToast(commonbase.getMessage());
                        }
                    }
                });
    }

    private void reset() {

    }

    @OnClick({R.id.btnUpdate})
    public void clickLogin()
    {
        final String code = this.etCode.getText().toString();
        // An empty code only shows a toast; no request is made.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        }
        else {
            if(type == 2) {
                HashMap<String ,String> map = new HashMap<>();
                // The code is passed through PasswordEncoder before it goes into the form.
                map.put("code", PasswordEncoder.encode(code));
                PostFormBuilder postFormBuilder = OkHttpUtils
                        .post()
                        .url(ApiEndpoints.CHECK_WITHDRAW_CODE);
                postFormBuilder.params(map)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                            public void onError(Call call, Exception e, int id)
                            {
                            }

                            public void onResponse(final CommonResponse<Commonbase> response, final int id) {
                                final Commonbase commonbase = response.getData();
                                if (response.hasError()) {
                                    return;
                                }
                                if ("1".equals(commonbase.state)) {
                                    showToast(commonbase.getMessage());
                                    // On state "1" the withdrawal screen is opened with
                                    // startActivityClearTask and this screen finishes.
                                    ActivityNavigator.startActivityClearTask(WithdrawMoneyPwdAct.this.context, WithdrawMoneyAct.class);
                                    WithdrawMoneyPwdAct.this.finish();
                                } else {
                                    showToast(commonbase.getMessage());
                                }
                            }
                        });
            } else if (type == 1) {
                // Cancellation takes two requests in order: verifyLogoutCode checks the code, and
                // only a passing check calls logout.
                verifyLogoutCode(code);
            }
        }
    }

    /**
     * Posts the encoded code to the cancellation check endpoint; state "1" continues to logout,
     * and any other state shows the server message.
     */
    public final void verifyLogoutCode(String code) {
        HashMap<String,String>  map = new HashMap<>();
            map.put("code", PasswordEncoder.encode(code));
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(ApiEndpoints.CHECK_UPDATE_ABLE_CODE);
        postFormBuilder.params(map)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            public void onError(Call call, Exception e, int id)
            {
            }

            public void onResponse(final CommonResponse<Commonbase> response, final int id) {
                final Commonbase commonbase = response.getData();
                if (response.hasError()) {
                    return;
                }
                if ("1".equals(commonbase.state)) {
                    logout();
                } else {
                    showToast(commonbase.getMessage());
                }
            }
        });
    }

    /**
     * 倒计时
     */
    public void startCountdown()
    {
        // Each call lowers the count by one and reschedules itself 1000 ms later. From 60 the
        // button shows "已发送(59s)" down to "已发送(1s)". The call that finds 1 restores 60, re-enables
        // the button and resets its text, so the button is locked for about 59 seconds.
        if (this.countdown == 1) {
            this.countdown = 60;
            this.btnCode.setEnabled(true);
            this.btnCode.setClickable(true);
            this.btnCode.setText("获取验证码");
        }
        else {
            this.countdown -= 1;
            String str = "已发送(" + this.countdown + "s)";
            this.btnCode.setText(str);
            // handler is inherited from BaseActivity, so the ticks run through it.
            this.handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    startCountdown();
                }
            }, 1000);
        }
    }

    /**
     * Posts to UPDATE_IS_ABLE with no parameters, after the code has been checked in
     * verifyLogoutCode.
     */
    public final void logout() {
        OkHttpUtils
                .post()
                .url(ApiEndpoints.UPDATE_IS_ABLE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    public void onError(Call call, Exception e, int id)
                    {
                    }

                    public void onResponse(CommonResponse<Commonbase> response, int id)
                    {
                        Commonbase commonbase = response.getData();
                        if (response.hasError()) {
                            return;
                        } else {
                            if ("1".equals(commonbase.state)) {
                                reset();
                                // Login status is cleared and the stored encrypted password is set
                                // to "" before LoginActivity opens, so the user has to sign in
                                // again.
                                AppPrefs.setLoginStatus(false);
                                AppPrefs.setEncryptedPassword("");
                                ActivityNavigator.startActivityClearTask(WithdrawMoneyPwdAct.this.context, LoginActivity.class);
                                finish();
                                showToast("注销成功");
                            } else {
                                showToast(commonbase.getMessage());
                            }
                        }
                    }
                });
    }
}
