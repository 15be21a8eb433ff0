/*
 * Shows a paged list of past orders for the signed-in user and opens an order's detail screen when
 * a row is tapped. requestData posts a signed request to GET_ORDER_LIST with flag "3" and the base
 * list's page and pageSize, then passes the returned list to onDataLoaded. The adapter's convert
 * fills each row from one Order: a status label from its state code, a monthly or batch tag, the
 * load date with tolerance days, the merchant logo, weight, a shortened cargo type, and a price
 * picked by role and distribution fields. onItemClick sends the tapped order's id and a history
 * flag to WayBillDetailAct.
 */
package com.tordaro.dri.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import image.ImageLoader2;
import app.prefs.AppPrefs;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.main.entity.Order;
import com.tordaro.dri.module.main.entity.OrderData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import okhttp3.Call;

/**
 * @Package: com.tordaro.dri.module.order.ui
 * @Description: 历史运单
 */
public class HistoryWayBillAct extends BaseListActivity<Order> {

    @Override
    public int getLayoutResId() {
        return R.layout.act_history_waybill;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "历史运单";
    }

    @Override
    public ItemAdapter<Order> createAdapter() {
        return new ItemAdapter<Order>(R.layout.item_history_waybill) {

            @Override
            public void convert(ViewHolder holder, Order item, int position) {

                // The ship-name row is shown for every role except "1". Because the literal is the
                // receiver of equals, a null role also shows the row.
                if (!"1".equals(AppPrefs.getRole())) {
                    holder.getView(R.id.ll_ship_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ship_name, item.getCarNo());
                } else {
                    holder.getView(R.id.ll_ship_name).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_orderno, item.getOrderNo());
                // State codes "1" to "8" each set a fixed label on tv_status. Any other value,
                // including null, sets no text in this call.
                String status = item.getOrderState();
                if ("1".equals(status)) {
                    holder.setText(R.id.tv_status, "待装货");
                } else if ("2".equals(status)) {
                    holder.setText(R.id.tv_status, "运输中");
                } else if ("3".equals(status)) {
                    holder.setText(R.id.tv_status, "已卸货");
                } else if ("4".equals(status)) {
                    holder.setText(R.id.tv_status, "已签收");
                } else if ("5".equals(status)) {
                    holder.setText(R.id.tv_status, "已完成");
                } else if ("6".equals(status)) {
                    // Both cancel flags are checked in turn, so when both are "1" the merchant
                    // label written second is the one shown. When neither flag is "1", no label is
                    // written.
                    if ("1".equals(item.getDriverCancelState())) {
                        holder.setText(R.id.tv_status, "司机已取消");
                    }
                    if ("1".equals(item.getMerCancelState())) {
                        holder.setText(R.id.tv_status, "企业已取消");
                    }

                } else if ("7".equals(status)) {
                    holder.setText(R.id.tv_status, "已取消");
                } else if ("8".equals(status)) {
                    holder.setText(R.id.tv_status, "待企业结算");
                }

                // The monthly tag wins over the batch tag, because isTon is only checked when
                // isMonthly is not "1". Both tags reuse the same iv_publish_type view, cast to
                // TextView, with different text and background.
                if ("1".equals(item.getIsMonthly())) {
                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");
                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                } else if ("1".equals(item.getIsTon())) {
                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("批量");
                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                } else {
                    holder.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                }

                // 短单标签
                if (item.getSourceModel().equals("2") && item.getIsMonthly().equals("1")) {
                    holder.getView(R.id.iv_short_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_short_type).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                // A new formatter is built for every row. The load date must be in yyyy-MM-dd
                // form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Any parse failure jumps to the catch, which clears tv_load_time for this
                    // row.
                    Date loadingDate = sdf.parse(item.getLoadingDate());
                    // A null, empty or "0" tolerance gives the plain "month/day load" text. Any
                    // other value is appended as "+N days": with tolerance "2", the text becomes
                    // the month/day, then " +2", then the days suffix. getMonth() is zero-based,
                    // hence the +1.
                    if (item.getToleranceDays() == null || "".equals(item.getToleranceDays()) || "0".equals(item.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", loadingDate.getMonth() + 1, loadingDate.getDate()));
                    } else {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", loadingDate.getMonth() + 1, loadingDate.getDate()) + item.getToleranceDays() + "天装货");
                    }
                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");
                }
                CircleImageView logoView = holder.getView(R.id.iv_logo);
                RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);
                ImageLoader2.with(HistoryWayBillAct.this.context).load(item.getMerchantUrl()).apply(options).into(logoView);
                // Amount and unit label are joined with no separator.
                holder.setText(R.id.tv_weight, item.getAmount() + item.getUnitLabel());
                String sort = item.getSourceType();
                // A cargo type longer than 8 characters is cut to its first 8 characters plus
                // "..."; a 10-character value shows 8 characters and the ellipsis. getSourceType()
                // must be non-null.
                if (sort.length() > 8) {
                    sort = sort.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, sort);
                holder.setText(R.id.tv_height, item.getCarType());

                // The price depends on distribution and role. If distributeDriverId is "0",
                // payAmount is shown. Otherwise role "3" shows payAgencyFee. Role "4" with
                // distributeFreight exactly "0.0" shows payAmount; both isMonthly branches are
                // identical. Every other case shows payDistributeFreight. The string comparison
                // means "0" or "0.00" do not match "0.0".
                if (!item.getDistributeDriverId().equals("0")) {
                    if (!AppPrefs.getRole().equals("3")) {
                        if (AppPrefs.getRole().equals("4") && item.getDistributeFreight().equals("0.0")) {

                            if (item.getIsMonthly().equals("1")) {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getPayAmount()));
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getPayAmount()));
                            }
                        } else {
                            holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getPayDistributeFreight()));
                        }
                    } else if (AppPrefs.getRole().equals("3")) {
                        holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getPayAgencyFee()));
                    }
                } else {
                    holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getPayAmount()));
                }

                // hidePrice "1" clears whatever price was chosen above, so this check must stay
                // after the price selection.
                if (item.getHidePrice().equals("1")) {
                    holder.setText(R.id.tv_pricer, "");
                }

                holder.setText(R.id.tv_orderno, item.getOrderNo());
                holder.setText(R.id.tv_publish, item.getMerchant());
            }
        };
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to Order. orderId goes in as a Serializable, and isHistory is
        // set true for the detail screen.
        Order order = (Order) adapter.getItem(position);
        new HashMap<>();
        Bundle b = new Bundle();
        b.putSerializable("orderId", order.getOrderId());
        b.putBoolean("isHistory", true);
        com.tordaro.dri.common.utils.ActivityNavigator.startActivity(context, WayBillDetailAct.class, b);
    }

    @Override
    public void requestData() {
        //条件请求参数
        Map<String, String> mapParam = new HashMap<String, String>();
        // page and pageSize are fields inherited from BaseListActivity. The request uses flag "3".
        mapParam.put("pageSize", String.valueOf(pageSize));
        mapParam.put("pageNo", String.valueOf(page));
        mapParam.put("flag", "3");
        // The same map is passed as both the first and third argument of signAndBuild, together
        // with the post builder. The built request runs with a callback bound to this activity and
        // context.
        SignedPostRequests.signAndBuild(mapParam, OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_LIST), mapParam).execute(new ResponseCallback<CommonResponse<OrderData>>(this, context) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                response.toString();
                // An error response reaches no onDataLoaded call. A response with null data or a
                // null list is also skipped. An exception while reading the data calls
                // onDataLoaded(null).
                if (!response.isError()) {
                    try {
                        OrderData resultObj = response.getData();
                        if (resultObj != null && resultObj.getList() != null) {
                            onDataLoaded(resultObj.getList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the only step taken is ending the pull-to-refresh
                // animation, guarded because refreshLayout may be null.
                if (HistoryWayBillAct.this.refreshLayout != null) {
                    HistoryWayBillAct.this.refreshLayout.finishRefresh();
                }
            }
        });
    }
}
