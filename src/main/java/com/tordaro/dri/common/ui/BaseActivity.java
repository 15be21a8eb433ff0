/*
 * Abstract base for the app's screens: onCreate sets the layout, binds views with ButterKnife,
 * builds a weak-referenced handler, a progress dialog and a download dialog, wires the toolbar,
 * reads the network state and registers the activity with AccountManager. Fragment navigation,
 * back presses, touch dispatch and fragment animation are all forwarded to one
 * FragmentationDelegate per activity. Between onStart and onDestroy the activity is subscribed to
 * EventBus for close, download progress, download cancel, service upgrade and re-login events. It
 * also runs two server flows: an RSA-wrapped auto-login that stores session data in AppPrefs, and
 * a merchant authentication check that routes to audit or authentication screens. The static
 * netStateListener, the static ignoredUrls set and an MMKV flag are shared by all instances.
 */
package com.tordaro.dri.common.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AnyRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.broadcastReceiver.NetBroadcastReceiver;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.HttpResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.data.network.ReLoginEvent;
import com.tordaro.dri.common.data.network.RootResponse;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.common.entity.BaseEvent;
import com.tordaro.dri.common.entity.EventType;
import com.tordaro.dri.common.utils.CustomToast;
import com.tordaro.dri.common.utils.NetworkUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.User;
import com.tordaro.dri.module.user.ui.AuditActivity;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.tordaro.dri.module.user.ui.UserAuthenticationActivity;
import com.tordaro.dri.service.UpdateService;
import com.tordaro.dri.widget.dialog.CustomProgressDialog;
import com.tordaro.dri.widget.dialog.UserProgressDialog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.tencent.mmkv.MMKV;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import manager.AccountManager;
import adapter.AdapterListener;
import okhttp3.Call;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import support.FragmentHelper;
import support.FragmentationDelegate;
import support.FragmentationHelper;
import support.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import callback.ResponseCallback;
import crypto.CryptUtils;
import crypto.PasswordEncoder;
import com.bumptech.glide.RequestManager;
import image.ImageLoader2;

public abstract class BaseActivity extends SupportActivity implements ISupportActivity, BaseView, View.OnClickListener, BaseFragment.LifecycleListener, NetBroadcastReceiver.NetStateListener, AdapterListener {
    public Unbinder unbinder;
    public Context context;
    /**
     * Static, set by each onCreate and onResume and cleared when that activity is destroyed, so it
     * holds the last created or resumed activity.
     */
    public static NetBroadcastReceiver.NetStateListener netStateListener;
    /**
     * Created with the activity and used for every fragment call; onCreate, onPostCreate and
     * onDestroy forward to it, so its lifecycle follows this activity's.
     */
    public final FragmentationDelegate fragmentationDelegate = new FragmentationDelegate(this);
    /**
     * Filled lazily by getComponent and reused on later calls.
     */
    public RequestManager component;
    /**
     * Created in onCreate; postDelayed jumps and the delayed download-dialog hide run on it, and
     * onDestroy clears its queue so none of them runs after the activity is gone.
     */
    public ActivityHandler<BaseActivity> handler;
    public int networkState;//当前网络状态
    /**
     * Shown by dismissDialog and cancelled by hideLoading; progressShowing tracks whether this
     * class showed it.
     */
    public UserProgressDialog progressDialog;
    /**
     * Built in initDownloadDialog and driven by DownloadProgress and CancelDownload events.
     */
    public CustomProgressDialog downloadProgressDialog;
    public final int firstRequestCode = 0x111;     //执行第一个请求码
    public final int secondRequestCode = 0x222;    //执行第二个请求码
    public boolean progressShowing = false;        // 对话框是否显示
    public boolean attached = true;
    public boolean isResumed = true;
    public Toolbar toolbar;
    public TextView leftTextView, rightTextView, titleTextView;
    public ImageView rightImageView;
    /**
     * Request paths for which updateService shows no upgrade alert; compared with the second part
     * of the event data.
     */
    public static HashSet<String> ignoredUrls = new HashSet<>(Arrays.asList(
            "/info/getUnlookedCount"
    ));

    /**
     * 布局文件id
     *
     */
    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public boolean isActivityAlive() {
        // Refreshes networkState first, so the result reflects the network at call time rather
        // than the last stored value.
        return refreshNetworkState();
    }

    @Override
    public void openActivity(Class<?> clazz, boolean isFinished) {
        fragmentationDelegate.openActivity(clazz, isFinished);
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void openActivityThen(Class<?> clazz, boolean isFinished, Runnable runnable) {
        fragmentationDelegate.openActivityThen(clazz, isFinished, runnable);
    }

    @Override
    public void openActivityForResult(Class<?> clazz, boolean isFinished, Runnable runnable, int requestCode) {
        fragmentationDelegate.openActivityForResult(clazz, isFinished, runnable, requestCode);
    }

    @Override
    public void showToast(@StringRes int toast) {
        // Resolves the string resource and goes through showMessage, which also hides the loading
        // dialog.
        showMessage(getString(toast));
    }

    public void showToast(String toast) {
        showMessage(toast);
    }

    @Override
    public void replaceFragment(ISupportFragment fragment, boolean isAddStack) {
        fragmentationDelegate.replaceFragment(fragment, isAddStack);
    }

    @Override
    public void setContainer(@AnyRes int container) {
        fragmentationDelegate.setContainer(container);
    }

    @Override
    public void startFragment(ISupportFragment fragment) {
        fragmentationDelegate.startFragment(fragment);
    }

    @Override
    public void startFragmentWithParent(ISupportFragment fragment, ISupportFragment parentFragment) {
        fragmentationDelegate.startFragmentWithParent(fragment, parentFragment);
    }

    @Override
    public void popToFragment(ISupportFragment fragment) {
        fragmentationDelegate.popToFragment(fragment);
    }

    @Override
    public void startFragmentWithRequest(ISupportFragment fragment, int requestCode) {
        fragmentationDelegate.startFragmentWithRequest(fragment, requestCode);
    }

    @Override
    public void replaceFragmentWithRequest(ISupportFragment fragment, int requestCode) {
        fragmentationDelegate.replaceFragmentWithRequest(fragment, requestCode);
    }

    @Override
    public void pushFragmentOnTop(ISupportFragment fragment) {
        fragmentationDelegate.pushFragmentOnTop(fragment);
    }

    @Override
    public void startFragmentByClass(ISupportFragment dstFragment, Class<?> cls, boolean isFragEmpty) {
        fragmentationDelegate.startFragmentByClass(dstFragment, cls, isFragEmpty);
    }

    /**
     * 重写findViewById
     *
     * @param id R.id.xxx
     * @param <T> 返回的View
     * @return View
     */
    public <T extends View> T findView(@IdRes int id) {
        // Generic return lets callers assign without a cast; a wrong target type fails only when
        // the view is used.
        return super.findViewById(id);
    }

    public <T extends View> T findViewInView(View view, @IdRes int id) {
        return view.findViewById(id);
    }

    /**
     * 处理closeActivity
     */
    public void handleCloseEvent(BaseEvent event) {
        if (event == null) return;
        int leaveMode = event.getCode();
        // getLocalClassName is the class name relative to the app package, so the message must use
        // the same form to match.
        String thisactivityName = getLocalClassName();
        String activityname = event.getMessage();
        // Code 0 closes every activity that receives the event.
        if (leaveMode == 0) {
            finish();
            AccountManager.AccountManagerHolder.INSTANCE.removeActivity(this);
        } else if (leaveMode == 1) {
            if (!thisactivityName.equals(activityname)) {
                finish();
                AccountManager.AccountManagerHolder.INSTANCE.removeActivity(this);
            }
        } else if (leaveMode == 2) {
            // Code 2 also spares activities whose local name ends in ".ReceiveMainActivity".
            if (!thisactivityName.equals(activityname) && !thisactivityName.endsWith(".ReceiveMainActivity")) {
                finish();
                AccountManager.AccountManagerHolder.INSTANCE.removeActivity(this);
            }
        }
    }

    public CharSequence getToolbarTitle() {
        return getTitle();
    }

    /**
     * 初始化Toolbar方法
     */
    public void setupToolbar() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // With a custom title view, the action bar's own title is hidden so the text is not shown
        // twice.
        if (titleTextView != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (titleTextView != null && !TextUtils.isEmpty(getToolbarTitle())) {
            titleTextView.setText(getToolbarTitle());
        }

        if (rightTextView != null) {
            // Right-side views call overridable hooks, so subclasses change behaviour without
            // rewiring listeners.
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRightTextView(v);
                }
            });
        }
        if (rightImageView != null) {
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRightImgView(v);
                }
            });
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // 只有声明了父页面时才显示左侧返回文字
        if (leftTextView != null && !TextUtils.isEmpty(NavUtils.getParentActivityName(this))) {
            leftTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLeftTextView(v);
                }
            });
        } else if (leftTextView != null) {
            leftTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示Toast
     *
     * @param message String
     */
    @Override
    public void showMessage(String message) {
        // Hides the loading dialog before any toast so the message is not shown under it.
        hideLoading();
        if (message != null) {
            showShortToast(message);
        } else {
            // A null message shows a fixed busy-server text instead of nothing.
            ToastUtils.show(this, "服务器繁忙稍后重试！", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 刷新当前的网络状态
     */
    public boolean refreshNetworkState() {
        // Stores the current state so isNetworkUsable and onNetworkStateChanged work from the same
        // field.
        networkState = NetworkUtils.getNetworkState(this);
        return isNetworkUsable();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentationDelegate.onBackPressedSupport();
    }

    /**
     * 判断是否有网
     */
    public boolean isNetworkUsable() {
        // Only states 0 and 1 count as usable; any other value returns false.
        if (networkState == 1) {
            return true;
        } else if (networkState == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public FragmentAnimator getAnimator() {
        return fragmentationDelegate.onCreateFragmentAnimator();
    }

    public interface Callback {
        void onReady();
    }

    /**
     * 检查商户身份认证状态
     *
     */
    public void checkMerchantAuth(final ConfirmCallback callback) {
        // Read before the request; the branches below compare against this earlier value, while
        // the fetched state only decides whether to confirm.
        final String localAuthState = AppPrefs.getAuthState();
        if ("1".equals(localAuthState)) {
            if (callback != null) {
                callback.onConfirm();
            }
            return;
        }

        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils
                .post()
                .url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    // A failed request cancels without any message or navigation.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                        response.toString();

                        // Only plain replies are handled; an encrypted reply calls neither
                        // callback method.
                        if (!response.isSecret()) {
                            MerchantInfo merchantInfo = response.getData();
                            // A missing merchant or a merchant state other than "1" cancels before
                            // anything is stored.
                            if (merchantInfo == null || !"1".equals(merchantInfo.state)) {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                                return;
                            }
                            // Saved before branching, so the next call's early check at the top
                            // sees the fetched auth state.
                            AppPrefs.setMerchant(merchantInfo);
                            AppPrefs.setAuthState(merchantInfo.getAuthState());
                            if ("1".equals(merchantInfo.getAuthState())) {
                                if (callback != null) {
                                    callback.onConfirm();
                                }
                                return;
                            } else if ("3".equals(localAuthState)) {
                                // State "3": while MyFragment.isShowAuthDialog is set the audit
                                // screen opens; otherwise the flag is set and the authentication
                                // screen opens with entrance and audit both "1".
                                if (MyFragment.isShowAuthDialog) {
                                    Bundle bundle = new Bundle();
                                    ActivityNavigator.startActivityWithBundle(BaseActivity.this.context, AuditActivity.class, bundle);
                                } else {
                                    MyFragment.isShowAuthDialog = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("entrance", "1");
                                    bundle.putString("audit", "1");
                                    ActivityNavigator.startActivityWithBundle(BaseActivity.this.context, UserAuthenticationActivity.class, bundle);
                                }
                                if (callback != null) {
                                    callback.onCancel();
                                }
                                return;
                            } else if ("2".equals(localAuthState)) {
                                // State "2": with the flag set the audit screen opens with
                                // audittype "1"; otherwise only the flag is set and nothing opens.
                                if (MyFragment.isShowAuthDialog) {
                                    Bundle bundle = BundleFactory.createBundle("audittype", "1");
                                    ActivityNavigator.startActivityWithBundle(BaseActivity.this.context, AuditActivity.class, bundle);
                                } else {
                                    MyFragment.isShowAuthDialog = true;
                                }
                                if (callback != null) {
                                    callback.onCancel();
                                }
                                return;
                            } else {
                                // Any other stored state shows a prompt whose positive button
                                // opens the authentication screen with entrance "1"; the callback
                                // is cancelled right away without waiting for the user's choice.
                                CustomDialog.Builder builder = new CustomDialog.Builder(BaseActivity.this.context);
                                builder.setMessage("您还未完成身份认证");
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton("马上认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("entrance", "1");
                                        ActivityNavigator.startActivityWithBundle(BaseActivity.this.context, UserAuthenticationActivity.class, bundle);
                                    }
                                });
                                builder.create().show();
                                if (callback != null) {
                                    callback.onCancel();
                                }
                                return;
                            }
                        }
                    }
                });
    }

    public final void initDownloadDialog() {
        // Uses the context field, so it must run after onCreate has assigned it; initComponents
        // calls it there.
        downloadProgressDialog = new CustomProgressDialog(context);
        downloadProgressDialog.setMessage("安装包下载中...");
        downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadProgressDialog.setProgressDrawable(getDrawable(R.drawable.progress_bar_style));
        // With max 100 and this format, a progress of 42 is shown as "42%".
        downloadProgressDialog.setProgressNumberFormat("%d%%");
        downloadProgressDialog.setMax(100);
    }

    public void clickLeftTextView(View v) {
        // showLoading here only hides the soft keyboard before the activity finishes.
        showLoading();
        finish();
    }

    /**
     * 右边图片点击事件
     *
     * @param v View
     */
    public void clickRightImgView(View v) {
        showLoading();
    }

    /**
     * 右边文字点击事件
     *
     * @param v View
     */
    public void clickRightTextView(View v) {
        showLoading();
    }

    /**
     * 函数完毕
     */
    @Override
    public void complete() {
        // Called when a request completes; it only closes the loading dialog.
        hideLoading();
    }

    /**
     * Takes the top activity of the first running task and matches by substring. For example,
     * "com.tordaro.dri.module.user.ui.LoginActivity" contains the local name
     * "module.user.ui.LoginActivity".
     */
    public final boolean isActivityOnTop(Activity activity) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName().contains(activity.getLocalClassName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate gets the event first; when it returns true the normal dispatch is skipped.
        return fragmentationDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public FragmentationDelegate getSupportDelegate() {
        return fragmentationDelegate;
    }

    public void autoLogin(final Callback c) {
        String userID = AppPrefs.getUserName();
        final String password = AppPrefs.getPassword();

        // A fresh key per call; it is sent inside the encrypted payload and the callback uses the
        // same captured key to decrypt the reply.
        final String key = CryptUtils.generateKey();
        String beforeEncrypt = "a=%1$s&b=%2$s&c=%3$s";
        try {
            // 用户名 + 密码 + 随机AES密钥
            beforeEncrypt = String.format(beforeEncrypt, userID + "_20102011", PasswordEncoder.encode(password), key);
            RSAManager rsaManager = new RSAManager(this);
            beforeEncrypt = rsaManager.encrypt(beforeEncrypt.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> signParams = new HashMap<>();
        // The same signParams map is passed to both builders, so the signing step sees the
        // parameters that were just added.
        SignedPostRequests
                .signAndBuild(signParams, PostParams.buildPostWithParams(signParams, "auth", beforeEncrypt, "validateCode", "2121")
                        .url(ApiEndpoints.LOGIN), signParams)
                .execute(new ResponseCallback<CommonResponse<String>>(0) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<String> response, int id) {
                // An encrypted reply that parses to a User stores session id, AES secret, role,
                // auth state and login flag, posts LoginEvent and calls back. A null User logs
                // out. A plain reply with status "error" logs out; any other plain reply toasts its
                // error message. Request errors are ignored.
                if (response != null && response.isSecret()) {
                    String decryptedData = CryptUtils.decrypt(response.getData(), key);
                    Gson gson = new Gson();
                    User user = gson.fromJson(decryptedData, User.class);
                    if (user != null) {
                        AppPrefs.setSessionId(user.getJsessionId());
                        AppPrefs.setAesSecret(user.getSecretKey());
                        AppPrefs.setRole(user.getRoleNum());
                        AppPrefs.setAuthState(user.getAuthState());
                        AppPrefs.setLoginStatus(true);

                        EventBus.getDefault().post(new LoginEvent());
                        c.onReady();
                    } else {
                        ((MvpApp) MvpApp.getInstance()).logout();
                    }

                } else if (response != null) {
                    if ("error".equals(response.status)) {
                        ((MvpApp) MvpApp.getInstance()).logout();
                    } else {
                        showTextToast(response.errorMessage);
                    }
                }
            }
        });


    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity in memory.
     */
    public static class ActivityHandler<T extends BaseActivity> extends Handler {
        public WeakReference<T> activityRef;

        public ActivityHandler(T activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // The reference may already be cleared once the activity is collected, hence the null
            // check.
            Activity activity = this.activityRef.get();
            if (activity != null) {
                activity.isFinishing();
            }
        }
    }

    public void onActivityMessage(Activity activity, Message message) {
    }

    /**
     * 检测登陆需跳转页面
     */
    public void checkLoginState() {
        String userId = AppPrefs.getUserName();
        String loginPwd = AppPrefs.getPassword();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginPwd)) {
            autoLogin(new Callback() {
                @Override
                public void onReady() {
                    // 不在主页和登录页时跳转主页
                    BaseActivity topActivity = (BaseActivity) AccountManager.AccountManagerHolder.INSTANCE.currentActivity();
                    if (!(topActivity instanceof MainActivity) && !(topActivity instanceof LoginActivity)) {
                        ActivityNavigator.startActivity(context, MainActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // 2s后跳转登录界面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseActivity topActivity = (BaseActivity) AccountManager.AccountManagerHolder.INSTANCE.currentActivity();
                    if (!(topActivity instanceof LoginActivity)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                        finish();
                    }
                }
            }, 2000);
        }

    }

    @Override
    public FragmentHelper getFragmentHelper() {
        return fragmentationDelegate.getFragmentHelper();
    }

    /**
     * 初始化参数
     */
    public void initParams() {

    }

    /**
     * 初始化组件
     */
    public void initComponents() {
        initParams();
        bindViews();
        setupToolbar();
        initDownloadDialog();
    }

    /**
     * 绑定ToolBar 部件
     */
    public void bindViews() {
        // Any id missing from the layout leaves its field null, which setupToolbar and the title
        // setters check for.
        toolbar = findView(R.id.toolbar);
        leftTextView = findView(R.id.tv_left);
        rightTextView = findView(R.id.tv_right);
        rightImageView = findView(R.id.imgv_right);
        titleTextView = findView(R.id.toolbar_title);
    }


    /**
     * Returns the value unchanged only for VISIBLE, INVISIBLE or GONE; anything else, such as 5,
     * becomes GONE.
     */
    public int toValidVisibility(int expectVisibility) {
        if (expectVisibility == View.VISIBLE
                || expectVisibility == View.INVISIBLE
                || expectVisibility == View.GONE) {
            return expectVisibility;
        }
        return View.GONE;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentationDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * Same mapping as toValidVisibility: an unknown value such as -1 becomes GONE.
     */
    public int toValidVisibilityState(int expectedVisibility) {
        if (expectedVisibility == View.VISIBLE
                || expectedVisibility == View.INVISIBLE
                || expectedVisibility == View.GONE) {
            return expectedVisibility;
        }

        return View.GONE;
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults before returning, so system settings such
        // as font scale do not change this activity's resources.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//将Configuration 设置成默认值

        resources.updateConfiguration(configuration,resources.getDisplayMetrics());//用默认配置更新Resources

        return resources;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return fragmentationDelegate.getFragmentAnimator();
    }

    public void setTitleRes(@StringRes int titleRes) {
        if (titleTextView == null) {
            return;
        }
        titleTextView.setText(titleRes);
    }

    public void setTitleText2(String text) {
        if (titleTextView == null) {
            return;
        }
        titleTextView.setText(text);
    }

    /**
     * Places the toast at the bottom, raised 100 pixels, with the given text and duration.
     */
    public final void showCustomToast(Context context, String text, int duration) {
        CustomToast toast = new CustomToast(context);
        toast.setMessage(text);
        toast.setDuration(duration);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    public void showTextToast(String messageID) {
        showToastWithDuration(messageID, Toast.LENGTH_SHORT);
    }

    public void showToastWithDuration(String text, int duration) {
        // Below API level 31 the shared ToastUtils is used; from 31 on, the custom toast view is
        // shown instead.
        if (Build.VERSION.SDK_INT < 31) {
            ToastUtils.show(this, text, duration);
        } else {
            showCustomToast(this, text, duration);
        }
    }

    public void showShortToast(String messageID) {
        ToastUtils.showShort(messageID);
    }

    @Override
    public void showLoading() {
        // Only the soft keyboard is hidden, using the focused view's window token; with no focused
        // view nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void hideLoading() {
        // Returns unless this class showed the dialog and it is still showing; the flag is cleared
        // before cancel so a repeated call returns early.
        if (!progressShowing) {
            return;
        }
        if (!(progressShowing && progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        progressShowing = false;
        progressDialog.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        showLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //1. 设置布局
        setContentView(getLayoutResId());
        //2.上下文
        context = this;
        //3.绑定 ButterKnife
        unbinder = ButterKnife.bind(this);
        //4.Fragment 代理
        fragmentationDelegate.onCreate(savedInstanceState);
        //5. Handler
        handler = new BaseActivity.ActivityHandler<>(this);
        //6.创建对话框
        progressDialog = new UserProgressDialog(this);
        //7.组件
        initComponents();
        //8.网络检测
        netStateListener = this;
        // Sets the initial networkState before any change notification arrives.
        refreshNetworkState();
        // Registers this activity so AccountManager's currentActivity and removal calls can find
        // it.
        AccountManager.AccountManagerHolder.INSTANCE.addActivity(this);
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog before the window goes away.
        hideLoading();
        fragmentationDelegate.onDestroy();
        showLoading();
        // Matches the registration in onStart; the isRegistered check allows destruction without a
        // prior start.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Only clears the static listener if it still points here, so a newer activity's
        // registration is kept.
        if (netStateListener == this) {
            netStateListener = null;
        }
        AccountManager.AccountManagerHolder.INSTANCE.removeActivity(this);
        // Clearing the flag lets the upgrade alert show again later.
        MMKV.defaultMMKV().removeValueForKey("Service_Is_Uppgrade_Alert");
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();

        // Any error shows a fixed server-error text; the throwable's message is not shown.
        ToastUtils.show(this, "服务器异常稍后重试！", Toast.LENGTH_SHORT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the dialog on pause keeps it from lingering over another activity.
        hideLoading();
        isResumed = false;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        fragmentationDelegate.onPostCreate(savedInstanceState);

        // Pushes the title into the custom title view once the activity is created; isChild is
        // false for a top-level activity.
        if (!isChild()) {
            onTitleChanged(getToolbarTitle(), getTitleColor());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The resumed activity becomes the static network listener, replacing whichever set it
        // before.
        netStateListener = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册Eventbus 事件
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleTextView == null) {
            return;
        }
        // Keeps the custom title view in step with setTitle calls.
        titleTextView.setText(title);
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void post(Runnable runnable) {
        fragmentationDelegate.post(runnable);
    }

    @Override
    public void dismissDialog() {
        // Closes any loading dialog first, then shows the progress dialog only when it exists, is
        // not already showing and this class has not marked it shown; progressShowing is set so
        // hideLoading can cancel it later.
        hideLoading();
        if (progressDialog == null || progressDialog.isShowing())
            return;
        if (!progressShowing) {
            progressShowing = true;
            progressDialog.show();
        }
    }

    @Override
    public void onNotice(String notice) {
    }

    @Override
    public void onNetworkStateChanged(int netState) {
        // Stores the new state, then shows a network error toast only when that state is not
        // usable.
        networkState = netState;
        if (!isNetworkUsable()) {
            showShortToast(getString(R.string.state_network_error));
        }
    }

    @Override
    public <T extends ISupportFragment> T createFragmentInstance(Class<T> fragmentClass) {

        // Looks the fragment up by class in this activity's fragment manager; no new instance is
        // created here.
        return FragmentationHelper.findFragment(fragmentClass, null, getSupportFragmentManager());
    }

    /**
     * Http 响应回调
     *
     * @param event HttpResponse
     */
    @Override
    public void onHttpResponse(HttpResponse event) {

    }

    @Override
    public ISupportFragment newFragment() {
        return FragmentationHelper.getTopFragment(getSupportFragmentManager(), 0);
    }

    @Override
    public void startFragmentsForResult(int requestCode, int resultCode, ISupportFragment... fragments) {
        fragmentationDelegate.startFragmentsForResult(requestCode, resultCode, fragments);
    }

    @Override
    public void startForFragment(int requestCode, @NonNull ISupportFragment fragment) {
        fragmentationDelegate.startForFragment(requestCode, fragment);
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @Override
    public void pushFragmentWithFlags(int containerId, ISupportFragment targetFragment, boolean withHistory, boolean useAnim) {
        fragmentationDelegate.pushFragmentWithFlags(containerId, targetFragment, withHistory, useAnim);
    }

    @Override
    public synchronized RequestManager getComponent() {
        // Synchronized so concurrent first calls create only one RequestManager.
        if (component == null) {
            component = ImageLoader2.getRetriever(this).get(this);
        }
        return component;
    }

    @Override
    public void popFragment() {
        fragmentationDelegate.popFragment();
    }

    @Override
    public Context getContext() {
        return this;
    }


    //服务升级提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateService(BaseEvent event) {
        if (event.getType() == EventType.UPGRAPE_SERVICE) {
            boolean firstShowDialog = MMKV.defaultMMKV().decodeBool("Service_Is_Uppgrade_Alert", false);
            // Event data must hold the separator at least once: part 0 is parsed as a RootResponse
            // and part 1 is looked up in ignoredUrls.
            String[] dataArry = event.data.split("ZZZXXX");
            if (!firstShowDialog && !ignoredUrls.contains(dataArry[1])) {
                RootResponse response = new Gson().fromJson(dataArry[0], RootResponse.class);
                if (response != null) {
                    String msg = "温馨提示\n" + response.getMessage();

                    // Built on the event's context rather than this activity, so the dialog shows
                    // where the event was raised.
                    CustomDialog.Builder builder = new CustomDialog.Builder(event.context);
                    builder.setMessage(msg);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MMKV.defaultMMKV().encode("Service_Is_Uppgrade_Alert", false);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    MMKV.defaultMMKV().encode("Service_Is_Uppgrade_Alert", true);
                }
            }
        }

    }

    //弹出关闭其它界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (EventType.CLOSE.equals(event.getType()))
            handleCloseEvent(event);
        //其它处理
        else if (EventType.DownloadProgress.equals(event.getType())) {
            downloadProgressDialog.show();
            // The message must parse as an integer from 0 to 100 to match the dialog maximum;
            // non-numeric text throws NumberFormatException.
            downloadProgressDialog.setProgress(Integer.valueOf(event.getMessage()));
        } else if (EventType.CancelDownload.equals(event.getType())) {
            // Sets the service's cancel flag and the app's downloading flag before hiding the
            // dialog 200 ms later on the handler.
            UpdateService.isCancelled = true;
            MvpApp.isDownloading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getProgressDialog(BaseActivity.this).hide();
                }
            }, 200);
        }
    }

    public void onBaseEvent(BaseEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReLoginEvent event) {
        // Every registered activity receives the event, but only the one on top starts
        // LoginActivity, so just one login screen opens.
        if (isActivityOnTop(this)) {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Returns the download dialog, not progressDialog.
     */
    public static CustomProgressDialog getProgressDialog(BaseActivity activity) {
        return activity.downloadProgressDialog;
    }
}
