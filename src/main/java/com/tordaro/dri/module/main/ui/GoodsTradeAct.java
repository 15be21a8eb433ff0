/*
 * Lists all users' goods trades page by page under a one-image banner, with a keyword search. The
 * search click stores the trimmed text and calls refresh(). requestData then sends the keyword
 * with the paging fields from BaseListActivity. The response list, or null on any failure, goes to
 * onDataLoaded, and createAdapter's rows render each GoodsTrdeItem.
 */
package com.tordaro.dri.module.main.ui;

import android.widget.EditText;
import android.widget.ImageView;

import app.api.ApiEndpoints;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.main.entity.GoodsTrdeData;
import com.tordaro.dri.module.main.entity.GoodsTrdeItem;
import com.tordaro.dri.module.main.entity.GoodsTrdeItemPhoto;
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
 * 物品交易: the goods trades on offer (采购 and 供应), searchable by name.
 */
public class GoodsTradeAct extends BaseListActivity<GoodsTrdeItem> {

    public Banner banner_trade;
    public EditText etSearch;
    /**
     * Starts empty, so the first request sends keyWord as an empty string.
     */
    public String keyWord = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_goods_trade;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "物品交易";
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        banner_trade.setImageLoader(new GlideImageLoader());
        // One local image, so the banner has a single slide.
        banner_trade.setImages(Arrays.asList(R.mipmap.banner));
        banner_trade.start();
    }

    // 搜索
    public void onViewClicked() {
        // Trimmed so that surrounding spaces do not change the query; an entry of only spaces
        // becomes the empty keyword.
        keyWord = etSearch.getText().toString().trim();
        refresh();
    }

    @Override
    public ItemAdapter<GoodsTrdeItem> createAdapter() {
        return new ItemAdapter<GoodsTrdeItem>(R.layout.item_goodstrade) {
            @Override
            public void convert(ViewHolder holder, GoodsTrdeItem item, int position) {
                holder.setText(R.id.tv_goodstrade_name, item.getName());
                holder.setText(R.id.tv_goodstrade_tag, item.getTag());
                // Every hyphen in the date is shown as a dot.
                holder.setText(R.id.tv_goodstrade_date, item.getDate().replace("-", "."));
                holder.setText(R.id.tv_goodstrade_sku, item.getSku());
                holder.setText(R.id.tv_goodstrade_note, item.getNote());
                holder.setText(R.id.tv_goodstrade_price, item.getPrice());
                holder.setText(R.id.tv_goodstrade_unit, item.getUnit());
                holder.setText(R.id.tv_goodstrade_state, item.getState());
                List<GoodsTrdeItemPhoto> photos = item.getPhotos();
                // Stays null when the trade has no photos, so the loader gets a null url.
                String photoUrl = null;
                if (photos != null && photos.size() > 0) {
                    photoUrl = photos.get(0).getUrl();
                }
                // default_ic is set as both the placeholder and the error image.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
                ImageLoader2.with(GoodsTradeAct.this).load(photoUrl).apply(options)
                        .into((ImageView) holder.getView(R.id.iv_goodstrade_head));
            }
        };
    }

    @Override
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // page and pageSize are fields inherited from BaseListActivity.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        // queryType 0: everyone's trades (the "my trades" list sends 1).
        params.put("queryType", "0");
        params.put("keyWord", keyWord);
        // Every parameter is put before this call, which receives the finished map.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.FIND_TRADE_MATERIAL_PAGE), params)
                .execute(new ResponseCallback<CommonResponse<GoodsTrdeData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error passes null, just as a failed response does, so
                        // onDataLoaded is called for every outcome.
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodsTrdeData> response, int id) {
                        // Checks each level, from the status through data to the page, before
                        // reading the list, so any missing part yields null.
                        if (response.isFailed() || response.getData() == null || response.getData().getPageDate() == null) {
                            onDataLoaded(null);
                            return;
                        }
                        onDataLoaded(response.getData().getPageDate().getList());
                    }
                });
    }
}
