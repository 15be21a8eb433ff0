/*
 * Paged goods-source list screen built on BaseListActivity. requestData posts signed page
 * parameters to the driver source endpoint and hands the returned list to onDataLoaded.
 * GoodsAdapter renders each row, and a row click opens a detail screen chosen by the stored user
 * role. The paging values page and pageSize and the adapter come from the base class.
 */
package com.tordaro.dri.module.goods.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import adapter.ItemAdapter;

import okhttp3.Call;

import app.prefs.AppPrefs;

public class FindGoodsListAct extends BaseListActivity<GoodSource> {

    @Override
    public CharSequence getToolbarTitle() {
        return "找货";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scanner_goods;
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    @Override
    public ItemAdapter createAdapter() {
        return new GoodsAdapter(this, R.layout.item_goods_source);
    }

    @Override
    public void requestData() {
        // Both paging values are sent as strings. The same map is passed to signAndBuild twice,
        // before and after the request builder.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(this.pageSize));
        params.put("pageNo", String.valueOf(this.page));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_SOURCE_BY_DRIVER), params)
                .execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this) {

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // Error responses skip onDataLoaded entirely, so the list keeps its
                        // current contents. A null data payload is ignored the same way.
                        if (!response.isError()) {
                            try {
                                GoodSourceData data = response.getData();
                                if (data != null) {
                                    onDataLoaded(data.getList());
                                }
                            } catch (Exception ex) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    // This override leaves network failures without any action of its own.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to GoodSource, which matches the type GoodsAdapter is built
        // for.
        GoodSource entity = (GoodSource) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", entity.getSourceId());
        // Role "3" opens CaptainGoodsDetailAct with an extra "source" of "1"; every other role
        // opens GoodsDetailAct. Both pass the row's sourceId and use request code 100. getRole()
        // must not return null here, because equals is called on it.
        if (AppPrefs.getRole().equals("3")) {
            bundle.putString("source", "1");
            ActivityNavigator.startForResult(this, CaptainGoodsDetailAct.class, bundle, 100);
        } else {
            ActivityNavigator.startForResult(this, GoodsDetailAct.class, bundle, 100);
        }
    }

    @Override
    public Type getItemType() {
        return null;
    }
}
