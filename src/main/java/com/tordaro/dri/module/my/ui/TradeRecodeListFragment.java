/*
 * Shows a paged list of transaction records for a logged-in user, on top of BaseListFragment.
 * loadData sends type, page and pageSize, signed by RequestSigner, to the transaction-records
 * endpoint and passes the returned records to renderData. createAdapter binds each Record into an
 * item_trade row. Login events, update-info events and every onVisible call after the first all
 * call onRefresh to reload the list.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.adapter.BaseRecyclerAdapter;
import com.tordaro.dri.common.adapter.SmartViewHolder;
import app.api.ApiEndpoints;
import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import app.prefs.AppPrefs;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.order.entity.Record;
import com.tordaro.dri.module.order.entity.RecordData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目:com.tordaro.dri.module.my.ui
 * <p>
 * 描述：  TradeRecodeList数据
 **/

public class TradeRecodeListFragment extends BaseListFragment {

    /**
     * Held per instance, set by newInstance.
     */
    private Activity context;
    /**
     * Sent unchanged as the "type" request parameter, so it is sent empty unless a caller sets it
     * before loading.
     */
    public String type = "";

    // 第一次启动Fragment不进行刷新
    private boolean isFirst = true;
    // 是否已被加载过一次
    public boolean isLoadDate = false;

    // 获得实例
    public static TradeRecodeListFragment newInstance(Activity contexts) {
        // Builds the fragment and stores the given activity in its field.
        TradeRecodeListFragment ba = new TradeRecodeListFragment();
        ba.context = contexts;
        return ba;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so the reload after a login can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void loadData() {

        // Set before the login check, so it records that a load was attempted even when no request
        // goes out.
        if (!isLoadDate) {
            isLoadDate = true;
        }

        // 请求数据
        if (!AppPrefs.isLoggedIn()) {
            // Without a login no request is made and the list keeps whatever it already shows.
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        // page and pageSize are inherited from the base list fragment and are sent as decimal
        // strings.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        OkHttpUtils
                .post()
                .url(ApiEndpoints.GET_TRANS_RECORDS)
                .params(RequestSigner.sign(params))
                .build()
                .execute(new CommonCallback<CommonResponse<RecordData>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request is only logged and renderData is not called, so the
                        // list keeps its previous rows.
                        Log.e("response", "e", e);
                    }

                    @Override
                    public void onResponse(CommonResponse<RecordData> data, int id) {
                        Log.e("listFragment", "MessageListFragment");
                        Log.e("response", data.toString());
                        // Records reach renderData only when isScecret returns false and the
                        // payload is non-null; any other response is dropped silently.
                        if (!data.isScecret()) {
                            RecordData recordData = data.getData();
                            if (null != recordData) {
                                renderData(recordData.getRecords());
                            }
                        }
                    }
                });
    }

    // 获取适配器
    @SuppressWarnings("unchecked")
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<Record>(R.layout.item_trade) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final Record model, final int position) {

                String Money = MoneyFormatter.format(model.getMoney());
                String bizBankName = model.getBizBankName();
                String unit = model.getUnit();
                String opTypeStr = model.getOpType().equals("1") ? "(回退)" : "";
                holder.text(R.id.tv_no, "交易单号：" + model.getTransNo());
                holder.text(R.id.tv_time, model.getTime());
                holder.text(R.id.tv_state, model.getTransState());
                holder.image(R.id.iv_logo, R.mipmap.freight_revenue_ic);
                ((TextView) holder.findViewById(R.id.tv_money)).setTextColor(TradeRecodeListFragment.this.getActivity().getResources().getColor(R.color.color3babf1));
                // The formatted amount and the unit are joined with no space; for example, a
                // formatted "12.50" with unit "元" shows as "12.50元".
                holder.text(R.id.tv_money, Money + unit);
                holder.text(R.id.tv_name, model.getTypeStr());

                ((TextView) holder.findViewById(R.id.tv_money)).setTextColor(Color.parseColor("#037785"));

                StringBuffer buf = new StringBuffer();
                buf.append("(").append(bizBankName).append(")");
                // The bank name is appended in parentheses only when it is non-empty and opType is
                // not "3". It is added to the tv_name text set just above, so that line must run
                // first; for example, type text "提现" with bank "B" becomes "提现(B)".
                if (!bizBankName.isEmpty() && !model.getOpType().equals("3")) {
                    holder.text(R.id.tv_name, ((TextView) holder.findViewById(R.id.tv_name)).getText().toString() + buf.toString());
                }

            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    }

    /**
     * Like the login event, this reloads the list on the main thread, starting again through
     * onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent updateInfoEvent) {
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The first onVisible call only clears isFirst. Each later call refreshes, so the records
        // reload whenever the fragment becomes visible again.
        if (!isFirst) {
            onRefresh();
        }
        isFirst = false;
    }

}
