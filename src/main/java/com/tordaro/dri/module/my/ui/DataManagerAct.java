/*
 * Shows the profile data menu and opens a manager screen when one of its rows is tapped. Tapping
 * rl_address opens AddressManagerAct and tapping rl_card_issue opens CardIssueManagerAct, both
 * through ActivityNavigator and the base-class context.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.address.ui.AddressManagerAct;

/**
 * 资料管理
 */
public class DataManagerAct extends BaseActivity {

    @BindView(R.id.rl_card_issue)
    RelativeLayout rlCardIssue;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_pricer)
    RelativeLayout rlPricer;


    @Override
    public int getLayoutResId() {
        return R.layout.act_data_manager;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "资料管理";
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    /**
     * Each handler is bound to exactly one row ID, so rlPricer has no navigation of its own here.
     */
    @OnClick({R.id.rl_address})
    public void ontv_1Clicked(View v) {
        ActivityNavigator.start(context, AddressManagerAct.class);
    }

    @OnClick({R.id.rl_card_issue})
    public void ontv_2Clicked(View v) {
        ActivityNavigator.start(context, CardIssueManagerAct.class);
    }
}
