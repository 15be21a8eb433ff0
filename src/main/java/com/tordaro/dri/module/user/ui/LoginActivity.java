/*
 * Drives the phone-and-password login screen: it checks the input, may ask for an on-device image
 * captcha, sends an RSA-encrypted credential string to the login endpoint, and on success stores
 * session data in AppPrefs and in the local UserInfo table. Whether the captcha row is shown
 * depends on a flag stored in AppPrefs for each phone number. A failed attempt saves "1" under
 * that number and a success saves "0", and the text watcher, onResume and clickLogin all read it
 * again. bindViews relies on captchaBitmap and isRelogin already being set by initParams. The
 * "relogin" intent extra changes the success path from opening MainActivity to just finishing.
 */
package com.tordaro.dri.module.user.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.common.entity.BaseEvent;
import com.tordaro.dri.common.entity.EventType;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.AppVersionUtils;
import com.tordaro.dri.common.utils.CaptchaManager;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.AccountManagementActivity;
import com.tordaro.dri.module.user.entity.CheckAppUpdate;
import com.tordaro.dri.module.user.entity.User;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.QMUIViewHelper;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.api.ApiEndpoints;
import app.api.EnvConfig;

import app.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

import crypto.CryptUtils;
import crypto.PasswordEncoder;

public class LoginActivity extends BaseActivity {

    public final String logTag = "LoginActivity";
    @BindView(R.id.et_phone_text)
    EditText etPhoneText;
    @BindView(R.id.btn_phone_text)
    Button btnPhoneText;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_back_pwd)
    TextView tv_back_pwd;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.cv_head)
    ImageView cv_head;
    @BindView(R.id.ll_login_code)
    LinearLayout ll_login_code;
    @BindView(R.id.et_login_code)
    EditText et_login_code;
    @BindView(R.id.iv_login_code)
    ImageView iv_login_code;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.cb_regist)
    CheckBox cb_regist;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    /**
     * Copied from AppPrefs.isPrefTrue(phoneNumber); when true, clickLogin requires the captcha
     * input to match.
     */
    public boolean needCaptcha = false;
    public String reserved1;
    public String reserved2;
    /**
     * Read from the "relogin" extra; when true the back arrow stays visible and a successful login
     * finishes this screen instead of starting MainActivity.
     */
    public boolean isRelogin = false;
    /**
     * phoneNumber is refreshed from etUsername by the text watcher, clickLogin and onResume;
     * password is set only in clickLogin, after it passes the empty check.
     */
    public String phoneNumber, password;
    public Bitmap captchaBitmap;

    /**
     * Seconds left on the SMS button; startCountdown lowers it once per second and puts it back to
     * 60 when it reaches 1.
     */
    public int countdown = 60;
    public CheckAppUpdate updateChecker;

    /**
     * Starts cls as the only activity of a new task: FLAG_ACTIVITY_CLEAR_TASK takes effect only
     * together with FLAG_ACTIVITY_NEW_TASK, which also lets a non-activity context start it.
     */
    public static void startActivityClearTask(Context context,
                                              Class<?> cls) {
        Intent it = new Intent();
        it.setClass(context, cls);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(it);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "";
    }

    @Override
    public void initParams() {
        // Stores a fresh random UUID in the static EnvConfig.pendingId each time this screen sets
        // itself up.
        EnvConfig.pendingId = UUID.randomUUID().toString();
        updateChecker = new CheckAppUpdate(context);
        // Draws the first captcha; clickLogin later compares the typed text with
        // CaptchaManager.getInstance().getCode().
        captchaBitmap = CaptchaManager.getInstance().createBitmap();
        // Without extras isRelogin keeps its default of false.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("relogin")) {
                isRelogin = getIntent().getExtras().getBoolean("relogin", false);
            }
        }

    }

    @Override
    public void bindViews() {
        super.bindViews();

        tvVersionName.setText("V".concat(AppVersionUtils.getVersionName(context)));

        // On a normal login this posts a CLOSE event with value 1 on the default EventBus and
        // hides the back arrow, so only the relogin path offers it.
        if (!isRelogin) {
            EventBus.getDefault().post(new BaseEvent(EventType.CLOSE,1));
            mIvBack.setVisibility(View.GONE);
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        QMUIViewHelper.expendTouchArea(cb_regist, 100);
        // Prefills the username saved on the last successful login and places the caret at its
        // end; this runs before the watcher is attached, so it does not trigger it.
        if (!TextUtils.isEmpty(AppPrefs.getUserName())) {
            etUsername.setText(AppPrefs.getUserName());
            etUsername.setSelection(etUsername.getText().toString().length());
        }

        iv_login_code.setImageBitmap(captchaBitmap);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit, including when the field is cleared.
                phoneNumber = EditTextUtils.getTrimmedText(etUsername);

                // For non-empty text the captcha row follows the flag stored for exactly this
                // number; when the field is emptied the row keeps its last visibility. INVISIBLE
                // keeps the row's space in the layout, unlike GONE.
                if (!TextUtils.isEmpty(s)) {
                    needCaptcha = AppPrefs.isPrefTrue(phoneNumber);

                    if (needCaptcha) {
                        ll_login_code.setVisibility(View.VISIBLE);
                    } else {
                        ll_login_code.setVisibility(View.INVISIBLE);
                    }
                }
                setCodeButtonEnabled(!TextUtils.isEmpty(phoneNumber));
            }
        });

        // If the user cancels the update prompt, this opens the app's system settings and shows
        // the read/write permission message.
        updateChecker.checkVersion(new CheckAppUpdate.UpdateListener() {
            @Override
            public void onUpdateAvailable(String version) {

            }

            @Override
            public void onUpdateCancelled() {
                PermissionUtils.openSettings(context);

                ToastUtils.show(getResources().getString(R.string.permission_read_write));
            }
        });
        // Sets the first SMS-button state for a prefilled username, because the watcher only fires
        // on later edits.
        setCodeButtonEnabled(!TextUtils.isEmpty(etUsername.getText().toString().trim()));

    }

    /**
     * Checks that phoneNumber, as last read from etUsername, is non-empty and passes
     * RegularExpression.isTelephone, then asks the server to send an SMS code to it.
     */
    @OnClick(R.id.btn_phone_text)
    public void clickCode() {
        final String phone = phoneNumber;
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", phone);
            // Signs the username parameter and posts it to GET_SMS_CODE; onError does nothing, so
            // a network failure leaves the button as it was.
            SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_SMS_CODE), params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this, context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(CommonResponse<Commonbase> response, int id) {
                    response.toString();
                    if (!response.isSuccess()) {
                        if (response.getData().getState().equals("0")) {
                            showToast(response.getData().getMessage());
                        } else {
                            setCodeButtonEnabled(false);
                            startCountdown();
                        }
                    }
                }
            });
        } else {
            showToast("请输入手机号码");
        }
    }

    /**
     * Enabling also resets the label to the default text, which replaces any countdown label;
     * disabling only greys the button and leaves whatever label startCountdown writes.
     * getColor(int, Theme) needs API 23 or higher.
     */
    public final void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            btnPhoneText.setEnabled(true);
            btnPhoneText.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            btnPhoneText.setText("获取验证码");
        } else {
            btnPhoneText.setEnabled(false);
            btnPhoneText.setTextColor(getResources().getColor(R.color.color_999999, null));
        }
    }

    /**
     * Calls itself again through handler every 1000 ms. Starting from 60, the labels run from 59s
     * down to 1s, and the next call (countdown == 1) resets to 60 and re-enables the button, about
     * 60 seconds after the first call.
     */
    public void startCountdown() {
        if (countdown == 1) {
            countdown = 60;
            setCodeButtonEnabled(true);
        } else {
            countdown--;
            String text = countdown + "s后重新获取";
            btnPhoneText.setText(text);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    @OnClick(R.id.btn_login)
    public void ontv_1nClicked(View view) {
        clickLogin();
    }

    /**
     * Checks run in this order, and the first failure shows a toast and returns: phone empty,
     * phone format, password empty, SMS code empty, captcha (only when flagged for this number),
     * and agreement checkbox.
     */
    public void clickLogin() {
        phoneNumber = EditTextUtils.getTrimmedText(etUsername);

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号码");
            return;
        } else if (!RegularExpression.isTelephone(phoneNumber)) {
            showToast("手机号码不正确");
            return;
        }

        password = EditTextUtils.getTrimmedText(etPwd);
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        //短信验证
        String smsCode = "2121";
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码！");
            return;
        }

        //图形验证
        String captchaCode = CaptchaManager.getInstance().getCode();
        String inputCaptchaCode = EditTextUtils.getTrimmedText(et_login_code);

        // Read again here so that a failure saved earlier in this session is enforced even if the
        // field was not edited.
        needCaptcha = AppPrefs.isPrefTrue(phoneNumber);
        // The comparison ignores case; when the number is not flagged, any captcha input is
        // ignored.
        if (needCaptcha && !captchaCode.equalsIgnoreCase(inputCaptchaCode)) {
            showToast("请输入正确的图形验证码");
            return;
        }

        if(!cb_regist.isChecked()){
            showToast("请先阅读路伴个人信息保护协议");
            return;
        }

        final HashMap<String, String> params = new HashMap<>();
        // A new key is made for each attempt. It travels inside the encrypted body and is also
        // used to decrypt the response data, so the callback captures this same final value.
        final String randomKey = CryptUtils.generateKey();
        // Positional placeholders: a is the phone number with a fixed suffix, b the
        // PasswordEncoder output and c the random key. For example, phone 10000000000 gives
        // "a=10000000000_20102011&b=<encoded>&c=<key>" before RSA encryption.
        String postBody = "a=%1$s&b=%2$s&c=%3$s";
        try {
            postBody = String.format(postBody,
                    phoneNumber + "_20102011",
                    PasswordEncoder.encode(password),
                    randomKey);
            RSAManager rsaManager = new RSAManager(this);
            postBody = rsaManager.encrypt(postBody.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the encrypted postBody as "auth" and smsCode as "validateCode" to
        // ApiEndpoints.LOGIN, with params signed by SignedPostRequests.
        SignedPostRequests.signAndBuild(params, PostParams.buildPostWithParams(params, "auth", postBody, "validateCode", smsCode).url(ApiEndpoints.LOGIN), params).execute(new ResponseCallback<CommonResponse<Object>>(this, LoginActivity.this) {

            // A transport or parse failure flags this number as needing a captcha, draws a new
            // captcha and shows its row.
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshCaptcha();
                AppPrefs.savePrefValue(phoneNumber, "1");
                ll_login_code.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                // On success the data field is decrypted with randomKey and parsed as User JSON; a
                // null parse result goes to the same failure handling as a rejected login.
                if (response != null && response.isSuccess()) {
                    String responseString = CryptUtils.decrypt(response.getData().toString(), randomKey);
                    User mUser = new Gson().fromJson(responseString, User.class);
                    if (mUser != null) {

                        // "0" clears the captcha flag for this number; the session id, secret key,
                        // username, password, auth state and role from this login are then stored
                        // in AppPrefs.
                        AppPrefs.savePrefValue(phoneNumber, "0");
                        AppPrefs.setLoginStatus(true);
                        AppPrefs.setSessionId(mUser.getJsessionId());
                        AppPrefs.setAesSecret(mUser.getSecretKey());
                        AppPrefs.setUserName(phoneNumber);
                        AppPrefs.setEncryptedPassword(password);
                        AppPrefs.setAuthState(mUser.getAuthState());
                        AppPrefs.setRole(mUser.getRoleNum());


                        // A normal login opens MainActivity; a relogin returns to the caller and
                        // sets the static AccountManagementActivity.accountSwitched flag.
                        if (!isRelogin) {
                            //登录成功后进入主界面
                            ActivityNavigator.startActivity(context, MainActivity.class);
                            showToast("登录成功");
                        } else {
                            LoginActivity.this.finish();
                            AccountManagementActivity.accountSwitched = true;
                        }

                        // Replaces this number's UserInfo row: every row whose userName matches is
                        // deleted, then one fresh row is inserted, so afterwards the table holds
                        // exactly one row for this number.
                        SQLiteDatabase db = MvpApp.dbHelper.getWritableDatabase();
                        Cursor cursor = db.query("UserInfo", null, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                String username = cursor.getString(cursor.getColumnIndex("userName"));
                                if (username.equals(phoneNumber)) {
                                    db.delete("UserInfo", "userName = ?", new String[]{phoneNumber});
                                }
                            }
                            while (cursor.moveToNext());
                        }
                        cursor.close();
                        ContentValues values = new ContentValues();
                        values.put("userName", phoneNumber);
                        // Stores the PasswordEncoder form of the password, the same encoding sent
                        // in the login body.
                        values.put("password", PasswordEncoder.encode(password));
                        values.put("headUrl", mUser.getHeadUrl());
                        values.put("name", mUser.getName());  //添加用户姓名和头像到数据库
                        db.insert("UserInfo", null, values);


                    } else {
                        showToast(response.getMessage());
                        refreshCaptcha();
                        AppPrefs.savePrefValue(phoneNumber, "1");
                        ll_login_code.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Rejected login: the number is flagged for a captcha. The message defaults to
                    // errorMessage but is replaced by the "info" entry when data is a Map.
                    refreshCaptcha();
                    AppPrefs.savePrefValue(phoneNumber, "1");
                    ll_login_code.setVisibility(View.VISIBLE);
                    String msg = response.errorMessage;

                    Object data = response.data;
                    if (data != null) {
                        if (data instanceof Map<?, ?>) {
                            msg = ((Map<?, ?>) data).get("info").toString();
                        }
                    }
                    showToastWithDuration(msg, Toast.LENGTH_LONG);
                    // For error code "-2" a background thread waits 3 seconds and then opens a web
                    // page through a browser chooser, so the UI thread is never blocked by the
                    // sleep.
                    if ("-2".equals(response.errorCode)) {

                        try {
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(3000);
                                                openInBrowser(LoginActivity.this, "http://web.roadmate.example/app.html");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }
            }

        });
    }


    @OnClick(R.id.tv_back_pwd)
    public void ontv_2Clicked(View view) {
        ActivityNavigator.startActivity(LoginActivity.this, ResetPasswordActivity.class);
    }

    @OnClick(R.id.tv_regist)
    public void ontv_3Clicked(View view) {
        ActivityNavigator.startActivity(LoginActivity.this, RegisterActivity.class);
    }

    @OnClick(R.id.iv_login_code)
    public void ontv_4Clicked(View view) {
        refreshCaptcha();
    }

    /**
     * Draws a new captcha bitmap; any text already typed in et_login_code stays and must match the
     * new code.
     */
    public void refreshCaptcha() {
        captchaBitmap = CaptchaManager.getInstance().createBitmap();//生成新的验证码
        iv_login_code.setImageBitmap(captchaBitmap);
    }

    @OnClick(R.id.tv_xieyi)
    public void ontv_5Clicked(View view) {
        ActivityNavigator.openWebPage(context, "http://testtruck.roadmate.example/static/driverPrivacyPolicy.html", "《个人信息保护协议》", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the stored captcha flag again when the screen returns to the foreground, for example
     * from the reset-password or register screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        String phone = phoneNumber = EditTextUtils.getTrimmedText(etUsername);
        if (!TextUtils.isEmpty(phone)) {
            needCaptcha = AppPrefs.isPrefTrue(phoneNumber);

            if (needCaptcha) {
                ll_login_code.setVisibility(View.VISIBLE);
            } else {
                ll_login_code.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 用浏览器打开Url
     *
     * @param context 上下文
     * @param url     网址
     */
    public void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("mingyu = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            Intent shareIntent = Intent.createChooser(intent, "请选择浏览器");
            context.startActivity(shareIntent);
        } else {
            showToast("链接错误或无浏览器");
        }
    }

    @OnClick(R.id.rule_tv)
    public void go2RulePage() {
        ActivityNavigator.openWebPage(context, "https://truck.roadmate.example/index.html#/qualificationAndRule/7", "资质与规则", "");
    }

    /**
     * Checked shows the password as plain text; unchecked masks it again.
     */
    @OnCheckedChanged(R.id.iv_pwd_show)
    public void showHidenPwd(CompoundButton button, boolean isChecked) {
        if(isChecked){
            // 显示为明文
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 显示为小黑点
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Opens the filing web page with the library's app_name string as the page title.
     */
    @OnClick(R.id.tv_app_filing)
    public void go2AppFiling(){
        ActivityNavigator.openWebPage(context,"https://beian.miit.gov.cn",getString(com.iflashbuy.library.R.string.app_name),"");
    }
}
