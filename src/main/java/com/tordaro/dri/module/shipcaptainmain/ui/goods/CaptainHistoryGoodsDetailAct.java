/*
 * Shows the details of one distributed goods source on a captain's history screen and lets the
 * user delete it. The source id arrives in the intent extras. `bindViews` triggers a signed POST
 * that loads the detail. A successful response stores `goodSource`, fills every view through
 * `bindGoodSource`, and then starts the permission, merchant-auth and contact-dialog chain. The
 * address taps and the contact dialog read the stored `goodSource`. The cancel button confirms,
 * then posts a delete request and closes the screen on success.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.goods.ui.PriceTextHelper;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;

import de.hdodenhof.circleimageview.CircleImageView;

import permission.PermissionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class CaptainHistoryGoodsDetailAct extends BaseActivity {

    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.et_load_time)
    TextView etLoadTime;

    @BindView(R.id.et_car_type)
    TextView etCarType;
    @BindView(R.id.et_goods)
    TextView etGoods;

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_drivername)
    TextView tvDrivername;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tv_start_title)
    TextView tvStartTitle;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_link)
    TextView tvStartLink;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_link)
    TextView tvEndLink;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.tv_car_type_tag)
    TextView tvCarTypeTag;
    @BindView(R.id.ll_jzx)
    LinearLayout llJzx;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_gf_single)
    LinearLayout llGfSingle;
    @BindView(R.id.tv_gh1)
    TextView tvGh1;
    @BindView(R.id.tv_ft1)
    TextView tvFt1;
    @BindView(R.id.ll_gf_double)
    LinearLayout llGfDouble;
    @BindView(R.id.tv_gh2)
    TextView tvGh2;
    @BindView(R.id.tv_ft2)
    TextView tvFt2;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.cv2)
    CardView cv2;

    @BindView(R.id.ll_allot_history)
    LinearLayout llAllotHistory;
    @BindView(R.id.tv_allot_time)
    TextView tvAllotTime;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_seal_number)
    TextView tvSealNumber;

    @BindView(R.id.tv_publish_type)
    TextView tvPublishType;
    @BindView(R.id.tv_chest)
    TextView tvChest;
    @BindView(R.id.tv_chest_number)
    TextView tvChestNumber;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    /**
     * Null until the detail response delivers data; both address click handlers return early while
     * it is null.
     */
    public GoodSource goodSource;
    public String emptyText = "";
    /**
     * Taken from the intent extras and stays null if there are none. It is sent as `distributeId`
     * when loading and as `sourceId` when deleting.
     */
    public String distributeId;

    @Override
    public int getLayoutResId() {
        return R.layout.act_captain_goods_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货源详情";
    }

    @Override
    public void initParams() {
        // Both the intent and its extras are checked, so a launch without extras leaves
        // `distributeId` null instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            distributeId = getIntent().getExtras().getString("distributeId");
        }

        llBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handlers to this activity; the view fields
        // stay null until this call runs.
        ButterKnife.bind(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The detail request starts right after binding, so views exist by the time
        // `bindGoodSource` runs in the response callback.
        loadGoodSource();
    }

    @OnClick(R.id.btn_cancel)
    public void cancal() {
        // Deletion is not sent directly; it goes through a confirmation dialog first.
        confirmDelete();
    }

    /**
     * Only the positive button triggers `uncollectSource`; the negative button just dismisses, so
     * nothing is sent.
     */
    private void confirmDelete() {
        CustomDialog.Builder localBuilder = new CustomDialog.Builder(context);
        localBuilder.setMessage("请确认是否删除该货源");
        localBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        });
        localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
                uncollectSource();
            }
        });
        localBuilder.create().show();
    }

    @OnClick(3921)
    public void clickStartAddress() {
        // Tapping before the detail has loaded does nothing rather than opening the map with empty
        // coordinates.
        if (goodSource == null) {
            return;
        }
        // Opens the map with the loading coordinates and start location under type "1"; the
        // end-address handler uses type "3" with the unloading data.
        Bundle args = BundleFactory.createBundle("type", "1");
        args.putString("latitude", goodSource.getLoadLatitude());
        args.putString("longitude", goodSource.getLoadLongitude());
        args.putString("address", goodSource.getStartLoc());
        ActivityNavigator.start(context, LocationMapAct.class, args);
    }

    @OnClick(3878)
    public void clickEndAddress() {
        if (goodSource == null) {
            return;
        }
        Bundle args = BundleFactory.createBundle("type", "3");
        args.putString("latitude", goodSource.getUnloadLatitude());
        args.putString("longitude", goodSource.getUnloadLongitude());
        args.putString("address", goodSource.getEndLoc());
        ActivityNavigator.start(context, LocationMapAct.class, args);
    }

    /**
     * Chains three steps: a permission request, a merchant-auth check, then the contact dialog. A
     * denial shows the denied tip as a toast.
     */
    private void checkCallPermission() {
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                showToast(PermissionUtils.getDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // A partial grant stops silently, with no toast and no dialog.
                if (!allGranted) {
                    return;
                }

                // The dialog opens only on confirm; cancelling the auth check leaves the screen as
                // it is.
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

    private void showCallDialog() {
        CallDialog callDialog = new CallDialog();
        Bundle bundle = new Bundle();
        // Passes the loading and unloading contact names and phones as fragment arguments. This is
        // reached only after `goodSource` is non-null, because the chain starts from the load
        // callback.
        bundle.putString("loadName",goodSource.getLoadContact());
        bundle.putString("loadPhone",goodSource.getLoadPhone());
        bundle.putString("unloadName",goodSource.getUnloadContact());
        bundle.putString("unloadPhone",goodSource.getUnloadPhone());
        callDialog.setArguments(bundle);
        callDialog.show(getSupportFragmentManager(), "callDialog");
    }

    /**
     * 请求删除货源
     */
    public void uncollectSource() {
        Map<String, String> params = new HashMap<>();
        // The same `distributeId` used to load this screen is sent here under the key `sourceId`.
        params.put("sourceId", distributeId);
        SignedPostRequests.signAndBuild(
                params, OkHttpUtils.post().url(ApiEndpoints.UNCOLLECT_SOURCE), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // Nothing happens on an error response or a null data body.
                        if (!response.isError()) {
                            Commonbase common = response.getData();
                            if (common != null
                                    && "1".equals(common.getState())) {
                                EventBus.getDefault().post(new UpdateEvent());
                                showToast(common.getMessage());
                                finish();
                            } else if (common != null) {
                                showToast(common.getMessage());
                            }
                        }
                    }
                });
    }

    public void bindGoodSource(GoodSource source) {
        // A null source leaves every view untouched.
        if (source != null) {
            // Any monthly flag other than "1", including null, is labelled as cash-settled.
            if ("1".equals(source.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }
            mTvNumber.setText(source.getSourceCode());
            tvDrivername.setText(source.getMerchant());
            // The default avatar is shown while the merchant image loads and also if the load
            // fails.
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).
                    error(R.mipmap.my_photo);
            ImageLoader2.with(context)
              .load(source.getMerchantUrl())
              .apply(options)
              .into(ivPhoto);
            tvStart.setText(source.getStartCity());
            tvEnd.setText(source.getEndCity());
            etLoadTime.setText(source.getLoadDateText());
            if ("1".equals(source.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }
            // 不是集装箱显示  车长月结租车等集装箱无用信息
            llJzx.setVisibility(View.GONE);
            // 按批量
            if ("1".equals(source.getIsTon())) {
                // In batch mode the goods line shows the remaining amount, for example type,
                // "/剩余", surplus 20 and unit "吨" give "…/剩余20吨". The price unit is always "元"
                // here, even for monthly sources.
                tvPublishType.setText("按批量发货");
                etGoods.setText(source.getSourceType() + "/剩余" + source.getSurplusSize() + source.getUnitName());
                // 按单位发货 是否可接受电议显示的文字内容不同
                if ("1".equals(source.getPhoneContact())) {
                    // 按车计算运费
                    if ("2".equals(source.getFreightType())) {
                        // Freight type "2" means a per-vehicle price, so the text is built by
                        // `PriceTextHelper` with a per-vehicle suffix. All other types use price
                        // per unit.
                        PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                "元/车  可接受电议", tvMoney);
                    } else {
                        // Phone contact "1" adds the "可接受电议" (negotiable by phone) tail to the
                        // price text.
                        tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName() + "  可接受电议");
                    }
                } else {
                    // 按车计算运费
                    if ("2".equals(source.getFreightType())) {
                        PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                "元/车", tvMoney);
                    } else {
                        tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName());
                    }
                }
            } else {// 按单次发货
                // In single-shipment mode the goods line uses the total size instead of the
                // surplus.
                tvPublishType.setText("按单次发货");
                etGoods.setText(source.getSourceType() + "/" + source.getSize() + source.getUnitName());
                // Only single-shipment sources split by settlement. Monthly ones are priced in
                // "积分" (points), cash ones in "元", with the same per-vehicle and phone-contact
                // variants as batch mode.
                if ("1".equals(source.getIsMonthly())) {//月结货源
                    // 按单位发货 是否可接受电议显示的文字内容不同
                    if ("1".equals(source.getPhoneContact())) {
                        // 按车计算运费
                        if ("2".equals(source.getFreightType())) {
                            PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                    "积分/车  可接受电议", tvMoney);
                        } else {
                            tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "积分/" + source.getUnitName() + "  可接受电议");
                        }
                    } else {
                        // 按车计算运费
                        if ("2".equals(source.getFreightType())) {
                            PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                    "积分/车", tvMoney);
                        } else {
                            tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "积分/" + source.getUnitName());
                        }
                    }
                } else {// 现结货源
                    // 按单位发货 是否可接受电议显示的文字内容不同
                    if ("1".equals(source.getPhoneContact())) {
                        // 按车计算运费
                        if ("2".equals(source.getFreightType())) {
                            PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                    "元/车  可接受电议", tvMoney);
                        } else {
                            tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName() + "  可接受电议");
                        }
                    } else {
                        // 按车计算运费
                        if ("2".equals(source.getFreightType())) {
                            PriceTextHelper.appendPriceText(source, new StringBuilder(),
                                    "元/车", tvMoney);
                        } else {
                            tvMoney.setText(MoneyFormatter.format(source.getPrice()) + "元/" + source.getUnitName());
                        }
                    }
                }
            }
            // These fields are set directly from the source, so a null getter leaves the view
            // empty. The contact lines join the name and phone with four spaces.
            etCarType.setText(source.getCarTypeCDesc());
            tvStartAddress.setText(source.getStartLoc());
            tvEndAddress.setText(source.getEndLoc());
            tvStartLink.setText(source.getLoadContact() + "    " + source.getLoadPhone());
            tvEndLink.setText(source.getUnloadContact() + "    " + source.getUnloadPhone());
            tvRemark.setText(source.getRemark());
            // The tolerance rule text always uses the surplus size, even in single-shipment mode,
            // along with the tolerance percentage, unit, tolerance price and monthly flag.
            tvRule.setText(FreightRuleFormatter.format(source.toleratePercentage, source.getSurplusSize(),
                    source.getUnitName(), source.getToleratePrice(), "0", source.getIsMonthly()));

            // 货主调配记录
            if (TextUtils.isEmpty(source.getDistributeDate())
                    && TextUtils.isEmpty(source.getCarLinkNo())) {
                // `TextUtils.isEmpty` treats null as empty, so the allocation row is hidden only
                // when both the date and the vehicle link number are missing. If just one is
                // present, the row shows with the other field blank.
                llAllotHistory.setVisibility(View.GONE);
            } else {
                llAllotHistory.setVisibility(View.VISIBLE);
                tvAllotTime.setText(source.getDistributeDate());
                tvShipName.setText(source.getCarLinkNo());
            }

            // 可预付标识
            if ("1".equals(source.getIsPreparePay())) {
                // This must run after the price branches, because it appends to whatever text they
                // wrote. For example, a formatted price of 100 per "吨" becomes "100元/吨 可预付".
                tvMoney.setText(tvMoney.getText().toString() + " 可预付");
            }
            // 是否含服务费
            if ("1".equals(source.getHasServer())) {
                String hasServerStr = "";
                // 如果是代征货源则提示 “含代征税费”
                if ("3".equals(source.getSourceModel())) {
                    // Source model "3" gets the tax-inclusive note; every other model gets the
                    // service-fee note.
                    hasServerStr = "(含代征税费)";
                } else {
                    hasServerStr = "(含服务费)";
                }
                // This is appended last. Continuing the example with service fee "1" and a model
                // other than "3", the text becomes "100元/吨 可预付(含服务费)".
                tvMoney.setText(tvMoney.getText().toString() + hasServerStr);
            }
        }
    }

    /**
     * 获取货源详情信息
     */
    public void loadGoodSource() {
        // The request is signed by `SignedPostRequests` before being sent with the id from the
        // intent.
        Map<String, String> params = new HashMap<>();
        params.put("distributeId", distributeId);
        SignedPostRequests.signAndBuild(
                params, OkHttpUtils.post().url(ApiEndpoints.GET_DISTRIBUTE_DETAIL), params
        ).execute(new ResponseCallback<CommonResponse<GoodSource>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<GoodSource> response, int id) {
                response.toString();
                // An error response or null data leaves the views unbound and `goodSource` null,
                // so the address taps stay inert.
                if (!response.isError()) {
                    goodSource = response.getData();
                    if (goodSource != null) {
                        bindGoodSource(goodSource);
                        // The call permission flow starts automatically once the data is shown.
                        // Starting it here guarantees `showCallDialog` has a non-null source.
                        checkCallPermission();
                    }
                }
            }
        });
    }
}
