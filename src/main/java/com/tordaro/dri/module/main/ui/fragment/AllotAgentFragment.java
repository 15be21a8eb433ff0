/*
 * Shows a paged list of goods sources fetched from a signed POST request, with one row per
 * GoodSource. loadData sends the current page and page size, and on a successful response hands
 * the returned source list to renderData. The adapter styles each row from its isMonthly, isTon,
 * sourceModel and isPreparePay flags. Tapping a row opens a detail screen for a result, passing
 * the source's ids. The list reloads through onRefresh when the fragment becomes visible again,
 * and when an update, login or sign event arrives on the main thread.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.entity.SignEvent;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//指定给我的
public class AllotAgentFragment extends BaseListFragment<GoodSource> {
    public MerchantInfo merchantInfo;
    public boolean isLoadDate = false;

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        merchantInfo = AppPrefs.getMerchant();
    }

    public static AllotAgentFragment newInstance() {
        AllotAgentFragment fragment = new AllotAgentFragment();
        return fragment;
    }

    /**
     * Lets onVisible skip the first time the fragment is shown, so only later returns to this
     * fragment call onRefresh.
     */
    public boolean isFirstVisible = true;

    /**
     * The page and pageSize values come from the base list fragment. When the user is not logged
     * in, no request is sent and the list is left as it is until a login event calls onRefresh.
     */
    @Override
    public void loadData() {
        if (!isLoadDate) {
            isLoadDate = true;
        }
        if (!AppPrefs.isLoggedIn()) {

            return;
        }

        //请求
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(page));

        // The parameter map is passed through RequestSigner.sign before it is posted, and the
        // callback is built with this fragment as its owner.
        OkHttpUtils.post()
                .url(ApiEndpoints.GET_COLLECTED_SOURCE_LIST)
                .params(RequestSigner.sign(map))
                .build()
                .execute(new CommonCallback<CommonResponse<GoodSourceData>>(this) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error is only logged, and nothing is rendered for this page.
                        Log.e("response", "e", e);
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        Log.e("response", response.toString());
                        // A false isScecret is the accepted case here. If the data body is null,
                        // nothing is rendered.
                        if (!response.isScecret()) {
                            GoodSourceData data = response.getData();
                            GoodSourceData goodSourceData = response.getData();
                            if (goodSourceData != null) {
                                Log.d("hdd_GSON_fenpei", new Gson().toJson(goodSourceData));
                                // Only the source list goes on to renderData; the other fields of
                                // the response data are only logged above as JSON.
                                renderData(goodSourceData.getSourceList());
                            }

                        }
                    }
                });

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {

        // Rows are recycled, so each branch below sets the visibility of the views it touches
        // instead of relying on the layout's defaults.
        return new BaseRecyclerAdapter<GoodSource>(R.layout.item_waybill_allot_agent) {

            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final GoodSource model, final int position) {

                final String orderState = model.getOrderState();

                TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
                // The status label uses the same pending-allocation text and grey styling for
                // every row, whatever the row's orderState is.
                tv_status.setText("待分配");
                tv_status.setBackgroundColor(Color.parseColor("#dadee2"));
                tv_status.setTextColor(Color.parseColor("#666666"));

                holder.text(R.id.tv_start, model.getStartCity());
                holder.text(R.id.tv_end, model.getEndCity());
                holder.text(R.id.tv_loadAddress, model.getLoadAddress());
                holder.text(R.id.tv_unloadAddress, model.getUnloadAddress());

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // iv_short_type is shown only for rows with sourceModel "2" that are also monthly.
                // When sourceModel is null, this view keeps the visibility it already had.
                if (model.getSourceModel() != null) {
                    if (model.getSourceModel().equals("2") && "1".equals(model.getIsMonthly())) {
                        holder.findViewById(R.id.iv_short_type).setVisibility(View.VISIBLE);
                    } else {
                        holder.findViewById(R.id.iv_short_type).setVisibility(View.GONE);
                    }
                }
                // Monthly rows get a 月结 badge. A monthly row that is also ton-based shows its
                // surplus with a 余 prefix, so a surplus of "12.5" gives 余12.5. A non-monthly
                // ton-based row gets a 批量 badge and also shows its surplus. All other rows show
                // the plain amount and hide the badge.
                if ("1".equals(model.getIsMonthly())) {
                    holder.findViewById(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.findViewById(R.id.iv_publish_type)).setText("月结");
                    holder.findViewById(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                    holder.findViewById(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.view_weight).setVisibility(View.VISIBLE);
                    if ("1".equals(model.getIsTon())) {
                        holder.text(R.id.tv_weight, "余" + model.getSurplusAmout());
                    } else {
                        holder.text(R.id.tv_weight, model.getAmount());
                    }
                } else if ("1".equals(model.getIsTon())) {
                    holder.findViewById(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.view_weight).setVisibility(View.VISIBLE);
                    holder.text(R.id.tv_weight, "余" + model.getSurplusAmout());
                    holder.findViewById(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.findViewById(R.id.iv_publish_type)).setText("批量");
                    holder.findViewById(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                } else {
                    holder.findViewById(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.view_weight).setVisibility(View.VISIBLE);
                    holder.text(R.id.tv_weight, model.getAmount());
                    holder.findViewById(R.id.iv_publish_type).setVisibility(View.GONE);
                }


                // This block must stay after the weight block above, because for sourceModel "2"
                // it hides view_weight again after that block made it visible. It also hides the
                // load-date text.
                if ("2".equals(model.getSourceModel())) {
                    holder.findViewById(R.id.tv_load_time).setVisibility(View.GONE);
                    holder.findViewById(R.id.view_weight).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.tv_load_time).setVisibility(View.VISIBLE);
                    try {
                        // loadingDate is read as yyyy-MM-dd. A null or unparsable value is caught
                        // and logged, and tv_load_time is cleared.
                        Date date = format.parse(model.getLoadingDate());
                        //装货时间 装货日期后面加上(+天数)
                        if (model.getToleranceDays() == null || "".equals(model.getToleranceDays()) || "0".equals(model.getToleranceDays())) {
                            // Date.getMonth is zero-based, hence the +1. A date with month index 2
                            // and day 5 prints 3月5日装货.
                            holder.text(R.id.tv_load_time, String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate()));
                        } else {
                            // A toleranceDays value of "3" on the same date gives 3月5日 +3天装货. A
                            // null, empty or "0" value uses the shorter text above instead.
                            holder.text(R.id.tv_load_time, String.format("%1$s月%2$s日", date.getMonth() + 1, date.getDate()) + " +" + model.getToleranceDays() + "天装货");
                        }
                    } catch (Exception e) {
                        Log.e("datamsg", "", e);
                        holder.text(R.id.tv_load_time, "");
                    }
                }

                holder.text(R.id.tv_sort, model.getSourceName());
                holder.text(R.id.mTv_YUNJIA, "运价");
                // A monthly price is shown as points with a 积分 suffix, while any other price is
                // prefixed with the yuan string resource. In both cases the price passes through
                // MoneyFormatter.
                if ("1".equals(model.getIsMonthly())) {
                    holder.text(R.id.tv_pricer, MoneyFormatter.format(model.getPrice()) + "积分");
                } else {
                    holder.text(R.id.tv_pricer, getResources().getString(R.string.yuan) + MoneyFormatter.format(model.getPrice()));
                }

                TextView mTvText = (TextView) holder.findViewById(R.id.mTv_text);
                // mTv_text is shown only when isPreparePay is "1".
                if ("1".equals(model.getIsPreparePay())) {
                    mTvText.setVisibility(View.VISIBLE);
                } else {
                    mTvText.setVisibility(View.GONE);
                }
                ((TextView) holder.findViewById(R.id.tv_orderno)).setText(model.getSourceCode());
                ((TextView) holder.findViewById(R.id.tv_orderno_flag)).setText("货源编号");
            }

        };
    }

    /**
     * Subtracts s2 from s1 as BigDecimal, so decimal strings avoid floating-point rounding: "10.5"
     * minus "3.2" gives "7.3". A null or non-numeric string throws.
     */
    private String sub(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        return b1.subtract(b2).toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (isFirstVisible) {
            isFirstVisible = false;
        } else {
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * This subscriber and the two other EventBus subscribers below each reload the list on the
     * main thread. They receive events only while the fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent updateEvent) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onRefresh();
    }


    /**
     * Opens CaptainGoodsDetailAct with request code 100. Every click passes sourceId,
     * agentSourceId and source "2". For sourceModel "2", it also passes the whole GoodSource as
     * goodBean, qrCode "1" and the price.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodSource goodSource = (GoodSource) adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("sourceId", goodSource.getSourceId());
        bundle.putString("source", "2");
        bundle.putString("agentSourceId", goodSource.getAgentSourceId());
        if ("2".equals(goodSource.getSourceModel())) {
            bundle.putSerializable("goodBean", goodSource);
            bundle.putString("qrCode", "1");
            bundle.putString("price", goodSource.getPrice());
        }
        ActivityNavigator.startForResult(getActivity(), CaptainGoodsDetailAct.class, bundle, 100);

    }

    /**
     * A SignEvent reloads the list in the same way as the update and login events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent messageEvent) {
        onRefresh();
    }
}
