/*
 * Lists the user's transaction records of one type, page by page, in the message list layout;
 * tapping a row does nothing. The type field is sent with each request and kept across re-creation
 * through the saved instance state. loadData posts a signed request to GET_TRANS_RECORDS and
 * passes the returned list to renderData. Refreshes come from login events, from UpdateInfoEvent
 * posts and from each onVisible call after the first. Each row shows the transaction number, time,
 * state, formatted amount with its unit, and a type label that may carry a bank name.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.order.entity.Record;
import com.tordaro.dri.module.order.entity.RecordData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.api.ApiEndpoints;
import callback.ResponseCallback;
import app.prefs.AppPrefs;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeRecordListFragment extends BaseListFragment {

    /**
     * Static, so all instances share one value, and each newInstance call overwrites it.
     */
    public static Activity hostActivity;
    /**
     * Sent as the request's "type" parameter; onSaveInstanceState and onCreate carry it across
     * re-creation.
     */
    public String type = "";
    /**
     * True until the first onVisible call, so only later appearances trigger a refresh.
     */
    public boolean firstLoad = true;
    public boolean dataRequested = false;

    public static TradeRecordListFragment newInstance(Activity activity) {
        TradeRecordListFragment fragment = new TradeRecordListFragment();
        hostActivity = activity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Reuses the message list layout, so the base list views must match the ids in that
        // layout.
        return R.layout.fragment_message_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    /**
     * The type is set on the field by TradeRecordAct2, so a fragment that the system re-creates
     * takes it back from its saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the fallback, so a saved state without "type" keeps the default
            // empty string.
            type = savedInstanceState.getString("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every state save, so onCreate can read it back after the system re-creates the
        // fragment.
        outState.putString("type", type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public ItemAdapter createAdapter() {
        // Binds one Record per row of item_trade. getOpType() must not be null, because equals is
        // called on it.
        return new ItemAdapter<Record>(R.layout.item_trade) {
            @Override
            public void convert(ViewHolder holder, Record record, int position) {
                String money = MoneyFormatter.format(record.getMoney());
                String opType = record.getOpType();
                String op = "";
                if (opType.equals("1")) {
                    op = "(回退)";
                }

                // The transaction number is shown after the "交易单号：" label.
                holder.setText(R.id.tv_no, "交易单号：" + record.getTransNo());
                holder.setText(R.id.tv_time, record.getTime());
                holder.setText(R.id.tv_state, record.getTransState());

                // Every row gets the same icon, whatever the record type.
                holder.setImageResource(R.id.iv_logo, R.mipmap.freight_revenue_ic);
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(getActivity().getResources().getColor(R.color.color3babf1));
                // The amount is formatted by MoneyFormatter and the unit string is appended with
                // no separator in between.
                holder.setText(R.id.tv_money, MoneyFormatter.format(record.getMoney()) + record.getUnit());
                holder.setText(R.id.tv_name, record.getTypeStr());
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#037785"));
                // The bank name is appended to the type text in parentheses, only when it is
                // non-empty and opType is not "3". getBizBankName() must not be null.
                StringBuffer buffer = new StringBuffer("(").append(record.getBizBankName()).append(")");
                // For example, a type text "T" with bank name "B" and an opType other than "3" is
                // displayed as "T(B)". With opType "3" or an empty bank name, it stays "T".
                if (!record.getBizBankName().isEmpty() && !opType.equals("3")) {
                    holder.setText(R.id.tv_name, ((TextView) holder.getView(R.id.tv_name)).getText().toString() + buffer.toString());
                }
            }

        };
    }

    /**
     * Empty, so tapping a record does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void loadData() {
        if (!dataRequested) {
            dataRequested = true;
        }
        // No request is sent while logged out; onLoginEvent reloads the list after a login.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        // page and pageSize come from BaseListFragment and follow its paging state.
        HashMap<String, String> BodyParam = new HashMap<>();
        BodyParam.put("type", type);
        BodyParam.put("pageNo", String.valueOf(page));//	第几页
        BodyParam.put("pageSize", String.valueOf(pageSize));//	每页多少条
        SignedPostRequests.signAndBuild(BodyParam, OkHttpUtils.post().url(ApiEndpoints.GET_TRANS_RECORDS), BodyParam)
                .execute(new ResponseCallback<CommonResponse<RecordData>>(0) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<RecordData> response, int i) {
                        response.toString();
                        // A failed response leaves the list untouched, because renderData is not
                        // called.
                        if (!response.isFailed()) {
                            try {
                                RecordData data = response.getData();
                                if (data != null) {
                                    // The list is read straight from the data; any exception
                                    // thrown here falls through to renderData(null).
                                    renderData(data.getList());
                                }
                            } catch (Exception e) {
                                renderData(null);
                            }
                        }
                    }

                });
    }

    /**
     * Runs on the main thread: it stops any running refresh and then reloads from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finishRefreshing();
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // For example, the first call only clears firstLoad, while every later call refreshes the
        // list.
        if (!firstLoad) {
            onRefresh();
        }
        firstLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent event) {
        onRefresh();
    }
}
