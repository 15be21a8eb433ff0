/*
 * Screen that only shows the act_qy_qrcode layout under its title; bindViews adds nothing to the
 * base binding, so the layout is shown as it is.
 */
package com.tordaro.dri.module.my.ui;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

public class CompanyQrcodeAct extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.act_qy_qrcode;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "企业二维码";
    }

    @Override
    public void bindViews() {
        super.bindViews();

    }
}
