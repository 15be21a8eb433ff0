/*
 * Wallet screen that shows the available balance, points and frozen amount, and sends taps on its
 * rows to other screens. On each resume it reloads the merchant from AppPrefs, then posts a signed
 * balance request. If the response reports getAllSuccess, showWalletInfo fills the three text
 * views. It takes balance and frozen amount from the response but points from merchantInfo, so
 * merchantInfo must be loaded before the callback runs. The withdrawal and bank-card rows check
 * the merchant's pay code state first.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.bankcard.ui.BankCardManagerAct;
import com.tordaro.dri.module.my.entity.SettlementBankBean;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import app.prefs.AppPrefs;

/**
 * 我的钱包
 */
public class MyWalletAct extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @BindView(R.id.img_back)
    ImageView mIvGoICList;
    /**
     * Refreshed from AppPrefs in onResume and again in each click handler that checks the pay code
     * state.
     */
    public MerchantInfo merchantInfo;

    private void loadWalletInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("includeCreditWallet", String.valueOf(false));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_USER_BALANCE), params)
                .execute(new ResponseCallback<CommonResponse<SettlementBankBean>>(this) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        response.toString();
                        // When isSecret() is true nothing on screen changes.
                        if (response.isSecret()) {
                            return;
                        }
                        SettlementBankBean settlementBankBean = response.getData();
                        // A response that is not fully successful sets only the unit text on the
                        // balance view; points and frozen amount keep their previous text.
                        if (settlementBankBean.getAllSuccess()) {
                            showWalletInfo(settlementBankBean);
                        } else {
                            tvMoney.setText("元");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_my_wallet;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "我的钱包";
    }

    @Override
    public void bindViews() {
        super.bindViews();

    }

    //显示钱包金额
    public void showWalletInfo(SettlementBankBean settlementBankBean) {
        // 下面对积分，账户余额等值进行处理
        if (settlementBankBean != null) {
            // 总余额
            String totalB = settlementBankBean.getTotalAvailableBalance();

            // 0  0.00 0.0 的情况，
            if (!"0".equals(totalB) && !"0.0".equals(totalB) && !"0.00".equals(totalB)) {
                // "0", "0.0" and "0.00" show as a plain "0元". Any other value, null included, goes
                // through MoneyFormatter.format with the unit appended.
                tvMoney.setText(
                        MoneyFormatter.format(totalB) + "元");
            } else {
                tvMoney.setText("0元");
            }

            // Points use the same three zero spellings as the balance.
            String totalPoint = merchantInfo.getPonitWaitPay();
            if (!"0".equals(totalPoint) && !"0.0".equals(totalPoint) && !"0.00".equals(totalPoint)) {
                tvPoint.setText(MoneyFormatter.format(merchantInfo.getPonitWaitPay()) + "积分");
            } else {
                tvPoint.setText("0积分");
            }

            String totalFrozend = settlementBankBean.getTotalFrozend();

            // Only "0" and "0.0" count as zero here, so "0.00" is formatted. Non-zero amounts get
            // the yuan string resource as a prefix, not as a suffix.
            if (!"0".equals(totalFrozend)  && !"0.0".equals(totalFrozend)) {
                tvFrozenMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(totalFrozend));
            } else {
                tvFrozenMoney.setText("0");
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the @BindView and @OnClick views from the window, so it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded before the request so that showWalletInfo can read points from it.
        merchantInfo = AppPrefs.getMerchant();
        loadWalletInfo();
    }

    @OnClick(R.id.rl_tx)
    public void ontv_1Clicked(View v) {
        merchantInfo = AppPrefs.getMerchant();
        // State "0" leads to setting a pay password and "1" to withdrawal; any other value opens
        // nothing.
        if ("0".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.startActivity(context, PayPwdAct.class);
        }
        if ("1".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.startActivity(context, WithdrawMoneyAct.class);
        }
    }

    @OnClick(R.id.rl_recode)
    public void ontv_2Clicked(View v) {
        ActivityNavigator.startActivity(context, TradeRecordAct2.class);
    }

    @OnClick(R.id.rl_pay)
    public void ontv_3Clicked(View v) {
        // Opens the pay password screen whatever the pay code state.
        ActivityNavigator.startActivity(context, PayPwdAct.class);
    }

    @OnClick(R.id.rl_bank)
    public void ontv_4Clicked(View v) {
        merchantInfo = AppPrefs.getMerchant();
        if ("0".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.startActivity(context, PayPwdAct.class);
        }
        if ("1".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.startActivity(context, BankCardManagerAct.class);
        }
    }

    @OnClick(R.id.rl_point_record)
    public void ontv_5Clicked(View v) {
        ActivityNavigator.startActivity(context, PointDetailAct.class);
    }

    @OnClick(R.id.img_back)
    public void ontv_6Clicked(View v) {
        // Opens the fund-details list.
        ActivityNavigator.startActivity(context, MoneyDetailsActivity.class);
    }
}
