/*
 * Lists all users' vehicle trades page by page under a one-image banner. The radio group sets
 * tradeType, and the header clicks set sortField and sortOrder through sortBy; each of these calls
 * refresh(). requestData sends all three with the paging fields. The list from the response, or
 * null on any failure, goes to onDataLoaded for the adapter to draw.
 */
package com.tordaro.dri.module.main.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.api.ApiEndpoints;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.module.main.entity.ShipTrdeData;
import com.tordaro.dri.module.main.entity.ShipTrdeItem;
import com.tordaro.dri.module.main.entity.ShipTrdeItemPhoto;
import com.tordaro.dri.module.main.other.GlideImageLoader;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import callback.ResponseCallback;
import image.ImageLoader2;
import okhttp3.Call;

/**
 * 车辆交易: the vehicle trades on offer. The radio group picks the trade type (all, or one of
 * pub_tradeing_car.trade_type.0-3); the type, weight and price headers sort by that column, a
 * second tap reversing the order.
 */
public class ShipTradeAct extends BaseListActivity<ShipTrdeItem> {

    public RadioGroup rg_shiptrade;
    public Banner banner_trade;
    /**
     * Empty means no type filter; all three filter fields start empty, so the first request sends
     * each as an empty string.
     */
    public String tradeType = "";
    public String sortField = "";
    public String sortOrder = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_ship_trade;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆交易";
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        banner_trade.setImageLoader(new GlideImageLoader());
        banner_trade.setImages(Arrays.asList(R.mipmap.banner));
        banner_trade.start();
        // Every change of the checked button reloads at once, with no separate confirm step.
        rg_shiptrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons 2 to 5 map in order to keys 0 to 3; for example, rb_shiptrade_4 sends
                // pub_tradeing_car.trade_type.2.
                if (checkedId == R.id.rb_shiptrade_2) {
                    tradeType = "pub_tradeing_car.trade_type.0";
                } else if (checkedId == R.id.rb_shiptrade_3) {
                    tradeType = "pub_tradeing_car.trade_type.1";
                } else if (checkedId == R.id.rb_shiptrade_4) {
                    tradeType = "pub_tradeing_car.trade_type.2";
                } else if (checkedId == R.id.rb_shiptrade_5) {
                    tradeType = "pub_tradeing_car.trade_type.3";
                } else {
                    // Any other checked id, including -1 when the group is cleared, means all
                    // types.
                    tradeType = "";
                }
                refresh();
            }
        });
    }

    /**
     * The order flips only when the same field is tapped while ascending. Tapping price three
     * times gives asc, desc, asc, and switching to num after a desc price gives num asc.
     */
    public void sortBy(String field) {
        if (field.equals(sortField) && "asc".equals(sortOrder)) {
            sortOrder = "desc";
        } else {
            sortOrder = "asc";
        }
        // Stored after the comparison, so the check above sees the previous field.
        sortField = field;
        refresh();
    }

    // 类型
    public void ontv_1Clicked(View v) {
        // Sorts by the field name carType, which is not a property of ShipTrdeItem.
        sortBy("carType");
    }

    // 载重
    public void ontv_2Clicked(View v) {
        // Weight sorts by num, the value shown with 吨.
        sortBy("num");
    }

    // 价格
    public void ontv_3Clicked(View v) {
        sortBy("price");
    }

    // 查询: reload with the current choices
    public void ontv_4Clicked(View v) {
        // Reloads without changing the type, sort field or order.
        refresh();
    }

    @Override
    public ItemAdapter<ShipTrdeItem> createAdapter() {
        return new ItemAdapter<ShipTrdeItem>(R.layout.item_shiptrade) {
            @Override
            public void convert(ViewHolder holder, ShipTrdeItem item, int position) {
                holder.setText(R.id.tv_shiptrade_name, item.getName());
                holder.setText(R.id.tv_shiptrade_tag, item.getTag());
                // Every hyphen in the date is shown as a dot.
                holder.setText(R.id.tv_shiptrade_date, item.getDate().replace("-", "."));
                holder.setText(R.id.tv_shiptrade_sku, item.getSku());
                // The unit 吨 is appended to the raw value.
                holder.setText(R.id.tv_shiptrade_num, item.getNum() + "吨");
                holder.setText(R.id.tv_shiptrade_state, item.getState());
                // Both branches set the unit's visibility because row views are reused; leaving
                // either out would carry the previous row's state over.
                if (TextUtils.isEmpty(item.getPrice())) {
                    holder.setText(R.id.tv_shiptrade_price, "电议");
                    holder.setVisibility(R.id.tv_shiptrade_unit, View.GONE);
                } else {
                    // A non-empty price goes through PriceFormatter, and the unit label is shown
                    // again.
                    holder.setText(R.id.tv_shiptrade_price, PriceFormatter.format(item.getPrice()));
                    holder.setVisibility(R.id.tv_shiptrade_unit, View.VISIBLE);
                }
                List<ShipTrdeItemPhoto> photos = item.getPhotos();
                String photoUrl = null;
                if (photos != null && photos.size() > 0) {
                    photoUrl = photos.get(0).getUrl();
                }
                // Rows with no photo pass a null url; default_ic is set as both the placeholder
                // and the error image.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
                // Uses the iv_goodstrade_head id inside item_shiptrade.
                ImageLoader2.with(ShipTradeAct.this).load(photoUrl).apply(options)
                        .into((ImageView) holder.getView(R.id.iv_goodstrade_head));
            }
        };
    }

    @Override
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        // queryType 0: everyone's trades (the "my trades" list sends 1).
        params.put("queryType", "0");
        // tradeType, sortField and sortOrder are sent even when they are empty.
        params.put("tradeType", tradeType);
        params.put("sortField", sortField);
        params.put("sortOrder", sortOrder);
        // Every parameter is put before the finished map goes to signAndBuild.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.FIND_TRADE_CAR_PAGE), params)
                .execute(new ResponseCallback<CommonResponse<ShipTrdeData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error hands null to onDataLoaded, the same as a failed or
                        // empty response.
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipTrdeData> response, int id) {
                        // Status, data and page are checked in that order before the list is read.
                        if (response.isFailed() || response.getData() == null || response.getData().getPageDate() == null) {
                            onDataLoaded(null);
                            return;
                        }
                        onDataLoaded(response.getData().getPageDate().getList());
                    }
                });
    }
}
