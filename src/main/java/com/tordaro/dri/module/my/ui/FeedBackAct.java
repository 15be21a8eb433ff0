/*
 * Collects feedback text, an optional contact name and phone, and a resolved or unresolved choice,
 * then posts them to the feedback endpoint. The radio group listener keeps replyType in step with
 * the selection, and submitFeedback reads it at submission time. Input is checked first and the
 * request is sent only if every check passes. A server state of "1" shows the message and closes
 * the screen; any other state only shows the message.
 */
package com.tordaro.dri.module.my.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.widget.LinesEditView;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 意见反馈
 */
public class FeedBackAct extends BaseActivity {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_info)
    LinesEditView etInfo;
    @BindView(R.id.et_help_name)
    EditText et_help_name;
    @BindView(R.id.et_help_phone)
    EditText et_help_phone;
    @BindView(R.id.rg_help_su)
    RadioGroup rg_help_su;

    /**
     * Defaults to "2", the same value the listener assigns for rb_help_su, and keeps it until the
     * checked button changes.
     */
    public String replyType = "2";

    @Override
    public int getLayoutResId() {
        return R.layout.act_feed_back;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "意见反馈";
    }

    @Override
    public void bindViews() {
        super.bindViews();

        rg_help_su.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_help_su maps to "2" and rb_help_unsu maps to "1"; any other checked ID leaves
                // the previous value in place.
                if (R.id.rb_help_su == checkedId) {
                    replyType = "2";
                } else if (R.id.rb_help_unsu == checkedId) {
                    replyType = "1";
                }
            }
        });
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback() {
        String info = etInfo.getContentText();
        String name = EditTextUtils.getTrimmedText(et_help_name);
        String phone = EditTextUtils.getTrimmedText(et_help_phone);

        Map<String, String> params = new HashMap<>();
        // Empty feedback text stops submission with a prompt before any parameter is sent.
        if (TextUtils.isEmpty(info)) {
            showToast("请输入问题或建议，我们将不断为您改进");
            return;
        }
        if (TextUtils.isEmpty(info)) {
            showToast("请输入问题或建议，我们将不断为您改进");
            return;
        }
        // Name and phone are optional and are added to the map only when non-empty.
        if (!TextUtils.isEmpty(name)) {
            params.put("contacts", name);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("contactNumber", phone);
        }
        // The phone format is checked only when a phone was entered, so leaving it blank is
        // accepted. For example, "123" fails isTelephone, shows the format toast, and returns
        // without sending; the partly filled map is discarded.
        if (!TextUtils.isEmpty(phone) && !RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        params.put("type", replyType);
        params.put("info", info);

        // The same map goes to the builder helper along with the caller and appId pairs, and is
        // passed again through params().
        PostParams.buildPostWithParams(params, "caller", AppPrefs.getCaller(), "appId", "YOUR_APP_ID")
                .url(ApiEndpoints.UPLOAD_FEEDBACK)
                .params(params)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                // With state "1" the server message is shown and the activity finishes; any other
                // state only shows the message, so the user can edit and resend.
                if (!response.hasError()) {
                    Commonbase commonbase = response.getData();
                    if ("1".equals(commonbase.state)) {
                        showToast(commonbase.getMessage());
                        finish();
                    } else {
                        showToast(commonbase.getMessage());
                    }
                }
            }

            // Network failures get no handling in this screen.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        submitFeedback();
    }
}
