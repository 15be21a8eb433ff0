/*
 * Form for creating or editing a receipt rule. initParams picks up a Rule passed under "rule",
 * bindViews copies its fields into the five inputs and shows a save button, and clickRightTextView
 * checks that all five are filled before posting them to the rule endpoint. The presence of
 * currentRule is the only difference between adding and editing: it decides whether the fields are
 * prefilled and whether ruleId is sent.
 */
package com.tordaro.dri.module.my.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.my.entity.Rule;

import java.util.HashMap;

import app.api.ApiEndpoints;
import callback.ResponseCallback;

import okhttp3.Call;

public class AddCardIssueAct extends BaseActivity {
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_kdlrr)
    EditText etKdlrr;

    @BindView(R.id.et_hwdj)
    EditText etHwdj;

    @BindView(R.id.et_kqdjsz)
    EditText etKqdjsz;

    @BindView(R.id.et_ml)
    EditText etMl;

    /**
     * Null when the screen is opened to add; set when a Rule arrived in the extras, in which case
     * its ruleId goes into the save request.
     */
    public Rule currentRule;

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_card_issue;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "新增收单规则";
    }

    @Override
    public void initParams() {
        // All three checks guard the cast: missing extras or a missing "rule" key leave
        // currentRule null.
        if(getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("rule")){
            currentRule = (Rule)getIntent().getExtras().getSerializable("rule");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The base activity's right text view serves as the save button; tapping it calls
        // clickRightTextView.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        // Pairing of fields to inputs: ruleName to etName, weightTolerate to etKdlrr,
        // sourcegoodsPrice to etHwdj, weightPrice to etKqdjsz, reset to etMl; saving reads them
        // back in the same pairing.
        if(currentRule != null){
            etName.setText(currentRule.getRuleName());
            etKdlrr.setText(currentRule.getWeightTolerate());
            etHwdj.setText(currentRule.getSourcegoodsPrice());
            etKqdjsz.setText(currentRule.getWeightPrice());
            etMl.setText(currentRule.getReset());
        }
    }

    @Override
    public void clickRightTextView(View view) {
        String name = etName.getText().toString();
        String kdlrr = etKdlrr.getText().toString();
        String hwdj = etHwdj.getText().toString();
        String kqdjsz = etKqdjsz.getText().toString();
        String ml = etMl.getText().toString();

        // Fields are checked top to bottom and the first empty one stops the save with its own
        // hint, so only one toast shows at a time; whitespace-only input passes, since
        // TextUtils.isEmpty checks length only.
        if(TextUtils.isEmpty(name)){
            showToast("填写规则名称");
            return;
        }

        if(TextUtils.isEmpty(kdlrr)){
            showToast("填写亏吨零容忍");
            return;
        }

        if(TextUtils.isEmpty(hwdj)){
            showToast("填写货物单位");
            return;
        }

        if(TextUtils.isEmpty(kqdjsz)){
            showToast("填写亏吨单价上涨");
            return;
        }

        if(TextUtils.isEmpty(ml)){
            showToast("填写抹零");
            return;
        }

        HashMap<String, String> params=new HashMap<>();
        // ruleId is added only when editing; for a new rule the request carries no id.
        if(currentRule!=null){
            params.put("ruleId",currentRule.getRuleId());
        }
        params.put("ruleName", name);// 规则名称
        params.put("tolerate", kdlrr);// 亏吨零容忍
        params.put("price", hwdj);// 货物单价
        // upPrice carries the etKqdjsz input and round the etMl input, passed as extra pairs to
        // buildPostWithParams, while the other fields are already in params.
        SignedPostRequests.signAndBuild(params,PostParams.buildPostWithParams(params,"upPrice", kqdjsz, "round", ml).url(ApiEndpoints.MERCHANT_RECEIPT_RULE),params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this){
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSuccess()) {
                            // finish runs only when the data's state equals "1"; any other state
                            // shows a failure toast and leaves the form open with its input.
                            if ("1".equals(response.getData().getState())) {
                                showToast("添加成功！");
                                finish();
                            } else {
                                showToast("添加失败！");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
