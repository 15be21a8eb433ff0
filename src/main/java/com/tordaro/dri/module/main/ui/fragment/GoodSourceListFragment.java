/*
 * Shows a paged list of goods sources fetched from the collected-source endpoint, draws each row
 * with status, route, weight, load time, name and price, and opens a detail screen when a row is
 * tapped. loadData posts the base class's pageSize and page fields as a signed request and hands
 * the returned list to renderData, while onError only ends the refresh animation. Login, sign and
 * update events from the event bus, and every visible transition after the first one, call
 * onRefresh to reload the list. merchantInfo is read from AppPrefs when the views are bound.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.entity.SignEvent;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;
import adapter.ItemAdapter;
import adapter.ViewHolder;
import callback.ResponseCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodSourceListFragment extends BaseListFragment<GoodSource> {
    /**
     * Set to true by the first loadData call and never reset to false in this class.
     */
    public boolean loadRequested = false;
    /**
     * Lets onVisible skip its first call, when the initial load is already under way, so only
     * later returns to the page trigger onRefresh.
     */
    public boolean firstVisit = true;
    public MerchantInfo merchantInfo;

    public static GoodSourceListFragment newInstance() {
        return new GoodSourceListFragment();
    }

    /**
     * BigDecimal keeps decimal amounts exact, so "10.5" minus "3.25" gives "7.25" rather than a
     * rounded double; a non-numeric argument throws NumberFormatException.
     */
    public final String subtractAmount(String minuend, String subtrahend) {
        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend)).toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        merchantInfo = AppPrefs.getMerchant();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodSource item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Passes the row's ids, the fixed source value "2" and the whole item as a Serializable to
        // the detail screen.
        bundle.putString("sourceId", item.getSourceId());
        bundle.putString("source", "2");
        bundle.putString("agentSourceId", item.getAgentSourceId());
        bundle.putString("receiveId", item.getWaybillReceiveId());
        bundle.putSerializable("goodBean", item);
        // Model "2" items also carry the qrCode flag and the price.
        if ("2".equals(item.getSourceModel())) {
            bundle.putString("qrCode", "1");
            bundle.putString("price", item.getPrice());
        }
        // Opened for a result with request code 100, so the result is delivered back to the
        // calling activity.
        ActivityNavigator.openForResult(getActivity(), CaptainGoodsDetailAct.class, bundle, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Ends any refresh in progress before calling onRefresh, so the list is reloaded for the
        // newly logged-in account.
        finishRefreshing();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent signEvent) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent eventAction) {
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The first call only clears the flag and returns; each later call reloads the list.
        if (firstVisit) {
            firstVisit = false;
            return;
        }
        onRefresh();
    }

    @Override
    public ItemAdapter<GoodSource> createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_waybill_allot_agent) {
            @Override
            public void convert(ViewHolder helper, GoodSource item, int position) {
                // The status label shows the same text and colours on every row.
                TextView statue = helper.getView(R.id.tv_status);
                statue.setText("待分配");
                statue.setBackgroundColor(Color.parseColor("#dadee2"));
                statue.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.tv_start, item.getStartCity());
                helper.setText(R.id.tv_end, item.getEndCity());
                helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
                helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                // Loading dates are expected in yyyy-MM-dd form; anything else fails in parse
                // below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The short-type badge appears only for model "2" monthly items; when the model is
                // null its visibility is not touched.
                if (item.getSourceModel() != null) {
                    if (item.getSourceModel().equals("2") && "1".equals(item.getIsMonthly())) {
                        helper.getView(R.id.iv_short_type).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_short_type).setVisibility(View.GONE);
                    }
                }
                //收藏状态 ：0-收藏  1-指派  2-服务
                helper.getView(R.id.iv_receive_state).setVisibility(View.VISIBLE);
                // The badge background is reset on every bind, but its text is set only for
                // receive states "0", "1" and "2".
                helper.getView(R.id.iv_receive_state).setBackgroundResource(R.drawable.batch_text_normal);
                if ("0".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("收藏");
                } else if ("1".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("指派");
                } else if ("2".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("服务");
                }
                //货源类型，是否月结
                if ("1".equals(item.getIsMonthly())) {//月结
                    // Monthly items get the green "月结" badge; by-ton items show the remaining
                    // amount prefixed with "余", others show the full amount.
                    helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.iv_publish_type)).setText("月结");
                    helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                    helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_weight).setVisibility(View.VISIBLE);
                    if ("1".equals(item.getIsTon())) {
                        helper.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
                    } else {
                        helper.setText(R.id.tv_weight, item.getAmount());
                    }
                } else {
                    //是否按吨配送 （0否 1是）
                    if ("1".equals(item.getIsTon())) {
                        // Non-monthly by-ton items show the remaining amount and the "批量" badge;
                        // other items show the amount and hide the badge.
                        helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                        helper.getView(R.id.view_weight).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
                        helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.iv_publish_type)).setText("批量");
                        helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                    } else {
                        helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                        helper.getView(R.id.view_weight).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_weight, item.getAmount());
                        helper.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                    }
                }
                // Runs after the weight block, so for model "2" it overrides the divider
                // visibility set there and hides the load time.
                if ("2".equals(item.getSourceModel())) {
                    helper.getView(R.id.tv_load_time).setVisibility(View.GONE);
                    helper.getView(R.id.view_weight).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_load_time).setVisibility(View.VISIBLE);
                    try {
                        // A null or unparseable loading date is swallowed by the catch, and
                        // tv_load_time is cleared.
                        Date mLoadTime = sdf.parse(item.getLoadingDate());
                        // Null, empty or "0" tolerance days mean no "+N天" suffix. Date.getMonth()
                        // is zero-based, hence the +1; with toleranceDays "2" the text becomes
                        // month月day日 +2天装货.
                        if (!(item.getToleranceDays() == null || "".equals(item.getToleranceDays()) || "0".equals(item.getToleranceDays()))) {
                            String mLoadTime_1 = String.format("%1$s月%2$s日 +", (mLoadTime.getMonth() + 1), mLoadTime.getDate()) + item.getToleranceDays() + "天装货";
                            helper.setText(R.id.tv_load_time, mLoadTime_1);
                        } else {
                            String mLoadTime_1 = String.format("%1$s月%2$s日装货", (mLoadTime.getMonth() + 1), mLoadTime.getDate());
                            helper.setText(R.id.tv_load_time, mLoadTime_1);
                        }
                    } catch (Exception e) {
                        helper.setText(R.id.tv_load_time, "");
                    }
                }
                String sourceName = item.getSourceName();
                // Names longer than 8 characters keep their first 8 and get "...", so a
                // 10-character name shows 8 characters plus the dots.
                if (sourceName.length() > 8) {
                    String str_top = sourceName.substring(0, 8);
                    sourceName = str_top + "...";
                }
                helper.setText(R.id.tv_sort, sourceName);
                String price = "";
                helper.setText(R.id.mTv_YUNJIA, "运价");
                // Monthly items are priced in 积分; others get the R.string.yuan prefix plus the
                // amount and "元".
                if ("1".equals(item.getIsMonthly())) {
                    price = MoneyFormatter.format(item.getPrice()) + "积分";
                } else {
                    price = GoodSourceListFragment.this.getResources().getString(R.string.yuan) + MoneyFormatter.format(item.getPrice()) + "元";
                }
                //代理费模式：1平台服务费 2司机服务费
                if ("2".equals(item.getAgencyFeeMode()) && !PriceFormatter.isEmpty(item.getAgentSourceId()) && !"0".equals(item.getAgentSourceId())) {
                    helper.setText(R.id.mTv_YUNJIA, "司机服务方运费");
                } else {
                    price = price + "/" + ("2".equals(item.getFreightType()) ? "车" : item.getUnitText());
                }
                helper.setText(R.id.tv_pricer, price);
                TextView mText = helper.getView(R.id.mTv_text);
                // The prepay marker shows only when isPreparePay is "1".
                if ("1".equals(item.getIsPreparePay())) {
                    mText.setVisibility(View.VISIBLE);
                } else {
                    mText.setVisibility(View.GONE);
                }
                TextView sourceCode = helper.getView(R.id.tv_orderno);
                sourceCode.setText(item.getSourceCode());
                TextView sourceCode_flag = helper.getView(R.id.tv_orderno_flag);
                sourceCode_flag.setText("货源编号");
            }
        };
    }

    @Override
    public void loadData() {
        if (!loadRequested) {
            loadRequested = true;
        }
        // When logged out no request is sent; onLoginEvent reloads once a login event arrives.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        final Map<String, String> mapReq = new HashMap<>();
        // Paging values come from the base list fragment.
        mapReq.put("pageSize", String.valueOf(pageSize));
        mapReq.put("pageNo", String.valueOf(page));
        SignedPostRequests.signAndBuild(mapReq, OkHttpUtils.post().url(ApiEndpoints.GET_COLLECTED_SOURCE_LIST), mapReq).execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                response.toString();
                if (!response.isSuccess()) {
                    GoodSourceData data;
                    try {
                        data = response.getData();
                        if (data != null) {
                            new Gson().toJson(data);
                            // A null data object leaves the list untouched, while an exception
                            // while reading it renders null instead.
                            List<GoodSource> list = data.getList();
                            renderData(list);
                        }
                    } catch (Exception e) {
                        renderData(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the current list is kept and only the refresh animation is
                // stopped; the null check covers a refresh layout that is not bound.
                SmartRefreshLayout refreshLayout = GoodSourceListFragment.this.refreshLayout;
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
