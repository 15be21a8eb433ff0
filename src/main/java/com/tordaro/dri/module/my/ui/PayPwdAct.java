/*
 * Pay password menu whose rows depend on whether the merchant has set a pay password. Each resume
 * rereads the merchant from AppPrefs. Pay code state "0" shows only the set-password row, and "1"
 * shows the change and forgot rows. Any other value leaves visibility untouched. Each row opens
 * its own screen.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.user.entity.MerchantInfo;

import app.prefs.AppPrefs;

/**
 * 支付密码
 */
public class PayPwdAct extends BaseActivity {
    @BindView(R.id.rl_pay_pwd)
    RelativeLayout rlPayPwd;
    @BindView(R.id.rl_update_pay_pwd)
    RelativeLayout rlUpdatePayPwd;
    @BindView(R.id.rl_forget_pay_pwd)
    RelativeLayout rlForgetPayPwd;

    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.act_pay_pwd;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "支付密码";
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume makes the rows follow the stored state after returning from
        // another screen.
        merchantInfo = AppPrefs.getMerchant();

        if ("0".equals(merchantInfo.getPayCodeState())) {
            rlPayPwd.setVisibility(View.VISIBLE);
            rlUpdatePayPwd.setVisibility(View.GONE);
            rlForgetPayPwd.setVisibility(View.GONE);
        }

        if ("1".equals(merchantInfo.getPayCodeState())) {
            rlPayPwd.setVisibility(View.GONE);
            rlUpdatePayPwd.setVisibility(View.VISIBLE);
            rlForgetPayPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reachable only while the state is "0", since the row is hidden otherwise.
     */
    @OnClick(R.id.rl_pay_pwd)
    public void ontv_1Clicked(View v) {
        ActivityNavigator.startActivity(context, SettingPayPwdAct.class);
    }

    @OnClick(R.id.rl_update_pay_pwd)
    public void ontv_2Clicked(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isYanzhengShenfen", true);
        ActivityNavigator.startActivityWithBundle(context, SettingPayPwdInputAct.class, mBundle);
    }

    /**
     * 忘记支付密码
     */
    @OnClick(R.id.rl_forget_pay_pwd)
    public void ontv_3Clicked(View v) {
        ActivityNavigator.startActivity(context, ForgetPayPwdAct.class);
    }
}
