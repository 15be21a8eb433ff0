/*
 * Screen that supplies only the act_mmsi layout and a fixed toolbar title to BaseActivity, adding
 * no parameters or view binding of its own.
 */
package com.tordaro.dri.module.user.ui;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

public class MmsiActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.act_mmsi;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "通信业务标识码";
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
    }
}
