/*
 * Drives a numeric pad for the payment password: it either checks the current password with the
 * server or collects a new one twice and submits it. Digits and backspace from the Keyboard go
 * into the PayEditText. The done key and the field's own input-finished callback both pass the
 * entered text into the same flow. The flags isIdentityCheck, isCheckMode and isFirstInput are
 * read from the intent in initParams and changed by the callbacks. They decide whether input goes
 * to verifyPayPwd, is stored as firstPwd, or is compared with firstPwd and sent by setPayPwd, and
 * both network calls encode the password before posting it.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.widget.board.Keyboard;
import com.tordaro.dri.widget.board.PayEditText;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import java.util.HashMap;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import app.prefs.AppPrefs;
import crypto.PasswordEncoder;

import okhttp3.Call;

public class SettingPayPwdInputAct extends BaseActivity {
    @BindView(R.id.keyboardView_pay)
    Keyboard keyboardView_pay;
    @BindView(R.id.PayEditText_pay)
    PayEditText PayEditText_pay;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_input_title)
    TextView tv_input_title;
    /**
     * Key labels by position: indices 0 to 8 are the digits 1 to 9, index 9 is backspace, index 10
     * is 0 and index 11 is the done key; the click handler in bindViews tests these indices, so
     * reordering this array changes what each key does.
     */
    public static final String[] keyboardKeys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    /**
     * True while the next completed entry is the first of the two new-password entries; set false
     * after that entry and back to true when the confirmation does not match.
     */
    public Boolean isFirstInput = true;
    /**
     * When true, completed entries go to verifyPayPwd instead of the set-password flow; a
     * successful check outside check mode turns it off so the user can then enter a new password.
     */
    public boolean isIdentityCheck = false;
    /**
     * Taken from the isCheck extra; when set, a successful identity check ends the activity with
     * RESULT_OK instead of moving on to setting a new password.
     */
    public boolean isCheckMode = false;
    /**
     * First of the two new-password entries, compared with the confirmation entry and reset to
     * empty on a mismatch.
     */
    public String firstPwd = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_pay_pwd_step_one;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "设置支付密码";
    }

    @Override
    public void initParams() {
        // Each flag is read only when the intent carries its key, so a missing extra leaves the
        // field default of false in place.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("isCheck")) {
            isCheckMode = getIntent().getExtras().getBoolean("isCheck", false);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("isYanzhengShenfen")) {
            isIdentityCheck = getIntent().getExtras().getBoolean("isYanzhengShenfen", false);
        }
        // The prompt is replaced only for the identity check; otherwise the title keeps the text
        // it already has.
        if (isIdentityCheck){
            tv_input_title.setText("请输入原支付密码，以验证身份");
        }
        // Keys are set here so that the click positions handled in bindViews match this array's
        // order.
        setupKeyboard();
    }

    @Override
    public void bindViews() {
        super.bindViews();

        keyboardView_pay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Example: position 10 carries "0" and is appended, while position 9 (backspace)
                // and 11 (done) fall through to the else branch.
                if (position < 11 && position != 9) {    //点击0~9按钮
                    PayEditText_pay.appendText(value);
                } else {
                    if (position == 9) {      //点击退格键
                        PayEditText_pay.deleteText();
                    }
                    if (position == 11) {      //点击完成键
                        // The whole field text is used as entered; no length is checked here.
                        String input = PayEditText_pay.getText();
                        if (isIdentityCheck){
                            verifyPayPwd(input);
                        }else {
                            // Two-entry flow: the first done stores the text and asks for
                            // confirmation, the second compares against it.
                            if (isFirstInput) {
                                isFirstInput = false;
                                firstPwd = input;
                                // The title change and clearing are posted with a 400 ms delay on
                                // the activity's handler rather than done inside this click
                                // callback.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_input_title.setText("请再次确认密码");
                                        PayEditText_pay.clear();
                                    }
                                }, 400);
                            } else {
                                // On a mismatch the flow restarts from the first entry with
                                // firstPwd emptied, so both entries must be typed again.
                                if (!input.equals(firstPwd)) {
                                    showToast("确认密码输入错误，请重新输入！");
                                    isFirstInput = true;
                                    firstPwd = "";
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_input_title.setText("请输入支付密码");
                                            PayEditText_pay.clear();
                                        }
                                    }, 400);
                                } else {
                                    setPayPwd(firstPwd);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Runs the same verify, store or compare steps as the done key, using the text the field
        // reports when its input is finished.
        PayEditText_pay.setOnInputFinishedListener(
                new PayEditText.OnInputFinishedListener() {
                    @Override
                    public void onInputFinished(String s) {
                        if (isIdentityCheck){
                            verifyPayPwd(s);
                        }else{
                            if (isFirstInput) {
                                isFirstInput = false;
                                firstPwd = s;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_input_title.setText("请再次确认密码");
                                        PayEditText_pay.clear();
                                    }
                                }, 400);
                            } else {
                                if (!s.equals(firstPwd)) {
                                    showToast("确认密码输入错误，请重新输入！");
                                    isFirstInput = true;
                                    firstPwd = "";
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_input_title.setText("请输入支付密码");
                                            PayEditText_pay.clear();
                                        }
                                    }, 400);
                                } else {
                                    setPayPwd(firstPwd);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * @Description : 重置KeyBoard的字符
     */
    public final void setupKeyboard() {
        keyboardView_pay.setKeyboardKeys(keyboardKeys);
    }

    /**
     * Posts the encoded password to the check endpoint; nothing changes on screen unless the
     * response holds data with state "1" or a message to show.
     */
    public void verifyPayPwd(String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", PasswordEncoder.encode(s));
        ((PostFormBuilder) OkHttpUtils.post().url(ApiEndpoints.CHECK_PAY_CODE))
                .params(params).build().execute(
                new ResponseCallback<CommonResponse<Commonbase>>(SettingPayPwdInputAct.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        // An error response returns here without any further action in this
                        // method.
                        if (response.isError()) {
                            return;
                        }
                        Commonbase hb = response.getData();
                        if (hb != null) {
                            // State "1" means the check passed; any other state only shows the
                            // server's message and keeps the current mode.
                            if ("1".equals(hb.state)) {
                                if (isCheckMode){
                                    showToast(hb.getMessage());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }else {
                                    // Outside check mode the same screen continues into the
                                    // set-password flow, with isFirstInput still true, so the next
                                    // entry counts as the first one.
                                    isIdentityCheck = false;
                                    tv_input_title.setText("请输入支付密码");
                                    PayEditText_pay.clear();
                                }
                            } else {
                                showToast(hb.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Cancel closes the activity without submitting anything.
     */
    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        showLoading();
        finish();
    }

    /**
     * Called only after both entries match; sends the encoded password to the set endpoint.
     */
    public void setPayPwd(String pwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", PasswordEncoder.encode(pwd));
        ((PostFormBuilder) OkHttpUtils.post().url(ApiEndpoints.SET_PAY_CODE))
                .params(params).build().execute(
                        new ResponseCallback<CommonResponse<Commonbase>>(SettingPayPwdInputAct.this) {
                            @Override
                            public void onResponse(CommonResponse<Commonbase> response, int id) {
                                if (response.isError()) {
                                    return;
                                }
                                Commonbase hb = response.getData();
                                if (hb == null) {
                                    return;
                                }
                                if ("1".equals(hb.state)) {
                                    // On success the cached merchant record gets pay code state
                                    // "1" and is written back through AppPrefs before the activity
                                    // closes.
                                    MerchantInfo merchant = AppPrefs.getMerchant();
                                    merchant.setPayCodeState("1");
                                    AppPrefs.setMerchant(merchant);
                                    showToast(hb.getMessage());
                                    finish();
                                } else {
                                    showToast(hb.getMessage());
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                        });
    }

}
