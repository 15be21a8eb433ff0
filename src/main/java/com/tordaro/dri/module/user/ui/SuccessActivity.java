/*
 * Shows a result screen whose texts, title and buttons are chosen by the "type" extra, with the
 * "info" and "goType" extras adjusting the tip and the way out. initParams reads the extras and
 * fetches the user info into AppPrefs. For type "11", bindViews starts authTimer, which after four
 * seconds opens a dialog offering real-name verification: accepting requests a signing url and
 * opens MyEsignActivity, and declining opens MainActivity. Every other exit goes through
 * navigateAfterSuccess, which may post refresh events and open MainActivity, then finishes.
 */
package com.tordaro.dri.module.user.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;

import app.prefs.AppPrefs;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import callback.ResponseCallback;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.btn_coplete)
    Button btnCoplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.mIvDagou)
    ImageView mIvDagou;
    /**
     * Returned by getToolbarTitle; it stays null until bindViews sets it for one of the known
     * types.
     */
    public String title;
    /**
     * The extras default to empty, so the equals calls on type and goType work when a key is
     * absent.
     */
    public String type = "";
    public String info = "";
    public String goType = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_succuess;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return title;
    }

    @Override
    public void initParams() {
        // The containsKey checks keep the empty defaults when a key is missing instead of
        // overwriting them with null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            type = getIntent().getExtras().getString("type");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("info")) {
            info = getIntent().getExtras().getString("info");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("goType")) {
            goType = getIntent().getExtras().getString("goType");
        }
        // The user info request runs each time this screen starts, whatever the type.
        requestMerchantInfo();
    }


    @Override
    public void bindViews() {
        super.bindViews();
        // The type checks are separate ifs that each set their own texts. A type outside 1 to 11
        // leaves the layout's texts and a null title.
        if ("1".equals(type)) {
            tvTipTitle.setText("注册成功");
            title = "注册成功";
            btnCoplete.setText("去认证");
            tvRight.setText("快速认证");
            tvRight.setVisibility(View.VISIBLE);
            mIvDagou.setBackgroundResource(R.mipmap.succeed);
        }
        if ("2".equals(type)) {
            // Types 2 and 3 show the info extra when one is given and a default tip otherwise,
            // while type 4 uses info as the headline itself.
            if ("".equals(info)) {
                tvTip.setText("抢单成功，请及时到达装货点装货");
            } else {
                tvTip.setText(info);
            }
            tvTipTitle.setText("抢单成功");
            title = "抢单成功";
        }
        if ("3".equals(type)) {
            if ("".equals(info)) {
                tvTip.setText("已经发送接单请求，请耐心等待企业确认");
            } else {
                tvTip.setText(info);
            }
            tvTipTitle.setText("抢单成功");
            title = "抢单成功";
        }
        if ("4".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText(info);
            title = "运单取消";
        }
        if ("5".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("接单取消成功");
            title = "接单取消";
        }
        if ("6".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("装货签到成功");
            title = "装货签到";
        }
        if ("7".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("卸货签到成功");
            title = "卸货签到";
        }
        if ("8".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("收藏成功");
            title = "收藏成功";
        }
        if ("9".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("分配车辆成功");
            title = "分配车辆成功";
        }
        if ("10".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("提交成功");
            title = "提交成功";
            mIvDagou.setBackgroundResource(R.mipmap.succeed);
        }
        if ("11".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("提交成功");
            title = "提交成功";
            btnCoplete.setText("认证中...");
            // Only type 11 starts the timer. onDestroy cancels it, so onFinish does not open the
            // dialog for a destroyed screen.
            authTimer.start();
            mIvDagou.setBackgroundResource(R.mipmap.succeed);
        }
        tvTip.invalidate();
        tvTipTitle.invalidate();
    }


    /**
     * While type 11 waits for the dialog, back is refused with a toast. clickLeftTextView and
     * onComplete follow the same rule, so the user must answer the dialog to leave.
     */
    @Override
    public void onBackPressedSupport() {
        if (type.equals("11")) {
            showToast("认证中，请稍候");
        } else {
            navigateAfterSuccess();
        }
    }

    @Override
    public void clickLeftTextView(View v) {
        if (type.equals("11")) {
            showToast("认证中，请稍候");
        } else {
            navigateAfterSuccess();
        }
    }

    /**
     * The right text is made visible only for type 1 in bindViews. It opens
     * UserAuthenticationActivity with celerity set to "1".
     */
    @Override
    public void clickRightTextView(View v) {
        super.clickRightTextView(v);
        Bundle bundle = BundleFactory.createBundle("celerity", "1");
        ActivityNavigator.open(context, UserAuthenticationActivity.class, bundle);
    }

    @OnClick(R.id.btn_coplete)
    public void onComplete() {
        // Type 1 closes this screen and opens authentication without the celerity bundle that the
        // right text passes.
        if (type.equals("1")) {
            finish();
            ActivityNavigator.open(context, UserAuthenticationActivity.class);
        } else if (type.equals("11")) {
            showToast("认证中，请稍候");
        } else {
            navigateAfterSuccess();
        }
    }

    // After four seconds, asks whether to continue with real-name verification
    public CountDownTimer authTimer = new CountDownTimer(4 * 1000, 1000) {

        // Ticks are ignored; only the end of the four seconds matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            showDialogFromTimer(SuccessActivity.this);
        }
    };

    @Override
    public void onDestroy() {
        authTimer.cancel();
        super.onDestroy();
    }

    /**
     * MyEsignActivity opens, and this screen closes, only when the reply carries a non-empty url.
     * An error shows the dialog again. A null model or an empty url leave the screen as it is.
     */
    private void requestEsignUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("redirectUrl", "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), params)
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
                // The isFinishing check keeps the dialog from being built for a screen that is
                // already closing.
                if (!SuccessActivity.this.isFinishing()) {
                    showSignDialog();
                }
            }

            @Override
            public void onResponse(CommonResponse<ShipRealData> responseData, int id) {
                String datass = responseData.toString();
                if (!responseData.hasError()) {
                    ShipRealData baseModel = responseData.getData();
                    if (baseModel != null) {
                        String esignUrl = baseModel.getUrl();
                        // The url, a view_file value of false and flage "4" are handed to
                        // MyEsignActivity, and this screen finishes instead of returning to the
                        // waiting state.
                        if (!TextUtils.isEmpty(esignUrl)) {
                            Intent intent = new Intent(SuccessActivity.this.context, MyEsignActivity.class);
                            intent.putExtra("url", esignUrl);
                            intent.putExtra("view_file", false);
                            intent.putExtra("flage", "4");
                            SuccessActivity.this.startActivity(intent);
                            SuccessActivity.this.finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转到实名认证页面
     */
    public static void startEsignVerification(SuccessActivity activity) {
        activity.requestEsignUrl();
    }

    /**
     * 显示电子认证弹窗
     */
    public static void showDialogFromTimer(SuccessActivity activity) {
        activity.showSignDialog();
    }

    /**
     * Both buttons dismiss the dialog first. Declining opens MainActivity and finishes. Accepting
     * only starts the url request, so the screen stays open until the reply arrives.
     */
    private void showSignDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("提交成功，继续实名认证？");
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            android.content.DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        ActivityNavigator.open(context, MainActivity.class);
                        finish();
                    }
                });

        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            android.content.DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        startEsignVerification(SuccessActivity.this);
                    }
                });
        builder.create().show();
    }

    /**
     * 成功后导航
     */
    public void navigateAfterSuccess() {
        // Type 1 only opens MainActivity, and types 2 to 8 post UpdateEvent before opening it.
        // Type 10 opens MainActivity when goType is "1" and otherwise posts AddCarSuccessEvent
        // without opening anything. Other types open nothing, and the final finish closes the
        // screen in every case.
        if ("1".equals(type)) {
            finish();
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("2".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("3".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("4".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("5".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("6".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("7".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }
        if ("8".equals(type)) {
            EventBus.getDefault().post(new UpdateEvent());
            ActivityNavigator.open(context, MainActivity.class);
        }

        if ("10".equals(type)) {
            if (goType.equals("1")) {
                ActivityNavigator.open(context, MainActivity.class);
            } else {
                EventBus.getDefault().post(new AddCarSuccessEvent());
            }
        }

        finish();

    }


    /**
     * Sends only the default parameters. On state "1", the auth state and the merchant are stored
     * in AppPrefs; otherwise a non-empty reply message is shown as a toast. Errors and error
     * replies change nothing.
     */
    public void requestMerchantInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> responseData, int id) {
                        String datass = responseData.toString();
                        if (!responseData.hasError()) {

                            MerchantInfo model = responseData.getData();
                            if (model != null && "1".equals(model.state)) {
                                AppPrefs.setAuthState(model.getAuthState());
                                AppPrefs.setMerchant(model);
                            } else if (!responseData.getMessage().isEmpty()){
                                ToastUtils.show(SuccessActivity.this.getContext(), responseData.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
    }

}
