/*
 * Shows a paged list of orders fetched with the fixed filters state "3" and flag "2", lets the
 * user narrow it by a car number typed into a search box, and renders each order as a row. The
 * search button, the Enter key and loadData all lead to loadOrdersByCarNo, which posts the
 * inherited page and pageSize with the filters and car number to the order-list endpoint, then
 * hands the returned list to renderData. Before a fresh search the callers set the shared page
 * back to 1 and isRefreshing to true. A reload also runs on login and update bus events and on
 * each visibility after the first. The adapter builds each row's status, load date, badge and
 * price text from order fields and the stored role, and tapping a row opens the detail screen with
 * that order's id.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.entity.Order;
import com.tordaro.dri.module.main.entity.OrderData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.ui.WayBillDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import image.ImageLoader2;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppPrefs;

import com.tordaro.dri.common.utils.StringUtils;

public class CompleteWayBillFragment extends BaseListFragment<Order> {

    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.but_seek)
    Button mButSeek;
    @BindView(R.id.Rl_seek)
    RelativeLayout mRlSeek;
    /**
     * Read again from AppPrefs each time the views are bound.
     */
    public MerchantInfo merchantInfo;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill;
    }


    /**
     * Lets onVisible skip its first call only; every later visibility triggers onRefresh.
     */
    public boolean firstResume = true;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = AppPrefs.getMerchant();
        // The search row is made visible only when the stored role is not "2"; for role "2" it
        // keeps the visibility set by the layout. equals is called on the role itself, so getRole
        // must not return null here.
        if (!AppPrefs.getRole().equals("2")) {
            mRlSeek.setVisibility(View.VISIBLE);
        }
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both stored in seekKeyword and sent. Every search starts
                // again from page 1.
                seekKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                isRefreshing = true;
                page = 1;
                // page must be reset before this call because loadOrdersByCarNo reads it when it
                // builds pageNo, so a new search never continues from a later page.
                loadOrdersByCarNo(seekKeyword);
            }
        });

        // Unlike the button, this path sends the box text directly and leaves seekKeyword
        // unchanged.
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter sends both a down and an up event, and filtering on ACTION_DOWN makes
                    // one key press trigger one load, not two.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // 如果是按下操作
                        isRefreshing = true;
                        page = 1;
                        loadOrdersByCarNo(mEtSeek.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter in its default way.
                return false;
            }
        });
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's item is cast to Order, and only its id is passed on, under the key "orderId".
        Order order = (Order) adapter.getItem(position);
        Map<String, String> map = new HashMap<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", order.getOrderId());
        ActivityNavigator.startActivity(getActivity(), WayBillDetailAct.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the list can be touched directly.
        // finishRefreshing runs before the reload starts.
        finishRefreshing();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // An update event reloads the list on the main thread.
        onRefresh();

    }


    @Override
    public void onVisible() {
        super.onVisible();
        // skip the first call
        if (firstResume) {
            // firstResume is never set back to true in this class, so only the first visibility of
            // this fragment instance is skipped.
            firstResume = false;
            return;
        }

        onRefresh();
    }

    @Override
    public ItemAdapter createAdapter() {
        // Each row uses item_waybill, and every field below is set on each bind, because recycled
        // views keep whatever they last showed.
        return new ItemAdapter<Order>(R.layout.item_waybill) {

            @Override
            public void convert(ViewHolder holder, final Order in, int position) {


                // Roles other than "1" see the car number row, and role "1" has it hidden.
                if (!"1".equals(AppPrefs.getRole())) {
                    LinearLayout llShipName = holder.getView(R.id.ll_ship_name);
                    llShipName.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ship_name, in.getCarNo());
                } else {
                    LinearLayout llShipName = holder.getView(R.id.ll_ship_name);
                    llShipName.setVisibility(View.GONE);
                }

                LinearLayout rllOrdertNo = holder.getView(R.id.rl_ordrNo);
                rllOrdertNo.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_orderno, in.getOrderNo());


                // Known states map to fixed labels. Any other value, including null, sets no
                // status text in this chain.
                String mOrderState = in.getOrderState();

                if ("1".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "待装货");
                } else if ("2".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "运输中");
                } else if ("3".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "已卸货");
                } else if ("4".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "已签收");
                } else if ("5".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "已完成");
                } else if ("6".equals(mOrderState)) {
                    // For state "6" the merchant check runs after the driver check, so when both
                    // cancel flags are "1" the merchant label wins. If neither is "1", no text is
                    // set.
                    if ("1".equals(in.getDriverCancelState())) {
                        holder.setText(R.id.tv_status, "司机已取消");
                    }
                    if ("1".equals(in.getMerCancelState())) {
                        holder.setText(R.id.tv_status, "企业已取消");
                    }
                } else if ("7".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "已取消");
                } else if ("8".equals(mOrderState)) {
                    holder.setText(R.id.tv_status, "待企业结算");
                }


                // This check runs after the state chain and overrides any label from it. equals is
                // called on the getter, so it must not return null.
                if (in.getDistributeDriverCancelState().equals("1")) {
                    holder.setText(R.id.tv_status, "司机已取消");
                }


                holder.setText(R.id.tv_start, in.getStartCity());
                holder.setText(R.id.tv_end, in.getEndCity());


                //装货时间 yyyy-MM-dd
                DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    // loadingDate must parse as yyyy-MM-dd. Any failure is swallowed and
                    // tv_load_time is cleared. getMonth() is zero-based, so index 2
                    // with day 5 shows "3月5日". A tolerance of "2" appends " +2天装货"; a null, "" or
                    // "0" tolerance gives plain "装货".
                    date = fmt.parse(in.getLoadingDate());

                    if (in.getToleranceDays() != null && !"".equals(in.getToleranceDays()) && !"0".equals(in.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", date.getMonth() + 1, date.getDate())
                                + in.getToleranceDays() + "天装货");
                    } else {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate()));
                    }

                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");
                }

                CircleImageView ivOwnerIcon = holder.getView(R.id.iv_logo);
                // The same image serves as placeholder and error image, so a missing or failing
                // merchant URL still shows it.
                final RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);

                ImageLoader2.with(getActivity())
                        .load(in.getMerchantUrl())
                        .apply(options)
                        .into(ivOwnerIcon);

                // isMonthly is checked before isTon, so an order with both set to "1" gets the
                // green 月结 badge. The weight is amount and unit label joined with no space, for
                // example "30" and "吨" give "30吨".
                if ("1".equals(in.getIsMonthly())) {
                    holder.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_weight, in.getAmount() + in.getUnitLabel());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color414141));

                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");
                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                } else if ("1".equals(in.getIsTon())) {
                    holder.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_weight, in.getAmount() + in.getUnitLabel());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color3babf1));

                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.iv_publish_type)).setText("批量");
                    holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                } else {
                    holder.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_weight, in.getAmount() + in.getUnitLabel());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color414141));
                    // Without either flag the badge is hidden, and the weight uses the same colour
                    // as the monthly case.
                    holder.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                }

                // The short-type icon shows only when sourceModel is "2" and isMonthly is "1".
                // Both getters are called with equals, so neither may return null.
                if (in.getSourceModel().equals("2") && in.getIsMonthly().equals("1")) {
                    holder.getView(R.id.iv_short_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_short_type).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_loadAddress, in.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, in.getUnloadAddress());

                String sortStr = in.getSourceType();
                // Source types longer than 8 characters are cut. For example, "ABCDEFGHIJ" (10
                // characters) becomes "ABCDEFGH...", while an 8-character value is shown whole.
                // getSourceType must not be null.
                if (sortStr.length() > 8) {
                    sortStr = StringUtils.concat(sortStr.substring(0, 8), "...");
                }

                holder.setText(R.id.tv_sort, sortStr);
                holder.setText(R.id.tv_height, in.getCarType());

                TextView pricer = holder.getView(R.id.tv_pricer);
                // A ton order still in state "1" shows 运费待定 at sp14 in place of a price, and it
                // skips all freight branches below.
                if ("1".equals(in.getIsTon()) && "1".equals(in.getOrderState())) {
                    pricer.setText("运费待定");
                    ((TextView) holder.getView(R.id.tv_pricer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp14));
                } else if (in.getDistributeDriverId().equals("0") || !AppPrefs.getRole().equals("2")) {//运费
                    // Role "4" is shown the distribute freight unless it is exactly the text
                    // "0.0". This is a string comparison, so values such as "0" or "0.00" still
                    // take this branch.
                    if (AppPrefs.getRole().equals("4") && !in.getDistributeFreight().equals("0.0")) {

                        if (in.getHidePrice() != null) {

                            if (in.getHidePrice().equals("1")) {
                                holder.setText(R.id.tv_pricer, "");
                            } else {
                                // State "8" uses the paid distribute freight and any other state
                                // uses the planned one. Monthly orders get the 积分 suffix, others
                                // the ¥ prefix. For example, state "8", payDistributeFreight
                                // "1200" and not monthly give "¥" + MoneyFormatter.format("1200").
                                String distributeFreight = "";//车队运费
                                if (in.getOrderState().equals("8")) {
                                    distributeFreight = in.getPayDistributeFreight();
                                } else {
                                    distributeFreight = in.getDistributeFreight();
                                }
                                if ("1".equals(in.getIsMonthly())) {
                                    holder.setText(R.id.tv_pricer, MoneyFormatter.format(distributeFreight) + "积分");
                                } else {
                                    holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(distributeFreight));
                                }
                            }
                        } else {
                            // With hidePrice null, the amount is picked as in the branch above and
                            // never blanked.
                            String distributeFreight = "";//车队运费
                            if (in.getOrderState().equals("8")) {
                                distributeFreight = in.getPayDistributeFreight();
                            } else {
                                distributeFreight = in.getDistributeFreight();
                            }
                            if ("1".equals(in.getIsMonthly())) {
                                holder.setText(R.id.tv_pricer, MoneyFormatter.format(distributeFreight) + "积分");
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(distributeFreight));
                            }
                        }

                    } else {
                        // Role "3" always sees the plain freight, whatever the order state.
                        if (AppPrefs.getRole().equals("3")) {
                            if ("1".equals(in.getIsMonthly())) {
                                holder.setText(R.id.tv_pricer, MoneyFormatter.format(in.getFreight()) + "积分");
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(in.getFreight()));
                            }

                        } else {
                            // Other roles in this branch see payAmount once the state is "8", and
                            // freight before that.
                            String freight = "";//运费
                            if (in.getOrderState().equals("8")) {
                                freight = in.getPayAmount();
                            } else {
                                freight = in.getFreight();
                            }
                            if ("1".equals(in.getIsMonthly())) {
                                holder.setText(R.id.tv_pricer, MoneyFormatter.format(freight) + "积分");
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(freight));
                            }
                        }

                    }
                } else {
                    // This uses the same hidePrice and state "8" rules as the role "4" path above.
                    if (in.getHidePrice() != null) {
                        if (in.getHidePrice().equals("1")) {
                            holder.setText(R.id.tv_pricer, "");
                        } else {
                            String distributeFreight = "";//车队运费
                            if (in.getOrderState().equals("8")) {
                                distributeFreight = in.getPayDistributeFreight();
                            } else {
                                distributeFreight = in.getDistributeFreight();
                            }
                            if ("1".equals(in.getIsMonthly())) {
                                holder.setText(R.id.tv_pricer, MoneyFormatter.format(distributeFreight) + "积分");
                            } else {
                                holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(distributeFreight));
                            }
                        }
                    } else {
                        String distributeFreight = "";//车队运费
                        if (in.getOrderState().equals("8")) {
                            distributeFreight = in.getPayDistributeFreight();
                        } else {
                            distributeFreight = in.getDistributeFreight();
                        }
                        if ("1".equals(in.getIsMonthly())) {
                            holder.setText(R.id.tv_pricer, MoneyFormatter.format(distributeFreight) + "积分");
                        } else {
                            holder.setText(R.id.tv_pricer, "¥" + MoneyFormatter.format(distributeFreight));
                        }
                    }
                }

                // 隐藏价格时清空运费
                if (in.getHidePrice() != null) {
                    // This runs after every branch above, so hidePrice "1" also blanks the 运费待定
                    // text and the freight shown to roles "3" and others.
                    if (in.getHidePrice().equals("1")) {
                        holder.setText(R.id.tv_pricer, "");
                    }
                }


                // The publisher column shows the merchant name.
                holder.setText(R.id.tv_publish, in.getMerchant());
            }
        };
    }


    /**
     * Set to true on the first loadData and never reset in this class.
     */
    protected boolean lazyLoaded = false;
    /**
     * Updated only by the search button, and holds the last keyword sent from there.
     */
    public String seekKeyword = "";

    @Override
    public void loadData() {
        if (!lazyLoaded) {
            lazyLoaded = true;
        }

        // A logged-out user gets no request, so the list keeps whatever it last showed.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }

        // 按输入框中的车牌号查询，为空时查询全部
        String carPlateNo = EditTextUtils.getTrimmedText(mEtSeek);
        loadOrdersByCarNo(carPlateNo);
    }

    /**
     * 按车牌号拉取运单列表。
     */
    private void loadOrdersByCarNo(String carPlateNo) {
        // pageSize and page are the inherited paging fields, read when this map is built, so
        // callers set page before calling.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(page));
        // flag "2" and state "3" are the same for every request from this fragment. Only the page
        // and carNo vary.
        map.put("flag", "2");

        // Build POST params with state and carNo, then sign the request
        SignedPostRequests.signAndBuild(map, PostParams.buildPostWithParams(
                map,
                "state", "3",
                "carNo", carPlateNo
        ).url(ApiEndpoints.GET_ORDER_LIST), map)
                .execute(new ResponseCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> response, int s) {
                        response.toString();
                        // An error response renders nothing. A success with null data or a null
                        // list also renders nothing, and the old rows stay.
                        if (!response.isError()) {
                            try {
                                OrderData orderData = response.getData();
                                if (orderData != null && orderData.getList() != null) {
                                    renderData(orderData.getList());
                                }
                            } catch (Exception e) {
                                // An exception while reading or rendering the data falls back to
                                // renderData(null).
                                renderData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only ends the pull-to-refresh animation, and only
                        // while the refresh layout field is set. The list is left unchanged.
                        if (CompleteWayBillFragment.this.refreshLayout != null) {
                            CompleteWayBillFragment.this.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 两个金额相减。
     */
    private String subtractAmounts(String freight, String distributeFreight) {
        // Exact decimal subtraction, for example "100.50" and "30.25" give "70.25". A non-numeric
        // string makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(freight).subtract(new BigDecimal(distributeFreight)).toString();
    }
}
