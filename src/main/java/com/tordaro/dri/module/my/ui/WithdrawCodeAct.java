/*
 * Screen that takes a code on an on-screen keypad, checks it with the server, and then, depending
 * on passwordType, submits a withdrawal, a settlement of selected waybills or a waybill sign-off.
 * initParams copies intent extras into the public fields, and bindViews then sets the title,
 * keyboard and listeners. A finished or confirmed code goes to verifyPassword, whose success
 * callback calls one of the three submit methods. Each request shows progressDialog4 and closes it
 * in both onResponse and onError. Tapping the SMS-code row opens WithdrawPwdAct with the same
 * extras.
 */
package com.tordaro.dri.module.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.shipcaptainmain.entity.SignCodeSerializableHasMap;
import com.tordaro.dri.widget.board.Keyboard;
import com.tordaro.dri.widget.board.PayEditText;
import com.tordaro.dri.widget.dialog.UserProgressDialog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import crypto.PasswordEncoder;

/**
 * 短信验证码页面，在签收界面会跳过来 (此页面区分是提现的时候的验证，还是货运结算的时候的验证)
 */

public class WithdrawCodeAct extends BaseActivity {


    /**
     * A key's index in this array is the position that onKeyClick receives: 0 to 8 are digits 1 to
     * 9, 9 is backspace, 10 is digit 0 and 11 is the confirm key, so reordering keys changes how
     * bindViews handles them.
     */
    public static final String[] KEYBOARD_KEYS = new String[]{"1", "2",
            "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    public UserProgressDialog progressDialog4;
    @BindView(R.id.sign_payEditText_pay)
    PayEditText sign_payEditText_pay;
    @BindView(R.id.sign_keyboardView_pay)
    Keyboard sign_keyboardView_pay;
    @BindView(R.id.ll_sms_code)
    LinearLayout mLlSmsCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    public String money = "";
    public String cardId = "";
    public String userNote = "";
    public String bankCode = "";
    /**
     * Selects the flow: "1" is withdrawal, "2" is settlement and "3" is sign-off. Any other value
     * only changes the titles, and a verified code then submits nothing.
     */
    public String passwordType = "";
    public String cardNo = "";

    public ArrayList<String> sourceList = new ArrayList<>();// 选中的运单 id
    public boolean isAll = false;
    /**
     * Request timeout in milliseconds for submitOrders, at 15 000 per selected waybill; initParams
     * sets it only when a sourceList extra is supplied.
     */
    public int timeout = 0;

    /**
     * Sign-off form fields, replaced by signData.params when a "data" extra is present;
     * submitSignCode sends this map, while the other requests build their own local maps.
     */
    public HashMap<String, String> params = new HashMap<>();
    public SignCodeSerializableHasMap signData; // 签收需要上传的数据/结算提现的时候需要的参数
    /**
     * Forwarded to WithdrawPwdAct, and overwritten by submitSignCode with "1" or "0" before it is
     * returned as a result extra.
     */
    public String tag = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_withdraw_code;
    }

    @Override
    public CharSequence getToolbarTitle() {

        if (passwordType.equals("1")) {

            return "提现验证";
        } else if (passwordType.equals("2")) {

            return "积分结算";

        } else if (passwordType.equals("3")) {

            return "运单签收";
        } else {
            return "安全效验";
        }
    }


    @Override
    public void initParams() {


        // Each extra overrides its field default only when its key is present; with no bundle
        // every default stays, so passwordType is "" and the generic title is shown.
        Bundle bundle = getIntent().getExtras(); //获取所有数据
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                money = bundle.getString("money");
            }
            if (bundle.containsKey("cardId")) {
                cardId = bundle.getString("cardId");
            }
            if (bundle.containsKey("BankCode")) {
                bankCode = bundle.getString("BankCode");
            }
            if (bundle.containsKey("passwordType")) {
                passwordType = bundle.getString("passwordType");
            }
            if (bundle.containsKey("userNote")) {
                userNote = bundle.getString("userNote");
            }
            if (bundle.containsKey("cardNo")) {
                cardNo = bundle.getString("cardNo");
            }
            if (bundle.containsKey("sourceList")) {
                sourceList = bundle.getStringArrayList("sourceList");
                int size = sourceList.size();
                // Example: 3 waybills give 45 000 ms, and submitOrders raises anything under 60
                // 000 ms to 60 000.
                timeout = size * 1000 * 15;
            }
            if (bundle.containsKey("isAll")) {
                isAll = bundle.getBoolean("isAll", false);
            }
            if (bundle.containsKey("data")) {
                //从签收界面过来的数据
                signData = (SignCodeSerializableHasMap) bundle.getSerializable("data");
                // The sign-off params come from the serialized map, so submitSignCode sends
                // exactly what the sign-off screen put there.
                params = signData.params;
            }
            if (bundle.containsKey("tag")) {
                tag = bundle.getString("tag");
            }

        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        if (passwordType.equals("1")) {

            mTvTitle.setText("短信验证码提现");
        } else if (passwordType.equals("2")) {

            mTvTitle.setText("短信验证码结算");

        } else if (passwordType.equals("3")) {

            mTvTitle.setText("短信验证码签收");

        }

        progressDialog4 = new UserProgressDialog(this);
        progressDialog4.setCancelable(false);


        setupKeyboard();
        // Lets the user switch to the password screen; the same extras are forwarded so
        // WithdrawPwdAct can run the same flow.
        mLlSmsCode.setOnClickListener(v -> {
            // 跳转至密码界面
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("cardId", cardId);
            bundle.putString("BankCode", bankCode);
            bundle.putString("userNote", userNote);
            bundle.putString("passwordType", passwordType);
            bundle.putString("tag", tag);

            if (sourceList != null) {
                bundle.putStringArrayList("sourceList", sourceList);
            }
            if (signData != null) {
                bundle.putSerializable("data", signData);
            }

            ActivityNavigator.startActivity(context, WithdrawPwdAct.class,
                    bundle);
        });

        sign_keyboardView_pay
                .setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

                    @Override
                    public void onKeyClick(int position, String text) {
                        // Digits sit at positions 0 to 8 and 10; position 9 is backspace and 11
                        // confirms, matching KEYBOARD_KEYS.
                        if (position < 11 && position != 9) { // 点击0~9按钮
                            sign_payEditText_pay.add(text);
                        } else {
                            if (position == 9) { // 按下退格键
                                sign_payEditText_pay.delete();
                            } else if (position == 11) {
                                String code_pwd = sign_payEditText_pay.getText();
                                // Confirm submits whatever has been typed so far; verifyPassword
                                // rejects an empty entry.
                                verifyPassword(code_pwd);
                            }
                        }
                    }
                });

        // 监听密码框
        sign_payEditText_pay.setOnInputFinishedListener(truePwd -> {

            // Called when PayEditText reports the input finished, so verification can start
            // without pressing the confirm key.
            verifyPassword(truePwd);
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(String event) {
        // Closes this screen when this exact string is posted on the event bus; other strings are
        // ignored.
        if (event.equals("验证码提现成功")) {
            finish();
        }
    }


    // 设置软件盘
    private void setupKeyboard() {
        sign_keyboardView_pay.setKeyboardKeys(KEYBOARD_KEYS); // 设置键盘内容
    }

    public void verifyPassword(String truePwd) {
        // An empty code is rejected locally, so neither a request nor the progress dialog is
        // started.
        if (TextUtils.isEmpty(truePwd)) {

            showToast("请输入支付密码");

            return;
        }
        progressDialog4.show();
        HashMap<String, String> params = new HashMap<>();
        // The code is sent only in encoded form, under the "code" key.
        params.put("code", PasswordEncoder.encode(truePwd));
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(ApiEndpoints.CHECK_PAY_CODE);
        // Signing runs on the map before it is attached to the builder, so the request carries the
        // map as signing leaves it.
        RequestSigner.sign(params);
        builder
                .params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<Commonbase> response,
                            int id) {
                        progressDialog4.cancel();
                        if (!response.isError()) {
                            Commonbase commonbase = response.getData();
                            // Only state "1" means the code was accepted; passwordType then picks
                            // the submit step, and for any other type nothing is submitted.
                            if (("1").equals(commonbase.state)) {
                                if (passwordType.equals("1")) {

                                    submitWithdraw();
                                } else if (passwordType.equals("2")) {
                                    submitOrders();
                                } else if (passwordType.equals("3")) {
                                    submitSignCode();
                                }

                            } else {
                                // A rejected code clears the input so the user can retype, and the
                                // server's message says why.
                                sign_payEditText_pay.clear();
                                showToast(commonbase.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        // On a network failure only the dialog closes; the typed code stays in the
                        // box.
                        progressDialog4.cancel();
                    }
                });
    }

    public final void submitOrders() {

        HashMap<String, String> params = new HashMap<>();
        String orderIds = "";

        // Builds a comma-separated list: ["a","b"] becomes "a,b," and the trailing comma is cut
        // below to give "a,b"; an empty list leaves "" untouched.
        for (int i = 0; i < sourceList.size(); i++) {
            orderIds += sourceList.get(i) + ",";
        }

        if (!TextUtils.isEmpty(orderIds)) {
            orderIds = orderIds.substring(0, orderIds.length() - 1);
        }

        progressDialog4.show();

        params.put("orderIds", orderIds);
        params.put("isAll", isAll ? "1" : "0");

        // The same map is passed as both arguments. Both timeouts use the per-waybill value with a
        // 60 000 ms floor, so 5 waybills give 75 000 ms and 2 give 60 000 ms.
        SignedPostRequests
                .signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.CHECK_WAYBILL_STATUS),
                        params)
                .connTimeOut(timeout >= 60 * 1000 ? timeout : 60 * 1000)
                .readTimeOut(timeout >= 60 * 1000 ? timeout : 60 * 1000)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<Commonbase> response,
                            int id) {
                        response.toString();
                        progressDialog4.cancel();
                        if (!response.isError()) {
                            Commonbase commonbase = response.getData();
                            // On success the server message is shown and the screen closes;
                            // otherwise only the message is shown.
                            if (("1").equals(commonbase.getState())) {
                                showToast(commonbase.getMessage());
                                finish();

                            } else {
                                showToast(commonbase.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        progressDialog4.cancel();
                    }
                });
    }


    /**
     * 提现
     */
    public void submitWithdraw() {

        progressDialog4.show();

        // Every withdrawal field comes from the intent extras read in initParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("cardId", cardId);
        params.put("bankCode", bankCode);
        params.put("userNote", userNote);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(ApiEndpoints.WITHDRAW);
        RequestSigner.sign(params);
        builder
                .params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<Commonbase> response,
                            int id) {
                        progressDialog4.dismiss();
                        if (!response.isError()) {
                            Commonbase commonbase = response.getData();
                            // The message is shown whether or not the withdrawal succeeded; only
                            // state "1" closes the screen.
                            if (commonbase != null) {
                                showToast(commonbase.getMessage());
                                if (("1").equals(commonbase.getState())) {
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        progressDialog4.dismiss();
                    }
                });

    }

    /**
     * 签收
     */
    public void submitSignCode() {
        // Sends the params field from the sign-off screen rather than a locally built map, and
        // sets no timeouts of its own.
        progressDialog4.show();
        SignedPostRequests
                .signAndBuild(
                        params,
                        OkHttpUtils.post().url(ApiEndpoints.CHECK_WAYBILL_STATUS),
                        params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<Commonbase> response,
                            int id) {
                        response.toString();
                        progressDialog4.cancel();
                        if (!response.isError()) {
                            Commonbase commonbase = response.getData();
                            Bundle value = null;
                            if (commonbase != null && ("1").equals(commonbase.state)) {

                                value = new Bundle();

                                // The sign-off type is read from the server message: a message
                                // containing "异常" (abnormal) marks an abnormal sign-off with tag
                                // "1", and anything else marks a normal one with tag "0".
                                if (commonbase.getMessage().contains("异常")) {
                                    tag = "1";// 异常签收
                                } else {
                                    tag = "0";// 正常签收
                                }

                                value.putString("tag", tag);
                                value.putString("info", commonbase.getMessage());
                                // The caller receives tag and the server message as result extras
                                // with RESULT_OK; a failed sign-off sets no result here.
                                setResult(RESULT_OK, new Intent().putExtras(value));
                                finish();

                            } else if (commonbase != null) {

                                showToast(commonbase.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        progressDialog4.cancel();
                    }
                });

    }
}
