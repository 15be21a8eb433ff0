/*
 * Shows the user's bank cards in a list loaded from the server, with masked card numbers, and lets
 * the user pick, add or unbind a card. requestData fills the list and keeps the first returned
 * card in selectedCard, which unbindCard later deletes. Unbinding takes two steps: the toolbar's
 * right text opens PayPwdDialog, and only the PwdEvent it posts after the server accepts the pay
 * password calls unbindCard, and only while this screen is resumed. Adding a card uses request
 * code 100, and a successful result reloads the list.
 */
package com.tordaro.dri.module.bankcard.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.entity.BankCard;
import com.tordaro.dri.module.bankcard.entity.BankCardData;
import com.tordaro.dri.module.bankcard.entity.PwdEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.api.ApiEndpoints;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

public class BankCardManagerAct extends BaseListActivity<BankCard> {
    @BindView(R.id.btn_add)
    Button btnAdd;

    public boolean hasCard = false;
    /**
     * Set true in onResume and false in onPause, so pwdEventBus acts only while this screen is in
     * the foreground.
     */
    public boolean resumed = false;

    /**
     * First card of the last successful load, or null when no cards came back; unbindCard deletes
     * only this card.
     */
    public BankCard selectedCard;

    /**
     * Keeps the first four characters and the last three, and turns each character from index 4 up
     * to, but not including, length - 3 into '*'. Two spaces go before every index divisible by 4
     * from 4 on. For 16 digits, indices 4 to 12 become stars, giving the first four digits, then "
     * ****  ****  *", then the last three. cardNo must not be null, and a value of four characters
     * or fewer comes back unchanged.
     */
    public String maskCardNumber(String cardNo) {
        int cardLeng = cardNo.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            char s = cardNo.charAt(i);
            if (i < 4) {
                sb.append(s);
            } else if (i >= 4 && i < cardLeng - 3) {
                //中间隐藏
                if (i % 4 == 0) {
                    sb.append("  ");
                }
                sb.append("*");
            } else {
                if (i % 4 == 0) {
                    sb.append("  ");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_bankcard_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "银行卡";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        rightTextView.setText("解绑");
    }

    @Override
    public ItemAdapter<BankCard> createAdapter() {
        return new ItemAdapter<BankCard>(R.layout.item_bank_card) {
            @Override
            public void convert(ViewHolder holder, BankCard bankCard, int position) {
                holder.setText(R.id.tv_bank, bankCard.getBank());
                holder.setText(R.id.tv_cardnum, maskCardNumber(bankCard.getCardNo()));
            }
        };
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code onViewClicked uses to open AddBankCardAct, so only a successful
        // add reloads the list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BankCard bankCard = adapter.getItem(position);
        // 完成
        Intent intent = new Intent();
        // Returns the tapped card to the caller under "bankcard"; -1 is the value of RESULT_OK.
        intent.putExtra("bankcard", bankCard);
        setResult(-1, intent);
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * 解绑: the pay password dialog; the PwdEvent it posts once the password is checked unbinds
     * the card (pwdEventBus).
     */
    @Override
    public void clickRightTextView(View v) {
        new PayPwdDialog().show(getSupportFragmentManager(), "payPwdDialog");
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        ActivityNavigator.startActivityForResult(this, AddBankCardAct.class, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pwdEventBus(PwdEvent event) {
        // EventBus delivers the event to every registered subscriber, so this check keeps a paused
        // instance of this screen from deleting a card.
        if (resumed) {
            unbindCard();
        }
    }

    /**
     * Posts to GET_BANK_CARDS and, when the response passes the isSecret check, passes the card
     * list to onDataLoaded. Null data or a null list skips onDataLoaded and only clears
     * selectedCard. An exception while reading the data reports null instead, and network errors
     * are ignored.
     */
    @Override
    public void requestData() {
        OkHttpUtils.post().url(ApiEndpoints.GET_BANK_CARDS)
                .build().execute(new ResponseCallback<CommonResponse<BankCardData>>(this) {
            @Override
            public void onResponse(CommonResponse<BankCardData> response, int id) {
                response.toString();
                if (!response.isSecret()) {
                    try {
                        BankCardData bankCardData = response.getData();
                        if (bankCardData != null && bankCardData.getCardList() != null) {
                            onDataLoaded(bankCardData.getCardList());
                            if (bankCardData.getCardList() != null && bankCardData.getCardList().size() > 0) {
                                hasCard = true;
                                selectedCard = bankCardData.getCardList().get(0);
                                btnAdd.setText("更新银行卡");
                            } else {
                                hasCard = false;
                                selectedCard = null;
                                btnAdd.setText("更新银行卡");
                            }
                        } else {
                            hasCard = false;
                            selectedCard = null;
                            btnAdd.setText("更新银行卡");
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Deletes selectedCard by its cardId and only shows a toast when none is loaded. On state "1"
     * it sets loading, then reloads through requestData so selectedCard moves to the new first
     * card or to null. Any state other than "1" only shows the server's info text.
     */
    public void unbindCard() {
        if (selectedCard == null) {
            showToast("请先绑定银行卡");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cardId", selectedCard.getCardId());
        OkHttpUtils.post().url(ApiEndpoints.DELETE_BANK_CARD).params(params)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                if (!response.isSecret()) {
                    Commonbase commonbase = response.getData();
                    if (commonbase != null && "1".equals(commonbase.state)) {
                        loading = true;
                        requestData();
                        showToast(commonbase.getInfo());
                    } else if (commonbase != null) {
                        showToast(commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
