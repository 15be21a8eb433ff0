/*
 * Shows an audit status screen. bindViews reads the optional "audittype" extra and picks either
 * the rejected texts or the pending texts for the tip views and statusText. The complete button
 * only closes the activity.
 */
package com.tordaro.dri.module.user.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

import app.prefs.AppPrefs;

/**
 * 审核页面
 */
public class AuditActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.btn_coplete)
    Button btnCoplete;

    @Override
    public int getLayoutResId() {
        return R.layout.act_audit;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return statusText;
    }

    @Override
    public void initParams() {

    }

    /**
     * Holds the title text. It is set only inside bindViews, and getToolbarTitle returns whatever
     * it holds at the moment of the call.
     */
    public String statusText;

    @Override
    public void bindViews() {
        // With no "audittype" extra, this empty default falls through to the else branch, so the
        // pending texts are shown.
        String audittype = "";
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("audittype")) {
            audittype = getIntent().getExtras().getString("audittype");
        }
        super.bindViews();
        // Only the exact value "1" selects the rejected texts. Any other value, such as "0" or
        // "2", shows the pending texts.
        if (audittype.equals("1")) {
            // Role "3" gets a rejection tip that only points to support. Every other role is also
            // asked to resubmit.
            if (AppPrefs.getRole().equals("3")) {
                tvTip.setText("信息已被拒绝，请联系客服");
            } else {
                tvTip.setText("信息已被拒绝，请重新提交审核信息或联系客服");
            }
            tvTipTitle.setText("已拒绝");
            this.statusText = "已拒绝";

        } else {
            tvTip.setText("信息已提交，我们将会尽快进行审核");
            tvTipTitle.setText("审核中");
            this.statusText = "审核中";
        }
    }

    @OnClick(R.id.btn_coplete)
    public void onComplete() {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
