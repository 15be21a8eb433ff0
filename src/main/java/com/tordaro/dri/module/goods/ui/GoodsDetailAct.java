/*
 * Loads one freight source from the server and renders it into ButterKnife-bound views, then
 * requests call permission so that the shipper contact dialog can open. Tapping the action button
 * goes through checkMerchantAuth first. Role "4" then collects the source. Other roles go through
 * an optional vehicle-binding confirmation (after refreshed merchant info) and an optional
 * load-date pick, whose ChoseDateEvent comes back through EventBus, before reaching acceptOrder.
 * acceptOrder applies the binding and real-name rules and only then calls submitOrder. goodSource,
 * the merchant snapshot fields and loadDate are shared across these steps, and server results
 * either open SuccessActivity and finish, or offer a dialog that re-enters acceptOrder with
 * isFirst "0".
 */
package com.tordaro.dri.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.data.network.CommonbaseOrder;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.PhoneMasker;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.goods.entity.DriverInfoBean;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.my.ui.FeedBackAct;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;
import com.tordaro.dri.module.order.other.ChooseDateDialog;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipManageAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.widget.GradeStarView;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import androidx.annotation.NonNull;

import permission.PermissionCallback;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import image.ImageLoader2;

/**
 * Detail screen for one freight source. Role "4" users can only collect the source; other roles
 * take an order on it. The source is fetched in bindViews; until that fetch has succeeded the
 * address taps and, for other roles, the rush button do nothing.
 */
public class GoodsDetailAct extends BaseActivity {

    public static final String TAG = "GoodsDetailAct";
    /**
     * Read from the intent's "sourceId" extra without a containsKey check, so it is null when the
     * extra is absent; it is sent by the detail, take-order and collect requests.
     */
    public String sourceId;
    /**
     * Dereferenced by showCallDialog, the vehicle dialog and the non-collect rush path, all of
     * which are reached only after the detail request has stored a non-null value.
     */
    public GoodSource goodSource;
    /**
     * Real-name state copied from the merchant snapshot; acceptOrder treats "1" as verified, and
     * checkRealNameAuth sets it to "1" when the server reports the person as already verified.
     */
    public String authStatus;
    /**
     * Despite its name, it is filled from the merchant's sign-agreement state in initParams.
     */
    public String merchantId;
    /**
     * Empty until a ChoseDateEvent arrives; submitOrder sends it only when non-empty, and once set
     * it stays for any later submit on this screen.
     */
    public String loadDate = "";
    /**
     * Snapshot taken from AppPrefs in initParams and again in acceptOrder; clickRushButton reads
     * the car count from it. refreshMerchantInfo writes to AppPrefs through a local variable, not
     * to this field.
     */
    public MerchantInfo merchantInfo;
    /**
     * Sent with the real-name request only for user types other than "1" and "2".
     */
    public String identityId;
    /**
     * Role number from the merchant; types "1" and "2" skip the binding check in acceptOrder and
     * decide real-name prompts via sourceFlag.
     */
    public String userType;
    /**
     * Binding state; for user types other than "1"/"2", only "2" lets acceptOrder continue.
     */
    public String companyType;
    /**
     * Taken from the "flage" extra; "1" makes user types "1"/"2" pass real-name verification
     * before ordering.
     */
    public String sourceFlag = "";

    /**
     * Defaults to "" so the equals("") checks never see null unless the extra itself holds null;
     * it is added to requests only when non-empty.
     */
    public String agentSourceId = "";
    /**
     * When present, submitOrder switches to the leader endpoint and sends this value under both
     * leaderId and leaderDriverId.
     */
    public String leaderId;
    /**
     * Sent with the take-order request only when non-empty.
     */
    public String receiveId;
    /**
     * Null when the intent lacks the extra, which bindSourceDetail treats the same as showing the
     * price.
     */
    public String hidePrice;  //0不隐藏，1隐藏

    /**
     * Fills the screen section by section from one source; a null source skips all view updates.
     * The price text in tvMoney is built first and later steps read it back to append suffixes, so
     * the price branch must run before the prepay and service-fee steps.
     */
    public void bindSourceDetail(GoodSource source) {
        // 1.物流信息-----------

        if (source != null) {

            // Model "2" reuses the car-type and load-time rows: the first shows trip count and
            // per-trip load, e.g. total 3, load 30 and unit 吨 give "3车/每车30吨"; the second shows
            // whether drivers may accept automatically ("是" only for "1").
            if (source.getSourceModel().equals("2")) {
                tvCarTypeTag.setText("车次数量");
                tvLoadTime.setText("允许司机自动接单");
                etCarType.setText(source.getCarTimesTotal() + "车/每车" + source.getCarLoadSize() + source.getUnitName());
                if (source.getIsAutoChoiceDriver().equals("1")) {
                    etLoadTime.setText("是");
                } else {
                    etLoadTime.setText("否");
                }
            } else {
                // Other models show the car type description and the loading date text in those
                // same rows.
                etCarType.setText(source.getCarTypeDesc());
                etLoadTime.setText(source.getLoadingDateText());
            }
            mTvNumber.setText(source.getSourceCode());

            // Settlement label: "1" means monthly settlement, any other value, including null,
            // means cash settlement.
            if ("1".equals(source.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }


            // 个人信息
            tvDrivername.setText("联系货主");
            // The same default avatar is used as placeholder and as error image, so an empty or
            // failing merchant URL still shows a picture.
            RequestOptions requestOptions = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
            ImageLoader2.with(context).load(source.getMerchantUrl()).apply(requestOptions).into(ivPhoto);
            tvStart.setText(source.getStartCity());
            tvEnd.setText(source.getEndCity());
            // Only "1" shows the dangerous-goods icon; any other value hides it.
            if ("1".equals(source.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }
            // 2.据货信息------------*****-----------------

            if ("1".equals(source.getIsTon())) {
                tvPublishType.setText("按批量发货");
                etGoods.setText(source.getSourceName() + "/" + "剩余" + source.getSurplusSize() + source.getUnitName());
            } else {
                tvPublishType.setText("按单次发货");
                etGoods.setText(source.getSourceName() + "/" + source.getSize() + source.getUnitName());
            }


            // Only "1" removes the price row; the text below is then never set, though later
            // suffix steps still append to tvMoney.
            if ("1".equals(hidePrice)) {
                rtl_price.setVisibility(View.GONE);
            } else {

                // Agency-fee mode "2" shows the price as pending ("待定"), adding the
                // negotiable-by-phone suffix when phoneContact is "1"; the monthly and cash arms
                // produce the same text.
                if (TextUtils.equals(source.getAgencyFeeMode(), "2")) {
                    if ("1".equals(source.getIsMonthly())) {

                        // 积分
                        if ("1".equals(source.getPhoneContact())) {
                            tvMoney.setText("待定  可接受电议");
                        } else {
                            tvMoney.setText("待定");
                        }
                    } else {

                        // 现金运费
                        if ("1".equals(source.getPhoneContact())) {
                            tvMoney.setText("待定  可接受电议");
                        } else {
                            tvMoney.setText("待定");
                        }
                    }

                } else {

                    // Priced sources use points (积分) for monthly settlement and yuan (元) for cash.
                    // Freight type "2" is priced per vehicle and handed to PriceTextHelper with a
                    // suffix; any other type prints the formatted price per unit, e.g. cash, no
                    // phone, unit 吨 gives the formatted price followed by "元/吨".
                    if ("1".equals(source.getIsMonthly())) {

                        // 积分
                        if ("1".equals(source.getPhoneContact())) {
                            if ("2".equals(source.getFreightType())) {
                                // PriceTextHelper receives the source, an empty builder, the
                                // per-vehicle suffix and the target view, and sets tvMoney itself.
                                PriceTextHelper.appendPriceText(source,
                                        new StringBuilder(),
                                        "积分/车  可接受电议",
                                        tvMoney
                                );
                            } else {
                                tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "积分/" + source.getUnitName() + "  可接受电议");
                            }
                        } else {
                            if ("2".equals(source.getFreightType())) {

                                PriceTextHelper.appendPriceText(source,
                                        new StringBuilder(),
                                        "积分/车",
                                        tvMoney
                                );
                            } else {
                                tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "积分/" + source.getUnitName());
                            }
                        }
                    } else {

                        // 现金运费
                        if ("1".equals(source.getPhoneContact())) {
                            if ("2".equals(source.getFreightType())) {
                                PriceTextHelper.appendPriceText(source,
                                        new StringBuilder(),
                                        "元/车  可接受电议",
                                        tvMoney
                                );
                            } else {
                                tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName() + "  可接受电议");
                            }
                        } else {
                            if ("2".equals(source.getFreightType())) {
                                PriceTextHelper.appendPriceText(source,
                                        new StringBuilder(),
                                        "元/车",
                                        tvMoney
                                );
                            } else {
                                tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName());
                            }
                        }

                    }
                }

            }

            // The container block is shown only when the car type equals "集装箱" exactly; any other
            // value hides it.
            if (!"集装箱".equals(source.getCarType())) {
                llJzx.setVisibility(View.GONE);
            } else {
                llJzx.setVisibility(View.VISIBLE);
                // Load types "1", "2" and "3" map to load, unload and the round-trip label; any
                // other value leaves tvSort as it was.
                switch (source.getLoadType()) {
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
                // The container type picks the size label and the count is appended, e.g. type "2"
                // with sum "2" gives "40尺柜/2柜"; unknown types leave tvChest unchanged.
                switch (source.getContainerType()) {
                    case "1":
                        tvChest.setText("20尺柜/" + source.getContainerSum() + "柜");
                        break;
                    case "2":
                        tvChest.setText("40尺柜/" + source.getContainerSum() + "柜");
                        break;
                    case "3":
                        tvChest.setText("TANK柜/" + source.getContainerSum() + "柜");
                        break;
                    case "4":
                        tvChest.setText("40HC/" + source.getContainerSum() + "柜");
                        break;
                    case "5":
                        tvChest.setText("45尺柜/" + source.getContainerSum() + "柜");
                        break;
                }
                // Load type "1" hides both number blocks; otherwise the container count chooses
                // between the single and the double block.
                if ("1".equalsIgnoreCase(source.getLoadType())) {
                    llGfSingle.setVisibility(View.GONE);
                    llGfDouble.setVisibility(View.GONE);
                } else {
                    // A single container shows its container and seal numbers as given.
                    if ("1".equalsIgnoreCase(source.getContainerSum())) {
                        llGfSingle.setVisibility(View.VISIBLE);
                        llGfDouble.setVisibility(View.GONE);
                        tvChestNumber.setText(source.getContainerCard());
                        tvSealNumber.setText(source.getSealCard());

                    } else if ("2".equalsIgnoreCase(source.getContainerSum())) {
                        llGfSingle.setVisibility(View.GONE);
                        llGfDouble.setVisibility(View.VISIBLE);
                        // Two containers carry comma-separated numbers, e.g. "A1,A2" puts A1 in
                        // the first view and A2 in the second; a list with fewer than two entries
                        // leaves both views unchanged.
                        String[] gh = source.getContainerCard().split(",");
                        String[] ft = source.getSealCard().split(",");
                        if (gh.length > 1) {
                            tvGh1.setText(gh[0]);
                            tvGh2.setText(gh[1]);
                        }
                        if (ft.length > 1) {
                            tvFt1.setText(ft[0]);
                            tvFt2.setText(ft[1]);
                        }
                    } else {
                        // Counts other than "1" and "2" hide both number blocks.
                        llGfSingle.setVisibility(View.GONE);
                        llGfDouble.setVisibility(View.GONE);
                    }
                }
            }

            // 3.地址信息--------*****-------------------
            tvStartAddress.setText(source.getStartLoc());
            tvEndAddress.setText(source.getEndLoc());

            // Contact phones are shown in full only when the stored auth state is "1"; otherwise
            // PhoneMasker masks them.
            if ("1".equals(AppPrefs.getAuthState())) {
                tvStartLink.setText(source.getLoadContact() + "  " + source.getLoadPhone());
                tvEndLink.setText(source.getUnloadContact() + "  " + source.getUnloadPhone());
            } else {
                tvStartLink.setText(source.getLoadContact() + "  " + PhoneMasker.mask(source.getLoadPhone()));
                tvEndLink.setText(source.getUnloadContact() + "  " + PhoneMasker.mask(source.getUnloadPhone()));
            }

            // Both draft rows are hidden whatever the source holds.
            tvLoadDraft.setVisibility(View.GONE);
            tvUnloadDraft.setVisibility(View.GONE);

            // 4.备注信息--------*****-------------------
            tvRemark.setText(source.getRemark());
            // 5.立即接单--------*****-------------------
            if (AppPrefs.getRole().equals("4")) {
                // For the collecting role, "0" means not yet collected and offers collection; any
                // other state shows it as collected and stops the button from being clickable.
                if (source.getCollectState().equals("0")) {
                    btnAdd.setText("收藏货源");
                } else {
                    btnAdd.setText("已收藏");
                    btnAdd.setClickable(false);
                }
                btnAdd.setTextColor(getResources().getColor(R.color.white));
                btnAdd.setBackgroundResource(R.drawable.btn_bg);
            } else if ("1".equals(source.getReceiveState())) {
                // For other roles, receiveState "1" offers taking the order with the normal button
                // background.
                btnAdd.setTextColor(getResources().getColor(R.color.white));
                btnAdd.setText("立即接单");
                btnAdd.setBackgroundResource(R.drawable.btn_bg);
            } else {
                // Any other receive state disables the button and shows it as already taken with
                // the status background.
                btnAdd.setClickable(false);
                btnAdd.setTextColor(getResources().getColor(R.color.white));
                btnAdd.setBackgroundResource(R.drawable.waybill_status_btn);
                btnAdd.setText("已接单");
            }

            // 6.规则信息--------*****----------------

            tvRule.setText(
                    FreightRuleFormatter.format(source.toleratePercentage,
                            source.getSurplusSize(),
                            source.getUnitName(),
                            source.getToleratePrice(),
                            "0",
                            source.getIsMonthly()
                    )
            );

            // The rule text is built from the tolerance percentage, surplus, unit, tolerated
            // price, a fixed "0" and the monthly flag; the row holding it is visible only when
            // hasRule is "1".
            if ("1".equals(source.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }

            // The prepay marker is appended to whatever price text is already in tvMoney.
            if ("1".equals(source.getIsPreparePay())) {
                tvMoney.setText(tvMoney.getText().toString() + " 可预付");
            }

            if ("1".equals(source.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }

            // hasServer "1" appends the service-fee note, or the tax-collection note for model
            // "3". Appended after the prepay marker, this gives for example "…元/吨 可预付(含服务费)". Any
            // exception here is swallowed, so it cannot stop the rating request below.
            try {
                if (TextUtils.equals("1", source.getHasServer())) {
                    String waterServiceFee = "(含服务费)";
                    if ("3".equals(source.getSourceModel())) {
                        waterServiceFee = "(含代征税费)";
                    }
                    tvMoney.setText(tvMoney.getText().toString() + waterServiceFee);
                }
            } catch (Exception e) {
            }
        }
        // Requests the merchant's grade for the star view, keyed by the merchant company code.
        loadDriverRating(source.getMerchantCompanyCode());
    }

    /**
     * 获取货源详情
     */
    public void loadGoodSource() {
        // The detail request sends sourceId and, only when non-empty, agentSourceId.
        HashMap params = new HashMap<>();
        params.put("sourceId", sourceId);
        if (!agentSourceId.equals("")) {
            params.put("agentSourceId", agentSourceId);
        }

        SignedPostRequests
                .signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.GET_SOURCE_DETAIL),
                        params
                )
                .execute(
                        new ResponseCallback<CommonResponse<GoodSource>>(this) {
                            @Override
                            public void onResponse(
                                    CommonResponse<GoodSource> response,
                                    int id
                            ) {
                                response.toString();
                                // An error response leaves goodSource null, so the screen stays
                                // unfilled.
                                if (response.isError()) {
                                    return;
                                }

                                // goodSource stays null until this point; the address clicks and,
                                // for roles other than "4", the rush button ignore taps until then.
                                goodSource = response.getData();

                                // The call-permission request follows each successful load; it is
                                // the path that can lead to the call dialog.
                                if (goodSource != null) {
                                    bindSourceDetail(goodSource);
                                    checkCallPermissions();
                                }
                            }

                            // Network failures are ignored, leaving the screen unfilled.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                        }
                );
    }

    /**
     * 拨打电话-权限校验
     */
    public final void checkCallPermissions() {
        // A denial shows the library's denial message as a toast.
        PermissionUtils.request(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> perms, boolean doNotAsk) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> grants, boolean all) {
                // Only a full grant continues; a partial grant does nothing. The call dialog then
                // opens only if checkMerchantAuth confirms.
                if (!all) {
                    return;
                }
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
        });
    }


    /**
     * 认证校验--快捷签章
     */
    public final void checkRealNameAuth() {
        // identityId is sent only for user types other than "1" and "2"; the redirect URL lets the
        // verification flow return to the app.
        HashMap params = new HashMap<>();
        if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType)) {
            params.put("identityId", identityId);
        }
        params.put("redirectUrl", "carowneresign://carowner/realBack");

        SignedPostRequests
                .signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.GET_REAL_NAME_AUTH_URL),
                        params
                )
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ShipRealData> response, int id) {
                        response.toString();
                        if (response.isError()) {
                            return;
                        }
                        ShipRealData data = response.getData();
                        if (data != null) {
                            // State "2" means verification is still needed: the returned short
                            // link and flowId open MyEsignActivity with flage "4", and an empty
                            // link shows a contact-support toast instead.
                            if ("2".equals(data.getState())) {
                                String shortLink = data.getShortLink();
                                if (!TextUtils.isEmpty(shortLink)) {
                                    Intent intentCertification = new Intent(context, MyEsignActivity.class);
                                    intentCertification.putExtra("url", shortLink);
                                    intentCertification.putExtra("flowId", data.getFlowId());
                                    intentCertification.putExtra("flage", "4");
                                    startActivity(intentCertification);
                                } else {
                                    Toast.makeText(context, "获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG).show();
                                }
                            } else if ("1".equals(data.getState())) {
                                Toast.makeText(context, "已实名认证！", Toast.LENGTH_LONG).show();
                                // State "1" marks the field as verified and refreshes merchant
                                // info without the vehicle dialog, so the AppPrefs copy that
                                // acceptOrder re-reads is updated; the user must tap again to
                                // order.
                                authStatus = "1";
                                refreshMerchantInfo(false);
                            } else {
                                // Any other state shows the server's message.
                                Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }
                });
    }

    /**
     * 联系货主
     */
    public final void showCallDialog() {
        // The four contact values come from the loaded source; this is reached only after a
        // successful load, so goodSource is set.
        CallDialog callDialog = new CallDialog();
        Bundle bd = new Bundle();
        bd.putString("loadName", goodSource.getLoadContact());
        bd.putString("loadPhone", goodSource.getLoadPhone());
        bd.putString("unloadName", goodSource.getUnloadContact());
        bd.putString("unloadPhone", goodSource.getUnloadPhone());
        callDialog.setArguments(bd);
        callDialog.show(getSupportFragmentManager(), "callDialog");
    }

    /**
     * 绑定车辆
     */
    public final void showBindVehicleDialog(String carNo) {
        // The message shows the currently bound vehicle number. "切换" opens ShipManageAct without
        // ordering, and "确定" continues toward the order.
        String message = "当前绑定车辆为:" + carNo + "\n是否确认接单";
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton("切换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.start(
                        GoodsDetailAct.this,
                        ShipManageAct.class
                );
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // autoUpdate "1" asks for a load date first, and the resulting ChoseDateEvent
                // starts acceptOrder; otherwise the order is attempted at once as a first try.
                if ("1".equals(goodSource.getAutoUpdate())) {
                    ChooseDateDialog chooseDateDialog = new ChooseDateDialog();
                    chooseDateDialog.show(getSupportFragmentManager(), "chooseDateDialog");
                } else {
                    acceptOrder("1");
                }
            }
        });
        builder.create().show();
    }

    /**
     * 接单
     */
    public void acceptOrder(String isFirst) {
        // Re-reads the merchant from AppPrefs so that a refresh done since initParams is used for
        // the checks below.
        merchantInfo = AppPrefs.getMerchant();
        userType = merchantInfo.getRoleNum();
        authStatus = merchantInfo.getRealNameState();
        companyType = merchantInfo.getBindingState();
        // Binding rule: user types "1" and "2" pass, and any other type needs companyType "2". For
        // example, userType "3" with companyType "1" shows the toast and stops.
        if (!TextUtils.equals("1", userType)
                && !TextUtils.equals("2", userType)
                && !TextUtils.equals("2", companyType)) {
            showToast("未绑定关联人");
            return;
        }
        //判断是否实名认证
        if (TextUtils.equals("1", authStatus)) {
            submitOrder(isFirst);
        } else {
            if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType)) {
                showRealNameDialog();
            } else {
                if (TextUtils.equals("1", sourceFlag)) {
                    showRealNameDialog();
                } else {
                    submitOrder(isFirst);
                }
            }
        }
    }

    public final void showRealNameDialog() {
        // Neither button submits an order: cancel only closes, and confirm starts the verification
        // request.
        CustomDialog.Builder builder = new CustomDialog.Builder(GoodsDetailAct.this);
        builder.setMessage("请完成实名认证");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRealNameAuth();
            }
        });
        builder.create().show();
    }


    /**
     * 接单
     */
    public final void submitOrder(String isFirst) {
        HashMap params = new HashMap<>();
        // The standard take-order endpoint is used unless a leaderId is present.
        String url = ApiEndpoints.TAKE_ORDER;
        params.put("sourceId", sourceId);
        // "1" marks a first attempt; "0" is sent when the user chose to continue after a state "3"
        // reply.
        params.put("isFirst", isFirst);

        if (!agentSourceId.equals("")) {
            params.put("agentSourceId", agentSourceId);
        }
        if (!TextUtils.isEmpty(loadDate)) {
            params.put("loadDate", loadDate);
        }
        if (!TextUtils.isEmpty(receiveId)) {
            params.put("receiveId", receiveId);
        }
        // A non-empty leaderId switches to the leader endpoint and sends the same id under two
        // keys.
        if (!TextUtils.isEmpty(leaderId)) {
            url = ApiEndpoints.LEADER_TAKE_ORDER;
            params.put("leaderId", leaderId);
            params.put("leaderDriverId", leaderId);
        }

        // The button is disabled for the duration of the request to block duplicate submits; both
        // callbacks re-enable it.
        btnAdd.setClickable(false);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url), params)
                .execute(new ResponseCallback<CommonResponse<CommonbaseOrder>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<CommonbaseOrder> response,
                            int id
                    ) {
                        response.toString();
                        // Re-enabled before the error check, so an error response also frees the
                        // button.
                        btnAdd.setClickable(true);
                        if (response.isError()) {
                            return;
                        }

                        CommonbaseOrder baseResponse = response.getData();
                        // State "1" opens SuccessActivity with type "2" and the server message,
                        // then closes this screen. Null data produces no reaction.
                        if (baseResponse != null && "1".equals(baseResponse.getState())) {
                            String div = baseResponse.getDiv();
                            if (!TextUtils.isEmpty(div)) {
                                if (TextUtils.equals("2", userType)) {
                                }
                            }
                            Bundle bundle = BundleFactory.createBundle("type", "2");
                            bundle.putString("info", baseResponse.getMessage());
                            ActivityNavigator.startWithExtras(context, SuccessActivity.class, bundle);
                            finish();
                            showToast(baseResponse.getMessage());
                        } else if (baseResponse != null && "2".equals(baseResponse.getState())) {
                            // State "2" takes the same route with type "3".
                            Bundle bundle = BundleFactory.createBundle("type", "3");
                            bundle.putString("info", baseResponse.getMessage());
                            ActivityNavigator.startWithExtras(context, SuccessActivity.class, bundle);
                            finish();
                            showToast(baseResponse.getMessage());
                        } else if (baseResponse != null && "3".equals(baseResponse.getState())) {
                            //提示继续接单
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            // State "3" shows the server message with give-up and continue
                            // options.
                            builder.setMessage(baseResponse.getMessage());
                            builder.setNegativeButton(
                                    "放弃",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            );
                            builder.setPositiveButton(
                                    "继续接单",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Continuing runs the full binding and real-name
                                            // checks again before resubmitting with isFirst "0".
                                            acceptOrder("0");
                                        }
                                    }
                            );
                            builder.create().show();
                        } else if (baseResponse != null) {
                            // Any other state only shows the server message.
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request re-enables the button with no message.
                        btnAdd.setClickable(true);
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_goods_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货源详情";
    }

    @Override
    public void initParams() {
        // Extras are optional. Each field except sourceId keeps its default unless its key is
        // present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourceId = getIntent().getExtras().getString("sourceId");
            if (getIntent().getExtras().containsKey("agentSourceId")) {
                agentSourceId = getIntent().getExtras().getString("agentSourceId");
            }
            if (getIntent().getExtras().containsKey("flage")) {
                sourceFlag = getIntent().getExtras().getString("flage");
            }
            if (getIntent().getExtras().containsKey("receiveId")) {
                receiveId = getIntent().getExtras().getString("receiveId");
            }
            if (getIntent().getExtras().containsKey("leaderId")) {
                leaderId = getIntent().getExtras().getString("leaderId");
            }
            if (getIntent().getExtras().containsKey("hidePrice")) {
                hidePrice = getIntent().getExtras().getString("hidePrice");
            }
        }

        // The merchant snapshot is read whether or not the intent carried extras; its fields feed
        // the real-name and binding decisions.
        merchantInfo = AppPrefs.getMerchant();
        authStatus = merchantInfo.getRealNameState();
        merchantId = merchantInfo.getSignAgreementState();
        identityId = merchantInfo.getDriverIdentityId();
        userType = merchantInfo.getRoleNum();
        companyType = merchantInfo.getBindingState();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Starts the detail fetch; the address taps and, for non-collecting roles, the action
        // button wait on its result.
        loadGoodSource();
        // Shows the toolbar's right-hand action, which opens FeedBackAct.
        rightTextView.setText("反馈");
        rightTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(3878)
    public void clickEndAddress() {
        // Without a loaded source there are no coordinates to show, so the tap is ignored.
        if (goodSource == null) {
            return;
        }
        // The map screen gets type "3" with the unload coordinates and end address.
        Bundle bd = BundleFactory.createBundle("type", "3");
        bd.putString("latitude", goodSource.getUnloadLatitude());
        bd.putString("longitude", goodSource.getUnloadLongitude());
        bd.putString("address", goodSource.getEndLoc());
        ActivityNavigator.startWithExtras(context, LocationMapAct.class, bd);
    }

    @Override
    public void clickRightTextView(View v) {
        ActivityNavigator.start(this, FeedBackAct.class);
    }

    @OnClick(3091)
    public void clickRushButton() {

        // Non-collecting roles ignore taps until the source is loaded and once receiveState is "0".
        if (!AppPrefs.getRole().equals("4")) {
            if (goodSource == null || "0".equals(goodSource.getReceiveState())) {
                return;
            }
        }


        // After checkMerchantAuth confirms: role "2" with a car count above 0 refreshes merchant
        // info and then shows the vehicle dialog, role "4" collects, and everyone else goes to the
        // date pick or straight to acceptOrder. Role "2" with car count "0" takes the last branch.
        checkMerchantAuth(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if ("2".equals(AppPrefs.getRole()) &&
                        Integer.parseInt(merchantInfo.getCarNum()) > 0) {
                    refreshMerchantInfo(true);
                } else if ("4".equals(AppPrefs.getRole())) {
                    collectSource();
                } else {
                    if ("1".equals(goodSource.getAutoUpdate())) {
                        ChooseDateDialog chooseDateDialog = new ChooseDateDialog();
                        chooseDateDialog.show(getSupportFragmentManager(), "chooseDateDialog");
                    } else {
                        acceptOrder("1");
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(3921)
    public void clickStartAddress() {
        if (goodSource == null) {
            return;
        }
        // The map screen gets type "1" with the load coordinates and start address.
        Bundle bd = BundleFactory.createBundle("type", "1");
        bd.putString("latitude", goodSource.getLoadLatitude());
        bd.putString("longitude", goodSource.getLoadLongitude());
        bd.putString("address", goodSource.getStartLoc());
        ActivityNavigator.startWithExtras(context, LocationMapAct.class, bd);
    }

    /**
     * A chosen date arrives on the main thread. It is stored for submitOrder and an order is
     * attempted as a first try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseDateEvent(ChoseDateEvent event) {
        loadDate = event.getDate();
        acceptOrder("1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views; until this
        // runs the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * 收藏
     */
    public final void collectSource() {
        // Collection sends the same source identifiers as the detail request.
        HashMap params = new HashMap<>();
        params.put("sourceId", sourceId);
        if (!agentSourceId.equals("")) {
            params.put("agentSourceId", agentSourceId);
        }

        // Disabled while the request runs; both callbacks re-enable it.
        btnAdd.setClickable(false);
        SignedPostRequests
                .signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.COLLECT_SOURCE),
                        params
                )
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(
                            CommonResponse<Commonbase> response,
                            int id
                    ) {
                        response.toString();
                        btnAdd.setClickable(true);
                        if (response.isError()) {
                            return;
                        }

                        Commonbase baseResponse = response.getData();
                        // State "1" opens SuccessActivity with the server message and closes this
                        // screen; other states only show the message.
                        if (baseResponse != null && "1".equals(baseResponse.getState())) {
                            //type=8:收藏成功
                            Bundle bundle = BundleFactory.createBundle("type", "8");
                            bundle.putString("info", baseResponse.getMessage());
                            ActivityNavigator.startWithExtras(context, SuccessActivity.class, bundle);
                            finish();
                            showToast(baseResponse.getMessage());
                        } else if (baseResponse != null) {
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnAdd.setClickable(true);
                    }
                });
    }

    /**
     * Unlike the other requests, this is a plain form post built without SignedPostRequests.
     */
    public void loadDriverRating(String userCode) {
        HashMap params = new HashMap<>();
        params.put("userCode", userCode);
        ((PostFormBuilder) OkHttpUtils
                .post()
                .url(ApiEndpoints.USER_COMMENT_GRADE)
        )
                .params(params)
                .build()
                .execute(new ResponseCallback<DriverInfoBean>(this) {
                    @Override
                    public void onResponse(DriverInfoBean response, int id) {
                        // Code "200000" sets the star count from the grade parsed as an integer,
                        // e.g. "4" gives 4 stars; any other code shows the returned message.
                        if(response.getCode().equals("200000")){
                            gradeStarView.setRating(Integer.parseInt(response.getData().getGrade()));
                        }else{
                            Toast.makeText(GoodsDetailAct.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * 获取商家信息
     */
    public void refreshMerchantInfo(boolean isForBind) {
        // Does nothing when no user is logged in, so the vehicle dialog is not shown either.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }

        DefaultPostRequests
                .buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                        response.toString();
                        if (response.isError()) {
                            return;
                        }

                        MerchantInfo merchantInfo = response.getData();
                        // Only data with state "1" is stored in AppPrefs, where acceptOrder reads
                        // it next. The local variable shadows the field, which keeps its older
                        // snapshot.
                        if (merchantInfo != null && "1".equals(merchantInfo.state)) {
                            AppPrefs.setMerchant(merchantInfo);
                            // The vehicle confirmation is shown only on the rush path, with the
                            // refreshed car number.
                            if (isForBind) {
                                showBindVehicleDialog(merchantInfo.getCarNo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    /**
     * 运单详情
     */
    public final void loadOrderDetail(String waybillCode) {
        // Posts the waybill code to the order-detail endpoint; error responses return early and
        // failures are ignored.
        HashMap params = new HashMap<>();
        params.put("waybillCode", waybillCode);
        SignedPostRequests
                .signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_DETAIL),
                        params
                )
                .execute(new ResponseCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<OrderDetail> response, int id) {
                        response.toString();
                        if (response.isError()) {
                            return;
                        }

                        OrderDetail orderDetail = response.getData();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @BindView(4143)
    TextView tvCarTypeTag;
    @BindView(3249)
    TextView etCarType;
    @BindView(3284)
    TextView etLoadTime;
    @BindView(4289)
    TextView tvLoadTime;
    @BindView(3648)
    RelativeLayout llTop;

    @BindView(3180)
    CardView cv2;
    @BindView(4358)
    TextView tvPublishType;
    @BindView(3266)
    TextView etGoods;
    @BindView(3593)
    LinearLayout llJzx;
    @BindView(4170)
    TextView tvChest;
    @BindView(4171)
    TextView tvChestNumber;
    @BindView(4233)
    TextView tvGh1;
    @BindView(4235)
    TextView tvGh2;
    @BindView(4381)
    TextView tvSealNumber;
    @BindView(4227)
    TextView tvFt1;
    @BindView(4228)
    TextView tvFt2;
    @BindView(4413)
    TextView tvStartTitle;
    @BindView(4411)
    TextView tvStartAddress;
    @BindView(4211)
    TextView tvEndTitle;
    @BindView(4209)
    TextView tvEndAddress;
    @BindView(3533)
    LinearLayout llAddress;
    @BindView(4288)
    TextView tvLoadDraft;
    @BindView(4443)
    TextView tvUnloadDraft;
    @BindView(4377)
    TextView tvRemark;
    @BindView(3911)
    LinearLayout rlRemark;
    @BindView(3555)
    LinearLayout llContent;

    @BindView(4408)
    TextView tvSort;
    @BindView(3574)
    LinearLayout llGfSingle;
    @BindView(3573)
    LinearLayout llGfDouble;

    @BindView(4379)
    TextView tvRule;
    @BindView(4489)
    View viewLine;
    @BindView(3913)
    RelativeLayout rlRule;
    @BindView(3540)
    RelativeLayout llBottom;

    /**
     * Also the target of clickRushButton. Its text, background and clickability are set by
     * bindSourceDetail and toggled by submitOrder and collectSource around their requests.
     */
    @BindView(3091)
    Button btnAdd;
    /**
     * Built in stages by bindSourceDetail: the price text first, then the prepay and service-fee
     * suffixes.
     */
    @BindView(4300)
    TextView tvMoney;

    @BindView(4299)
    TextView tvMon;
    @BindView(4450)
    TextView tvVip;

    @BindView(4200)
    TextView tvDrivername;
    @BindView(3468)
    CircleImageView ivPhoto;
    @BindView(4410)
    TextView tvStart;
    @BindView(3491)
    ImageView ivStart;
    @BindView(4208)
    TextView tvEnd;
    @BindView(3443)
    ImageView ivEnd;
    @BindView(3423)
    ImageView ivCall;
    /**
     * Shows the load contact with a full or masked phone depending on the stored auth state.
     */
    @BindView(4412)
    TextView tvStartLink;
    @BindView(4210)
    TextView tvEndLink;
    @BindView(3430)
    ImageView ivDangerous;

    /**
     * Set only by the grade request, from an integer parse of the returned grade.
     */
    @BindView(2954)
    GradeStarView gradeStarView;
    @BindView(4310)
    TextView mTvNumber;
    /**
     * Hidden when hidePrice is "1".
     */
    @BindView(3941)
    RelativeLayout rtl_price;
}
