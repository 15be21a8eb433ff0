/*
 * Lists one merchant's goods sources in a paged list built on BaseListActivity. requestData reads
 * the merchant code from the launching intent's "code" extra, posts a signed request for one page,
 * and hands the page's list to onDataLoaded; network errors and exceptions while reading the data
 * hand over null. Tapping a row opens the captain detail screen for role "3" and the general goods
 * detail screen for any other role. Both screens get the sourceId and request code 100.
 */
package com.tordaro.dri.module.goods.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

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

import adapter.ItemAdapter;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 货源列表页面
 */
public class ScannerGoodsListAct extends BaseListActivity<GoodSource> {

	/**
	 * Filled from the intent on each requestData call. If the extra is absent it stays null, and
	 * String.valueOf then sends the text "null" as the merchantCode parameter.
	 */
	public String merchantCode;

	@Override
	public ItemAdapter createAdapter() {
		return new GoodSourceAdapter(this, R.layout.item_goods_source);
	}

	@Override
	public Type getItemType() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GoodSource goods = adapter.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("sourceId", goods.getSourceId());
		// equals is called on the role, so AppPrefs.getRole() must return a non-null value here.
		// Role "3" also gets source "1" in the bundle.
		if (AppPrefs.getRole().equals("3")) {
			bundle.putString("source", "1");
			ActivityNavigator.startActivityForResult(this, CaptainGoodsDetailAct.class, bundle, 100);
		} else {
			ActivityNavigator.startActivityForResult(this, GoodsDetailAct.class, bundle, 100);
		}
	}

	@Override
	public void requestData() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey("code")) {
				merchantCode = getIntent().getExtras().getString("code");
			}
		}

		HashMap<String, String> requestParams = new HashMap<>();
		// pageSize and page come from the base list activity, which owns the paging.
		requestParams.put("pageSize", String.valueOf(pageSize));
		requestParams.put("pageNo", String.valueOf(page));
		requestParams.put("merchantCode", String.valueOf(merchantCode));
		SignedPostRequests.signAndBuild(requestParams,
						OkHttpUtils.post().url(ApiEndpoints.GET_GOODS_SOURCE_LIST), requestParams)
				.execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, context) {
					@Override
					public void onResponse(CommonResponse<GoodSourceData> response, int id) {
						response.toString();
						// When the response is marked failed or carries null data, onDataLoaded is
						// not called at all, unlike on the error path below.
						if (!response.isFailed()) {
							GoodSourceData data;
							try {
								data = response.getData();
								if (data != null) {
									ScannerGoodsListAct.this.onDataLoaded(data.getList());
								}
							} catch (Exception e) {
								ScannerGoodsListAct.this.onDataLoaded(null);
							}
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						ScannerGoodsListAct.this.onDataLoaded(null);
					}
				});
	}


	@Override
	public int getLayoutResId() {
		return R.layout.activity_scanner_goods;
	}

	@Override
	public CharSequence getToolbarTitle() {
		return "货源列表";
	}

	@Override
	public void bindViews() {
		super.bindViews();
	}

}
