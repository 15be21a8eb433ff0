/*
 * Verification-code screen shared by three flows, chosen by the "passwordType" extra: "1"
 * withdrawal, "2" points settlement, "3" waybill sign-off. initParams copies the intent extras
 * into fields. clickCode requests a code for the username shown on screen and starts a 60-second
 * button countdown. clickLogin posts the encoded code. On state "1" it dispatches by passwordType
 * to submitWithdraw, submitOrderIds or submitVerifiedWithdraw. Each of these shows the
 * non-cancelable progressDialog5 and, on success, finishes and posts the string "验证码提现成功" on the
 * default EventBus; flow "3" also returns a result Intent.
 */
package com.tordaro.dri.module.my.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.shipcaptainmain.entity.SignCodeSerializableHasMap;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.widget.dialog.UserProgressDialog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;
import crypto.PasswordEncoder;
import org.greenrobot.eventbus.EventBus;
import callback.ResponseCallback;

import okhttp3.Call;

public class WithdrawPwdAct extends BaseActivity {
    public MerchantInfo merchantInfo;
    /**
     * Amount taken from the "money" extra and sent unchanged as the "money" form field in
     * submitWithdraw.
     */
    public String money;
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
     * Created non-cancelable in bindViews. Each submit request shows it and cancels it in both
     * onError and onResponse, so it never stays on screen after a call ends.
     */
    public UserProgressDialog progressDialog5;
    /**
     * Seconds left on the code button; 60 means idle, and startCountdown counts it down and
     * restores it.
     */
    public int countdown = 60;
    public String cardId = "";
    public String userNote = "";
    //密码类型（1：提现验证码，2：积分结算 3：运单签收）
    public String passwordType = "";
    /**
     * Waybill ids from the "sourceList" extra; submitOrderIds joins them with commas.
     */
    public ArrayList<String> sourceList = new ArrayList<>();
    public boolean isAll = false;
    // 每个运单 15 秒
    public int sourceTimeout = 0;
    public String bankCode = "";
    /**
     * Replaced by signCodeData.params when a "data" extra is present; submitVerifiedWithdraw sends
     * these pairs unchanged.
     */
    public HashMap<String, String> params = new HashMap<>();
    /**
     * Starts from the "tag" extra; submitVerifiedWithdraw overwrites it with "1" or "0" before
     * returning it.
     */
    public String tag = "";
    public SignCodeSerializableHasMap signCodeData;
    public String pendingNote;

    @Override
    public int getLayoutResId() {
        return R.layout.act_setting_pay_pwds;
    }

    @Override
    public CharSequence getToolbarTitle() {
        // passwordType defaults to "", so without the extra the title falls through to "安全效验".
        if (this.passwordType.equals("1")) {
            return "提现验证";
        }
        if (this.passwordType.equals("2")) {
            return "积分结算";
        }
        if (this.passwordType.equals("3")) {
            return "运单签收";
        }
        return "安全效验";
    }

    @Override
    public void initParams() {
        this.merchantInfo = AppPrefs.getMerchant();
        Bundle localBundle = getIntent().getExtras();
        // Each key is read only if it is present, so an absent key leaves the field at its
        // declared default.
        if (localBundle != null) {
            if (localBundle.containsKey("money")) {
                this.money = localBundle.getString("money");
            }
            if (localBundle.containsKey("cardId")) {
                this.cardId = localBundle.getString("cardId");
            }
            if (localBundle.containsKey("userNote")) {
                this.userNote = localBundle.getString("userNote");
            }
            if (localBundle.containsKey("passwordType")) {
                this.passwordType = localBundle.getString("passwordType");
            }
            if (localBundle.containsKey("BankCode")) {
                this.bankCode = localBundle.getString("BankCode");
            }
            if (localBundle.containsKey("sourceList")) {
                this.sourceList = localBundle.getStringArrayList("sourceList");
                // Example: 6 waybill ids give 6 × 15000 = 90000 ms.
                this.sourceTimeout = (this.sourceList.size() * 15000);
            }
            if (localBundle.containsKey("isAll")) {
                this.isAll = localBundle.getBoolean("isAll", false);
            }
            if (localBundle.containsKey("data")) {
                this.signCodeData = ((SignCodeSerializableHasMap) localBundle.getSerializable("data"));
                // The map from the serialized extra replaces the empty default map, so
                // submitVerifiedWithdraw posts whatever pairs the caller put into it.
                this.params = this.signCodeData.params;
            }
            if (localBundle.containsKey("tag")) {
                this.tag = localBundle.getString("tag");
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        this.etUsername.setText(AppPrefs.getUserName());
        this.progressDialog5 = new UserProgressDialog(this);
        this.progressDialog5.setCancelable(false);
    }

    @OnClick({R.id.btnCode})
    public void clickCode()
    {
        String url = "";
        // Only type "1" is given the withdrawal code endpoint here.
        if (passwordType.equals("1")) {
            url = ApiEndpoints.GET_WITHDRAW_CODE;
        } else if (passwordType.equals("2")) {

        } else if (passwordType.equals("3")) {

        } else {
            url = "";
        }
        HashMap<String,String> map = new HashMap<>();
        // The mobile value is the username field, which bindViews fills with the stored user name.
        // The same map is handed to SignedPostRequests.signAndBuild both before and after the
        // builder.
        map.put("mobile",etUsername.getText().toString());
        SignedPostRequests.signAndBuild(map,OkHttpUtils
                .post()
                .url(url),map)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    public void onError(Call call, Exception e, int id)
                    {
                    }

                    public void onResponse(CommonResponse<Commonbase> response, int id)
                    {
                        response.toString();
                        if (response.hasError()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if ("1".equals(commonbase.getState())) {
                            showToast(commonbase.getMessage());
                            // The enabled state guards against a second countdown. While one runs,
                            // the button is disabled, so another successful response only shows
                            // its toast.
                            if (btnCode.isEnabled()) {
                                btnCode.setEnabled(false);
                                btnCode.setClickable(false);
                                startCountdown();
                            }
                        } else {
                            showToast(commonbase.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.btnUpdate})
    public void clickLogin()
    {
        final String code = this.etCode.getText().toString();
        // An empty code only shows a toast and sends nothing.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            String url = "";
            if (passwordType.equals("1")) {
                url = ApiEndpoints.CHECK_WITHDRAW_CODE;
            } else if (passwordType.equals("2")) {

            } else if (passwordType.equals("3")) {

            } else {
                url = "";
            }
            HashMap<String ,String> map = new HashMap<>();
            // The entered code is encoded with PasswordEncoder before it is posted.
            map.put("code", PasswordEncoder.encode(code));
            PostFormBuilder postFormBuilder = OkHttpUtils
                    .post()
                    .url(url);
            postFormBuilder.params(map)
                    .build()
                    .execute(
                            new ResponseCallback<CommonResponse<Commonbase>>(this) {
                                public void onError(Call call, Exception e, int id)
                                {
                                }

                                public void onResponse(final CommonResponse<Commonbase> response, final int id) {
                                    final Commonbase commonbase = response.getData();
                                    // Error responses and a missing data object both return
                                    // silently, so neither shows a toast.
                                    if (response.hasError() || commonbase == null) {
                                        return;
                                    }
                                    if ("1".equals(commonbase.state)) {
                                        showToast(commonbase.getMessage());
                                        // getPasswordType returns this same field, so all three
                                        // branches test one value; a passwordType outside "1" to
                                        // "3" shows the toast and submits nothing.
                                        if (getPasswordType(WithdrawPwdAct.this).equals("1")) {
                                            submitWithdraw();
                                        } else if (passwordType.equals("2")) {
                                            submitOrderIds();
                                        } else if (passwordType.equals("3")){
                                            submitVerifiedWithdraw();
                                        }
                                    } else {
                                        showToast(commonbase.getMessage());
                                    }
                                }

                            });
        }
    }

    /**
     * Static accessor for the instance's passwordType, used from the anonymous callback in
     * clickLogin.
     */
    public static String getPasswordType(WithdrawPwdAct withdrawPwdAct) {
        return withdrawPwdAct.passwordType;
    }

    /**
     * 提现业务
     */
    public void submitWithdraw()
    {
        // The dialog blocks the screen until the WITHDRAW call finishes. The money, cardId,
        // bankCode and userNote fields come from the extras read in initParams.
        this.progressDialog5.show();
        HashMap<String,String> localMap = new HashMap<>();
        localMap.put("money", this.money);
        localMap.put("cardId", this.cardId);
        localMap.put("bankCode", this.bankCode);
        localMap.put("userNote", this.userNote);
        PostFormBuilder localRequestCall = OkHttpUtils
                .post()
                .url(ApiEndpoints.WITHDRAW);
        localRequestCall.params(localMap)
                .build()
                .execute(
                        new ResponseCallback<CommonResponse<Commonbase>>(this) {
                            public void onError(Call call, Exception e, int id)
                            {
                                progressDialog5.cancel();
                            }

                            public void onResponse(final CommonResponse<Commonbase> response, final int id) {
                                progressDialog5.cancel();
                                // After an error response only the dialog is cancelled; no message
                                // is shown.
                                if (!response.hasError())
                                {
                                    final Commonbase commonbase = response.getData();
                                    if (commonbase == null) {
                                        return;
                                    }
                                    // The server message is shown whatever the state. Only state
                                    // "1" finishes the screen and posts the success event.
                                    showToast(commonbase.getMessage());
                                    if ("1".equals(commonbase.getState())) {
                                        finish();
                                        EventBus.getDefault().post("验证码提现成功");
                                    }
                                }
                            }
                        });
    }

    public void startCountdown()
    {
        // Same countdown as the code button uses: from 60, the labels run "已发送(59s)" to "已发送(1s)"
        // one second apart, then the button is re-enabled.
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
            this.handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    WithdrawPwdAct.this.startCountdown();
                }
            }, 1000);
        }
    }

    private void submitOrderIds() {
        HashMap<String, String> localParams = new HashMap<>();
        String joinedIds = "";
        // Each id is appended with a trailing comma. Example: ["A","B"] builds "A,B,".
        for (int i = 0; i < this.sourceList.size(); i++) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(joinedIds);
            localStringBuilder.append(this.sourceList.get(i));
            localStringBuilder.append(",");
            joinedIds = localStringBuilder.toString();
        }
        String orderIds = joinedIds;
        // The last character, the trailing comma, is dropped, so "A,B," becomes "A,B". An empty
        // list keeps the empty string, because the substring would otherwise be given an end index
        // of -1.
        if (!TextUtils.isEmpty(joinedIds)) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(joinedIds.substring(0, -1 + joinedIds.length()));
            localStringBuilder.append("");
            orderIds = localStringBuilder.toString();
        }
        this.progressDialog5.show();
        localParams.put("orderIds", orderIds);
        StringBuilder localStringBuilder = new StringBuilder();
        // The boolean is sent as the text "1" or "0".
        localStringBuilder.append(this.isAll ? "1" : "0");
        localStringBuilder.append("");
        localParams.put("isAll", localStringBuilder.toString());
        RequestCall
                request = SignedPostRequests.signAndBuild(localParams,OkHttpUtils
                .post()
                .url(ApiEndpoints.CHECK_WAYBILL_STATUS),localParams)
                .connTimeOut( sourceTimeout < 60000 ? 60000 : sourceTimeout)
                .readTimeOut( sourceTimeout >= 60000 ? sourceTimeout : 60000);
        request.execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    public void onError(Call call, Exception e, int id)
                    {
                        progressDialog5.cancel();
                    }

                    public void onResponse(CommonResponse<Commonbase> response, int id)
                    {
                        response.toString();
                        progressDialog5.cancel();
                        // Only a response without error and with data reaches the state check;
                        // otherwise only the dialog is cancelled.
                        if (!response.hasError() && response.getData() != null) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.getState()))
                            {
                                showToast(commonbase.getMessage());
                                finish();
                                EventBus.getDefault().post("验证码提现成功");
                            } else {
                                showToast(commonbase.getMessage());
                            }
                        }
                    }
                });
    }

    public void submitVerifiedWithdraw() {
        // Posts the signed params map from the "data" extra to the same CHECK_WAYBILL_STATUS
        // endpoint that submitOrderIds uses.
        progressDialog5.show();

        PostFormBuilder localRequestCall = OkHttpUtils.post()
                .url(ApiEndpoints.CHECK_WAYBILL_STATUS);
        SignedPostRequests.signAndBuild(this.params, localRequestCall,this.params)
                .execute(
                new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    public void onError(Call call, Exception e, int id)
                    {
                        progressDialog5.cancel();
                    }

                    public void onResponse(CommonResponse<Commonbase> response, int id)
                    {
                        response.toString();
                        progressDialog5.cancel();
                        if (!response.hasError()) {
                            Commonbase commonbase = response.getData();
                            if ((commonbase != null) && ("1".equals(commonbase.state))) {
                                Bundle bundles = new Bundle();
                                // The returned tag is "1" when the server message contains "异常"
                                // and "0" otherwise. It comes back to the caller with the message
                                // as the "tag" and "info" extras and RESULT_OK, which the caller
                                // only receives if it started this screen for a result.
                                if(commonbase.getMessage().contains("异常")) {
                                    WithdrawPwdAct.this.tag = "1";
                                } else {
                                    WithdrawPwdAct.this.tag = "0";
                                }
                                bundles.putString("tag", WithdrawPwdAct.this.tag);
                                bundles.putString("info", commonbase.getMessage());
                                setResult(RESULT_OK, new Intent().putExtras(bundles));
                                WithdrawPwdAct.this.finish();
                                // The same event string is posted as in the other flows, so
                                // subscribers cannot tell the three flows apart by this string.
                                EventBus.getDefault().post("验证码提现成功");
                            } else if (commonbase != null) {
                                showToast(commonbase.getMessage());
                            }
                        }
                    }
                });
    }

}
