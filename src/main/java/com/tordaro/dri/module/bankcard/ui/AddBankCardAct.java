/*
 * Validates and binds a card in two network steps. submitCard checks both inputs and disables the
 * confirm button. checkCard then asks the card-info service whether the number is a known card,
 * and only after that does bindCard send the signed binding request. Every path that ends a
 * request (a rejected card, a network error or a binding reply) makes the button clickable again,
 * so only one submission runs at a time.
 */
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

import com.google.gson.Gson;
import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.module.bankcard.entity.BankVialidate;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Binds a bank card (card number and bank) through user/bindingBankCard, once the card-info service
 * knows the card. On success it closes with RESULT_OK, so BankCardManagerAct reloads its list.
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
        etCardNum = findViewById(R.id.et_cardnum);
        etBank = findViewById(R.id.et_bank);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard();
            }
        });
    }

    public void submitCard() {
        // Spaces typed for readability are dropped, so "6222 0200 1234" is sent as "622202001234";
        // the bank name is only trimmed at its ends.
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
        // Disabled here and re-enabled in the callbacks, which blocks a second submission while a
        // request is pending.
        btnConfirm.setClickable(false);
        checkCard(cardNo, bank);
    }

    /**
     * The card is checked first at the card-info service, as UserAuthenticationActivity does; only
     * a card it knows is bound.
     */
    public void checkCard(final String cardNo, final String bank) {
        // A GET carrying the number and cardBinCheck=true. Its reply is parsed in
        // parseNetworkResponse rather than through the app's usual response wrapper.
        OkHttpUtils.get().url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json")
                .params(MapUtils.of("cardNo", cardNo, "cardBinCheck", "true")).build()
                .execute(new ResponseCallback<BankVialidate>(0) {
                    @Override
                    public BankVialidate parseNetworkResponse(Response response, int id) throws IOException {
                        BankVialidate bankVialidate = null;
                        // Any status other than 200, or a body Gson cannot read, yields null,
                        // which onResponse treats as an unknown card.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try {
                                bankVialidate = new Gson().fromJson(response.body().string(), BankVialidate.class);
                            } catch (Exception e) {
                            }
                        }
                        return bankVialidate;
                    }

                    @Override
                    public void onResponse(BankVialidate response, int id) {
                        // A reply without a bank code counts as a failed check, just like a null
                        // reply.
                        if (response != null && !TextUtils.isEmpty(response.getBankCode())) {
                            bindCard(cardNo, bank);
                        } else {
                            btnConfirm.setClickable(true);
                            showToast("该卡号异常！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnConfirm.setClickable(true);
                    }
                });
    }

    /**
     * Sends cardNo and bank as a signed POST. The form closes with RESULT_OK only when the reply
     * state is "1"; otherwise the server's info text stays on screen and the user can submit
     * again.
     */
    public void bindCard(String cardNo, String bank) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("bank", bank);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.BindingBankCard), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        btnConfirm.setClickable(true);
                        // When isSecret is true the reply is dropped without a toast; the button
                        // was already re-enabled on the line above.
                        if (response.isSecret()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        // A reply without data leaves the form open and shows nothing.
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
