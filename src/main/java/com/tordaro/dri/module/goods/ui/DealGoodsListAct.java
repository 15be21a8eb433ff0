/*
 * Lists goods sources page by page under the title 待沟通货源. requestData posts the page number and
 * page size to ApiEndpoints.GET_MINE_SOURCE_LIST, and a successful callback passes the list to
 * BaseListActivity's onDataLoaded. convert fills each item_deal_goods_source row with the route,
 * loading time, weight, source name, vehicle type, merchant name and merchant logo. Tapping a row
 * reads that item's sourceId.
 */
package com.tordaro.dri.module.goods.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import okhttp3.Call;

import com.bumptech.glide.Glide;

import callback.ResponseCallback;

/**
 * 描述:待沟通货源列表
 */

public class DealGoodsListAct extends BaseListActivity<GoodSource> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_goods;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "待沟通货源";
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_deal_goods_source) {

            @Override
            public void convert(ViewHolder holder, GoodSource item, int position) {
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());

                // The formatter is lenient by default, so a date such as a 32nd day rolls into the
                // next month instead of reaching the catch.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    // Parse failures and a null loading date are both caught below, which clears
                    // tv_load_time for this row.
                    Date startDate = sdf.parse(item.getLoadingDate());
                    String startTime1;
                    // An empty, null or "0" tolerance prints just the date; other values add "
                    // +N天装货". getMonth counts from zero, so a parsed month index of 11 with day 1
                    // gives 12月1日装货, or 12月1日 +3天装货 with tolerance "3".
                    if (item.getToleranceDays() == null || "".equals(item.getToleranceDays()) || "0".equals(item.getToleranceDays())) {
                        startTime1 = String.format("%1$s月%2$s日装货", startDate.getMonth() + 1, startDate.getDate());
                    } else {
                        startTime1 = String.format("%1$s月%2$s日", startDate.getMonth() + 1, startDate.getDate()) + " +";
                        startTime1 += item.getToleranceDays();
                        startTime1 += "天装货";
                    }
                    holder.setText(R.id.tv_load_time, startTime1);
                } catch (Exception e) {
                    // 日期无法解析时清空装货时间
                    holder.setText(R.id.tv_load_time, "");
                }
                // These calls run after the try, so weight, source name and vehicle type are
                // filled even when the date fails.
                holder.setText(R.id.tv_weight, item.getAmount());
                holder.setText(R.id.tv_sort, item.getSourceName());
                holder.setText(R.id.tv_height, item.getCarType());

                ImageView imageView = holder.getView(R.id.iv_logo);
                // my_photo serves as the placeholder while loading and as the image when loading
                // fails.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo); //选项
                Glide.with(DealGoodsListAct.this.context).load(item.getMerchantUrl()).apply(options).into(imageView);

                // 设置用户名
                holder.setText(R.id.tv_merchant, item.getMerchant());
            }
        };
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter.getItem returns Object, so the row item is cast back to GoodSource to read its
        // sourceId.
        GoodSource bean = (GoodSource) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", bean.getSourceId());
    }

    @Override
    public void requestData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // page and pageSize are BaseListActivity state, sent as strings under pageSize and pageNo.
        hashMap.put("pageSize", String.valueOf(pageSize));
        hashMap.put("pageNo", String.valueOf(page));
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.GET_MINE_SOURCE_LIST);
        builder.params(hashMap).build()
                .execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, context) {
                    // Failed requests end here without calling onDataLoaded.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // Error responses and null data both skip onDataLoaded; only an exception
                        // while reading the data passes null to it.
                        if (!response.isError()) {
                            try {
                                GoodSourceData data = response.getData();
                                if (data != null) {
                                    DealGoodsListAct.this.onDataLoaded(data.getList());
                                }
                            } catch (Exception e) {
                                DealGoodsListAct.this.onDataLoaded((Collection) null);
                            }
                        }
                    }
                });
    }

}
