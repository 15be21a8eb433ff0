/*
 * Shows one waybill and drives the actions allowed on it: load and unload sign-in, rating the
 * shipper, cancelling, changing the distributed price, contracts, attachments and calls. bindViews
 * starts loadOrderDetail. A successful response stores orderDetail, runs refreshOrderView to fill
 * each section and show or hide it by status, role and settlement type, and then requests call
 * permission. Most click handlers read orderDetail and the merchant status fields set in
 * initParams, so they assume a load has finished. Cancelling goes through showConfirmDialog either
 * to a prepayment-refund code screen or to cancelWayBill, which reports the change and closes the
 * screen. EventBus events and onResume trigger reloads, and each successful reload redraws the
 * screen and can show its prompts again.
 */
package com.tordaro.dri.module.order.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.GetAndVerifyCodeAct;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.entity.AnnexEntity;
import com.tordaro.dri.module.order.entity.SignEvent;
import com.tordaro.dri.module.order.other.ConfirmWayBillDialog;
import com.tordaro.dri.module.order.other.OrderReloadEvent;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipInfoAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.other.AlterPriceDialog;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import app.prefs.AppPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import contract.ContractInfo;

import permission.PermissionCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import com.tordaro.dri.module.shipcaptainmain.entity.FinishEvent;

import image.ImageLoader2;

/**
 * Screen state lives in public fields shared by the network callbacks and click handlers.
 * orderDetail stays null until the first successful detail response, and the merchant status
 * strings stay null when no merchant is cached.
 */
public class WayBillDetailAct extends BaseActivity {

    /**
     * Read from the "orderId" intent extra and sent as the orderId parameter of the detail,
     * cancel, contract and price-change requests, so a screen opened without it sends a null order
     * id.
     */
    public String orderId;					//订单号
    /**
     * Reset to empty on each refresh and then set to the load phone for status "1" or the unload
     * phone for status "2". An empty value hides mTvNumber.
     */
    public String contactPhone = "";		//联系电话
    /**
     * Copied once from the cached merchant in initParams. Several checks treat bindStatus "1" or
     * "2" as bound and authStatus "1" as verified, and TextUtils.equals against a null value is
     * false, so a missing merchant counts as unbound and unverified. Only verifyRealName changes
     * authStatus afterwards.
     */
    public String authStatus, identityId, bindStatus,linkStatus;	//实名认证状态、实名认证责任主体id、绑定状态、关联状态
    public String merchantName;
    public MerchantInfo merchantInfo;		//当前用户信息
    /**
     * Set when the rating page is opened for an order whose commentState is "0". onResume then
     * reloads once, so the button can switch to the already-rated text.
     */
    public boolean needRefreshOnResume = false;
    /**
     * Taken from the optional "isHistory" extra. Combined with role "2", it turns the toolbar's
     * right text into the attachment-upload entry and makes clickRightTextView open the editable
     * attachment screen.
     */
    public boolean isHistory = false;

    /**
     * Rebuilt by initTransportPopup on every refresh that has data, so the delete and update
     * entries always reflect the latest status. It is shown only when the right text reads "更多".
     */
    public PopupWindow popupWindow;
    /**
     * Replaced by each successful detail response, which may also set it to null. refreshOrderView
     * handles the null case by hiding the fee, ship-name and attachment rows.
     */
    public OrderDetail orderDetail;

    @BindView(3179)
    CardView cv1;
    @BindView(3498)
    ImageView ivWatting;
    @BindView(3284)
    TextView etLoadTime;
    @BindView(4489)
    View viewLine;
    @BindView(3533)
    LinearLayout llAddress;
    @BindView(3491)
    ImageView ivStart;
    @BindView(4410)
    TextView tvStart;
    @BindView(4413)
    TextView tvStartTitle;
    @BindView(4411)
    TextView tvStartAddress;
    @BindView(4412)
    TextView tvStartLink;
    @BindView(3443)
    ImageView ivEnd;
    @BindView(4208)
    TextView tvEnd;
    @BindView(4211)
    TextView tvEndTitle;
    @BindView(4209)
    TextView tvEndAddress;
    @BindView(4210)
    TextView tvEndLink;
    @BindView(4377)
    TextView tvRemark;
    @BindView(3555)
    LinearLayout llContent;
    @BindView(3648)
    RelativeLayout llTop;
    @BindView(3249)
    TextView etCarType;
    @BindView(3180)
    CardView cv2;
    @BindView(3872)
    RelativeLayout rl_bank;
    @BindView(3874)
    RelativeLayout rl_car_type;
    @BindView(3468)
    CircleImageView ivPhoto;
    @BindView(4450)
    TextView tvVip;
    @BindView(4349)
    TextView tvPrice;
    @BindView(4293)
    TextView tvMerchant;
    @BindView(4387)
    TextView tvShipName;
    @BindView(3423)
    ImageView ivCall;
    @BindView(4348)
    TextView tvPrepay;
    @BindView(3430)
    ImageView ivDangerous;
    @BindView(3266)
    TextView etGoods;
    @BindView(4300)
    TextView tvMoney;
    @BindView(4352)
    TextView tvProcess;
    @BindView(3540)
    RelativeLayout llBottom;
    @BindView(3098)
    Button btnConfirm;
    @BindView(3118)
    Button btnTousu;
    @BindView(4310)
    TextView mTvNumber;
    @BindView(4128)
    TextView mTvBankName;
    @BindView(4434)
    TextView tvTrackNumberTitle;
    @BindView(4433)
    TextView tvTrackNumber;
    @BindView(3906)
    RelativeLayout mRlProtocol;
    @BindView(4332)
    TextView mTvPayAgencyFee;
    @BindView(3899)
    RelativeLayout mRlPayAgencyFee;
    @BindView(4105)
    TextView mTvAgentMoney;
    @BindView(3870)
    RelativeLayout mRlAgentMoney;
    @BindView(4104)
    TextView mTvAgentFee;
    @BindView(3869)
    RelativeLayout mRlAgentFee;
    @BindView(4452)
    TextView tvWaybillProcess;
    @BindView(3907)
    RelativeLayout rl_publish_type;
    @BindView(3903)
    RelativeLayout rlPre;
    @BindView(3904)
    RelativeLayout rl_price;
    @BindView(4358)
    TextView tvPublishType;
    @BindView(3892)
    RelativeLayout rl_monet;
    @BindView(4299)
    TextView tvMon;
    @BindView(3887)
    RelativeLayout rlHt;
    @BindView(3880)
    RelativeLayout rlFj;
    @BindView(3917)
    RelativeLayout rlShipName;
    @BindView(3929)
    RelativeLayout rlTrueFee;
    @BindView(3919)
    RelativeLayout rlShuifee;
    @BindView(4436)
    TextView tvTrueFee;
    @BindView(4437)
    TextView tvTrueFeeLabel;
    @BindView(4403)
    TextView tvShuifee;
    @BindView(4404)
    TextView tvShuifeeLabel;
    @BindView(3913)
    RelativeLayout rlRule;
    @BindView(3914)
    View rlRuleLine;
    @BindView(4379)
    TextView tvRule;
    @BindView(3920)
    RelativeLayout rlSocialFee;
    @BindView(3489)
    ImageView ivSosial;
    @BindView(4406)
    TextView tvSocialFee;
    @BindView(4407)
    TextView tvSocialFeeLabel;
    @BindView(4170)
    TextView tvChest;
    @BindView(3593)
    LinearLayout llJzx;
    @BindView(4408)
    TextView tvSort;
    @BindView(4171)
    TextView tvChestNumber;
    @BindView(3574)
    LinearLayout llGfSingle;
    @BindView(4381)
    TextView tvSealNumber;
    @BindView(3573)
    LinearLayout llGfDouble;
    @BindView(4233)
    TextView tvGh1;
    @BindView(4227)
    TextView tvFt1;
    @BindView(4235)
    TextView tvGh2;
    @BindView(4228)
    TextView tvFt2;
    @BindView(3911)
    LinearLayout rlRemark;
    @BindView(3936)
    RelativeLayout rlXxb;

    @Override
    public int getLayoutResId() {
        return R.layout.act_waybill_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "运单详情";
    }

    /**
     * Reads the order id and history flag from the launching intent. It then copies real-name,
     * binding and link status from the merchant cached in AppPrefs. If nothing is cached, these
     * fields stay null.
     */
    @Override
    public void initParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            // getBooleanExtra already defaults to false, so a missing "isHistory" extra leaves the
            // screen in normal mode.
            if (getIntent().getExtras().containsKey("isHistory")) {
                isHistory = getIntent().getBooleanExtra("isHistory", false);
            }
        }
        merchantInfo = AppPrefs.getMerchant();
        if (merchantInfo != null) {
            //实名认证状态
            authStatus = merchantInfo.getAuthStatus();
            merchantName = merchantInfo.getMerchantName();
            //实名认证责任主体id
            identityId = merchantInfo.getIdentityId();
            //绑定状态
            bindStatus = merchantInfo.getBindStatus();
            //关联状态
            linkStatus = merchantInfo.getLinkStatus();
        }

    }

    /**
     * Binds the views first and only then starts the detail request, because the response handler
     * writes into the bound views.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        loadOrderDetail();
        // The complaint page address is built when the button is tapped, from the order code,
        // bindStatus and merchant id, so orderDetail and merchantInfo must be non-null by then.
        // refreshOrderView makes this button visible in status "5".
        btnTousu.setOnClickListener(
                view -> ActivityNavigator.openWebPage(context, "https://truck.freight.example/index.html#/order/complaintPage/" + orderDetail.getCode() + "/" + bindStatus + "/" + merchantInfo.getMerchantId()
                        , "举报投诉", "")
        );
    }

    /**
     * Builds the drop-down behind the "更多" right text. The delete entry asks for confirmation and
     * then calls cancelWayBill. The update entry opens AlterPriceDialog prefilled from orderDetail
     * and posts the new distributed price. The method requires a loaded orderDetail with non-null
     * status and order type.
     */
    private void initTransportPopup() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_transport_pop, null);

        TextView tvDelete = contentView.findViewById(R.id.tv_delete_source);//删除原单
        TextView tvUpdate = contentView.findViewById(R.id.tv_update_source);//修改单价

        // The delete entry appears for status "1" of any order type, or for status "2" only when
        // orderType is "2". For example, orderType "1" with status "2" hides it.
        if (orderDetail.getStatus().equals("1") || (orderDetail.getOrderType().equals("2") && orderDetail.getStatus().equals("2"))) {
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }

        // Role "1" never gets the price-update entry. For other roles it keeps the visibility the
        // layout gives it.
        if (AppPrefs.getRole().equals("1")) {
            tvUpdate.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(view -> {
            popupWindow.dismiss();
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("是否确定取消运单？");
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            cancelWayBill();
                        }
                    });
            builder.create().show();
        });
        // 设置popWindow的显示和消失动画
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is created after the delete listener is attached, but that listener reads the
        // popupWindow field only when tapped, by which time the field is assigned.
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        // 在根布局中设置pop的显示与消失事件
        popupWindow.setFocusable(true);
        // Being focusable, with a background drawable and outside-touchable set, lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        // On confirm, the popup closes and the chosen price and fee mode are posted for this
        // order. The result only produces a toast and does not reload the detail, so the screen
        // keeps showing the old price until the next reload.
        tvUpdate.setOnClickListener(view -> {
            AlterPriceDialog alterPriceDialog = new AlterPriceDialog();
            alterPriceDialog.callback = new AlterPriceDialog.PriceListener() {
                @Override
                public void onConfirm(String price, String agentFee) {
                    popupWindow.dismiss();

                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    // The builder is created with the price pair and the fee-mode pair. The shared
                    // params map is signed and only then attached to the builder, in the same
                    // order as cancelWayBill.
                    PostFormBuilder postFormBuilder = PostParams.buildPostWithParams(params, "distributePrice", price, "agencyFeeMode", agentFee)
                            .url(ApiEndpoints.CHANGE_DISTRIBUTE_PRICE);
                    RequestSigner.sign(params);
                    postFormBuilder.params(params)
                            .build()
                            .execute(new ResponseCallback<CommonResponse<Commonbase>>(WayBillDetailAct.this) {
                                @Override
                                public void onError(Call call, Exception e, int i) {

                                }

                                @Override
                                public void onResponse(CommonResponse<Commonbase> response, int i) {
                                    response.toString();
                                    // A server state other than "1" shows the server's message. An
                                    // error response or null data shows nothing.
                                    if (!response.isError()) {
                                        Commonbase commonbase = response.getData();
                                        if (commonbase != null) {
                                            if (!"1".equalsIgnoreCase(commonbase.getState())) {
                                                showToast(commonbase.getMessage());
                                            } else {
                                                showToast("修改成功");
                                            }
                                        }
                                    }
                                }
                            });
                }
            };

            // Prefill values for the dialog; each key is added only when its source is non-empty,
            // so the dialog must cope with missing keys.
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(orderDetail.getGoodsType())) {
                bundle.putString("goodsType", orderDetail.getGoodsType());
            }
            //计量单位
            if (!TextUtils.isEmpty(orderDetail.getUnit())) {
                bundle.putString("unit", orderDetail.getUnit());
            }
            //运费
            if (!TextUtils.isEmpty(orderDetail.getFreight())) {
                // Pricing mode "2" passes the whole freight, and any other mode passes the unit
                // price. For example, mode "1" with unit price "120" sends "120" even if freight
                // is "3600".
                if ("2".equals(orderDetail.getPricingMode())) {
                    bundle.putString("price", orderDetail.getFreight());
                } else {
                    bundle.putString("price", orderDetail.getUnitPrice());
                }
            }
            //月结
            if (!TextUtils.isEmpty(orderDetail.getMonthly())) {
                bundle.putString("monthly", orderDetail.getMonthly());
            }
            //代理费模式
            if (!TextUtils.isEmpty(orderDetail.getAgencyFeeMode())) {
                bundle.putString("agencyFeeMode", orderDetail.getAgencyFeeMode());
            }
            //已分配价格
            if (!TextUtils.isEmpty(orderDetail.getDistributePrice())) {
                bundle.putString("distributePrice", orderDetail.getDistributePrice());
            }
            // 代理费
            String agencyFee = TextUtils.isEmpty(orderDetail.getFreight()) ? "" : subtractAmount(orderDetail.getFreight(),orderDetail.getDistributeFreight());
            // The fee is freight minus distributed freight. For example, "1000.00" minus "850.50"
            // gives "149.50". An empty freight skips the key, but a null or non-numeric
            // distributed freight makes BigDecimal throw here, and this handler does not catch it.
            if (!TextUtils.isEmpty(agencyFee)) {
                bundle.putString("AgencyFee",agencyFee);
            }

            alterPriceDialog.setArguments(bundle);
            alterPriceDialog.show(getSupportFragmentManager(), "dialog");
        });
    }
    /**
     * Asks the user to complete real-name verification. Confirming starts verifyRealName, and
     * cancelling only closes the dialog.
     */
    private void showRealNameDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请完成实名认证");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        verifyRealName();
                    }
                });
        builder.create().show();
    }

    /**
     * Opens the map screen with type "1" and the loading point's coordinates and address. Taps
     * before the first load are ignored.
     */
    @OnClick(3921)
    public void clickStartAddress() {
        if (orderDetail == null) {
            return;
        }
        Bundle bundle = BundleFactory.createBundle("type", "1");
        bundle.putString("latitude", orderDetail.getLoadLatitude());
        bundle.putString("longitude", orderDetail.getLoadLongitude());
        bundle.putString("address", orderDetail.getLoadAddress());
        //跳转至设置上下货地址页
        ActivityNavigator.startActivity(context, LocationMapAct.class, bundle);
    }

    /**
     * Same as the loading-point handler but for the unloading point, passed with type "3".
     */
    @OnClick(3878)
    public void clickEndAddress() {
        if (orderDetail == null) {
            return;
        }
        Bundle bundle = BundleFactory.createBundle("type", "3");
        bundle.putString("latitude", orderDetail.getUnloadLatitude());
        bundle.putString("longitude", orderDetail.getUnloadLongitude());
        bundle.putString("address", orderDetail.getUnloadAddress());
        //跳转至设置上下货地址页
        ActivityNavigator.startActivity(context, LocationMapAct.class, bundle);
    }

    /**
     * Opens the three-party agreement page for orderId. refreshOrderView hides this row in both
     * settlement branches, so after a load the row cannot be tapped.
     */
    @OnClick(3906)
    public void clickProtocol() {
        ActivityNavigator.openWebPage(context, String
                .format("https://truck.freight.example/index.html#/order/ThirdAgreement/%1$s", orderId), "货物运输三方协议", "");
    }

    /**
     * Requests a real-name verification link. Server state "2" opens MyEsignActivity with the url
     * and flow id, state "1" marks the user verified and refreshes the cached merchant, and any
     * other state shows the server message. Network errors produce no message.
     */
    private void verifyRealName() {
        HashMap<String, String> params = new HashMap<>();
        // identityId is sent only for users who are not bound, meaning bindStatus is neither "1"
        // nor "2". Bound users send just the redirect address.
        if (!TextUtils.equals("1", bindStatus) && !TextUtils.equals("2", bindStatus)) {
            params.put("identityId", identityId);
        }
        params.put("redirectUrl", "carowneresign://carowner/realBack");
        // The same map is passed to be signed and used as the request parameters, so the signature
        // covers exactly what is sent.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), params).execute(
                new ResponseCallback<CommonResponse<ShipRealData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.toString();
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipRealData> response, int i) {
                        response.toString();
                        if (!response.isError()) {
                            ShipRealData data = response.getData();
                            if (data != null) {
                                // State "2" with an empty url cannot open the signing page, so the
                                // user is told to contact support instead.
                                if ("2".equals(data.getState())) {
                                    String s = data.getUrl();
                                    if (!TextUtils.isEmpty(s)) {
                                        Intent intent = new Intent(context, MyEsignActivity.class);
                                        intent.putExtra("url", s);
                                        intent.putExtra("flowId", data.getFlowId());
                                        intent.putExtra("flage", "3");
                                        startActivity(intent);
                                    } else {
                                        showToastWithDuration("获取实名认证连接失败，请联系客服", 1);
                                    }
                                } else if ("1".equals(data.getState())) {
                                    // Setting authStatus here lets the next load-sign attempt in
                                    // onViewClicked pass the verification check without reopening
                                    // the screen.
                                    showToastWithDuration("已实名认证！", 1);
                                    authStatus = "1";
                                    loadMerchantInfo();
                                } else {
                                    showToastWithDuration(data.getMessage(), 1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs after every successful detail load. Only when every requested permission is granted
     * does it pass through checkMerchantAuth and open the call dialog. A partial grant does
     * nothing, and a denial shows the library's denial message.
     */
    private void requestCallPermission() {
        PermissionUtils.requestPermissions(context,
                new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean isAllGranted) {
                        if (!isAllGranted) {
                            return;
                        }
                        // The call dialog opens only after the merchant check confirms. A
                        // cancelled check leaves the screen unchanged.
                        checkMerchantAuth(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                showCallDialog();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean isAllDenied) {
                        showToast(PermissionUtils.getDeniedMessage(context));
                    }
                });
    }

    /**
     * Handles the main action button by order status and requires a loaded orderDetail. The bundle
     * carries the order's route and carrier data plus the contract url for the sign-in screens.
     * Status "1" leads to load sign-in, "2" to unload sign-in, and "5" to rating the shipper. Any
     * other status does nothing.
     */
    @OnClick(3098)
    public void onViewClicked() {
        String status = orderDetail.getStatus();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putString("code", orderDetail.getCode());
        bundle.putString("carNo", orderDetail.getCarNo());
        bundle.putString("drivername", orderDetail.getDriverName());
        bundle.putString("loadAreaCode", orderDetail.getLoadAreaCode());
        bundle.putString("unLoadAreaCode", orderDetail.getUnloadAreaCode());
        bundle.putString("loadLatitude", orderDetail.getLoadLatitude());
        bundle.putString("loadLongitude", orderDetail.getLoadLongitude());
        bundle.putString("unloadLatitude", orderDetail.getUnloadLatitude());
        bundle.putString("unloadLongitude", orderDetail.getUnloadLongitude());
        bundle.putString("startLocationText", orderDetail.getStartLocationText());
        bundle.putString("endLocationText", orderDetail.getEndLocationText());
        bundle.putString("carrierCompanyName", orderDetail.getCarrierCompanyName());
        // getContractUrl calls equals on the monthly flag, so a null monthly value stops the tap
        // here before any status branch runs.
        bundle.putString("url1", getContractUrl());
        bundle.putString("url2", "");
        // Load sign-in first passes checkMerchantAuth, then requires a binding and then
        // verification. Unload sign-in in status "2" skips the binding and verification checks.
        if ("1".equals(status)) {
            checkMerchantAuth(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Passing needs bindStatus "1" or "2", or linkStatus "2". For example,
                    // bindStatus "0" with linkStatus "2" passes, while a null bindStatus with
                    // linkStatus "1" shows the not-bound toast.
                    if (!TextUtils.equals("1", bindStatus) && !TextUtils.equals("2", bindStatus)&& !TextUtils.equals("2", linkStatus)) {
                        showToast("未绑定关联人");
                        return;
                    }
                    if(!TextUtils.equals("1", authStatus) ){
                        showRealNameDialog();
                        return;
                    }
                    //装货签到
                    if("1".equals(orderDetail.getPublishType()))
                    {
                        // Batch-published orders (publishType "1") go to the weight-input screen
                        // with the planned amount. Other orders go straight to the load sign-in
                        // screen with the shared bundle.
                        bundle.putString("amonut", orderDetail.getAmount());
                        ActivityNavigator.startActivity(context, InputLoadWeightAct.class, bundle);
                    }else {
                        ActivityNavigator.startActivity(context, LoadSignAct.class, bundle);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else if ("2".equals(status)) {
            // Unload sign-in needs only the merchant check. The bundle is the same one built
            // above.
            checkMerchantAuth(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    //卸货签到
                    ActivityNavigator.startActivity(context, UnLoadSignAct.class, bundle);
                }

                @Override
                public void onCancel() {
                }
            });
        } else if ("5".equals(status)) {
            // The refresh flag is raised only when the order has not been rated yet, so returning
            // from the page reloads and updates the button text. An already-rated order opens the
            // page without a later reload.
            if("0".equalsIgnoreCase(orderDetail.getCommentState())) {
                needRefreshOnResume = true;
            }
            //评价货主
            ActivityNavigator.openWebPage(context, String.format("https://truck.freight.example/index.html#/order/ratingmer/%1$s", orderDetail.getOrderId())
                    , "评价货主", "");
        }
    }

    /**
     * Dialog with the given style whose window is centered. The content is set before the window
     * attributes are read, and only the gravity is changed, so the width and height arguments do
     * not affect the size.
     */
    public class CenterDialog extends Dialog {
        public CenterDialog(Context context, int width, int height, View layout, int style) {
            super(context, style);
            setContentView(layout);

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Passes the loading and unloading contact names and phones to CallDialog, which lets the user
     * pick whom to call.
     */
    private void showCallDialog() {
        //电话弹窗
        CallDialog dialog = new CallDialog();
        Bundle bundle = new Bundle();
        bundle.putString("loadName", orderDetail.getLoadName());
        bundle.putString("loadPhone", orderDetail.getLoadPhone());
        bundle.putString("unloadName", orderDetail.getUnloadName());
        bundle.putString("unloadPhone", orderDetail.getUnloadPhone());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "callDialog");
    }
    /**
     * Inflates the contract dialog and shows it. Views are looked up after show(), and the
     * negative button only dismisses the dialog.
     */
    private void showContractDialog() {


        View contentView = getLayoutInflater().inflate(R.layout.dialog_hetong_ck, null);
        final Dialog dialog = new CenterDialog(this,0, 0, contentView, R.style.DialogTheme);
        dialog.setCancelable(true);

        dialog.show();

        CheckBox ck_hetong1 = dialog.findViewById(R.id.ck_hetong1);
        CheckBox ck_hetong2 = dialog.findViewById(R.id.ck_hetong2);

        final Button negativeButton = dialog.findViewById(R.id.negativeButton);
        negativeButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Subtracts two decimal strings exactly with BigDecimal, keeping the larger scale. For
     * example, "1000.00" minus "850.5" gives "149.50". Empty, null or non-numeric input throws, so
     * callers either guard with an emptiness check or wrap the call in try/catch.
     */
    private String subtractAmount(String goodValue, String platformValue) {
        BigDecimal bigDecimal1 = new BigDecimal(goodValue);
        BigDecimal bigDecimal2 = new BigDecimal(platformValue);
        // String.valueOf calls BigDecimal.toString, so the result keeps the operands' scale and is
        // not passed through MoneyFormatter.
        String decimalString = String.valueOf(bigDecimal1.subtract(bigDecimal2));
        return decimalString;
    }


    /**
     * 取消运单
     */
    public void cancelWayBill() {
        // Posts the cancel request for orderId, with the map signed before it is attached. On
        // server state "1" the change is reported, other screens are notified and a success page
        // replaces this screen. Any other state only shows the server message.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiEndpoints.CANCEL_ORDER);
        RequestSigner.sign(params);
        postFormBuilder.params(params)
                .build()
                .execute(
                        new ResponseCallback<CommonResponse<Commonbase>>(this) {
                            @Override
                            public void onError(Call call, Exception e, int i) {

                            }

                            @Override
                            public void onResponse(CommonResponse<Commonbase> response, int i) {
                                response.toString();
                                if (!response.isError()) {
                                    Commonbase commonbase = response.getData();
                                    if (commonbase != null) {
                                        if ("1".equals(commonbase.getState())) {
                                            // This reads orderDetail's route and carrier fields,
                                            // so cancelling requires a loaded detail even though
                                            // the request needs only orderId.
                                            sendShippingNoteChange();
                                            rightTextView.setVisibility(View.GONE);
                                            // UpdateEvent is posted before finishing so that
                                            // subscribers elsewhere can refresh after this screen
                                            // closes.
                                            EventBus.getDefault().post(new UpdateEvent());
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "4");
                                            bundle.putString("info", commonbase.getMessage());
                                            //跳转至取消成功界面
                                            ActivityNavigator.startActivity(context, SuccessActivity.class, bundle);
                                            // finish() follows startActivity so that back
                                            // navigation from the success page does not return to
                                            // the cancelled order.
                                            finish();
                                        } else {
                                            showToast(commonbase.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Resets the tracker and then reports the cancellation of this waybill's shipping note. The
     * request is built from the same route, vehicle, driver and carrier fields that onViewClicked
     * passes to the sign-in screens, with a fixed remark.
     */
    public final void sendShippingNoteChange() {
        // Tracking is reset before the cancel report is sent, so the report is the last tracker
        // call this screen makes for the waybill.
        ShippingNoteTracker.resetTracking();
        ShippingNoteInfoReq shippingNoteInfoReq = new ShippingNoteInfoReq();
        shippingNoteInfoReq.setShippingNoteNumber(orderDetail.getCode());
        shippingNoteInfoReq.setVehicleNumber(orderDetail.getCarNo());
        shippingNoteInfoReq.setDriverName(orderDetail.getDriverName());
        shippingNoteInfoReq.setStartCountrySubdivisionCode(orderDetail.getLoadAreaCode());
        shippingNoteInfoReq.setEndCountrySubdivisionCode(orderDetail.getUnloadAreaCode());
        shippingNoteInfoReq.setStartLatitude(orderDetail.getLoadLatitude());
        shippingNoteInfoReq.setStartLongitude(orderDetail.getLoadLongitude());
        shippingNoteInfoReq.setEndLatitude(orderDetail.getUnloadLatitude());
        shippingNoteInfoReq.setEndLongitude(orderDetail.getUnloadLongitude());
        shippingNoteInfoReq.setStartLocationText(orderDetail.getStartLocationText());
        shippingNoteInfoReq.setEndLocationText(orderDetail.getEndLocationText());
        shippingNoteInfoReq.setCarrierCompanyName(orderDetail.getCarrierCompanyName());
        shippingNoteInfoReq.setRemark("[00]货主计划变更");
        //取消
        ShippingNoteTracker.authShippingNote(getApplication(), 5, shippingNoteInfoReq);
    }

    /**
     * Shows a message with close and confirm buttons. When needPrepayRefund is true, confirming
     * opens the refund verification-code screen with type "1" and orderId instead of cancelling at
     * once. Otherwise confirming calls cancelWayBill directly.
     */
    public final void showConfirmDialog(String msg, boolean needPrepayRefund) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(msg);
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(needPrepayRefund) {
                            Bundle bundle = BundleFactory.createBundle("type", "1");
                            bundle.putString("orderId", orderId);
                            //跳转至预付款退款验证码获取界面
                            ActivityNavigator.startActivity(context, GetAndVerifyCodeAct.class, bundle);
                        }else{
                            //取消运单
                            cancelWayBill();
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Chooses the monthly-settlement contract route when monthly is "1" and the regular route
     * otherwise. Both routes end with orderId, and the result is passed as "url1" to the sign-in
     * screens.
     */
    public final String getContractUrl() {
        String contractUrl="";
        if(orderDetail.getMonthly().equals("1")) {
            contractUrl= String
                    .format("https://truck.freight.example/index.html#/order/m-contract/%1$s", orderId);
        }else{
            contractUrl= String
                    .format("https://truck.freight.example/index.html#/order/contract/%1$s", orderId);
        }
        return contractUrl;
    }
    public final String getBlankUrl() {
         return "";
    }

    /**
     * The contract row is hidden for batch orders still waiting to load, so this tap is reachable
     * only in other cases.
     */
    @OnClick(3887)
    public void clickHt(){
        downloadContract();
    }

    /**
     * 下载合同
     */
    public void downloadContract() {

        // Asks the server for the contract document. A url opens through an ACTION_VIEW intent so
        // another app displays it. Null data or an empty url shows the still-generating toast, and
        // error responses show nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.WAYBILL_CONTRACT), params).execute(
                new ResponseCallback<CommonResponse<ContractInfo>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(CommonResponse<ContractInfo> response, int i) {
                        response.toString();
                        if (!response.isError()) {
                            ContractInfo contractInfo  = response.getData();
                            if (contractInfo != null) {
                                if (contractInfo.getUrl() != null && !TextUtils.isEmpty(contractInfo.getUrl())) {
                                    // Uses the action string directly and lets the system choose
                                    // the viewer. If no app can handle the url, startActivity
                                    // throws.
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(contractInfo.getUrl()));
                                    startActivity(intent);
                                }else{
                                    showToast("合同生成中···");
                                }
                            }else{
                                showToast("合同生成中···");
                            }
                        }
                    }
                });
    }

    /**
     * Opens the attachment screen in view-only mode (isLook true), with the five annex lists of
     * the loaded order wrapped in one AnnexEntity.
     */
    @OnClick(3880)
    public void clickFJ() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isLook", true);
        bundle.putSerializable("annexEntity", new AnnexEntity(orderDetail.getAnnexPictures(), orderDetail.getAnnexReceipts(), orderDetail.getAnnexDocuments(), orderDetail.getAnnexTickets(), orderDetail.getAnnexOthers()));
        ActivityNavigator.startActivity(this, AddAnnexActivity.class, bundle);
    }

    /**
     * One toolbar view serves several actions, and which one runs depends on the label that
     * refreshOrderView last set. The history check comes first because refreshOrderView sets the
     * upload label under exactly the same condition.
     */
    @Override
    public void clickRightTextView(View view) {
        // Opens the attachment screen editable (isLook false) for history orders of role "2".
        if (isHistory && "2".equals(AppPrefs.getRole())) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putBoolean("isLook", false);
            bundle.putSerializable("annexEntity", new AnnexEntity(orderDetail.getAnnexPictures(), orderDetail.getAnnexReceipts(), orderDetail.getAnnexDocuments(), orderDetail.getAnnexTickets(), orderDetail.getAnnexOthers()));
            ActivityNavigator.startActivity(this, AddAnnexActivity.class, bundle);
            return;
        }
        // Dispatch on the label: "更多" shows the popup built by initTransportPopup, "取消运单" starts
        // the cancel prompt, and "保险信息" opens the insurance page. A label matching none of these
        // does nothing.
        if (rightTextView.getText().toString().equals("更多")) {
            if (popupWindow != null) {
                popupWindow.showAsDropDown(view, 0, 0);
            }
        } else if (rightTextView.getText().toString().equals("取消运单")) {
            showCancelConfirm();
        } else if (rightTextView.getText().toString().equals("保险信息")) {
            // The insurance page receives the saved user name, the current status and the
            // insurance id as query values.
            ActivityNavigator.openWebPage(context,
                    String.format("%1$sindex.html#order/insurance/detail?a=%2$s&state=%3$s&insuranceId=%4$s",
                            "https://truck.freight.example/", AppPrefs.getUserName(), orderDetail.getStatus(), orderDetail.getInsuranceId()), "保险信息", "");
        }
    }

    /**
     * Opens the ship or driver info screen for the person actually carrying the order. The same id
     * is sent as both carrierDriverId and driverId.
     */
    @OnClick(3917)
    public void goShipInfo() {
        String userId;
        // Carrier id "0" means no carrier is assigned, so driverId is used. A non-empty assigned
        // driver id then overrides both. For example, carrier "0", driver "17" and assigned ""
        // give "17", while assigned "23" gives "23".
        if (orderDetail.getCarrierDriverId().equals("0")) {
            userId = orderDetail.getDriverId();
        } else {
            userId = orderDetail.getCarrierDriverId();
        }
        if(orderDetail.getAssignedDriverId()!= null &&!orderDetail.getAssignedDriverId().equals("") )
        {
            userId = orderDetail.getAssignedDriverId() ;
        }
        String entryType ,roleNum;
        entryType = "1";

        // Role "3" opens the screen with openType "2" and every other role with "1". roleNum is
        // fixed at "2".
        if(AppPrefs.getRole().equals("3")) {
            entryType = "2";
        }
        roleNum = "2";

        Bundle bundle = new Bundle();
        bundle.putString("carrierDriverId", userId);
        bundle.putString("driverId", userId);
        bundle.putString("carLinkId", orderDetail.getCarLinkId());
        bundle.putString("openType", entryType);
        bundle.putString("roleNum", roleNum);
        ActivityNavigator.startActivity(context, ShipInfoAct.class, bundle);
    }

    /**
     * Role "3" opens the distributor's detail table and every other role opens the ship table.
     * refreshOrderView makes this row visible in status "5".
     */
    @OnClick(3936)
    public void clickXxb() {
        if (AppPrefs.getRole().equals("3")) {
            ActivityNavigator.openWebPage(context, "https://truck.freight.example/index.html#/order/OrderDetailTableDistribute/" + orderId, "运单详细信息表", "");
        } else {
            ActivityNavigator.openWebPage(context, "https://truck.freight.example/index.html#/order/OrderDetailTableShip/" + orderId, "运单详细信息表", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the rating page was opened for an unrated order. The flag is cleared
        // right away, before the asynchronous reload returns, so later resumes do not reload
        // again.
        if (needRefreshOnResume) {
            loadOrderDetail();
        }
        needRefreshOnResume = false;
    }

    /**
     * A SignEvent delivered on the main thread reloads the detail so the status and buttons
     * reflect the new sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent event) {
        loadOrderDetail();
    }

    /**
     * Handles a tap on the progress label. A pending change to an order in status "1" or "2" opens
     * ConfirmWayBillDialog, and otherwise the tap opens the track screen with the whole order.
     * Requires a loaded orderDetail.
     */
    @OnClick(4452)
    public void onprocessClicked() {
        String status = orderDetail.getStatus();
        // 如果企业变更过运单信息，并且订单状态为待装货/运输中
        if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getMerchantChangeState())) {
            // A change made by the enterprise takes priority over one made by the distributor. The
            // dialog gets the new unload contact, address, frozen freight and new prices, plus the
            // whole order.
            ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
            Bundle bundle = new Bundle();
            bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
            bundle.putString("newUnloadPhone",orderDetail.getNewUnloadPhone());
            bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
            bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
            bundle.putString("otherNewPrice",orderDetail.getOtherNewPrice());
            bundle.putString("otherNewFreight",orderDetail.getOtherNewFreight());
            bundle.putString("otherNewSize",orderDetail.getOtherNewSize());
            bundle.putString("orderId",orderDetail.getOrderId());
            bundle.putString("agencyFeeMode", orderDetail.getAgencyFeeMode());
            // otherDistributeNewPrice
            bundle.putString("otherDistributeNewPrice",orderDetail.getOtherDistributeNewPrice());
            bundle.putSerializable("order", orderDetail);
            dialog.setArguments(bundle);
            // With no carrier ("0"), only role "1" sees the dialog, and other roles get no
            // response to the tap. With a carrier, role "3" sees the dialog and every other role
            // goes to the track screen.
            if (orderDetail.getCarrierDriverId().equals("0")) {
                if (AppPrefs.getRole().equals("1")) {
                    dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
                }
            } else if (AppPrefs.getRole().equals("3")) {
                dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
            } else {
                Bundle trackBundle = new Bundle();
                trackBundle.putSerializable("order", orderDetail);
                ActivityNavigator.startActivity(context, WaybillTrackAct.class, trackBundle);
            }
        } else {
            // Distributor changes are shown to every role except "3". In this branch
            // "otherNewPrice" carries the distributor's new price, not the enterprise one.
            if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getDistributeChangeState()) && !AppPrefs.getRole().equals("3")) {
                ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
                Bundle bundle = new Bundle();
                bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
                bundle.putString("newUnloadPhone",orderDetail.getNewUnloadPhone());
                bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
                bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
                bundle.putString("otherNewPrice", orderDetail.getOtherDistributeNewPrice());
                bundle.putString("otherNewFreight",orderDetail.getOtherNewFreight());
                bundle.putString("otherNewSize",orderDetail.getOtherNewSize());
                bundle.putString("orderId",orderDetail.getOrderId());
                bundle.putString("agencyFeeMode", orderDetail.getAgencyFeeMode());
                // otherDistributeNewPrice
                bundle.putString("otherDistributeNewPrice",orderDetail.getOtherDistributeNewPrice());
                bundle.putSerializable("order", orderDetail);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderDetail);
                ActivityNavigator.startActivity(context, WaybillTrackAct.class, bundle);
            }
        }
    }

    /**
     * EventBus picks the handler by event type, so both overloads can share this name. A
     * FinishEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * An OrderReloadEvent fetches the detail again and redraws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(OrderReloadEvent orderReloadEvent) {
        loadOrderDetail();
    }

    // 获取订单详情
    public void loadOrderDetail() {
        // Posts the signed detail request. Errors are ignored and keep the previous orderDetail on
        // screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_DETAIL), params).execute(
                new ResponseCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<OrderDetail> response, int i) {
                        response.toString();
                        if (!response.isError()) {
                            // Whatever the server returns is stored, even null, and
                            // refreshOrderView then hides the fee rows and stops early.
                            orderDetail = response.getData();

                            refreshOrderView();

                            // The permission request comes after the redraw because its call
                            // dialog reads the load and unload contacts from orderDetail.
                            requestCallPermission();
                        }
                    }
                });
    }

    // 获取用户信息
    public final void loadMerchantInfo() {
        // Fetches the merchant profile with default parameters. The field is replaced whenever the
        // status is "success", but the profile is cached in AppPrefs only when its state is "1".
        // bindStatus, linkStatus and authStatus are not re-read from the new profile here.
        DefaultPostRequests.buildWithDefaultParams(
                OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int i) {
                        if ("success".equals(response.getStatus())) {
                            merchantInfo = response.getData();
                            if (merchantInfo != null && "1".equals(merchantInfo.getState())) {
                                AppPrefs.setMerchant(merchantInfo);
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the cancel prompt for the current status, and whether confirming should go through
     * the prepayment refund. Status "1" always prompts, status "6" prompts only after an
     * enterprise cancellation, and status "2" prompts only when orderType is "2". Every other
     * status builds an empty message and shows nothing.
     */
    public final void showCancelConfirm(){
        String msgConfirm;
        boolean needPrepayRefund = true;
        //运单状态 1.待装货 2.运输中 3.已卸货 4.已签收 5.已完成 7.已取消 8.待企业结算
        String status = orderDetail.getStatus();
        // A refund is needed only for a positive numeric prepayment. For example, "300" gives the
        // refund message and true, "0.00" or "" gives the plain message, and "abc" or null throws
        // inside the try and also falls back to the plain message with false.
        if ("1".equals(status)) {
            try {
                if (!("".equals(orderDetail.getPrepayAmount()))&&Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                    msgConfirm = "确认取消预付款将会收回，是否确认？";
                }
                else{
                    msgConfirm = "是否确定取消运单？";
                    needPrepayRefund = false;
                }
            }catch (Exception ex){
                msgConfirm = "是否确定取消运单？";
                needPrepayRefund = false;
            }
        }
        else if ("6".equals(status)) {
            // In status "6" the prompt appears only when merchantCancelState is "1". Otherwise the
            // message stays empty and nothing is shown.
            if("1".equals(orderDetail.getMerchantCancelState())){
                try {
                    if (!("".equals(orderDetail.getPrepayAmount()))&&Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                        msgConfirm = "运单已被企业取消，\n确认取消预付款将收回,\n是否确定取消运单？";
                    }
                    else{
                        msgConfirm = "运单已被企业取消，是否确定取消运单？";
                        needPrepayRefund = false;
                    }

                }catch (Exception ex){
                    msgConfirm = "运单已被企业取消，是否确定取消运单？";
                    needPrepayRefund = false;
                }
            }else{
                msgConfirm = "";
            }
        }
        else  if ("2".equals(status)) {
            // In transit, only orderType "2" can be cancelled from here, matching the condition
            // under which the popup's delete entry is visible.
            if(orderDetail.getOrderType().equals("2")){
                try {
                    if (!("".equals(orderDetail.getPrepayAmount()))&&Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                        msgConfirm = "确认取消预付款将会收回，是否确认？";
                    }
                    else{
                        msgConfirm = "是否确定取消运单？";
                        needPrepayRefund = false;
                    }
                }catch (Exception ex){
                    msgConfirm = "是否确定取消运单？";
                    needPrepayRefund = false;
                }
            }else{
                msgConfirm = "";
            }
        }else{
            msgConfirm = "";
        }
        if (!msgConfirm.equals(""))
            showConfirmDialog(msgConfirm,needPrepayRefund);
    }

    /**
     * Redraws the screen from orderDetail. Many views are only shown or hidden in some branches,
     * so a later refresh keeps earlier visibility and text wherever its branch does not reset
     * them. Later steps overwrite earlier ones, so the order of the blocks decides the final label
     * of the right text, the state of the main button and the visibility of the rule rows.
     */
    public void refreshOrderView() {
        // The back arrow closes the screen. It is set on every refresh, including when no detail
        // was returned.
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setOnClickListener(v -> finish());

        // Both locals are overwritten before use, status from orderDetail and msg in the
        // cancel-prompt block.
        String status = null;
        String msg = "运单已被司机取消，是否确定取消运单？";
        // A null detail hides the agency fee rows, the ship name and the attachment row and
        // returns, leaving the rest of the screen as it was.
        if (orderDetail != null) {
            // orderType "2" hides the bank, publish-type and vehicle-type rows. Nothing below
            // shows them again.
            if(orderDetail.getOrderType().equals("2")){
                rl_bank.setVisibility(View.GONE);
                rl_publish_type.setVisibility(View.GONE);
                rl_car_type.setVisibility(View.GONE);
            }
            // The popup is rebuilt here so that its delete entry matches the status just loaded.
            initTransportPopup();
            // Outside role "3", fee mode "2" hides the price row. Nothing in this method sets that
            // row visible again, so it stays hidden across later reloads.
            if(!AppPrefs.getRole().equals("3")&&TextUtils.equals(orderDetail.getAgencyFeeMode(), "2")){
                rl_price.setVisibility(View.GONE);
            }
            // The three agency rows appear only when a carrier is assigned and the role is "3".
            // Fee mode "2" then hides the per-unit agency price row again.
            if(!(orderDetail.getCarrierDriverId().equals("0")) && AppPrefs.getRole().equals("3")){
                mRlAgentFee.setVisibility(View.VISIBLE);
                mRlAgentMoney.setVisibility(View.VISIBLE);
                mRlPayAgencyFee.setVisibility(View.VISIBLE);
                if (TextUtils.equals(orderDetail.getAgencyFeeMode(), "2")) {
                    mRlAgentMoney.setVisibility(View.GONE);
                }
                // Monthly settlement shows amounts with a "积分" suffix, while cash settlement
                // prefixes the yuan string resource. Statuses "8" and "5" show the settled values,
                // and earlier statuses show the planned ones.
                if("1".equals(orderDetail.getMonthly())){
                    String agencyFee = TextUtils.isEmpty(orderDetail.getFreight()) ? "" : subtractAmount(orderDetail.getFreight(),orderDetail.getDistributeFreight());
                    // For example, status "8" shows the pay-agency fee and the settled distributed
                    // freight, each formatted and followed by "积分".
                    if(orderDetail.getStatus().equals("8")){
                        mTvPayAgencyFee.setText(MoneyFormatter.format(orderDetail.getPayAgencyFee())+"积分");
                        mTvAgentFee.setText(MoneyFormatter.format(orderDetail.getSettledDistributeFreight()) + "积分");

                    }else if(orderDetail.getStatus().equals("5")){
                        mTvPayAgencyFee.setText(MoneyFormatter.format(orderDetail.getPayAgencyFee())+"积分");
                        mTvAgentFee.setText(MoneyFormatter.format(orderDetail.getSettledDistributeFreight())+"积分");
                    }else {
                        // Fee mode "2" shows the raw distributed price unformatted. Other modes
                        // show freight minus distributed freight, for example "1000" minus "850"
                        // shows the formatted "150".
                        if (TextUtils.equals(orderDetail.getAgencyFeeMode(), "2")) {
                            mTvPayAgencyFee.setText(orderDetail.getDistributePrice() + "积分");
                        } else {
                            mTvPayAgencyFee.setText(MoneyFormatter.format(agencyFee) + "积分");
                        }

                        if("2".equals(orderDetail.getPricingMode())){
                            mTvAgentFee.setText(MoneyFormatter.format(orderDetail.getDistributeFreight())+"积分");
                        }else {
                            mTvAgentFee.setText(MoneyFormatter.format(orderDetail.getDistributeFreight())+"积分");
                        }
                    }
                    // Pricing mode "2" prices per vehicle ("/车"), and other modes price per the
                    // order's unit.
                    if("2".equals(orderDetail.getPricingMode())) {
                        mTvAgentMoney.setText(orderDetail.getDistributePrice() + "积分/车");
                    }else {
                        mTvAgentMoney.setText(orderDetail.getDistributePrice() + "积分/" + orderDetail.getUnit());
                    }
                }else {
                    // Same layout as the monthly branch, but amounts carry the yuan prefix instead
                    // of the "积分" suffix.
                    String agencyFee = TextUtils.isEmpty(orderDetail.getFreight()) ? "" : subtractAmount(orderDetail.getFreight(),orderDetail.getDistributeFreight());

                    if(orderDetail.getStatus().equals("8")){
                        mTvAgentFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getSettledDistributeFreight()));
                        mTvPayAgencyFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getPayAgencyFee()));

                    }else if(orderDetail.getStatus().equals("5")){
                        mTvPayAgencyFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getPayAgencyFee()));
                        mTvAgentFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getSettledDistributeFreight()));
                    }else{
                        if (TextUtils.equals(orderDetail.getAgencyFeeMode(), "2")) {
                            mTvPayAgencyFee.setText(getResources().getString(R.string.yuan) + orderDetail.getDistributePrice());
                        } else {
                            mTvPayAgencyFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(agencyFee));
                        }
                        if("2".equals(orderDetail.getPricingMode())){
                            mTvAgentFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getDistributeFreight()));
                        }else {
                            mTvAgentFee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getDistributeFreight()));
                        }
                    }
                    if("2".equals(orderDetail.getPricingMode())){
                        mTvAgentMoney.setText(orderDetail.getDistributePrice()+"元/车");
                    }else {
                        mTvAgentMoney.setText(orderDetail.getDistributePrice()+"元/"+orderDetail.getUnit());
                    }
                }
            }else {
                mRlAgentFee.setVisibility(View.GONE);
                mRlAgentMoney.setVisibility(View.GONE);
                mRlPayAgencyFee.setVisibility(View.GONE);
            }



            //批量发货待装货时运费待定
            if("1".equals(orderDetail.getPublishType())&&"1".equals(orderDetail.getStatus()))
            {
                // A batch order waiting to load has no final weight, so its fees read as pending.
                // The pay-agency text is replaced only when the fee mode is not "2". These texts
                // change even when their rows are hidden.
                mTvAgentFee.setText("运费待定");
                if(!TextUtils.equals(orderDetail.getAgencyFeeMode(), "2")){
                    mTvPayAgencyFee.setText("运费待定");
                }
            }

            // Role "1" never sees the ship name, and every other role sees it filled from the
            // detail.
            if(AppPrefs.getRole().equals("1")){
                rlShipName.setVisibility(View.GONE);
            }else {
                tvShipName.setText(orderDetail.getShipName());
                rlShipName.setVisibility(View.VISIBLE);
            }
        }else{
            mRlAgentFee.setVisibility(View.GONE);
            mRlAgentMoney.setVisibility(View.GONE);
            mRlPayAgencyFee.setVisibility(View.GONE);
            rlShipName.setVisibility(View.GONE);
            rlFj.setVisibility(View.GONE);
            return;
        }

        // Monthly settlement pays into the electronic wallet, and cash settlement shows the bank
        // name when one is present. Both branches hide the agreement row.
        if("1".equals(orderDetail.getMonthly())){
            tvMon.setText("月结发货");
            mTvBankName.setText("电子钱包");
            mRlProtocol.setVisibility(View.GONE);
        }else {
            mRlProtocol.setVisibility(View.GONE);
            tvMon.setText("现结发货");
            // isEmpty is called on the bank name directly, so this step requires a non-null bank
            // name for cash orders.
            if(!orderDetail.getBankName().isEmpty()) {
                mTvBankName.setText(orderDetail.getBankName());
            }
        }

        // Social-security types "1", "4" and "5" show the badge. Other types hide both the badge
        // and the social fee row, and no step here shows that row.
        status = orderDetail.getStatus();
        // 社保标识
        if ("1".equals(orderDetail.getSocialSecurityType()) || "4".equals(orderDetail.getSocialSecurityType()) || "5".equals(orderDetail.getSocialSecurityType()) ) {
            ivSosial.setVisibility(View.VISIBLE);
        }else {
            ivSosial.setVisibility(View.GONE);
            rlSocialFee.setVisibility(View.GONE);
        }

        // The VIP badge is always hidden, whatever the merchant's level.
        tvTrackNumber.setText(orderDetail.getCode());
        tvMerchant.setText(orderDetail.getMerchantName());
        tvVip.setVisibility(View.GONE);
        tvVip.setText("VIP");

        // Cleared before the status switch so that statuses other than "1" and "2" end with no
        // number shown.
        contactPhone = "";

        // Role "3" gets the "更多" popup label in status "1" or "2". Other roles get the cancel
        // label, which is made visible only for status "1", status "6" after an enterprise
        // cancellation, or status "2" with orderType "2". No case here hides the view, and later
        // steps may relabel or hide it.
        if(AppPrefs.getRole().equals("3")) {
            if("1".equals(status) ||  ("2".equals(status)&& AppPrefs.getRole().equals("3"))) {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText("更多");
            }
        }else{
            // The label is set even when the view stays hidden. The status switch can still
            // replace it, for example with "保险信息" in status "2".
            rightTextView.setText("取消运单");
            if("1".equals(status)){
                //待装货
                rightTextView.setVisibility(View.VISIBLE);
            }
            else if("6".equals(status)&&"1".equals(orderDetail.getMerchantCancelState())){
                rightTextView.setVisibility(View.VISIBLE);
            }
            else if("2".equals(status)&&orderDetail.getOrderType().equals("2")){
                rightTextView.setVisibility(View.VISIBLE);
            }
        }

        // 取消运单判断
        status = orderDetail.getStatus();
        // Automatic cancel prompt: when the loaded order shows it was cancelled or changed by
        // another party, the confirmation opens as soon as the detail is drawn, and again on every
        // refresh that meets the same conditions.
        msg = "运单已被企业取消，是否确定取消运单？";
        boolean needPrepayRefund = false;
        // && binds tighter than ||, so this reads (no carrier and enterprise-cancelled) or
        // (enterprise-cancelled, carrier assigned and role "3" or "4"). For example, role "2" with
        // carrier "5" and merchantCancelState "1" fails both parts and falls to the driver-service
        // checks.
        if(orderDetail.getCarrierDriverId().equals("0") && orderDetail.getMerchantCancelState().equals("1")||
                orderDetail.getMerchantCancelState().equals("1")&&!orderDetail.getCarrierDriverId().equals("0")&&(AppPrefs.getRole().equals("3") ||AppPrefs.getRole().equals("4")))
        {
            // A positive prepayment switches to the refund wording and the refund route. A parse
            // failure falls back to the plain wording with needPrepayRefund still false.
            try {
                if (!("1".equals(orderDetail.getMerchantCancelState()))) {
                    msg="";
                }
                else if (!("".equals(orderDetail.getPrepayAmount()))&&Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                    msg = "运单已被企业取消，\n确认取消预付款将收回,\n是否确定取消运单？";
                    needPrepayRefund = true;
                }
                else {
                    msg = "运单已被企业取消，是否确定取消运单？";
                    needPrepayRefund = false;
                }
            }catch (Exception ex){
                msg = "运单已被企业取消，是否确定取消运单？";
            }
        }
        else {
            // A cancellation by the driver's service party prompts roles other than "3", but only
            // when merchantCancelState is also "1". Otherwise the message is cleared and nothing
            // opens.
            if(orderDetail.getDriverServiceCancelState().equals("1")&&!AppPrefs.getRole().equals("3"))
            {
                //司机服务方取消审核
                if ("1".equals(orderDetail.getMerchantCancelState())) {
                    msg="运单已被司机服务方取消，\n确认取消预付款将收回,\n是否确定取消运单？";
                    try {
                        if (!("".equals(orderDetail.getPrepayAmount())) && Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                            needPrepayRefund = true;
                        } else {
                            msg = "运单已被司机服务方取消，是否确定取消运单？";
                            needPrepayRefund = false;
                        }
                    } catch (Exception ex) {
                        msg = "运单已被司机服务方取消，是否确定取消运单？";
                    }
                }else {
                    msg = "";
                }
            }
            else {
                // A driver cancellation prompts roles "3" and "4", only while the order waits to
                // load. A parse failure keeps the plain driver-cancel wording set just above.
                if(orderDetail.distributeDriverCancelState.equals("1")&&(AppPrefs.getRole().equals("3") ||AppPrefs.getRole().equals("4"))&&orderDetail.getStatus().equals("1"))
                {
                    msg = "运单已被司机取消，是否确定取消运单？";
                    try {
                        if (!("".equals(orderDetail.getPrepayAmount())) && Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                            msg = "运单已被司机取消，\n确认取消预付款将收回,\n是否确定取消运单？";
                            needPrepayRefund = true;
                        } else {
                            msg = "运单已被司机取消，是否确定取消运单？";
                            needPrepayRefund = false;
                        }
                    } catch (Exception ex) {
                    }
                } else{
                    //取消审核
                    if (orderDetail.getCancelAuditState().equals("1") && !orderDetail.getCarrierDriverId().equals("0")) {
                        // A pending cancel audit with an assigned carrier uses the enterprise
                        // wording, and only when merchantCancelState is "1".
                        if ("1".equals(orderDetail.getMerchantCancelState())) {
                            msg = "运单已被企业取消，\n确认取消预付款将收回,\n是否确定取消运单？";
                            try {
                                if (!("".equals(orderDetail.getPrepayAmount())) && Double.valueOf(orderDetail.getPrepayAmount()) > 0) {
                                    needPrepayRefund = true;
                                } else {
                                    msg = "运单已被企业取消，是否确定取消运单？";
                                    needPrepayRefund = false;
                                }
                            } catch (Exception ex) {
                                msg = "运单已被企业取消，是否确定取消运单？";
                            }
                        } else {
                            msg = "";
                        }
                    } else {
                        msg = "";
                    }
                }
            }
        }
        // An empty message means no party cancelled the order, so no prompt opens.
        if(!msg.equals("")) {
            showConfirmDialog(msg,needPrepayRefund);
        }

        // Sets the status label, the main button's text and whether it can be tapped, and the
        // phone to show. A status not listed leaves the button and label as they were before this
        // refresh.
        switch (status) {
            case "1":
                tvProcess.setText("待装货");
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
                btnConfirm.setText("装货签到");
                contactPhone = orderDetail.getLoadPhone();
                break;
            // In transit the right text becomes the insurance entry and is shown, overriding the
            // cancel or "更多" label set above for every role.
            case "2":
                tvProcess.setText("运输中");
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
                btnConfirm.setText("卸货签到");
                btnConfirm.setBackgroundResource(R.drawable.ff6653_btn_fouce);
                // 运输中激活
                contactPhone = orderDetail.getUnloadPhone();
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText("保险信息");
                break;
            case "3":
                tvProcess.setText("已卸货");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已卸货");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);
                break;
            case "4":
                tvProcess.setText("已签收");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已签收");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);
                break;
            // A completed order shows the complaint button and the detail-table row. The main
            // button stays enabled whether or not the shipper has been rated, and only its text
            // differs.
            case "5":
                tvProcess.setText("已完成");
                btnTousu.setVisibility(View.VISIBLE);
                rlXxb.setVisibility(View.VISIBLE);

                if("0".equalsIgnoreCase(orderDetail.getCommentState())) {
                    // 评价货主激活
                    btnConfirm.setEnabled(true);
                    btnConfirm.setClickable(true);
                    btnConfirm.setText("评价货主");
                }else{
                    btnConfirm.setEnabled(true);
                    btnConfirm.setClickable(true);
                    btnConfirm.setText("已评价货主");
                }
                break;
            // An enterprise cancellation is checked after a driver-service cancellation and
            // overwrites its texts. It also hides the right text, so cancelling then happens only
            // through the automatic prompt.
            case "6":
                if("1".equals(orderDetail.getDriverServiceCancelState())) {
                    tvProcess.setText("司机已取消");
                    btnConfirm.setEnabled(false);
                    btnConfirm.setClickable(false);
                    btnConfirm.setText("司机已取消");
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);
                }
                if("1".equals(orderDetail.getMerchantCancelState())) {
                    rightTextView.setVisibility(View.GONE);
                    rightTextView.setText("取消运单");
                    tvProcess.setText("企业已取消");
                    btnConfirm.setEnabled(false);
                    btnConfirm.setClickable(false);
                    btnConfirm.setText("企业已取消");
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);
                    break;
                }
                break;
            case "7":
                tvProcess.setText("已取消");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已取消");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);
                break;
            // Awaiting enterprise settlement hides the main button and leaves the right text
            // unchanged.
            case "8":
                tvProcess.setText("待企业结算");
                btnConfirm.setVisibility(View.GONE);
                break;
            default:
        }

        // A driver cancellation overrides whatever the switch set, disabling the button and hiding
        // the right text in any status.
        if(orderDetail.getDriverCancelState().equals("1"))
        {
            tvProcess.setText("司机已取消");
            btnConfirm.setEnabled(false);
            btnConfirm.setClickable(false);
            btnConfirm.setText("司机已取消");
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.waybill_status_btn);

            rightTextView.setVisibility(View.GONE);
        }

        // Bound users see the button in status "1" and "2". For any user, status "5" keeps the
        // visibility already set, and every status other than "1", "2" and "5" hides the button.
        // Unbound users in status "1" or "2" keep whatever visibility the button already had.
        if(TextUtils.equals("1", bindStatus)|| TextUtils.equals("2", bindStatus)) {
            if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                btnConfirm.setVisibility(View.VISIBLE);
            } else if (!status.equals("5")) {
                btnConfirm.setVisibility(View.GONE);
            }
        }else {
            if (!status.equals("5")) {
                btnConfirm.setVisibility(View.GONE);
            }
        }


        //历史运单可上传附件
        if(isHistory && "2".equals(AppPrefs.getRole())) {
            // Set last so that for history orders of role "2" the upload label wins over every
            // label chosen above, matching the first check in clickRightTextView.
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("上传附件");
        }

        if ("1".equals(orderDetail.getDangerous())) {
            ivDangerous.setVisibility(View.VISIBLE);
        } else {
            ivDangerous.setVisibility(View.GONE);
        }
        // Publish type "1" means batch publishing and any other value single publishing. The next
        // block sets the same text again for batch orders waiting to load.
        if ("1".equals(orderDetail.getPublishType())) {
            tvPublishType.setText("按批量发货");
        } else {
            tvPublishType.setText("按单次发货");

        }
        // A batch order waiting to load has no final amount, so the contract row is hidden, the
        // goods line shows only the type and the freight reads as pending.
        if("1".equals(orderDetail.getPublishType()) && "1".equals(status)){

            tvPublishType.setText("按批量发货");
            //批量发货待装货时隐藏合同
            rlHt.setVisibility(View.GONE);
            etGoods.setText(orderDetail.getGoodsType());
            tvMoney.setText("运费待定");

        }else{
            rlHt.setVisibility(View.VISIBLE);
            // The single & evaluates both comparisons, with the same result as && for these
            // booleans. This branch covers an assigned carrier seen by any role except "3".
            if(!orderDetail.getCarrierDriverId().equals("0")&!AppPrefs.getRole().equals("3")){
                // Role "4" with a distributed freight of exactly the text "0.0" shows the order's
                // own freight, using the settled freight in status "8". Any other text, such as
                // "0.00", takes the distributed-freight branch.
                if (AppPrefs.getRole().equals("4")&& orderDetail.getDistributeFreight().equals("0.0")) {
                    if (orderDetail.getStatus().equals("8")) {
                        if("1".equals(orderDetail.getMonthly())) {
                            tvMoney.setText(MoneyFormatter.format(orderDetail.getSettledFreight())+"积分");
                        }else {
                            tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getSettledFreight()));
                        }
                    }else {
                        if("1".equals(orderDetail.getMonthly())) {
                            tvMoney.setText(MoneyFormatter.format(orderDetail.getFreight())+"积分");

                        }else {
                            tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getFreight()));
                        }
                    }
                } else {
                    if (orderDetail.getStatus().equals("8")) {
                        if("1".equals(orderDetail.getMonthly())) {
                            tvMoney.setText(MoneyFormatter.format(orderDetail.getSettledDistributeFreight()) + "积分");

                        }else {
                            tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getSettledDistributeFreight()));
                        }
                    } else {
                        if("1".equals(orderDetail.getMonthly())) {
                            tvMoney.setText(MoneyFormatter.format(orderDetail.getDistributeFreight()) + "积分");

                        }else {
                            tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getDistributeFreight()));
                        }
                    }
                }
            }else if(AppPrefs.getRole().equals("3")) {
                // Role "3" always sees the planned freight, never the settled value, whatever the
                // status.
                if("1".equals(orderDetail.getMonthly())){
                    tvMoney.setText(MoneyFormatter.format(orderDetail.getFreight())+"积分");
                }else{
                    tvMoney.setText(getResources().getString(R.string.yuan)+ MoneyFormatter.format(orderDetail.getFreight()));
                }
            }else{
                // With no carrier assigned, the order's freight is shown, using the settled
                // freight once the status is "8".
                if (orderDetail.getStatus().equals("8")) {
                    if("1".equals(orderDetail.getMonthly())) {
                        tvMoney.setText(MoneyFormatter.format(orderDetail.getSettledFreight())+"积分");
                    }else {
                        tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getSettledFreight()));
                    }
                }else {
                    if("1".equals(orderDetail.getMonthly())) {
                        tvMoney.setText(MoneyFormatter.format(orderDetail.getFreight())+"积分");

                    }else {
                        tvMoney.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getFreight()));
                    }
                }
            }

            // The goods line joins the type, amount and unit. For example, type "A", amount "30"
            // and unit "t" show "A/30t".
            etGoods.setText(orderDetail.getGoodsType() + "/" + orderDetail.getAmount() + orderDetail.getUnit());
        }


        // The contact number shows only when the switch picked a phone and no carrier is assigned.
        // The carrier check runs second and hides it regardless.
        if (contactPhone.equals("")) {
            mTvNumber.setVisibility(View.GONE);
        }
        else {
            mTvNumber.setVisibility(View.VISIBLE);
            mTvNumber.setText(contactPhone);
        }
        if(!(orderDetail.getCarrierDriverId().equals("0")))
        {
            mTvNumber.setVisibility(View.GONE);
        }

        // The shipper's avatar falls back to the default photo both while loading and on failure.
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo)
                .error(R.mipmap.my_photo);
        ImageLoader2.with(context)
                .load(orderDetail.getMerchantAvatar())
                .apply(options)
                .into(ivPhoto);

        //收发货地文字样式
        String startLocationText = orderDetail.getStartLocationText();
        String endLocationText = orderDetail.getEndLocationText();
        // Location names longer than five characters are split into two lines of at most five. If
        // more than five characters remain, the second line keeps four plus "...". For example, a
        // 12-character name shows five, then four plus "...", and a 10-character name shows five
        // and then five.
        if (startLocationText.length() > 5) {
            StringBuffer buffer1 = new StringBuffer();
            buffer1.append(startLocationText.substring(0, 5));
            buffer1.append("\n");
            if (startLocationText.substring(5).length() > 5) {
                buffer1.append(startLocationText.substring(5).substring(0, 4) + "...");
            } else {
                buffer1.append(startLocationText.substring(5));
            }
            startLocationText = buffer1.toString();
        }

        // Same two-line shortening for the unloading location.
        if (endLocationText.length() > 5) {
            StringBuffer buffer2 = new StringBuffer();
            buffer2.append(endLocationText.substring(0, 5));
            buffer2.append("\n");
            if (endLocationText.substring(5).length() > 5) {
                buffer2.append(endLocationText.substring(5).substring(0, 4) + "...");
            } else {
                buffer2.append(endLocationText.substring(5));
            }
            endLocationText = buffer2.toString();
        }
        tvStart.setText(startLocationText);
        tvEnd.setText(endLocationText);

        etLoadTime.setText(orderDetail.getLoadTime());
        etCarType.setText(orderDetail.getCarType());
        //柜型
        //20尺柜                   1
        //40尺柜                   2
        //TANK柜                  3
        //40HC                  4
        //45尺柜                   5
        if("集装箱".equals(orderDetail.getVehicleCategory()))
        {
            // Container orders show the container section except for orderType "2", but the texts
            // below are still filled.
            if(orderDetail.getOrderType().equals("2")){
                llJzx.setVisibility(View.GONE);
            }else {
                llJzx.setVisibility(View.VISIBLE);
            }
            // Sort "1" means loading, "2" unloading and "3" heavy out and heavy back. An unknown
            // code leaves the previous text.
            switch(orderDetail.getContainerSort()){
                case "1":
                    tvSort.setText("装货");
                    break;
                case "2":
                    tvSort.setText("卸货");
                    break;
                case "3":
                    tvSort.setText("重出重回");
                    break;
            }
            // The label joins the container type with the container count. An unknown type code
            // leaves the previous text.
            switch(orderDetail.getContainerType()){
                case "1":
                    tvChest.setText("20尺柜/"+orderDetail.getContainerCount()+"柜");
                    break;
                case "2":
                    tvChest.setText("40尺柜/"+orderDetail.getContainerCount()+"柜");
                    break;
                case "3":
                    tvChest.setText("TANK柜/"+orderDetail.getContainerCount()+"柜");
                    break;
                case "4":
                    tvChest.setText("40HC/"+orderDetail.getContainerCount()+"柜");
                    break;
                case "5":
                    tvChest.setText("45尺柜/"+orderDetail.getContainerCount()+"柜");
                    break;
            }

            if("1".equalsIgnoreCase(orderDetail.getContainerSort())){
                //柜封号
              llGfSingle.setVisibility(View.GONE);
              llGfDouble.setVisibility(View.GONE);
            }else{
                // Seal rows apply only to sorts other than loading. A count of "1" fills the
                // single row, a count of "2" fills the double row, and any other count hides both.
                if("1".equalsIgnoreCase(orderDetail.getContainerCount())){
                    //柜封号
                    llGfSingle.setVisibility(View.VISIBLE);
                    llGfDouble.setVisibility(View.GONE);

                    tvChestNumber.setText(orderDetail.getContainerNumber());
                    tvSealNumber.setText(orderDetail.getSealNumber());
                }else if("2".equalsIgnoreCase(orderDetail.getContainerCount())){
                    llGfSingle.setVisibility(View.GONE);
                    llGfDouble.setVisibility(View.VISIBLE);

                    // The two numbers arrive comma-separated. For example, "C1,C2" fills both
                    // fields, while "C1" splits into one part and leaves both fields as they were.
                    String [] arrContainerNumber = orderDetail.getContainerNumber().split(",");
                    String [] arrSealNumber = orderDetail.getSealNumber().split(",");

                     if(arrContainerNumber.length>1){

                         tvGh1.setText(arrContainerNumber[0]);
                         tvGh2.setText(arrContainerNumber[1]);
                     }
                    if(arrSealNumber.length>1){
                        tvFt1.setText(arrSealNumber[0]);
                        tvFt2.setText(arrSealNumber[1]);
                    }
                }else {
                    llGfSingle.setVisibility(View.GONE);
                    llGfDouble.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            llJzx.setVisibility(View.GONE);
        }

        // Contact name and phone are joined with four spaces on one line for each end.
        tvStartAddress.setText(orderDetail.getLoadAddress());
        tvEndAddress.setText(orderDetail.getUnloadAddress());
        tvStartLink.setText(orderDetail.getLoadName() + "    " + orderDetail.getLoadPhone());
        tvEndLink.setText(orderDetail.getUnloadName() + "    " + orderDetail.getUnloadPhone());
        tvRemark.setText(orderDetail.getRemark());

        // 企业变更运单信息
        if(orderDetail.getCarrierDriverId().equals("0")) {
            // With no carrier, an enterprise change to a waiting or in-transit order relabels the
            // status, empties the progress label and opens the confirmation dialog on every such
            // refresh. Otherwise the progress label reads "运单进度".
            if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getMerchantChangeState())) {
                tvWaybillProcess.setText("");
                tvProcess.setText("企业已变更运单信息");
                tvProcess.setTextColor(getResources().getColor(R.color.colorPrimary));
                ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
                Bundle bundle = new Bundle();
                bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
                bundle.putString("newUnloadPhone", orderDetail.getNewUnloadPhone());
                bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
                bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
                bundle.putString("otherNewPrice", orderDetail.getOtherNewPrice());
                bundle.putString("otherNewFreight", orderDetail.getOtherNewFreight());
                bundle.putString("otherNewSize", orderDetail.getOtherNewSize());
                bundle.putString("orderId", orderDetail.getOrderId());
                // otherDistributeNewPrice
                bundle.putString("otherDistributeNewPrice", orderDetail.getOtherDistributeNewPrice());
                bundle.putSerializable("order", orderDetail);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
            } else {
                tvWaybillProcess.setText("运单进度");
            }
        }else{
            // With a carrier assigned, role "4" with distributed freight exactly "0.0" handles an
            // enterprise change itself, through the same dialog as the no-carrier case.
            if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getMerchantChangeState())&&(AppPrefs.getRole().equals("4")&&orderDetail.getDistributeFreight().equals("0.0"))) {
                tvWaybillProcess.setText("");
                tvProcess.setText("企业已变更运单信息");
                tvProcess.setTextColor(getResources().getColor(R.color.colorPrimary));
                ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
                Bundle bundle = new Bundle();
                bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
                bundle.putString("newUnloadPhone", orderDetail.getNewUnloadPhone());
                bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
                bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
                bundle.putString("otherNewPrice", orderDetail.getOtherNewPrice());
                bundle.putString("otherNewFreight", orderDetail.getOtherNewFreight());
                bundle.putString("otherNewSize", orderDetail.getOtherNewSize());
                bundle.putString("orderId", orderDetail.getOrderId());
                // otherDistributeNewPrice
                bundle.putString("otherDistributeNewPrice", orderDetail.getOtherDistributeNewPrice());
                bundle.putSerializable("order", orderDetail);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
            }else if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getDistributeChangeState())) {
                // 司机服务方变更运单
                tvWaybillProcess.setText("");
                // A change by the driver's service party also passes the distributed freight and
                // fee mode. Role "3" only sees that its change is pending, while other roles get
                // the dialog.
                tvProcess.setTextColor(getResources().getColor(R.color.colorPrimary));

                ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
                Bundle bundle = new Bundle();
                bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
                bundle.putString("newUnloadPhone",orderDetail.getNewUnloadPhone());
                bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
                bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
                bundle.putString("otherNewPrice",orderDetail.getOtherDistributeNewPrice());
                bundle.putString("otherNewFreight",orderDetail.getOtherNewFreight());
                bundle.putString("otherNewSize",orderDetail.getOtherNewSize());
                bundle.putString("orderId",orderDetail.getOrderId());
                bundle.putString("DistributeFreight",orderDetail.getDistributeFreight());
                bundle.putSerializable("order", orderDetail);
                bundle.putString("agencyFeeMode", orderDetail.getAgencyFeeMode());
                bundle.putString("otherDistributeNewPrice",orderDetail.getOtherDistributeNewPrice());
                dialog.setArguments(bundle);

                // Role "3" is the party that started this change, so it gets a status text instead
                // of a dialog.
                if(!AppPrefs.getRole().equals("3")) {
                    tvProcess.setText("司机服务方已变更运单信息");
                    dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
                }else{
                    tvProcess.setText("已发起变更");
                }
            }
            else if(AppPrefs.getRole().equals("3")) {
                // Role "3" confirms enterprise changes here. Roles other than "3" that match none
                // of the branches above keep the progress label's previous text.
                if (("1".equals(status) || "2".equals(status)) && "1".equalsIgnoreCase(orderDetail.getMerchantChangeState())) {
                    tvWaybillProcess.setText("");
                    tvProcess.setText("企业已变更运单信息");
                    tvProcess.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ConfirmWayBillDialog dialog = new ConfirmWayBillDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("newUnloadContact", orderDetail.getNewUnloadContact());
                    bundle.putString("newUnloadPhone", orderDetail.getNewUnloadPhone());
                    bundle.putString("newUnloadAddress", orderDetail.getNewUnloadAddress());
                    bundle.putString("newFreightFrozen", orderDetail.getNewFreightFrozen());
                    bundle.putString("otherNewPrice", orderDetail.getOtherNewPrice());
                    bundle.putString("otherNewFreight", orderDetail.getOtherNewFreight());
                    bundle.putString("otherNewSize", orderDetail.getOtherNewSize());
                    bundle.putString("orderId", orderDetail.getOrderId());
                    // otherDistributeNewPrice
                    bundle.putSerializable("order", orderDetail);
                    bundle.putString("otherDistributeNewPrice", orderDetail.getOtherDistributeNewPrice());
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "confirmWayBillDialog");
                }else{
                    tvWaybillProcess.setText("运单进度");
                }
            }
        }

        // Price label: outside role "3" with a carrier assigned, the distributed price is shown
        // unless role "4" has a distributed price of exactly "0.0". Every other case shows the
        // order's own price. Pricing mode "2" prices per vehicle from freight and other modes per
        // unit from the unit price. For example, mode "1", unit price "120", unit "t" and cash
        // settlement give "120元/t".
        String showPrice ="";
        if(!(orderDetail.getCarrierDriverId().equals("0")) && !AppPrefs.getRole().equals("3")) {
            if (AppPrefs.getRole().equals("4") && orderDetail.getDistributePrice().equals("0.0")) {
                if ("1".equals(orderDetail.getMonthly())) {
                    if ("2".equals(orderDetail.getPricingMode())) {
                        tvPrice.setText(orderDetail.getFreight() + "积分/车");
                    } else {
                        tvPrice.setText(orderDetail.getUnitPrice() + "积分/" + orderDetail.getUnit());
                    }
                } else {
                    if ("2".equals(orderDetail.getPricingMode())) {
                        tvPrice.setText(orderDetail.getFreight() + "元/车");
                    } else {
                        tvPrice.setText(orderDetail.getUnitPrice() + "元/" + orderDetail.getUnit());
                    }
                }
            }else {
                if ("1".equals(orderDetail.getMonthly())) {
                    if ("2".equals(orderDetail.getPricingMode())) {
                        tvPrice.setText(orderDetail.getDistributePrice() + "积分/车");
                    } else {
                        tvPrice.setText(orderDetail.getDistributePrice() + "积分/" + orderDetail.getUnit());
                    }
                } else {
                    if ("2".equals(orderDetail.getPricingMode())) {
                        tvPrice.setText(orderDetail.getDistributePrice() + "元/车");
                    } else {
                        tvPrice.setText(orderDetail.getDistributePrice() + "元/" + orderDetail.getUnit());
                    }
                }
            }
        }else {
            if ("1".equals(orderDetail.getMonthly())) {
                if ("2".equals(orderDetail.getPricingMode())) {
                    tvPrice.setText(orderDetail.getFreight() + "积分/车");
                } else {
                    tvPrice.setText(orderDetail.getUnitPrice() + "积分/" + orderDetail.getUnit());
                }
            } else {
                if ("2".equals(orderDetail.getPricingMode())) {
                    tvPrice.setText(orderDetail.getFreight() + "元/车");
                } else {
                    tvPrice.setText(orderDetail.getUnitPrice() + "元/" + orderDetail.getUnit());
                }
            }
        }


        // 计算服务费
        try {
            // Must run after the price label is set, because it appends the note to that text.
            // orderType "3" gets the tax note and other types the service-fee note.
            if (TextUtils.equals("1", orderDetail.getServiceFeeFlag())) {
                if("3".equals(orderDetail.getOrderType())){
                    showPrice = "(含代征税费)";
                }else{
                    showPrice = "(含服务费)";
                }
                String str = tvPrice.getText().toString();
                str = str + showPrice;
                tvPrice.setText(str);

                rlShuifee.setVisibility(View.VISIBLE);
                rlTrueFee.setVisibility(View.VISIBLE);

                if("1".equals(orderDetail.getPublishType())&&"1".equals(status)){
                    tvShuifee.setText("待定");
                    tvTrueFee.setText("待定");
                }else {
                    tvShuifee.setText(getResources().getString(R.string.yuan) + MoneyFormatter.format(orderDetail.getServiceFee()));
                    // The net amount is freight minus the service fee, shown with the BigDecimal
                    // scale and not formatted. For example, "1000.00" minus "65.00" shows "935.00"
                    // after the yuan prefix.
                    String trueFee = subtractAmount(orderDetail.getFreight(),orderDetail.getServiceFee());
                    tvTrueFee.setText(getResources().getString(R.string.yuan) + trueFee);
                }
            }
        } catch (Exception e) {
            // A non-numeric freight or fee hides both fee rows. The note already appended to the
            // price stays.
            rlShuifee.setVisibility(View.GONE);
            rlTrueFee.setVisibility(View.GONE);
        }


        if("1".equals(orderDetail.getRuleFlag()))
        {
            // Only this line makes the rule row visible, and every later step can only hide it.
            // The rule therefore shows only when ruleFlag is "1", ruleValue is numeric and
            // non-zero, and the pricing mode is not "2".
            rlRule.setVisibility(View.VISIBLE);
        }
        else
        {
            rlRule.setVisibility(View.GONE);
            rlRuleLine.setVisibility(View.GONE);
        }

        // 货源规则
        if (!TextUtils.isEmpty(orderDetail.getRuleValue())) {
           try {
               // A rule value of zero means no rule applies, so the row and its divider are
               // hidden. Non-numeric values throw and are hidden by the catch.
               boolean notDoubleGoods = Double.valueOf(orderDetail.getRuleValue()) == 0.0;
               if(notDoubleGoods) {
                    rlRule.setVisibility(View.GONE);
                    rlRuleLine.setVisibility(View.GONE);
                }
                else {
                    tvRule.setText(FreightRuleFormatter.format(orderDetail.toleratePercentage, orderDetail.getAmount(), orderDetail.getUnit(), orderDetail.getRuleValue(), status, orderDetail.getMonthly()));
                }
            } catch (Exception e) {
                rlRule.setVisibility(View.GONE);
                rlRuleLine.setVisibility(View.GONE);
            }
        } else {
            rlRule.setVisibility(View.GONE);
            rlRuleLine.setVisibility(View.GONE);
        }


        // Per-vehicle pricing (mode "2") never shows the rule, whatever the flag and value.
        if("2".equals(orderDetail.getPricingMode())) {
            rlRule.setVisibility(View.GONE);
            rlRuleLine.setVisibility(View.GONE);
        }

        // 支付预付款
        try {
            // The prepayment row appears only for prepayFlag "1" and a positive amount, shown as
            // sent without formatting. A parse failure hides it, and other cases leave its
            // previous visibility.
            if ("1".equals(orderDetail.getPrepayFlag()) && (Double.valueOf(orderDetail.getPrepayAmount()) > 0)) {
                rlPre.setVisibility(View.VISIBLE);
                tvPrepay.setText(getResources().getString(R.string.yuan) + orderDetail.getPrepayAmount());
            }
        } catch (Exception e) {
            rlPre.setVisibility(View.GONE);
        }
        // A pending cancel audit hides the price, settlement-type and prepayment rows. This runs
        // last and so wins over the prepayment block. Nothing in this method shows the price or
        // settlement-type rows again afterwards.
        if(orderDetail.getCancelAuditState()!=null&&orderDetail.getCancelAuditState().equals("1")){
            rl_price.setVisibility(View.GONE);
            rl_monet.setVisibility(View.GONE);
            rlPre.setVisibility(View.GONE);
        }


    }
}
