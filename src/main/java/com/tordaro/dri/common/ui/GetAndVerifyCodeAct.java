/*
 * Screen where a code sent to the stored phone number is entered to confirm an order cancellation.
 * initParams picks the send and verify URLs from the intent's type extra. bindViews sends a code
 * at once and verifies when the code view reports complete input. A successful check for type 1
 * posts the cancellation through createOrder. sendCode, the resend tap and startCountdown share
 * countdownSeconds, which also keeps two countdowns from running together.
 */
package com.tordaro.dri.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.widget.dialog.UserProgressDialog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import crypto.PasswordEncoder;

import com.tordaro.dri.module.shipcaptainmain.entity.FinishEvent;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GetAndVerifyCodeAct extends BaseActivity {

    @BindView(R.id.verifyCodeView)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Counts down from 60. The value 60 means no countdown is running, so sendCode only starts one
     * in that state.
     */
    public int countdownSeconds = 60;// 倒计时秒数
    public ArrayList<String> codeList = new ArrayList<String>();

    public String sendCodeUrl = "";
    public String verifyCodeUrl = "";

    /**
     * Type taken from the intent. Only "1" selects URLs; any other type leaves both URLs empty.
     */
    public String codeType = "";

    public UserProgressDialog progressDialog2;
    public String orderId = "";
    public String tempText = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_point_code;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "输入验证码";
    }

    @Override
    public void initParams() {
        progressDialog2 = new UserProgressDialog(this);
        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle) {
            if (mBundle.containsKey("type")) {
                codeType = mBundle.getString("type", "");
                if ("1".equals(codeType)) {
                    sendCodeUrl = ApiEndpoints.GET_CANCEL_ORDER_CODE;
                    verifyCodeUrl = ApiEndpoints.CHECK_CANCEL_ORDER_CODE;
                    // The order id is read only for type 1 and is the only value createOrder
                    // posts.
                    orderId = mBundle.getString("orderId", "");
                }
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The stored user name is shown as the phone number; sendCode reads it back and posts it
        // as mobile.
        tvPhone.setText(AppPrefs.getUserName());
        // A code is requested as soon as the screen opens (the phone shown above is where it goes).
        sendCode();
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                verifyCode();
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    // 重新发送验证码
    @OnClick(R.id.tvTime)
    public void againGetCode() {
        sendCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts the cancel request with orderId. On state "1" it hides the toolbar's right text, posts
     * an UpdateEvent, opens SuccessActivity with type "4" and the server's info, posts
     * FinishEvent(0) and closes this screen. On any other state the server's info is shown as a
     * toast.
     */
    public void createOrder() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.CANCEL_ORDER);
        builder.params(params).build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The progress dialog that verifyCode shows is dismissed on every response
                        // and on error.
                        progressDialog2.cancel();
                        if (!response.isSecret()) {
                            Commonbase data = response.getData();
                            if (null != data && "1".equals(data.getState())) {// 成功
                                rightTextView.setVisibility(View.GONE);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateEvent());
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "4");
                                bundle.putString("info", data.getInfo());
                                ActivityNavigator.startActivity(GetAndVerifyCodeAct.this.context, SuccessActivity.class, bundle);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent(0));
                                finish();
                            } else if (null != data) {
                                showToast(data.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog2.cancel();
                    }
                });
    }

    // 验证验证码
    public void verifyCode() {
        String code = verifyCodeView.getEditContent();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The entered code is encoded with PasswordEncoder before posting, not sent as typed.
        String codeTemp = PasswordEncoder.encode(code);
        params.put("code", codeTemp);
        PostFormBuilder builder = OkHttpUtils.post().url(verifyCodeUrl);
        builder.params(params).build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        Commonbase data = response.getData();
                        if (!response.isSecret()) {
                            // Only state "1" counts as a valid code; any other state shows the
                            // server's info.
                            if (null != data && "1".equals(data.state)) {
                                if ("1".equals(codeType)) {
                                    createOrder();
                                    // The dialog is shown right after the cancel request is
                                    // dispatched; createOrder's callbacks cancel it.
                                    progressDialog2.show();
                                } else if ("2".equals(codeType)) {
                                }
                            } else if (null != data) {
                                showToast(data.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    // 发送验证码
    public void sendCode() {
        String phone = tvPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // The same map is signed and then posted, so whatever signing adds to it is sent
            // together with the mobile number.
            HashMap parmas = new HashMap<>(java.util.Collections.singletonMap("mobile", phone));
            SignedPostRequests.signAndBuild(parmas, OkHttpUtils.post().url(sendCodeUrl), parmas)
                    .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                        @Override
                        public void onResponse(CommonResponse<Commonbase> response, int id) {
                            response.toString();
                            if (!response.isSecret()) {
                                Commonbase data = response.getData();
                                if (null != data && "1".equals(data.getState())) {
                                    showToast(data.getInfo());
                                    // The resend link stays disabled until startCountdown
                                    // re-enables it.
                                    tvTime.setEnabled(false);
                                    tvTime.setClickable(false);
                                    if (countdownSeconds == 60) {
                                        startCountdown();
                                    }
                                } else if (null != data) {
                                    showToast(data.getInfo());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
        } else {
            showToast("获取手机号失败");
        }
    }

    //计时器
    public void startCountdown() {
        // Trace: the first call turns 60 into 59 and shows 59 seconds. Each call a second later
        // drops one, until a call finds 1, resets the value to 60 and re-enables resend, so the
        // wait lasts 59 seconds.
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            tvTime.setEnabled(true);
            tvTime.setClickable(true);
            tvTime.setText("重新发送");
        } else {
            countdownSeconds--;
            tvTime.setText(countdownSeconds + "秒后重新发送");
            // Each tick re-posts itself on the activity's handler; the chain ends only in the
            // branch above.
            handler.postDelayed(new Runnable() {
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

}
