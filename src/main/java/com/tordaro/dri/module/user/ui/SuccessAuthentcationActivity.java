/*
 * Shows a real-name verification success screen with several ways out. The left text, the back key
 * and the back button each finish and open MainActivity. The continue button finishes and opens
 * AuthCarActivity with goType "1". An "entrance" extra of "1" hides continue and shows the back
 * button labelled as done.
 */
package com.tordaro.dri.module.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.ui.MainActivity;

public class SuccessAuthentcationActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.but_back)
    Button mButBack;
    @BindView(R.id.but_continue)
    Button mButContinue;

    /**
     * Stays empty when the extra is missing or reading it throws, so the equals check in bindViews
     * always has a value to compare.
     */
    public String entrance = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_success_authentcation;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "实名认证成功";
    }

    @Override
    public void initParams() {

        // Any exception while reading the extras is swallowed, which leaves entrance at its
        // default.
        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("entrance")) {
                entrance = getIntent().getExtras().getString("entrance");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        // Only entrance "1" changes the buttons; otherwise both keep the visibility and text from
        // the layout.
        if(entrance.equals("1")){
            mButContinue.setVisibility(View.GONE);
            mButBack.setText("完成");
            mButBack.setVisibility(View.VISIBLE);
        }

        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityNavigator.open(context, MainActivity.class);
            }
        });

        mButContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before opening AuthCarActivity, so this screen is not left
                // beneath it to return to.
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("goType", "1");
                ActivityNavigator.open(SuccessAuthentcationActivity.this, AuthCarActivity.class, bundle);
            }
        });

        mButBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityNavigator.open(SuccessAuthentcationActivity.this, MainActivity.class);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        finish();
        ActivityNavigator.open(context, MainActivity.class);
    }
}
