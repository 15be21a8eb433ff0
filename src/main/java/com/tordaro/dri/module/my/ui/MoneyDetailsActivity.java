/*
 * Lists the user's balance accounts in a vertical RecyclerView and reloads them on every resume.
 * bindViews creates the list, its layout manager and the adapter. onResume calls loadBankList,
 * which posts a signed balance request. Its callback either shows the error panel with a message,
 * or rebuilds bankList with default accounts first and hands it to the adapter. The callback uses
 * recyclerView and adapter, so it relies on bindViews having set them.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;

import butterknife.BindView;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.my.adapter.MoneyDetailsAdapter;
import com.tordaro.dri.module.my.entity.BankBean;
import com.tordaro.dri.module.my.entity.SettlementBankBean;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MoneyDetailsActivity extends BaseActivity {
    /**
     * Reused across loads: it is cleared and refilled in each callback that has accounts, and the
     * same list object is passed to setBankList every time.
     */
    public List<BankBean> bankList = new ArrayList<BankBean>();
    public MoneyDetailsAdapter adapter;
    public RecyclerView recyclerView;

    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrerHint;

    /**
     * Holds the last response data. It is assigned before the error check, so it keeps the payload
     * even when the error panel is shown.
     */
    public SettlementBankBean settlementBankBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_money_details;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "资金详情";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Looked up directly rather than through @BindView, so the binding class does not cover
        // it.
        recyclerView = findViewById(R.id.mRlMoneyDetails);
        adapter = new MoneyDetailsAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoneyDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onResume() {
        loadBankList();
        mRlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        super.onResume();
    }

    private void loadBankList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Same parameters as the wallet screen's balance request: balances with the credit wallet
        // excluded.
        params.put("includeCreditWallet", String.valueOf(false));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.GET_USER_BALANCE), params)
                .execute(new ResponseCallback<CommonResponse<SettlementBankBean>>(this) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        response.toString();
                        // When isSecret() is true the callback stops before reading any data,
                        // leaving the views and bankList as they were.
                        if (response.isSecret()) {
                            return;
                        }
                        settlementBankBean = response.getData();
                        // A non-empty error message wins over any data: the list is hidden and the
                        // server's message fills the hint.
                        if (!response.getErrorMessage().isEmpty()) {
                            mRlError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mTvErrerHint.setText(response.errorMessage);
                            return;
                        }
                        // 收款银行卡填充
                        if (settlementBankBean.getUserBalances() != null &&
                                settlementBankBean.getUserBalances().size() > 0) {
                            // Clearing first keeps a later resume from appending the same accounts
                            // a second time.
                            if (bankList != null) {
                                bankList.clear();
                            }
                            for (int i = 0; i < settlementBankBean.getUserBalances().size(); i++) {
                                // Default accounts are inserted at index 0 and others appended.
                                // For [A, B(default), C] the list grows [A], [B, A], [B, A, C].
                                // With two defaults, the one met last ends up first.
                                if (settlementBankBean.getUserBalances().get(i)
                                        .isDefaultBank()) {// 默认账户
                                    bankList.add(0, settlementBankBean.getUserBalances().get(i));
                                } else {
                                    bankList.add(settlementBankBean.getUserBalances().get(i));
                                }
                            }
                            adapter.setBankList(bankList);
                            bankList.size();
                            mRlError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        else{
                            // A null or empty balance list shows the error panel with the no-data
                            // hint instead of an empty list.
                            mRlError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mTvErrerHint.setText("暂无数据");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
