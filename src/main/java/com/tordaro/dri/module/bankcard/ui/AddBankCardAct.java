package com.tordaro.dri.module.bankcard.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import okhttp3.Call;

/**
 * Binds a bank card (card number and bank) through user/bindingBankCard. On success it closes with
 * RESULT_OK, so BankCardManagerAct reloads its list.
 */
public class AddBankCardAct extends BaseActivity {
    public EditText etCardNum;
    public EditText etBank;
    public Button btnConfirm;

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_bankcard;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "添加银行卡";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        etCardNum = (EditText) findViewById(R.id.et_cardnum);
        etBank = (EditText) findViewById(R.id.et_bank);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard();
            }
        });
    }

    public void submitCard() {
        String cardNo = etCardNum.getText().toString().replace(" ", "");
        String bank = etBank.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            showToast("请输入开户银行");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("bank", bank);
        btnConfirm.setClickable(false);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.BindingBankCard), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        btnConfirm.setClickable(true);
                        if (response.isSecret()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if (commonbase == null) {
                            return;
                        }
                        showToast(commonbase.getInfo());
                        if ("1".equals(commonbase.getState())) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnConfirm.setClickable(true);
                    }
                });
    }
}
