/*
 * Shows a paged list of waybill orders requested with state "2", and lets users other than role
 * "2" search them by car number and a status filter. bindViews hides or wires the search box,
 * button and status popup. The button, the Enter key and loadData all go through loadOrders, which
 * posts signed paging and filter parameters and passes the returned list to renderData.
 * createAdapter turns each Order into a row, working out the status label, load date and price
 * from the order's flags and the current role. The shared subState field carries the popup's
 * choice into the next request, and EventBus events and later visibility call onRefresh.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.entity.Order;
import com.tordaro.dri.module.main.entity.OrderData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.entity.SignEvent;
import com.tordaro.dri.module.order.ui.WayBillDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import image.ImageLoader2;

public class UnCompleteWayBillFragment extends BaseListFragment<Order> {
    /**
     * Set to true by the first loadData call; later calls leave it true.
     */
    public boolean loaded = false;
    public MerchantInfo merchantInfo;
    /**
     * Status filter popup, built once by initStatePopup at the end of bindViews and opened from
     * the status label.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.mTv_seek)
    TextView mTvSeek;
    @BindView(R.id.but_seek)
    Button mButSeek;
    /**
     * True until the first onVisible call, so the first time the fragment becomes visible it does
     * not call onRefresh; every later visibility does.
     */
    public boolean skipNextRefresh = true;
    /**
     * Empty means no status filter. The popup items set it, and loadData and loadOrders with
     * strState "1" clear it.
     */
    public String subState = "";//1：待装货 2：运输中
    /**
     * Holds the last trimmed text searched with the button; the Enter-key path searches without
     * updating it.
     */
    public String seekText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_way_bill;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = AppPrefs.getMerchant();
        // Role "2" gets no search UI: the box, button and status selector are all removed from the
        // layout.
        if (AppPrefs.getRole().equals("2")) {
            mButSeek.setVisibility(View.GONE);
            mEtSeek.setVisibility(View.GONE);
            mTvSeek.setVisibility(View.GONE);
        }
        mTvSeek.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                if (popupWindow != null) {
                    // Opens the status popup 20 px below the tapped label.
                    popupWindow.showAsDropDown(v, 0, 20);
                }
            }
        });
        mButSeek.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The trimmed text is kept in seekText and sent as the carNo parameter.
                seekText = EditTextUtils.getTrimmedText(mEtSeek);

                isRefreshing = true;
                // Every search starts again from the first page.
                page = 1;

                // Passing "2" keeps the status chosen in the popup, where "1" would clear it.
                loadOrders(seekText, "2");
            }
        });
        mEtSeek.setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(android.view.View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter starts a search, so one key press sends one request
                // instead of one each for the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isRefreshing = true;
                    page = 1;

                    loadOrders(mEtSeek.getText().toString().trim(), "2");
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
        initStatePopup();
    }

    /**
     * 初始化订单状态筛选弹出框
     */
    private void initStatePopup() {

        // Inflated without a parent because the view becomes the popup's content, not part of the
        // fragment layout.
        android.view.View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_state_pop, null);
        TextView tv_loading = contentView.findViewById(R.id.tv_loading);
        TextView tv_intransit = contentView.findViewById(R.id.tv_intransit);
        tv_loading.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // Choosing an item only records the filter and updates the label; no request is
                // sent until the user searches.
                subState = "1";
                popupWindow.dismiss();
                mTvSeek.setText("待装货");
            }
        });
        tv_intransit.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                subState = "2";
                popupWindow.dismiss();
                mTvSeek.setText("运输中");
            }
        });

        // The popup sizes itself to its content.
        popupWindow = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, android.view.View view, int position, long id) {
        // Opens the detail screen for the tapped row and passes only the order id, under the key
        // "orderId".
        Order order = adapter.getItem(position);
        Bundle data = new Bundle();
        data.putSerializable("orderId", order.getOrderId());
        ActivityNavigator.startActivity(getActivity(), WayBillDetailAct.class, data);
    }

    /**
     * 获取订单
     */
    public void loadOrders(String carNo, final String strState) {
        // Builds the request from the base list's current page and page size, the fixed flag "1"
        // and state "2", the car number (empty for no search) and the status filter. With strState
        // "1", subState is cleared before it goes into the map, so the request is unfiltered; any
        // other value sends the current popup choice.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(page));
        map.put("flag", "1");
        map.put("state", "2");
        map.put("carNo", carNo);
        //清除搜索
        if (strState.equals("1")) {
            subState = "";
        }
        map.put("subState", subState);
        // SignedPostRequests signs the parameters, which are posted to the order-list endpoint;
        // the callback is tied to this fragment and its activity.
        SignedPostRequests.signAndBuild(map, OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_LIST), map).execute(new ResponseCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                response.toString();
                // The search box is emptied after every reply, and after an error too.
                mEtSeek.setText("");
                if (!response.isSuccess()) {
                    try {
                        OrderData data = response.getData();
                        // A reply with no data or no list leaves the current rows as they are; an
                        // exception while reading or rendering calls renderData(null) instead.
                        if (data != null && data.getList() != null) {
                            renderData(data.getList());
                        }

                    } catch (Exception e) {
                        renderData(null);
                    }
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the pull-to-refresh indicator is stopped; the list keeps its
                // rows.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                mEtSeek.setText("");
            }
        });
    }

    /**
     * 小数点相减
     *
     * @param str1 第一位小数
     * @param str2 第二位小数
     * @return 两个数相减
     */
    private String subtractAmounts(String str1, String str2) {

        // BigDecimal keeps the decimal digits exact: "0.3" minus "0.1" gives "0.2", where double
        // arithmetic gives 0.19999999999999998. Input that is not a decimal number throws
        // NumberFormatException.
        BigDecimal m1 = new BigDecimal(str1);
        BigDecimal m2 = new BigDecimal(str2);
        BigDecimal result = m1.subtract(m2);
        return result.toString();
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Order>(R.layout.item_waybill) {
            @Override
            public void convert(ViewHolder holder, Order item, int position) {
                // Each branch sets visibility both ways because holders are recycled, and a row
                // left visible by an earlier item would otherwise stay visible. Roles other than
                // "1" see the car number row.
                if (!"1".equals(AppPrefs.getRole())) {
                    LinearLayout llShipName = holder.getView(R.id.ll_ship_name);
                    llShipName.setVisibility(android.view.View.VISIBLE);
                    holder.setText(R.id.tv_ship_name, item.getCarNo());
                } else {
                    LinearLayout llShipName = holder.getView(R.id.ll_ship_name);
                    llShipName.setVisibility(android.view.View.GONE);
                }
                // Orders with sourceModel "2" show the order number row.
                if (item.getSourceModel().equals("2")) {
                    LinearLayout llOrderNo = holder.getView(R.id.rl_ordrNo);
                    llOrderNo.setVisibility(android.view.View.VISIBLE);
                    holder.setText(R.id.tv_orderno, item.getOrderNo());
                } else {
                    LinearLayout llOrderNo = holder.getView(R.id.rl_ordrNo);
                    llOrderNo.setVisibility(android.view.View.GONE);

                }
                // The status text comes from orderState first. Within states "1" and "2" it also
                // depends on whether a driver was dispatched (distributeDriverId not "0"), on the
                // change and cancel flags and on the role. Example: state "1", a dispatched
                // driver, no other-change, no driver cancel and isChangeUnload "1" gives 企业已变更 for
                // role "4" but 待装货 for role "2".
                String state = item.getOrderState();
                if ("1".equals(state)) {
                    if (item.getDistributeDriverId().equals("0")) {
                        if ("0".equals(item.getIsChangeUnload())) {
                            holder.setText(R.id.tv_status, "待装货");
                        } else {
                            holder.setText(R.id.tv_status, "企业已变更");
                        }
                    } else {
                        if (item.getOtherDistributeIsChange().equals("1")) {
                            if (AppPrefs.getRole().equals("3")) {
                                holder.setText(R.id.tv_status, "已发起变更");
                            } else {
                                holder.setText(R.id.tv_status, "司机服务方已变更");
                            }

                        } else {
                            if (item.getDistributeDriverCancelState().equals("1")) {
                                holder.setText(R.id.tv_status, "司机已取消");
                            } else {
                                if ("0".equals(item.getIsChangeUnload())) {
                                    holder.setText(R.id.tv_status, "待装货");

                                } else {
                                    if (AppPrefs.getRole().equals("3")) {
                                        holder.setText(R.id.tv_status, "企业已变更");

                                    } else if (AppPrefs.getRole().equals("4")) {
                                        holder.setText(R.id.tv_status, "企业已变更");
                                    } else {
                                        holder.setText(R.id.tv_status, "待装货");
                                    }
                                }
                            }
                        }
                    }
                } else if ("2".equals(state)) {
                    if (item.getDistributeDriverId().equals("0")) {
                        if ("0".equals(item.getIsChangeUnload())) {
                            holder.setText(R.id.tv_status, "运输中");

                        } else {
                            holder.setText(R.id.tv_status, "企业已变更");

                        }
                    } else {

                        // If the dispatch was changed, role "3" sees the change it started, and
                        // other roles see either 运输中 or the change, depending on hidePrice.
                        if (item.getOtherDistributeIsChange().equals("1")) {
                            if (AppPrefs.getRole().equals("3")) {
                                holder.setText(R.id.tv_status, "已发起变更");
                            } else {
                                if (item.getHidePrice().equals("1")) { //是否隐藏运费 1.隐藏  0.不隐藏
                                    holder.setText(R.id.tv_status, "运输中");
                                } else {
                                    holder.setText(R.id.tv_status, "司机服务方已变更");
                                }
                            }
                        } else {
                            if ("0".equals(item.getIsChangeUnload())) {
                                holder.setText(R.id.tv_status, "运输中");
                            } else {
                                if (AppPrefs.getRole().equals("3")) {
                                    holder.setText(R.id.tv_status, "企业已变更");


                                } else if (AppPrefs.getRole().equals("4")) {
                                    // Role "4" sees the change only when distributeFreight is
                                    // exactly the string "0.0"; any other text counts as a freight
                                    // amount.
                                    if (item.getDistributeFreight().equals("0.0")) {
                                        holder.setText(R.id.tv_status, "企业已变更");
                                    } else {
                                        holder.setText(R.id.tv_status, "运输中");
                                    }
                                } else {
                                    holder.setText(R.id.tv_status, "运输中");
                                }
                            }
                        }
                    }


                } else if ("3".equals(state)) {

                    holder.setText(R.id.tv_status, "已卸货");


                } else if ("4".equals(state)) {
                    holder.setText(R.id.tv_status, "已签收");

                } else if ("5".equals(state)) {
                    holder.setText(R.id.tv_status, "已完成");

                } else if ("6".equals(state)) {

                    // The three checks run in order and the last match wins: an enterprise cancel
                    // overwrites a driver cancel, and a dispatched-driver cancel overwrites both.
                    if ("1".equals(item.getDriverCancelState())) {
                        holder.setText(R.id.tv_status, "司机已取消");
                    }
                    if ("1".equals(item.getMerCancelState())) {
                        holder.setText(R.id.tv_status, "企业已取消");

                    }
                    if (item.getDistributeDriverCancelState().equals("1")) {
                        holder.setText(R.id.tv_status, "司机已取消");
                    }
                } else if ("7".equals(state)) {
                    holder.setText(R.id.tv_status, "已取消");

                } else if ("8".equals(state)) {
                    holder.setText(R.id.tv_status, "待企业结算");
                }
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                // The loading date is parsed as yyyy-MM-dd and shown as month and day;
                // Date.getMonth is zero-based, hence the +1. Example: month 3, day 5 with
                // toleranceDays "2" shows "3月5日 +2天装货", and with a null, empty or "0" tolerance it
                // shows "3月5日装货". A date that fails to parse, or is null, leaves the label empty.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = format.parse(item.getLoadingDate());
                    //如有容差日，则显示+n天装货
                    if (item.getToleranceDays() == null || "".equals(item.getToleranceDays()) || "0".equals(item.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate()));
                    } else {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", date.getMonth() + 1, date.getDate()) + item.getToleranceDays() + "天装货");
                    }
                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");


                }
                de.hdodenhof.circleimageview.CircleImageView ivLogo = (de.hdodenhof.circleimageview.CircleImageView) holder.getView(R.id.iv_logo);
                // The default avatar is shown while the merchant logo loads and when loading
                // fails.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                ImageLoader2.with(getActivity()).load(item.getMerchantUrl()).apply(options).into(ivLogo);
                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                // Monthly orders get the 月结 tag and always show the amount. Non-monthly orders
                // with isTon "1" get the 批量 tag in a different colour and hide the amount while in
                // state "1". All others show the amount with no tag.
                if ("1".equals(item.getIsMonthly())) {
                    holder.getView(R.id.iv_publish_type).setVisibility(android.view.View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");
                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                    holder.getView(R.id.tv_weight).setVisibility(android.view.View.VISIBLE);
                    holder.getView(R.id.mView).setVisibility(android.view.View.VISIBLE);
                    holder.setText(R.id.tv_weight, item.getAmount() + item.getUnitLabel());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color414141));
                } else {
                    if ("1".equals(item.getIsTon())) {
                        if ("1".equals(state)) {
                            holder.getView(R.id.tv_weight).setVisibility(android.view.View.GONE);
                            holder.getView(R.id.mView).setVisibility(android.view.View.GONE);
                        } else {
                            holder.getView(R.id.tv_weight).setVisibility(android.view.View.VISIBLE);
                            holder.getView(R.id.mView).setVisibility(android.view.View.VISIBLE);
                            holder.setText(R.id.tv_weight, item.getAmount() + item.getUnitLabel());

                        }

                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color3babf1));

                        holder.getView(R.id.iv_publish_type).setVisibility(android.view.View.VISIBLE);
                        ((TextView) holder.getView(R.id.iv_publish_type)).setText("批量");
                        holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                    } else {
                        holder.getView(R.id.tv_weight).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.mView).setVisibility(android.view.View.VISIBLE);
                        holder.setText(R.id.tv_weight, item.getAmount() + item.getUnitLabel());

                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color414141));

                        holder.getView(R.id.iv_publish_type).setVisibility(android.view.View.GONE);

                    }

                }
                // The short tag needs both sourceModel "2" and a monthly order.
                if (item.getSourceModel().equals("2") && item.getIsMonthly().equals("1")) {
                    holder.getView(R.id.iv_short_type).setVisibility(android.view.View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_short_type).setVisibility(android.view.View.GONE);
                }
                String str = item.getSourceType();
                // A 10-character type shows its first 8 characters plus "..."; one of exactly 8
                // characters stays whole.
                if (str.length() > 8) {//长度大于8时，进行截取拼接字符串
                    str = str.substring(0, 8);
                    str = str + "...";
                }
                holder.setText(R.id.tv_sort, str);
                holder.setText(R.id.tv_height, item.getCarType());

                // Orders with isTon "1" in state "1" have no price yet, so the 运费待定 text is shown
                // at the pixel size of the sp14 dimension.
                if ("1".equals(item.getIsTon()) && "1".equals(state)) {
                    holder.setText(R.id.tv_pricer, "运费待定");
                    ((TextView) holder.getView(R.id.tv_pricer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp14));
                } else {
                    // 按角色与派单情况决定显示派单运费还是原运费
                    if ((!item.getDistributeDriverId().equals("0") && AppPrefs.getRole().equals("2")) || (AppPrefs.getRole().equals("4") && !item.getDistributeFreight().equals("0.0"))) {
                        if (item.getHidePrice() != null) {
                            if (item.getHidePrice().equals("1")) { //是否隐藏运费 1.隐藏  0.不隐藏
                                holder.setText(R.id.tv_pricer, "");
                            } else {
                                if ("1".equals(item.getIsMonthly())) {
                                    holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getDistributeFreight()) + "积分");
                                } else {
                                    holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getDistributeFreight()));
                                }
                            }
                        } else {
                            if ("1".equals(item.getIsMonthly())) {
                                holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getDistributeFreight()) + "积分");
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getDistributeFreight()));
                            }
                        }
                    } else {
                        if ("1".equals(item.getIsMonthly())) {
                            holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "积分");
                        } else {
                            holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(item.getFreight()));
                        }
                    }
                }
                // This runs after every branch above, so hidePrice "1" blanks the price in every
                // case, the 运费待定 text included.
                if (item.getHidePrice() != null) {
                    if (item.getHidePrice().equals("1")) {
                        holder.setText(R.id.tv_pricer, "");
                    }
                }
                // The order number is set for every row, even where its row was hidden above.
                holder.setText(R.id.tv_orderno, item.getOrderNo());
                holder.setText(R.id.tv_publish, item.getMerchant());

            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // After login the running refresh indicator is stopped before a new refresh starts.
        finishRefreshing();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent event) {
        // A sign event or an update event reloads the list.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The first visibility only clears the flag; later ones reload.
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            onRefresh();
        }
    }

    @Override
    public void loadData() {
        if (!loaded) {
            loaded = true;
        }
        // Without a login no request is made and the status label is left unchanged, although
        // loaded has already been set.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        // The initial load passes "1", which clears the filter inside loadOrders. subState is then
        // cleared again and the label reset to the prompt, but only when the label view is bound.
        loadOrders("", "1");
        subState = "";
        if (mTvSeek != null) {
            mTvSeek.setText("请选择运单状态");
        }

    }
}
