/*
 * First step of resetting the payment password. It shows the saved merchant's name, asks for an ID
 * card number, and checks it locally for emptiness and format. It then posts the number to the ID
 * card check endpoint. When the server returns state "1", it opens SettingPayPwdInputAct and
 * closes itself; otherwise it shows the server message. bindViews reads merchantInfo, which
 * initParams loads from AppPrefs.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 忘记支付密码
 */
public class ForgetPayPwdAct extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Null when AppPrefs holds no merchant; bindViews then leaves the name view unchanged.
     */
    public MerchantInfo merchantInfo;
    public String idCard;


    @Override
    public int getLayoutResId() {
        return R.layout.act_forgot_pay_pwd;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "忘记支付密码";
    }

    @Override
    public void initParams() {
        merchantInfo = AppPrefs.getMerchant();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (null != merchantInfo) {
            etName.setText(merchantInfo.getName());
        }
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked() {

        // Trimmed first, so leading or trailing spaces neither count as input nor fail the format
        // check.
        idCard = EditTextUtils.getTrimmedText(etIdcard);

        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            return;
        }
        // The format check runs only after the emptiness check, so a blank field gets the "enter"
        // prompt rather than the "incorrect" one.
        if (!RegularExpression.isIDCard(idCard)) {
            showToast("身份证号码不正确");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("idCardNo", idCard);

        OkHttpUtils.post().url(ApiEndpoints.CHECK_ID_CARD)
                .params(params)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                // Data is read before hasError is checked; it is used only inside the no-error
                // branch.
                Commonbase commonbase = response.getData();
                if (!response.hasError()) {
                    if ("1".equals(commonbase.state)) {
                        Bundle bundle = new Bundle();
                        // The next screen receives isYanzhengShenfen set to false; how that flag
                        // is used is decided there.
                        bundle.putBoolean("isYanzhengShenfen", false);
                        ActivityNavigator.startWithBundle(context, SettingPayPwdInputAct.class, bundle);
                        // The toast is shown after the next activity is started and before this
                        // one finishes.
                        showToast(commonbase.getMessage());
                        finish();
                    } else {
                        showToast(commonbase.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
