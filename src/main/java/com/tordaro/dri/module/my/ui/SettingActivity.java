/*
 * A settings screen that sends each row tap to another screen, a version check, a web page or a
 * confirmation dialog. The dialog's confirm button either logs out through requestLogout or opens
 * WithdrawMoneyPwdAct with a "type" extra of 1. Leaving the screen, by the back key or the
 * toolbar's left text, reads the static AccountManagementActivity.accountSwitched flag. When that
 * flag is set, the exit posts a CLOSE event, brings MainActivity to the top and clears the flag.
 * When it is not set, the exit only finishes.
 */
package com.tordaro.dri.module.my.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.entity.BaseEvent;
import com.tordaro.dri.common.entity.EventType;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.AppVersionUtils;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.user.UserManageAct;
import com.tordaro.dri.module.user.entity.CheckAppUpdate;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.tordaro.dri.module.user.ui.UpdatePwdActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import app.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Request;
import callback.ResponseCallback;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_pwd)
    RelativeLayout llPwd;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    /**
     * Created in initParams and reused by ontv_4Clicked for every version check started from the
     * version row.
     */
    public CheckAppUpdate updateChecker;

    @BindView(R.id.ll_version)
    RelativeLayout llVersion;

    /**
     * Shown only for roles "3" and "4"; bindViews sets it for every other role.
     */
    @BindView(R.id.ll_user)
    RelativeLayout llUser;

    @BindView(R.id.ll_account_switches)
    RelativeLayout ll_account_switches;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "设置";
    }

    @Override
    public void initParams() {
        updateChecker = new CheckAppUpdate(context, true);
    }

    private void initEmpty() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The label is a fixed prefix, then "V", then the version name, so a version name of 2.1.0
        // shows as the prefix followed by V2.1.0.
        tvVersionName.setText("检查更新  V" + AppVersionUtils.getVersionName(context));
        // Role "3" or "4" makes the user-management row visible. Any other value sets it to GONE,
        // so the row takes no space in the layout.
        if (AppPrefs.getRole().equals("3") || AppPrefs.getRole().equals("4")) {
            llUser.setVisibility(View.VISIBLE);
        } else {
            llUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The flag is static on AccountManagementActivity, so it is set elsewhere and read here.
        // It is cleared after use so that it triggers the return to MainActivity only once.
        if (AccountManagementActivity.accountSwitched) {
            // Subscribers receive a CLOSE event with the value 1 before MainActivity is started
            // again.
            EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1));
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
            // task instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            AccountManagementActivity.accountSwitched = false;
        } else {
            finish();
        }
    }

    @Override
    public void clickLeftTextView(View view) {
        super.clickLeftTextView(view);
        // Same exit rule as onBackPressedSupport. Keep both branches in step if either changes.
        if (AccountManagementActivity.accountSwitched) {
            EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1));
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            AccountManagementActivity.accountSwitched = false;
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding links the @BindView fields and @OnClick methods to this activity's views.
        // Without it the fields stay null and taps call nothing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_pwd)
    public void ontv_1Clicked(View view) {
        ActivityNavigator.startActivity(context, UpdatePwdActivity.class);
    }

    @OnClick(R.id.ll_loginout)
    public void ontv_2Clicked(View view) {
        // Type 1 selects the logout message and the logout action in showConfirmDialog.
        showConfirmDialog(1);
    }

    @OnClick(R.id.ll_cancel)
    public void ontv_3Clicked(View view) {
        // Any type other than 1, here 2, selects the account-cancellation message and the
        // WithdrawMoneyPwdAct path.
        showConfirmDialog(2);
    }

    @OnClick(R.id.ll_version)
    public void ontv_4Clicked(View view) {
        // When an update is available, the listener shows the received url as a toast. When the
        // check is cancelled, it opens the permission settings and shows the permission_read_write
        // string.
        updateChecker.checkVersion(new CheckAppUpdate.UpdateListener() {
            @Override
            public void onUpdateAvailable(String url) {
                SettingActivity.this.showToast(url);
            }

            @Override
            public void onUpdateCancelled() {
                PermissionUtils.openPermissionSettings(SettingActivity.this.context);
                ToastUtils.show(SettingActivity.this.getResources().getString(R.string.permission_read_write));
            }
        });
    }

    @OnClick(R.id.ll_user)
    public void ontv_6Clicked(View view) {
        ActivityNavigator.startActivity(context, UserManageAct.class);
    }

    @OnClick(R.id.ll_account_switches)
    public void ontv_7Clicked(View view) {
        ActivityNavigator.startActivity(context, AccountManagementActivity.class);
    }

    @OnClick(R.id.tv_xy)
    public void ontv_8Clicked(View view) {
        // openWebPage receives the page address, a title in book-title marks and an empty fourth
        // argument.
        ActivityNavigator.openWebPage(context, "http://truck.example/static/userprotocol.html", "《云途物流用户服务协议》", "");
    }

    @OnClick(R.id.tv_zc)
    public void ontv_9Clicked(View view) {
        String url = "http://truck.example/static/driverPrivacyPolicy.html";
        ActivityNavigator.openWebPage(context, url, "《隐私政策》", "");
    }

    //Dialog弹窗
    public final void showConfirmDialog(final int type) {

        // The message depends on the type: showConfirmDialog(1) asks to confirm logout, and
        // showConfirmDialog(2) warns that the account can no longer log in.
        String message = "";

        if (type == 1) {
            message = "确定退出登录";
        } else {
            message = "注销后此账号将不能再进行登录使用，是否确认注销？";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(message);
        // The cancel button only dismisses the dialog, so neither branch's action runs.
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Tracking is reset on confirm for both types, before the branch is
                        // chosen.
                        ShippingNoteTracker.resetTracking();
                        if (type == 1) {
                            // The dialog is dismissed before the logout request starts.
                            dialog.dismiss();
                            logoutStatic(SettingActivity.this);
                        } else {
                            // Cancellation opens WithdrawMoneyPwdAct with the int extra "type" set
                            // to 1.
                            Intent i = new Intent(SettingActivity.this, WithdrawMoneyPwdAct.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            i.putExtras(bundle);
                            startActivity(i);
                        }

                    }
                });

        builder.create().show();

    }

    public final void requestLogout() {
        // The LOGOUT request goes through DefaultPostRequests.buildWithDefaultParams before it
        // executes.
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.LOGOUT);

        DefaultPostRequests.buildWithDefaultParams(builder).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onBefore(Request request, int id) {
                // view can be null, so the loading indicator is shown only when a view is
                // attached.
                if (view != null) view.showLoading();
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // The local cleanup runs only when isSuccess() returns false. It calls
                // onLogoutDone, clears the login status, blanks the stored encrypted password,
                // opens LoginActivity and finishes this screen.
                if (!response.isSuccess()) {
                    SettingActivity.onLogoutDone(SettingActivity.this);
                    AppPrefs.setLoginStatus(false);
                    AppPrefs.setEncryptedPassword("");
                    ActivityNavigator.startActivity(context, LoginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * The static entry point that the dialog listener uses; it forwards to requestLogout on the
     * given activity.
     */
    public static void logoutStatic(SettingActivity activity) {
        activity.requestLogout();
    }

    /**
     * The static hook that requestLogout's response handler calls before the stored login data is
     * cleared.
     */
    public static void onLogoutDone(SettingActivity activity) {
        activity.initEmpty();
    }

}
