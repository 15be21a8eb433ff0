/*
 * Launch screen that decides where the app goes next. When the stored first-in-app flag equals "1"
 * it runs the launch branch at once; otherwise it shows a policy dialog and runs the same branch
 * when a PolicyEvent of type 1 arrives. The branch checks for a push-click launch, may ask for
 * permissions (startGuideResult, then requestMyPermissions), and then nextStep opens the main or
 * login screen after a 2000 ms delay. When credentials are saved, backLogin logs in again in the
 * background and writes the session fields into AppPrefs. setError separately uploads a crash
 * report kept in AppPrefs and clears it once the server accepts it.
 */
package com.tordaro.dri.module.startup.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import app.api.ApiEndpoints;
import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import app.prefs.AppPrefs;
import com.tordaro.dri.common.encrypt.AESManager;
import com.tordaro.dri.common.encrypt.MD5;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.DateUtils;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.goods.others.PolicyDialog;
import com.tordaro.dri.module.goods.others.PolicyEvent;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.startup.bean.CrashBean;
import com.tordaro.dri.module.user.entity.User;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseActivity {
    public final String TAG = "ReceiveMainActivity";
    /**
     * Created in the field initializer, so it is bound to this activity before onCreate runs;
     * requestMyPermissions reuses this instance.
     */
    public final RxPermissions rxPermissions = new RxPermissions(this);
    public String privacy = "";

    /**
     * requestWindowFeature must be called before content is set, so both window changes come
     * before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 全屏设置，隐藏窗口所有装饰
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    public void initComponents() {
        super.initComponents();
        String isFirst = AppPrefs.getFirstInApp();
        // Only the exact value "1" skips the policy dialog; an empty or any other stored value
        // shows it.
        if (TextUtils.equals(isFirst, "1")){
            // A non-null result marks a launch through a notification click.
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);
            if (click != null) {
                // As task root, no other screen of the app is in this task, so the normal flow
                // runs and the early return skips setError. Otherwise this screen just finishes
                // and leaves the existing screens in front.
                if (isTaskRoot()) {
                    //当前app没有存活
                    startGuideResult();
                    return;
                } else {
                    //当前app有实例
                    finish();
                }
            } else {
                startGuideResult();
            }
            // Reached on every path except the push-click task-root one, including right after
            // finish() in the live-instance case.
            setError(StartActivity.this);
        }else {
            // The launch flow does not continue here; it resumes in policyEventBus when a
            // PolicyEvent is delivered.
            PolicyDialog policyDialog = new PolicyDialog();
            policyDialog.show(getSupportFragmentManager(), "policyDialog");
        }
    }
    /**
     * Delivered on the main thread. Type 1 repeats the launch branch of initComponents, type 0
     * closes the screen, and any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void policyEventBus(PolicyEvent policyEvent){
        int type = policyEvent.getType();
        if (type == 1){
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);
            if (click != null) {
                if (isTaskRoot()) {
                    //当前app没有存活
                    startGuideResult();
                    return;
                } else {
                    //当前app有实例
                    finish();
                }
            } else {
                startGuideResult();
            }
            setError(StartActivity.this);
        }else if (type == 0){
            finish();
        }
    }

    /**
     * The stored time is written only when a permission request is refused. With nothing stored it
     * always asks again. Otherwise DateUtils.judgmentDate compares the stored and current strings:
     * true asks again, and false goes straight to nextStep.
     */
    public void startGuideResult(){
        String currenttime = AppPrefs.getCurrentTime();
        long timeMillis = System.currentTimeMillis();
        // Must stay the same pattern and locale as in requestMyPermissions, because the stored and
        // current strings are compared as one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E", Locale.getDefault());
        //然后，将当前时间转换成这样的格式
        String formatTime = formatter.format(timeMillis);
        if (!TextUtils.isEmpty(currenttime)){
            if (DateUtils.judgmentDate(currenttime,formatTime)){
                requestMyPermissions();
            }else {
                nextStep();
            }
        }else {
            requestMyPermissions();
        }
    }

    private void requestMyPermissions() {
        // request emits one boolean that is true only when every listed permission is granted.
        // nextStep runs in both cases.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) .subscribe(granted -> {
            // Any refusal records the current time for startGuideResult to check on a later
            // launch. A full grant leaves an earlier stored time in place.
            if (!granted){
                long timeMillis = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E", Locale.getDefault());
                //然后，将当前时间转换成这样的格式
                String formatTime = formatter.format(timeMillis);
                AppPrefs.setCurrentTime(formatTime);
            }
            nextStep();
        });
    }
    /**
     * Both saved user name and password are required for the main-screen path; otherwise the login
     * screen opens.
     */
    private void nextStep() {
        String phoneNumber = AppPrefs.getUserName();
        String psd = AppPrefs.getPassword();
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(psd)) {
            // The login request runs on its own. The 2000 ms timer does not wait for its result,
            // so MainActivity opens even if the login fails or errors.
            backLogin();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityNavigator.open(context, MainActivity.class);
                    // finish removes the launch screen so Back does not return to it.
                    finish();
                }
            }, 2000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityNavigator.open(StartActivity.this, LoginActivity.class);
                    finish();
                }
            }, 2000);
        }
    }
    /**
     * Builds "a=..&b=..&c=.." from the user name, the MD5 of the password and a fresh random AES
     * key, RSA-encrypts it, and posts it as the auth parameter through RequestSigner. The same
     * randomKey is kept in the closure to decrypt the response data.
     */
    public void backLogin() {
        String phoneNumber = AppPrefs.getUserName();
        String psd = AppPrefs.getPassword();
        HashMap<String, String> map = new HashMap<>();
        String nameAndPwdRSAData = "a=%1$s&b=%2$s&c=%3$s";
        String randomKey = AESManager.randomKey();
        try {
            // The user name gets a fixed suffix before it goes into field a.
            String valueA = phoneNumber+"_20102011";
            String s = MD5.md5(psd);
            nameAndPwdRSAData = String.format(nameAndPwdRSAData, valueA, s, randomKey);
            RSAManager rsaManager = new RSAManager(this);
            nameAndPwdRSAData = rsaManager.encrypt(nameAndPwdRSAData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("auth", nameAndPwdRSAData);
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.LOGIN).params(RequestSigner.sign(map));
        builder.build().execute(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is only logged; nothing is retried and the pending navigation still
                // happens.
                Log.e("response e", "", e);
            }
            @Override
            public void onResponse(CommonResponse<String> response, int id) {
                if (response == null) {
                    return;
                }
                // When isScecret is true, data is AES-decrypted with the randomKey sent in the
                // auth field and parsed as User.
                if (response != null && response.isScecret()) {
                    String data = AESManager.decrypt(response.getData(), randomKey);
                    Gson gson = new Gson();
                    User userBean = gson.fromJson(data, User.class);
                    // A parsed user stores the session id, AES secret, role and auth state, marks
                    // the login flag, and posts LoginEvent to any subscribers; a null user
                    // restarts login through MvpApp.
                    if (userBean != null) {
                        AppPrefs.setSessionId(userBean.getJsessionId());
                        AppPrefs.setAesSecret(userBean.getSecretKey());

                        AppPrefs.setRole(userBean.getRoleNum());
                        AppPrefs.setAuthState(userBean.getAuthState());
                        AppPrefs.setLoginStatus(true);
                        EventBus.getDefault().post(new LoginEvent());

                    } else {
                        ((MvpApp) MvpApp.getInstance()).startLogin();
                    }
                } else if (response != null) {
                    // For a response without isScecret, status "error" restarts login and any
                    // other status shows errorMessage.
                    if ("error".equals(response.status)) {
                        ((MvpApp) MvpApp.getInstance()).startLogin();
                    } else {
                        showMessage(response.errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //异常上传
    public static void setError(final Activity context) {
        String exceptionInfo = AppPrefs.getRawErrorInfo();
        Log.d("sssssssssssss", AppPrefs.getRawErrorInfo());
        if (exceptionInfo.equals("")) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();

        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;

        try {
            packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 1);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // packInfo is only checked for null and none of its fields are read. If the lookup fails
        // the map stays empty, but the post below still runs.
        if (packInfo != null) {
            String strModel = Build.BRAND;
            String strEquipmentModel = Build.MODEL;
            String strsystemVersion = Build.VERSION.RELEASE;

            // Report fields come from Build, the fixed client and project values, and the stored
            // crash text, time, version and user name.
            map.put("client", "android");
            map.put("equipmentModel", strModel + "  " + strEquipmentModel);
            map.put("exceptionInfo", AppPrefs.getRawErrorInfo());
            map.put("project", "水运货主版");
            map.put("strCrashTime", AppPrefs.getRawTimeValue());
            map.put("systemVersion", strsystemVersion);
            map.put("version", AppPrefs.getRawVersionValue());
            map.put("account", AppPrefs.getUserName());
        }

        PostFormBuilder builder2 = OkHttpUtils.post().url("https://crash-report.example//api/public-data/crashReport/saveCrashReport").params(map);
        builder2.build().execute(new CommonCallback<CrashBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("HDD_log___________", "上传错误日志失败");
            }

            @Override
            public void onResponse(CrashBean response, int id) {
                // Result code "200" clears the three stored crash fields so the report is not sent
                // again. Any other code or an error keeps them for the next call.
                if (response.getResultCode().equals("200")) {
                    AppPrefs.setRawErrorInfo("");
                    AppPrefs.setRawVersionValue("");
                    AppPrefs.setRawTimeValue("");
                    Log.d("HDD_log___________", "上传错误日志成功");
                } else {
                    Log.d("HDD_log___________", "上传错误日志失败");
                }
            }
        });
    }
}
