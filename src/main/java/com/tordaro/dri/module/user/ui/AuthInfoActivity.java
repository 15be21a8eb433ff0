/*
 * Shows the authentication-info menu and opens either the identity screen or the vehicle screen
 * when one of its two entries is tapped; the matching view binding class calls these handlers from
 * its click listeners.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;

/**
 * 认证信息
 */

public class AuthInfoActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_info;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "认证信息";
    }

    //身份认证
    @OnClick(3620)
    public void ontv_1Clicked(View view) {
        ActivityNavigator.start(context, AuthSfzActivity.class);
    }

    //车辆认证
    @OnClick(3543)
    public void ontv_2Clicked(View view) {
        ActivityNavigator.start(context, AuthCarActivity.class);
    }
}
