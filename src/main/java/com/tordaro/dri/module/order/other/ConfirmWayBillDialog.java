/*
 * Shows a bottom-anchored summary of proposed waybill changes: the new amount, unloading address
 * and contact, and quantity. On confirmation it sends the order id to one of two endpoints.
 * onCreateView copies everything from the fragment arguments into fields, which confirmWayBill
 * later reads, so the arguments must be set before the dialog is shown. Data with state "1" posts
 * a SignEvent and dismisses the dialog. The host must be a WayBillDetailAct, because the request
 * callback casts getActivity() to it.
 */
package com.tordaro.dri.module.order.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.order.entity.SignEvent;
import com.tordaro.dri.module.order.ui.WayBillDetailAct;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

public class ConfirmWayBillDialog extends DialogFragment {

    @BindView(R.id.rl_end_address)
    RelativeLayout rlEndAddress;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_name)
    TextView tvEndLink;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.tv_fee_tag)
    TextView tvFeeTag;
    @BindView(R.id.tv_fee_num)
    TextView tv_fee_num;
    public Unbinder unbinder;
    /**
     * Stays "0.0" unless the arguments contain DistributeFreight. It is compared as text, so "0"
     * or "0.00" counts as nonzero when the endpoint is chosen.
     */
    public String distributeFreight = "0.0";
    /**
     * onCreateView overwrites this with getString, which yields null when the key is absent. A
     * null mode fails the "2" check and falls through to the price-type labels.
     */
    public String agencyFeeMode = "1";
    public OrderDetail order;
    public String otherDistributeNewPrice; // 调度价格

    /**
     * A dispatch flag of "0" always uses CHANGE_FREIGHT_OR_PRICE. Otherwise the distribution
     * endpoint serves every role except "3" and "4", and also role "4" when distributeFreight is
     * not "0.0". The remaining cases, role "3" or role "4" with "0.0", reach the distribution
     * endpoint only for role "4" with dispatch mode "1" or "2". For example, role "4" with "0.0"
     * and mode "2" uses CONFIRM_CHANGE_DISTRIBUTE_PRICE, while mode "3" uses
     * CHANGE_FREIGHT_OR_PRICE.
     */
    public void confirmWayBill() {
        String url;
        Map<String, String> params = new HashMap<>();
        // order and its dispatch flag must be non-null here, since equals is called on the flag.
        if (order.getDispatchFlag().equals("0")) {
            url = ApiEndpoints.CHANGE_FREIGHT_OR_PRICE;
        } else {
            if (!AppPrefs.getRole().equals("3")
                    && (!AppPrefs.getRole().equals("4") || !distributeFreight.equals("0.0"))) {
                url = ApiEndpoints.CONFIRM_CHANGE_DISTRIBUTE_PRICE; // 调度的确定变更价格接口
            } else if (TextUtils.equals(order.getDispatchMode(), "1") || TextUtils.equals(order.getDispatchMode(), "2")) {
                if (AppPrefs.getRole().equals("4")) {
                    url = ApiEndpoints.CONFIRM_CHANGE_DISTRIBUTE_PRICE;
                } else {
                    url = ApiEndpoints.CHANGE_FREIGHT_OR_PRICE;
                }
            } else {
                url = ApiEndpoints.CHANGE_FREIGHT_OR_PRICE;
            }
        }
        params.put("orderId", orderId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>((WayBillDetailAct) getActivity()) {
                     // Errors are not reported, so the dialog stays open and confirm can be tapped
                     // again.
                     @Override
                     public void onError(Call call, Exception e, int id) {
                     }

                     @Override
                     public void onResponse(CommonResponse<Commonbase> response, int id) {
                         response.toString();
                         // A failed response or null data leaves the dialog open and shows no
                         // message.
                         if (!response.isFailed()) {
                             Commonbase object = response.getData();
                             if (object != null) {
                                 // Only state "1" counts as success: it notifies subscribers and
                                 // closes the dialog, while any other state keeps the dialog open.
                                 // The server message is shown as a toast in both cases.
                                 if ("1".equalsIgnoreCase(object.getState())) {
                                     EventBus.getDefault().post(new SignEvent());
                                     ConfirmWayBillDialog.this.dismiss();
                                 }
                                 ToastUtils.show(ConfirmWayBillDialog.this.getContext(), object.getMessage(), 0);
                             }
                         }
                     }
                 }

                );
    }

    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        //判断当前Activity是否获得了焦点
        if (view != null) {
            //获取系统的InputMethodManager服务
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                    (view.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    public String unloadContact;
    public String unloadPhone;
    public String unloadAddress;
    public String freightFrozen; // 运费
    public String otherNewPrice; // 运价
    public String otherNewFreight; // 运费
    public String otherNewSize;
    public String extraInfo = "";
    public String extraNote = "";
    public String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle args = getArguments();
        if (args != null) {
            unloadContact = args.getString("newUnloadContact");
            unloadPhone = args.getString("newUnloadPhone");
            unloadAddress = args.getString("newUnloadAddress");
            freightFrozen = args.getString("newFreightFrozen");
            otherNewPrice = args.getString("otherNewPrice");
            otherNewFreight = args.getString("otherNewFreight");
            otherNewSize = args.getString("otherNewSize");
            orderId = args.getString("orderId");
            // Missing keys read as null. Only DistributeFreight is checked for presence below, so
            // only its default survives a missing key.
            agencyFeeMode = args.getString("agencyFeeMode");
            otherDistributeNewPrice = args.getString("otherDistributeNewPrice");
            order = (OrderDetail) args.getSerializable("order");
            if (args.containsKey("DistributeFreight")) {
                distributeFreight = args.getString("DistributeFreight");
            }
        }
        Window dialogWindow = getDialog().getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        View v = inflater.inflate(R.layout.confirm_waybill_dialog, null);
        unbinder = ButterKnife.bind(this, v);
        // Each later positive value overwrites the text, so the distribution price wins over the
        // price, which wins over the freight. With freight "500", price "20" and an empty
        // distribution price, the formatted "20" is shown. Freight and price must be numeric
        // strings, since Double.valueOf throws on null or non-numeric text.
        if (Double.valueOf(otherNewFreight) > 0) {
            tvMoney.setText(MoneyFormatter.format(otherNewFreight));
        }

        if (Double.valueOf(otherNewPrice) > 0) {
            tvMoney.setText(MoneyFormatter.format(otherNewPrice));
        }

        // 增加调度价格变更的提示
        if (!TextUtils.isEmpty(otherDistributeNewPrice) && Double.valueOf(otherDistributeNewPrice) > 0) {
            tvMoney.setText(MoneyFormatter.format(otherDistributeNewPrice));
        }
        String money = "";
        // Whether any change exists is judged from freight and price alone, and this branch
        // replaces whatever amount was set above.
        if (Double.valueOf(otherNewFreight) <= 0 && Double.valueOf(otherNewPrice) <= 0) {
            tvMoney.setText("暂无变更");
        } else {
            // The unit suffix is appended to the formatted amount already in tvMoney. Fee mode "2"
            // gives a flat points or yuan suffix. Any other mode gives a per-vehicle suffix for
            // price type "2" and a per-goods-unit suffix otherwise, in points when pointsFlag is
            // "1" and yuan otherwise. For example, amount text X with mode "1", pointsFlag "0" and
            // price type "1" becomes X + "元/" + goodsUnit.
            if (TextUtils.equals(agencyFeeMode, "2")) {
                if ("1".equals(order.getPointsFlag())) {
                    tvFeeTag.setText("司机服务方运费");
                    money = tvMoney.getText().toString();
                    tvMoney.setText(money + "积分");
                } else {
                    tvFeeTag.setText("司机服务方运费");
                    money = tvMoney.getText().toString();
                    tvMoney.setText(money + "元");
                }
            } else {
                if ("1".equals(order.getPointsFlag())) {
                    if ("2".equals(order.getPriceType())) {
                        tvFeeTag.setText("运费");
                        money = tvMoney.getText().toString();
                        tvMoney.setText(money + "积分/车");
                    } else {
                        tvFeeTag.setText("运价");
                        money = tvMoney.getText().toString();
                        tvMoney.setText(money + "积分/" + order.getGoodsUnit());
                    }
                } else {
                    if ("2".equals(order.getPriceType())) {
                        tvFeeTag.setText("运费");
                        money = tvMoney.getText().toString();
                        tvMoney.setText(money + "元/车");
                    } else {
                        tvFeeTag.setText("运价");
                        money = tvMoney.getText().toString();
                        tvMoney.setText(money + "元/" + order.getGoodsUnit());
                    }
                }
            }
        }

        // When no new address is given, the contact line (contact and phone separated by four
        // spaces) is hidden entirely.
        if (!TextUtils.isEmpty(unloadAddress)) {
            tvEndAddress.setText(unloadAddress);
            tvEndLink.setText(unloadContact + "    " + unloadPhone);
        } else {
            tvEndAddress.setText("暂无变更");
            tvEndLink.setVisibility(View.GONE);
        }

        // The quantity is followed by the order's goods unit, so order must be non-null whenever a
        // size is passed.
        if (!TextUtils.isEmpty(otherNewSize)) {
            tv_fee_num.setText(otherNewSize + order.getGoodsUnit());
        } else {
            tv_fee_num.setText("暂无变更");
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        confirmWayBill();
    }
}
