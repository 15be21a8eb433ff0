/*
 * Shows a paged list of running waybills on top of BaseListActivity. requestData posts the base
 * class's current page and page size to the waybill-list endpoint and hands the returned list to
 * onDataLoaded, with null on a network error or an exception while reading the data. createAdapter
 * supplies the row binding: goods, state, route, quantity, unit, vehicle and a formatted loading
 * date.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.AdapterView;

import app.api.ApiEndpoints;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.DateFormatUtils;
import com.tordaro.dri.module.main.entity.MarqueeOrderEntity;
import com.tordaro.dri.module.main.entity.MarqueeOrderList;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import adapter.ItemAdapter;

import adapter.ViewHolder;

import okhttp3.Call;

import callback.ResponseCallback;

public class OrderListAct extends BaseListActivity<MarqueeOrderEntity> {


  @Override
  public int getLayoutResId() {
    return R.layout.act_orderlist;
  }

  @Override
  public CharSequence getToolbarTitle() {
    return "平台交易运单";
  }

  @Override
  public Type getItemType() {
    return null;
  }


  @Override
  public void bindViews() {
    super.bindViews();
    rightImageView.setVisibility(View.GONE);
    rightImageView.setImageResource(R.mipmap.search_ic);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    MarqueeOrderEntity item = adapter.getItem(position);
  }

  // 列表项目的适配器
  @Override
  public ItemAdapter<MarqueeOrderEntity> createAdapter() {
    // Binds one MarqueeOrderEntity per row; only the loading time is transformed, through
    // DateFormatUtils.formatDate, and the other fields are set as given.
    return new ItemAdapter<MarqueeOrderEntity>(R.layout.item_orderlist) {
      @Override
      public void convert(ViewHolder helper, MarqueeOrderEntity item, int position) {
        helper.setText(R.id.tv_orderlist_name, item.getGoodsName());
        helper.setText(R.id.tv_orderlist_state, item.getStateDesc());
        helper.setText(R.id.tv_orderlist_from, item.getLoadingPlace());
        helper.setText(R.id.tv_orderlist_to, item.getLandingPlace());
        helper.setText(R.id.tv_orderlist_num, item.getQuantity());
        helper.setText(R.id.tv_orderlist_unit, item.getUnit());
        helper.setText(R.id.tv_orderlist_ship, item.getCarNo());
        helper.setText(R.id.tv_orderlist_date, DateFormatUtils.formatDate(item.getLoadingTime()));
      }
    };
  }

  @Override
  public void requestData() {
    HashMap<String, String> params = new HashMap<>();
    // page and pageSize come from the base list class and are sent as strings; the same map is
    // then signed and built into the request.
    params.put("pageSize", String.valueOf(pageSize));
    params.put("pageNo", String.valueOf(page));
    SignedPostRequests
            .signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.FIND_RUNNING_WAYBILLS), params)
            .execute(new ResponseCallback<CommonResponse<MarqueeOrderList>>(this) {

              @Override
              public void onError(Call call, Exception e, int id) {
                // Passing null gives the base class a result even when the request fails.
                onDataLoaded(null);
              }

              @Override
              public void onResponse(CommonResponse<MarqueeOrderList> response, int id) {
                response.toString();
                if (response.isSecret()) {
                  return;
                }
                try {
                  MarqueeOrderList data = response.getData();
                  // A null data object or null list skips onDataLoaded entirely, as does a
                  // response for which isSecret returns true.
                  if (data != null && data.getList() != null) {
                    onDataLoaded(data.getList());
                  }
                } catch (Exception e) {
                  onDataLoaded(null);
                }
              }
            });
  }

}
