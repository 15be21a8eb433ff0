/*
 * Lists goods sources page by page for selection. requestData posts the page number and page size
 * to ApiEndpoints.GET_GOODS_SOURCE_LIST, and the callback passes the parsed list to
 * BaseListActivity's onDataLoaded. convert then fills each item_deal_goods_source row with the
 * route, loading time, weight, source name, vehicle type, merchant name and merchant logo. Tapping
 * a row reads that item's sourceId.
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
 * 描述:选择复制货源列表
 */

public class ChooseCopyGoodsListAct extends BaseListActivity<GoodSource> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_goods;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "选择货源";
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

                // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls
                // into the next month instead of failing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    // An unparseable date throws ParseException and a null date throws too. Both
                    // are caught, and tv_load_time is then cleared for this row.
                    Date startDate = sdf.parse(item.getLoadingDate());
                    String startTime1;
                    // A null, empty or "0" tolerance gives a plain date; any other value is added
                    // as extra days. Date.getMonth counts from zero, hence the +1. For example, a
                    // parsed month index of 2 with day 5 prints 3月5日装货, and with tolerance "2" it
                    // prints 3月5日 +2天装货.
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

                // These calls come after the try, so a bad loading date still leaves the rest of
                // the row filled.
                holder.setText(R.id.tv_weight, item.getAmount());
                holder.setText(R.id.tv_sort, item.getSourceName());
                holder.setText(R.id.tv_height, item.getCarType());

                ImageView imageView = holder.getView(R.id.iv_logo);
                // my_photo is shown while the logo loads and again if loading fails.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo); //选项
                Glide.with(ChooseCopyGoodsListAct.this.context).load(item.getMerchantUrl()).apply(options).into(imageView);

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
        // adapter.getItem returns Object, so the row item is cast back to GoodSource before its
        // sourceId is read.
        GoodSource bean = (GoodSource) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", bean.getSourceId());
    }

    @Override
    public void requestData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // page and pageSize come from BaseListActivity and are sent as strings in the form body
        // under pageSize and pageNo.
        hashMap.put("pageSize", String.valueOf(pageSize));
        hashMap.put("pageNo", String.valueOf(page));
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.GET_GOODS_SOURCE_LIST);
        builder.params(hashMap).build()
                .execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request passes null to onDataLoaded, the same value used when
                        // reading the response data throws.
                        ChooseCopyGoodsListAct.this.onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // Error responses never call onDataLoaded.
                        if (!response.isError()) {
                            try {
                                GoodSourceData data = response.getData();
                                // A successful response with null data reaches no loader call at
                                // all.
                                if (data != null) {
                                    ChooseCopyGoodsListAct.this.onDataLoaded(data.getList());
                                }
                            } catch (Exception e) {
                                ChooseCopyGoodsListAct.this.onDataLoaded((Collection) null);
                            }
                        }
                    }
                });
    }

}
