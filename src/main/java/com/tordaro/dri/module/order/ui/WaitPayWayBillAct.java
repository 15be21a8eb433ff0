/*
 * Shows a paged list of waybills that are waiting for freight collection, with each row built from
 * an Order by the adapter. requestData posts a signed order-list request using the base class's
 * page and pageSize plus fixed filters, and its callback passes the returned list to onDataLoaded
 * through static helpers. The row binder works out a status label, a loading-time phrase, a
 * shortened cargo type and a price. Which price it shows depends on the order's distribution
 * fields and the role stored in AppPrefs, and every subtraction goes through subtractPrice into a
 * private BigDecimal helper.
 */
package com.tordaro.dri.module.order.ui;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.main.entity.Order;
import com.tordaro.dri.module.main.entity.OrderData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import com.tordaro.dri.common.utils.StringUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import callback.ResponseCallback;

import image.ImageLoader2;

import okhttp3.Call;

public class WaitPayWayBillAct extends BaseListActivity<Order> {

  @Override
  public int getLayoutResId() {
    return R.layout.act_waitpay_waybill;
  }

  @Override
  public CharSequence getToolbarTitle() {
    return "待收运费";
  }

  @Override
  public ItemAdapter<Order> createAdapter() {
    ItemAdapter<Order> adapter = new ItemAdapter<Order>(R.layout.item_complete_waybill) {
      @Override
      public void convert(ViewHolder helper, Order item, int position) {
        // Status codes are mapped to labels, and a code not listed here (7, for example) leaves
        // tv_status untouched by this call.
        String status = item.getOrderState();
        if ("1".equals(status)) {
          helper.setText(R.id.tv_status, "待装货");
        } else if ("2".equals(status)) {
          helper.setText(R.id.tv_status, "运输中");
        } else if ("3".equals(status)) {
          helper.setText(R.id.tv_status, "已卸货");
        } else if ("4".equals(status)) {
          helper.setText(R.id.tv_status, "已签收");
        } else if ("5".equals(status)) {
          helper.setText(R.id.tv_status, "已完成");
        } else if ("6".equals(status)) {
          helper.setText(R.id.tv_status, "已取消");
        } else if ("8".equals(status)) {
          helper.setText(R.id.tv_status, "待企业结算");
        }
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
          // A loading date not in yyyy-MM-dd form throws, and tv_load_time is then cleared
          // for this row.
          Date date = sdf.parse(item.getLoadingDate());
          String loadTime;
          if (item.getToleranceDays() == null || "".equals(item.getToleranceDays())
              || "0".equals(item.getToleranceDays())) {
            // Date.getMonth is zero-based, hence the +1. A tolerance of "2" appends " +2天装货",
            // while a null, empty or "0" tolerance gives the plain form.
            loadTime = String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate());
          } else {
            loadTime = String.format("%1$s月%2$s日 +", date.getMonth() + 1, date.getDate())
                + item.getToleranceDays() + "天装货";
          }
          helper.setText(R.id.tv_load_time, loadTime);
        } catch (Exception e) {
          // 日期无法解析时不显示装货时间
          helper.setText(R.id.tv_load_time, "");
        }

        helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
        helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        helper.setText(R.id.tv_ship_name, item.getCarNo());
        // 商户头像
        CircleImageView header = helper.getView(R.id.iv_logo);
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo)
                .error(R.mipmap.my_photo);
        ImageLoader2.with(WaitPayWayBillAct.this.context)
                .load(item.getMerchantUrl())
                .apply(options)
                .into(header);
        helper.setText(R.id.tv_weight, item.getAmount());
        // 货物类型
        String sourceType = item.getSourceType();
        // A cargo type longer than eight characters is cut to its first eight and given "...", so
        // a ten-character type shows as eight characters plus the ellipsis.
        if (sourceType.length() > 8) {
          sourceType = sourceType.substring(0, 8);
          sourceType = StringUtils.concat(sourceType, "...");
        }
        helper.setText(R.id.tv_sort, sourceType);
        helper.setText(R.id.tv_height, item.getCarType());
        // The order's own freight decides the price when no driver was distributed (id "0"), or
        // for role "4" when the distributed freight is "0.0". Otherwise the distributed freight is
        // used.
        if (item.getDistributeDriverId().equals("0") || (AppPrefs.getRole().equals("4")
            && item.getDistributeFreight().equals("0.0"))) {
          // Monthly orders show the raw freight as points, with no currency prefix or formatting.
          if ("1".equals(item.getIsMonthly())) {
            helper.setText(R.id.tv_pricer, item.getFreight() + "积分");
          } else if ("1".equals(item.getIsPreparePay())) {
            try {
              String price = subtractPrice(WaitPayWayBillAct.this, item.getFreight(),
                  item.getPreparePay());
              helper.setText(R.id.tv_pricer,
                  getResources().getString(R.string.yuan) + MoneyFormatter.format(price));
            } catch (Exception e) {
              helper.setText(R.id.tv_pricer,
                  getResources().getString(R.string.yuan) + "数据异常");
            }

          } else {
            helper.setText(R.id.tv_pricer,
                getResources().getString(R.string.yuan) + MoneyFormatter.format(item.getFreight()));
          }
        } else {
          // Roles other than "3" see the distributed freight. Role "3" sees freight minus
          // distributed freight, so "1000" and "800" give "200".
          if (!AppPrefs.getRole().equals("3")) {
            helper.setText(R.id.tv_pricer,
                getResources().getString(R.string.yuan) + MoneyFormatter
                    .format(item.getDistributeFreight()));
          } else if (AppPrefs.getRole().equals("3")) {
            String price = subtractPrice(WaitPayWayBillAct.this,
                item.getFreight(), item.getDistributeFreight());
            helper.setText(R.id.tv_pricer,
                getResources().getString(R.string.yuan) + MoneyFormatter.format(price));
          }
        }
        helper.setText(R.id.tv_orderno, item.getOrderNo());
        helper.setText(R.id.tv_publish, item.getMerchant());

        // This runs after every price branch, so a hidden price always ends up blank whatever was
        // set above.
        if (item.getHidePrice().equals("1")) {
          helper.setText(R.id.tv_pricer, "");
        }
      }
    };
    return adapter;
  }

  @Override
  public Type getItemType() {
    return null;
  }

  /**
   * Exact decimal subtraction: "1000.50" minus "200" gives "800.50" with no binary rounding error,
   * and a non-numeric input throws NumberFormatException.
   */
  private String subtractAmount(String amount1, String amount2) {
    BigDecimal a1 = new BigDecimal(amount1);
    BigDecimal a2 = new BigDecimal(amount2);
    return a1.subtract(a2).toString();
  }

  /**
   * These static wrappers let the anonymous adapter and callback reach instance members through an
   * explicit activity argument. Both list helpers simply forward their collection to onDataLoaded.
   */
  public static void setOrderList(WaitPayWayBillAct act, Collection<Order> data) {
    act.onDataLoaded(data);
  }

  public static void clearOrderList(WaitPayWayBillAct act, Collection<Order> data) {
    act.onDataLoaded(data);
  }

  /**
   * Both refresh getters return the same refreshLayout field.
   */
  public static SmartRefreshLayout getRefreshView(WaitPayWayBillAct activity) {
    return activity.refreshLayout;
  }

  public static String subtractPrice(WaitPayWayBillAct activity, String amount1,
      String amount2) {
    return activity.subtractAmount(amount1, amount2);
  }

  public static SmartRefreshLayout getRefreshLayout(WaitPayWayBillAct act) {
    return act.refreshLayout;
  }

  @Override
  public void requestData() {
    // Every request carries the base class's page and pageSize plus the fixed filters flag "2" and
    // isMonthly "0".
    HashMap<String, String> params = new HashMap<>();
    params.put("pageSize", String.valueOf(pageSize));
    params.put("pageNo", String.valueOf(page));
    params.put("flag", "2");
    params.put("isMonthly", "0");
    SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_LIST), params)
        .execute(new ResponseCallback<CommonResponse<OrderData>>(this, context) {
          @Override
          public void onResponse(CommonResponse<OrderData> response, int id) {
            response.toString();
            if (!response.isSuccess()) {
              try {
                OrderData data = response.getData();
                if (data != null) {
                  if (data.getList() != null) {
                    setOrderList(WaitPayWayBillAct.this, data.getList());
                  }
                }
              } catch (Exception e) {
                clearOrderList(WaitPayWayBillAct.this, null);
              }
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            // On a failed request only the refresh spinner is stopped, and only when the layout
            // exists; the list is left unchanged.
            if (getRefreshLayout(WaitPayWayBillAct.this) != null) {
              WaitPayWayBillAct.this.refreshLayout.finishRefresh();
            }
          }
        });
  }
}
