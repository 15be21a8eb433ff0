/*
 * Shows an example picture chosen by the "flag" string in the launching intent's extras. Flags "1"
 * to "5" set the first image, "6" sets both images, and any other or missing flag keeps the
 * layout's own images. bindViews reads flag, so initParams must store it before bindViews runs.
 */
package com.tordaro.dri.module.user.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

public class SltActivity extends BaseActivity {
    @BindView(R.id.iv_sl)
    ImageView ivSl;
    @BindView(R.id.iv_sl2)
    ImageView ivSl2;
    public String flag;

    @Override
    public int getLayoutResId() {
        return R.layout.act_slt;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "示例图";
    }

    @Override
    public void initParams() {
        // With no extras, flag stays null and none of the checks in bindViews match.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
    }


    @Override
    public void bindViews() {
        super.bindViews();
        if ("1".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl1);
        }
        if ("2".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl2);
        }
        if ("3".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl3);
        }
        if ("4".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl4);
        }
        if ("5".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl5);
        }
        if ("6".equals(flag)) {
            ivSl.setImageResource(R.mipmap.sl6);
            ivSl2.setImageResource(R.mipmap.sl7);
        }

    }
}
