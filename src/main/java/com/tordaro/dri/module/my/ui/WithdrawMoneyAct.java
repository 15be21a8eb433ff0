/*
 * Runs a withdrawal screen. On each resume it refreshes three things through separate network
 * calls: the merchant record, the available balance per settlement bank, and the bound bank cards;
 * each reply writes into fields of this activity. The user picks a settlement bank in a picker,
 * which sets bankCode and withdrawableMoney, and picks a card in the card manager, which returns
 * through onActivityResult. Submit checks role or linkman, then real-name, then contract status,
 * and offers dialogs that start the real-name or signing flows. It then validates the amount and
 * opens the verification-code screen. The static helpers forward to this instance's fields or
 * methods.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.bankcard.entity.BankCard;
import com.tordaro.dri.module.bankcard.entity.BankCardData;
import com.tordaro.dri.module.bankcard.ui.BankCardManagerAct;
import com.tordaro.dri.module.my.adapter.WithdrawMoneyAdapter;
import com.tordaro.dri.module.my.entity.BankBean;
import com.tordaro.dri.module.my.entity.SettlementBankBean;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipSignData;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawMoneyAct extends BaseActivity {
    /**
     * Shows the chosen card as the bank name followed by the last four digits of the card number
     * in parentheses, or a no-card label; tapping it opens the card manager.
     */
    @BindView(R.id.tv_bank)
    TextView tvBank;
    /**
     * Shows the total available balance, formatted by MoneyFormatter; it is written only when the
     * balance reply reports all successes.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Amount typed by the user; bindViews attaches an EditTextWatcher, and the fill-all tap copies
     * withdrawableMoney into it.
     */
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Set either from the card manager's result or by loadBankCard; its card id and card number go
     * into the withdrawal bundle.
     */
    public BankCard selectedCard;//选择提现的银行卡

    /**
     * This is set true when a card is returned or loaded and set back to false when the card list
     * comes back empty.
     */
    public boolean hasBankCard = false;

    /**
     * Starts as the cached record from AppPrefs and is replaced by every successful server reply,
     * including replies that loadMerchantInfo does not cache.
     */
    public MerchantInfo merchantInfo;

    public String contractStatus;// 2 已签约
    public String realNameStatus;// 1 已实名认证
    public String ownerId;
    /**
     * A linkman status of "2" lets users whose userType is neither "1" nor "2" past the first
     * submit check.
     */
    public String linkmanStatus;
    /**
     * A userType of "1" or "2" skips the linkman check at submit and keeps identityId out of the
     * real-name and signing requests.
     */
    public String userType;
    /**
     * Read once in bindViews and never refreshed by loadMerchantInfo.
     */
    public String identityId;

    /**
     * Submit button; validation disables it first and re-enables it on each exit of that branch
     * shown below.
     */
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Its text is trimmed and sent as userNote.
     */
    @BindView(R.id.et_note)
    EditText et_note;

    /**
     * Rebuilt on every showBankPicker call.
     */
    public OptionsPickerView bankPicker;//选择银行列表
    /**
     * Latest successful balance reply; its per-bank list fills bankList and bankNames.
     */
    public SettlementBankBean settlementBank;
    /**
     * Recreated on each successful balance load and attached to mRvBankList.
     */
    public WithdrawMoneyAdapter adapter;

    /**
     * Tapping this opens the picker only when the last balance load produced at least one bank.
     */
    @BindView(R.id.ll_bank)
    LinearLayout mLlBank;//选择银行布局
    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;//银行列表
    /**
     * Reset to a placeholder prompt on each resume; submit and fill-all treat that exact text as
     * meaning no bank has been picked.
     */
    @BindView(R.id.tv_select_bank)
    TextView mTvSelectBank;//选择的银行名称

    /**
     * Parallel to bankNames: index i in both lists is the same bank, so the picker's selected
     * index can be used on either list.
     */
    public List<BankBean> bankList = new ArrayList<>();
    public String bankCode;
    /**
     * Submit and fill-all both refuse to run while the bank label shows the placeholder, so they
     * use this value only after a pick.
     */
    public String withdrawableMoney = "0.0";//可提现金额
    public List<String> bankNames = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.act_withdraw_money;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "提现";
    }

    @Override
    public void bindViews() {
        // The status fields are seeded from the cached merchant record here, so submit checks use
        // cached values until loadMerchantInfo replies.
        super.bindViews();
        merchantInfo = AppPrefs.getMerchant();
        contractStatus = merchantInfo.getSignAgreementState();
        realNameStatus = merchantInfo.getRealNameState();
        ownerId = merchantInfo.getAuthState();
        linkmanStatus = merchantInfo.getBindingState();
        userType = merchantInfo.getRoleNum();
        identityId = merchantInfo.getDriverIdentityId();
        etMoney.addTextChangedListener(new EditTextWatcher(etMoney));
        mLlBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBankList returns the field itself, so this tests whether the last balance
                // load filled any banks.
                if (getBankList(WithdrawMoneyAct.this) != null && !getBankList(WithdrawMoneyAct.this).isEmpty()) {
                    showBankPicker();
                } else {
                    showToast("暂无可选择的银行");
                }
            }
        });
    }

    @OnClick(R.id.tv_bank)
    public void chooseBankCard() {
        // Request code 100 is the one matched in onActivityResult.
        ActivityNavigator.startActivityForResult(this, BankCardManagerAct.class, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the card manager is handled; the card arrives as the
        // serializable extra "bankcard", and a null extra leaves the previous card in place.
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            selectedCard = (BankCard) data.getSerializableExtra("bankcard");
            if (null != selectedCard) {
                // Example: bank "X" with a card number ending in 6789 is shown as "X(6789)".
                tvBank.setText(String.format("%1$s(%2$s)", selectedCard.getBank(), selectedCard.getCardNo().substring(selectedCard.getCardNo().length() - 4)));
                hasBankCard = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Each resume resets the bank label, so the settlement bank must be picked again, and the
        // three loads run again as independent requests.
        super.onResume();
        mTvSelectBank.setText("请选择要提现的业务银行");
        loadMerchantInfo();
        loadSettlementBanks();
        loadBankCard();
    }

    /**
     * 查询用户可用余额
     */
    private void loadSettlementBanks() {
        // includeCreditWallet is sent as the string "false"; the same map is passed both to the
        // signer and as the request parameters.
        Map<String, String> params = new HashMap<>();
        params.put("includeCreditWallet", String.valueOf(false));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_USER_BALANCE), params)
                .execute(new ResponseCallback<CommonResponse<SettlementBankBean>>(this) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            settlementBank = response.getData();
                            // Nothing on screen changes unless getAllSuccess is true; then tvCount
                            // and both bank lists are rebuilt.
                            if (settlementBank.getAllSuccess()) {
                                tvCount.setText(MoneyFormatter.format(settlementBank.getTotalAvailableBalance()));
                                if (null != settlementBank.getUserBalances() && settlementBank.getUserBalances().size() > 0) {
                                    // Both lists are cleared before they are refilled, so repeated
                                    // resumes don't duplicate entries.
                                    if (bankList != null) bankList.clear();
                                    if (bankNames != null) bankNames.clear();
                                    for (int i = 0; i < settlementBank.getUserBalances().size(); i++) {
                                        // Trace: balances [A, B(default), C] give bankList [A],
                                        // then [B, A], then [B, A, C]. If there are two defaults,
                                        // the later one ends up first.
                                        if (settlementBank.getUserBalances().get(i).isDefaultBank()) {
                                            // The default bank is put at the front of bankList so
                                            // the adapter shows it first. bankNames follows the
                                            // same order.
                                            bankList.add(0, settlementBank.getUserBalances().get(i));
                                            bankNames.add(0, settlementBank.getUserBalances().get(i).getBankName());
                                        } else {
                                            bankList.add(settlementBank.getUserBalances().get(i));
                                            bankNames.add(settlementBank.getUserBalances().get(i).getBankName());
                                        }
                                    }
                                    // A new adapter and layout manager are set on each successful
                                    // load.
                                    adapter = new WithdrawMoneyAdapter(context);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(WithdrawMoneyAct.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    mRvBankList.setLayoutManager(layoutManager);
                                    mRvBankList.setAdapter(adapter);
                                    adapter.setBankList(bankList);

                                    bankList.size();

                                }
                            }
                        }
                    }

                    // On failure the previous balance, lists and adapter stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Builds a fresh picker each call, with bankNames as its single column and index 0
     * preselected; because the default bank sits at index 0, it is the preselected entry.
     * Confirming index n copies entry n of bankNames into the label, and the balance and bank code
     * of entry n of bankList into withdrawableMoney and bankCode.
     */
    public final void showBankPicker() {
        bankPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvSelectBank.setText(bankNames.get(options1));
                withdrawableMoney = bankList.get(options1).getAvailableBalance();
                bankCode = bankList.get(options1).getBankCode();
            }
        })
                .setTitleText("选择银行")
                .setTitleSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .build();
        bankPicker.setPicker(bankNames);
        bankPicker.show();
    }

    /**
     * 提现：校验关联人、实名认证与签约状态后进入验证码提现页
     */
    @OnClick(R.id.btn_update)
    public void ontv_1Clicked(View view) {
        // Gate order: role "1" or "2" or linkman "2", then real name "1", then contract "2". A
        // failure at these levels shows a toast, the real-name dialog or the contract dialog, in
        // that order.
        if (TextUtils.equals("1", userType) || TextUtils.equals("2", userType) || TextUtils.equals("2", linkmanStatus)) {
            if (TextUtils.equals("1", realNameStatus)) {
                if (!TextUtils.equals("2", contractStatus)) {
                    showContractDialog();
                } else {
                    // Disabled while validating; each early return below re-enables it.
                    btnUpdate.setClickable(false);
                    // The label still showing the placeholder means no settlement bank has been
                    // picked since the last resume.
                    if (mTvSelectBank.getText().equals("请选择要提现的业务银行")) {
                        btnUpdate.setClickable(true);
                        showToast("请选择要提现的业务银行");
                        return;
                    }
                    String amount = etMoney.getText().toString();
                    // Both a bound card and a selected card are required; hasBankCard alone is not
                    // enough.
                    if (!hasBankCard) {
                        btnUpdate.setClickable(true);
                        showToast("请绑定提现银行卡");
                        return;
                    }
                    if (selectedCard == null) {
                        btnUpdate.setClickable(true);
                        showToast("请选择提现银行卡");
                        return;
                    }
                    if (withdrawableMoney == null ) {
                        btnUpdate.setClickable(true);
                        showToast("请选择业务银行");
                        return;
                    }
                    if (TextUtils.isEmpty(amount)) {
                        btnUpdate.setClickable(true);
                        showToast("输入提现金额");
                        return;
                    }
                    // A leading minus or dot is rejected before parsing, so "-5" and ".5" both
                    // stop with a format toast.
                    if (amount.startsWith("-") || amount.startsWith(".")) {
                        btnUpdate.setClickable(true);
                        showToast("请输入正确的提现金额");
                        return;
                    }
                    // The amount is compared as a double against the picked bank's balance, and an
                    // empty balance string skips this limit. Example: a balance of "100.50" with
                    // an amount of "120" gives 120 > 100.5, so submit stops.
                    if (!withdrawableMoney.isEmpty() && Double.valueOf(amount) > Double.valueOf(withdrawableMoney)) {
                        btnUpdate.setClickable(true);
                        showToast("提现金额大于该卡可提现金额");
                        return;
                    }
                    // Reached by "0" or "0.00", which pass all the earlier checks.
                    if (Double.valueOf(amount) <= 0) {
                        btnUpdate.setClickable(true);
                        showToast("提现金额应大于0");
                        return;
                    }
                    // Amounts without a dot get ".00" appended, so "50" is sent as "50.00", while
                    // "50.5" stays as typed.
                    Bundle bundle = BundleFactory.createBundle("money", !amount.contains(".") ? amount.concat(".00") : amount);
                    bundle.putString("cardId", selectedCard.getCardId());
                    bundle.putString("cardNo", selectedCard.getCardNo());
                    bundle.putString("passwordType", "1");
                    bundle.putString("BankCode", bankCode);
                    bundle.putString("userNote", et_note.getText().toString().trim());
                    // The bundle carries the money, card id, card number, passwordType "1", bank
                    // code and note; this screen closes only when onTitleEvent receives its
                    // success message.
                    ActivityNavigator.startActivity(context, WithdrawCodeAct.class, bundle);
                    btnUpdate.setClickable(true);
                }
            } else {
                showRealNameDialog();
            }
        } else {
            showToast("未绑定关联人");
        }
    }

    private void showRealNameDialog() {
        // Cancel only dismisses; confirm dismisses and then starts realNameAuth.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请完成实名认证");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                triggerRealNameAuth(WithdrawMoneyAct.this);
            }
        });
        builder.create().show();
    }

    public static void triggerRealNameAuth(WithdrawMoneyAct withdrawMoneyAct) {
        // Forwards to realNameAuth on the given instance.
        withdrawMoneyAct.realNameAuth();
    }

    private void loadMerchantInfo() {
        // Only a record whose state is "1" is cached in AppPrefs and copied into the four status
        // fields; userType and identityId keep their bindViews values.
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, this.context) {
            public void onError(Call call, Exception e, int id) {
            }

            public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                if (!response.isError()) {
                    merchantInfo = response.getData();
                    if (merchantInfo != null) {
                        String str = merchantInfo.state;
                        // Any other state still replaces merchantInfo but leaves the status fields
                        // and the cache unchanged.
                        if ("1".equals(str)) {
                            AppPrefs.setMerchant(merchantInfo);
                            contractStatus = merchantInfo.getSignAgreementState();
                            realNameStatus = merchantInfo.getRealNameState();
                            ownerId = merchantInfo.getAuthState();
                            linkmanStatus = merchantInfo.getBindingState();
                        }
                    }
                }
            }
        });
    }

    private void realNameAuth() {
        Map<String, String> params = new HashMap();
        // identityId is added only for users outside types "1" and "2", the same rule
        // requestContractSign uses.
        if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType))
            params.put("identityId", identityId);
        // This fixed app-scheme redirect differs from the one the signing request sends.
        params.put("redirectUrl", "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils
                        .post()
                        .url(ApiEndpoints.GET_REAL_NAME_AUTH_URL),
                params).execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
            public void onError(Call call, Exception e, int id) {
                e.toString();
            }

            public void onResponse(CommonResponse<ShipRealData> response, int id) {
                response.toString();
                if (!response.isError()) {
                    ShipRealData realStatus = response.getData();
                    if(realStatus != null) {
                        //认证状态 1-已实名认证 2-需要实名认证
                        if ("2".equals(realStatus.getStatus())) {
                            String shortUrl = realStatus.getShortLink();
                            if (!TextUtils.isEmpty(shortUrl)) {
                                Intent intent = new Intent(context, MyEsignActivity.class);
                                intent.putExtra("url", shortUrl);
                                intent.putExtra("flowId", realStatus.getFlowId());
                                intent.putExtra("flage", "3");
                                startActivity(intent);
                            } else {
                                showToastWithDuration("获取实名认证连接失败，请联系客服", 1);
                            }
                        } else if ("1".equals(realStatus.getStatus())) {
                            showToastWithDuration("已实名认证！", 1);
                            // The local status is set to "1" at once, so a retry passes the
                            // real-name check before the reload returns.
                            setRealNameStatus(WithdrawMoneyAct.this, "1");
                            reloadMerchantInfo(WithdrawMoneyAct.this);
                        } else {
                            // Any other status shows the server's own message.
                            showToastWithDuration(realStatus.getMessage(), 1);
                        }
                    }
                }
            }
        });
    }

    public final void showContractDialog() {
        // Same pattern as the real-name dialog, but confirm starts requestContractSign.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请完成签约操作");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                triggerContractSign(WithdrawMoneyAct.this);
            }
        });
        builder.create().show();
    }

    public static void triggerContractSign(WithdrawMoneyAct withdrawMoneyAct) {
        // Forwards to requestContractSign on the given instance.
        withdrawMoneyAct.requestContractSign();
    }

    public final void requestContractSign() {
        Map<String, String> params = new HashMap();
        // identityId is included only when userType is neither "1" nor "2".
        if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType))
            params.put("identityId", identityId);
        // redirectUrl and appScheme are both set to the same sign-back URI and built together with
        // the params map, which is also the map the signer uses.
        SignedPostRequests
                .signAndBuild(params, PostParams.buildPostWithParams(params, "redirectUrl", "carowneresign://carowner/signBack", "appScheme", "carowneresign://carowner/signBack").url(ApiEndpoints.GET_SIGNATURE_LINK), params)
                .execute(new ResponseCallback<CommonResponse<ShipSignData>>(this) {
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }

                    //签署状态 2-需要签署协议 3-已经签过协议
                    public void onResponse(CommonResponse<ShipSignData> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            ShipSignData shipData = response.getData();
                            if(shipData != null) {
                                String signUrl = shipData.getSingUrl();
                                if ("2".equals(shipData.getStatus())) {
                                    if (!TextUtils.isEmpty(signUrl)) {
                                        Intent intent = new Intent(WithdrawMoneyAct.this.context, MyEsignActivity.class);
                                        intent.putExtra("url", signUrl);
                                        intent.putExtra("flage", "3");
                                        intent.putExtra("flowId", shipData.getFlowId());
                                        // Unlike the real-name flow, this intent also sets
                                        // view_file to false.
                                        intent.putExtra("view_file", false);
                                        startActivity(intent);
                                    } else {
                                        showToastWithDuration("获取协议认证连接失败，请联系客服", 1);
                                    }
                                } else if ("3".equals(shipData.getStatus())) {
                                    showToastWithDuration("已实名签署！", 1);
                                    // The local contract status "2" matches the value the submit
                                    // gate requires, so a retry passes at once.
                                    setContractStatus(WithdrawMoneyAct.this, "2");
                                    reloadMerchantInfo(WithdrawMoneyAct.this);
                                } else {
                                    showToastWithDuration(shipData.getMessage(), 1);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Loads bound cards and keeps the current card if it is still bound, else selects the first
     * one returned. An empty list changes the label and clears hasBankCard and selectedCard.
     */
    public final void loadBankCard() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_BANK_CARDS))
                .execute(new ResponseCallback<CommonResponse<BankCardData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<BankCardData> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            BankCardData data = response.getData();
                            if (null != data && null != data.getCardList() && data.getCardList().size() > 0) {
                                // Example: a list [c1, c2, c3] with selectedCard's id equal to
                                // c2's keeps c2; with no match, or with no prior selection, c1 is
                                // used.
                                BankCard chosen = data.getCardList().get(0);
                                if (null != selectedCard) {
                                    for (BankCard card : data.getCardList()) {
                                        if (null != card && TextUtils.equals(card.getCardId(), selectedCard.getCardId())) {
                                            chosen = card;
                                            break;
                                        }
                                    }
                                }
                                selectedCard = chosen;
                                // If the chosen entry is null, selectedCard becomes null while
                                // hasBankCard and the label stay as they were.
                                if (null != selectedCard) {
                                    hasBankCard = true;
                                    tvBank.setText(String.format("%1$s(%2$s)", selectedCard.getBank(), selectedCard.getCardNo().substring(selectedCard.getCardNo().length() - 4)));
                                }
                            } else {
                                // Also reached when the reply data or its card list is null; an
                                // error reply changes nothing.
                                hasBankCard = false;
                                selectedCard = null;
                                tvBank.setText("未绑定银行卡");
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onTitleEvent(String msg) {
        // Only the exact text of the withdrawal-success message closes this screen; other string
        // events are ignored.
        if (msg.equals("验证码提现成功")) {
            finish();
        }
    }

    /**
     * The static accessors return the live field objects rather than copies, so callers read and
     * change the same lists.
     */
    public static List getBankNames(WithdrawMoneyAct withdrawMoneyAct) {
        return withdrawMoneyAct.bankNames;
    }

    public static List getBankList(WithdrawMoneyAct withdrawMoneyAct) {
        return withdrawMoneyAct.bankList;
    }

    public static WithdrawMoneyAdapter getAdapter(WithdrawMoneyAct withdrawMoneyAct) {
        return withdrawMoneyAct.adapter;
    }

    public static SettlementBankBean getSettlementBank(WithdrawMoneyAct withdrawMoneyAct) {
        return withdrawMoneyAct.settlementBank;
    }

    /**
     * Fills the amount box with the picked bank's withdrawableMoney; with no bank picked it shows
     * a toast and also re-enables the submit button.
     */
    @OnClick(R.id.tv_all)
    public void ontv_2Clicked(View view) {
        //输入框填充可提现余额
        if (mTvSelectBank.getText().equals("请选择要提现的业务银行")) {
            btnUpdate.setClickable(true);
            showToast("请选择业务银行");
            return;
        }
        etMoney.setText(withdrawableMoney);
    }

    public static void setBankCode(WithdrawMoneyAct withdrawMoneyAct, String bankCode) {
        // The static setters write directly into the instance fields; they run no checks and
        // update no views.
        withdrawMoneyAct.bankCode = bankCode;
    }

    public static void setWithdrawableMoney(WithdrawMoneyAct withdrawMoneyAct, String withdrawableMoney) {
        withdrawMoneyAct.withdrawableMoney = withdrawableMoney;
    }

    public static void setAdapter(WithdrawMoneyAct withdrawMoneyAct, WithdrawMoneyAdapter adapter) {
        withdrawMoneyAct.adapter = adapter;
    }

    public static void setContractStatus(WithdrawMoneyAct withdrawMoneyAct, String contractStatus) {
        // Values set here are what the submit gate reads until the next successful merchant reload
        // replaces them.
        withdrawMoneyAct.contractStatus = contractStatus;
    }

    public static void reloadMerchantInfo(WithdrawMoneyAct withdrawMoneyAct) {
        // Forwards to loadMerchantInfo, whose reply may overwrite statuses that were set locally.
        withdrawMoneyAct.loadMerchantInfo();
    }

    public static void setRealNameStatus(WithdrawMoneyAct withdrawMoneyAct, String realNameStatus) {
        withdrawMoneyAct.realNameStatus = realNameStatus;
    }

    public static void setLinkmanStatus(WithdrawMoneyAct withdrawMoneyAct, String linkmanStatus) {
        withdrawMoneyAct.linkmanStatus = linkmanStatus;
    }

    public static void setOwnerId(WithdrawMoneyAct withdrawMoneyAct, String ownerId) {
        withdrawMoneyAct.ownerId = ownerId;
    }

    public static void setSettlementBank(WithdrawMoneyAct withdrawMoneyAct, SettlementBankBean bankBeanList) {
        withdrawMoneyAct.settlementBank = bankBeanList;
    }

    public static void openBankPicker(WithdrawMoneyAct withdrawMoneyAct) {
        // Forwards to showBankPicker, which builds and shows a new picker.
        withdrawMoneyAct.showBankPicker();
    }
}
