/*
 * Shows a paged history of goods sources that were distributed, each row with its route, load
 * date, price label, tags, source code, plate and distribution time. requestData posts a signed
 * page request, and the returned list goes to the base list through onDataLoaded. Tapping a row
 * opens CaptainHistoryGoodsDetailAct with that row's distributeId.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CaptainAllotHistoryAct extends BaseListActivity<GoodSource> {

    @Override
    public int getLayoutResId() {
        return R.layout.act_history_waybill;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "分配历史";
    }

    @Override
    public ItemAdapter<GoodSource> createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_goods_source_allot_history) {
            @Override
            public void convert(ViewHolder holder, GoodSource item, int position) {
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                holder.setText(R.id.tv_load_time, item.getLoadDate());

                // getSourceModel must be non-null here because equals is called on it; only model
                // "2" rows show ll_time.
                if (item.getSourceModel().equals("2")) {
                    holder.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_time).setVisibility(View.GONE);
                }

                // Monthly rows ("1") label the price in 积分 and the others in 元; freight type "2"
                // shows the whole freight per vehicle (/车), otherwise the unit price with
                // getUnitText, e.g. monthly type "2" gives MoneyFormatter.format(freight) followed
                // by "积分/车".
                if ("1".equals(item.getIsMonthly())){
                    if ("2".equals(item.getFreightType())){
                        holder.setText(R.id.tv_pricer,MoneyFormatter.format(item.getFreight())+"积分/车");
                    }else {
                        holder.setText(R.id.tv_pricer,MoneyFormatter.format(item.getPrice())+"积分/"+item.getUnitText());
                    }
                }else {
                    if ("2".equals(item.getFreightType())) {
                        holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "元/车");
                    } else {
                        holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "元/" + item.getUnitText());
                    }
                }
                holder.setText(R.id.tv_orderno, item.getSourceCode());
                holder.setText(R.id.tv_ship_name, item.getCarLinkNo());
                holder.setText(R.id.tv_allot_time, item.getDistributeDate());

                // Monthly rows show the green "月结" tag, plus iv_publishs_type only when isTon is
                // "1" and the model is "2". Other rows hide that second tag and show "批量" only
                // when isTon is "1". Every branch sets visibility, so recycled rows keep no stale
                // tags.
                if ("1".equals(item.getIsMonthly())){
                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");

                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);

                    if ("1".equals(item.getIsTon()) && item.getSourceModel().equals("2")) {
                        holder.getView(R.id.iv_publishs_type).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.iv_publishs_type).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.iv_publishs_type).setVisibility(View.GONE);
                    if ("1".equals(item.getIsTon())){
                        holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.iv_publish_type)).setText("批量");

                        holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.batch_text_normal);

                    }else {
                        holder.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                    }
                }

            }
        };
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked position is used directly as the adapter index, and the row's distributeId
        // is the only argument passed to the detail screen.
        GoodSource orderType= (GoodSource) adapter.getItem(position);
        Bundle arguments = new Bundle();
        arguments.putSerializable("distributeId", orderType.getDistributeId());
        ActivityNavigator.start(context, CaptainHistoryGoodsDetailAct.class,arguments);
    }

    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes its page index under the key "pageNo".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_DISTRIBUTE_SOURCE_LIST), params).execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this) {
            @Override
            public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                response.toString();
                if (!response.isSuccess()) {
                    try {
                        GoodSourceData data = response.getData();
                        if (data != null) {
                            // A null list skips onDataLoaded entirely, while an exception while
                            // reading passes null instead.
                            if (data.getList() != null) {
                                onDataLoaded(data.getList());
                            }
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the refresh indicator is stopped; onDataLoaded is not
                // called.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
