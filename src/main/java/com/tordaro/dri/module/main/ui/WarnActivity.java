package com.tordaro.dri.module.main.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

/**
 * 提醒详情: shows one data reminder (title and content) picked from the reminder strip of the
 * goods or waybill tab. It sets no result, so the caller's request code 100 is not answered.
 */
public class WarnActivity extends BaseActivity {

    public String title;
    public String content;
    public TextView tvTitle;
    public TextView tvContent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_warn;
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        content = bundle.getString("content");
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "提醒";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvTitle = findView(R.id.tv_title);
        tvContent = findView(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
