/*
 * Shows the details of one goods source waiting to be taken, and lets the driver take it or cancel
 * taking it. initParams reads sourceId and an optional receiveId from the intent extras. bindViews
 * then calls loadGoodSourceDetail, which stores the result in goodSource, fills the screen through
 * bindGoodSource and asks for permission through checkCallPermission. The click handlers return
 * early while goodSource is null. Otherwise they branch on isMonthly and receiveType to show
 * dialogs, run checkMerchantAuth, fetch the merchant's bound car, or post a take or cancel
 * request. The EventBus events ConfirmGoodsEvent and ChoseDateEvent bring control back into the
 * same take flow.
 */
package com.tordaro.dri.module.goods.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.goods.entity.DriverInfoBean;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.goods.others.MonthlyDialog;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;
import com.tordaro.dri.module.order.other.ChooseDateDialog;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipManageAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.widget.GradeStarView;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import event.ConfirmGoodsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import image.ImageLoader2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionCallback;

import app.prefs.AppPrefs;

/**
 * Description：等待接单的待发货的货源详情
 */
public class WaitLinkGoodsDetailAct extends BaseActivity {

    @BindView(R.id.tvRemark)
    TextView tvRemark;   // 备注
    @BindView(R.id.tvVip)
    TextView tvVip;   // vip 等级
    @BindView(R.id.tvStart)
    TextView tvStart;   // 出发地
    /**
     * Freight row; bindGoodSource hides it when hideFreight is "1", and nothing in this class
     * shows it again.
     */
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.tvEnd)
    TextView tvEnd;   // 目的地
    /**
     * Label of the load-time row; for sourceType "2" it is relabelled to ask whether drivers may
     * take the order automatically.
     */
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    /**
     * Holds the load time, or "是"/"否" for the autoReceive flag when sourceType is "2".
     */
    @BindView(R.id.etLoadTime)
    TextView etLoadTime;   // 装货时间
    @BindView(R.id.tvMoney)
    TextView tvMoney;   // 运费
    @BindView(R.id.btnAdd)
    Button btnAdd;   // 接单按钮
    @BindView(R.id.ivCall)
    ImageView ivCall;   // 打电话按钮
    @BindView(R.id.tvDrivername)
    TextView tvDrivername;   // 货主姓名
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;   // 货主照片
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;   // 装货地址
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;   // 卸货地址
    @BindView(R.id.ivStart)
    ImageView ivStart;   // 发货人标志
    @BindView(R.id.ivEnd)
    ImageView ivEnd;   // 收货人标志
    @BindView(R.id.tvStartTitle)
    TextView tvStartTitle;   // 发货人信息
    @BindView(R.id.tvEndTitle)
    TextView tvEndTitle;    // 收货人信息
    @BindView(R.id.tvStartLink)
    TextView tvStartLink;    // 发货人电话信息
    @BindView(R.id.tvEndLink)
    TextView tvEndLink;     // 收获人电话信息
    @BindView(R.id.tvCarTypeTag)
    TextView tvCarTypeTag;   // 车型数量
    @BindView(R.id.etCarType)
    TextView etCarType;      // 车型车长车重
    @BindView(R.id.etGoods)
    TextView etGoods; // 货物名称
    @BindView(R.id.tvSort)
    TextView tvSort; // 分类
    @BindView(R.id.ivDangerous)
    ImageView ivDangerous; //是否危险品
    /**
     * Container section, shown only when the goods category is "集装箱".
     */
    @BindView(R.id.llJzx)
    LinearLayout llJzx; // 集装箱
    /**
     * Container size and count, for example "20尺柜/1柜".
     */
    @BindView(R.id.tvChest)
    TextView tvChest;
    /**
     * Two-container layout, whose texts come from the comma-split chest and seal numbers.
     */
    @BindView(R.id.llGfDouble)
    LinearLayout llGfDouble;
    /**
     * Single-container layout, which shows the chest and seal numbers unsplit.
     */
    @BindView(R.id.llGfSingle)
    LinearLayout llGfSingle;
    /**
     * First and second chest numbers taken from the comma-separated chestNumber.
     */
    @BindView(R.id.tvGh1)
    TextView tvGh1;
    @BindView(R.id.tvGh2)
    TextView tvGh2;
    /**
     * First and second seal numbers taken from the comma-separated sealNumber.
     */
    @BindView(R.id.tvFt1)
    TextView tvFt1;
    @BindView(R.id.tvFt2)
    TextView tvFt2;
    /**
     * Shows the source number of the goods source.
     */
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.tvChestNumber)
    TextView tvChestNumber;
    @BindView(R.id.tvSealNumber)
    TextView tvSealNumber;
    @BindView(R.id.tvRule)
    TextView tvRule;  // 自动签收规则
    @BindView(R.id.tvMon)
    TextView tvMon; // 月结发货
    @BindView(R.id.tvPublishType)
    TextView tvPublishType; // 发布方式
    /**
     * Star rating view, filled asynchronously by loadDriverInfo from the poster's userCode.
     */
    @BindView(R.id.CircleImageView)
    GradeStarView CircleImageView; // 评论星级
    /**
     * 底部布局
     */
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;    // 底部布局
    @BindView(R.id.cv2)
    CardView cv2;
    @BindView(R.id.llContent)
    LinearLayout llContent;    // 中间布局
    /**
     * 顶部布局
     */
    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.llAddress)
    LinearLayout llAddress; // 流程的竖线视图
    @BindView(R.id.rlRule)
    RelativeLayout rlRule;

    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Shown only for monthly sources whose receiveType is not "0"; otherwise it is hidden and
     * btnAdd is widened.
     */
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Taken from the "sourceId" extra and sent in the detail, take and cancel requests.
     */
    public String sourceId;
    /**
     * Stays null until loadGoodSourceDetail succeeds; the click handlers check this field before
     * using it.
     */
    public GoodSource goodSource;
    /**
     * Stays "" unless the "receiveId" extra is present, and is only sent to the detail query; the
     * cancel request uses goodSource.getReceiveId() instead.
     */
    public String receiveId = ""; // 接单id
    /**
     * Set only by onChoseDateEvent; submitGoodSource adds it to the request only when it is
     * non-empty, and it keeps its value for later submits.
     */
    public String loadDate = ""; // 往复线下单，装货日期

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_monthly_goods_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货源详情";
    }

    /**
     * When there are no extras, sourceId stays null and receiveId keeps its "" default; a missing
     * "receiveId" key also leaves the default.
     */
    @Override
    public void initParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourceId = getIntent().getExtras().getString("sourceId");
            if (getIntent().getExtras().containsKey("receiveId")) {
                receiveId = getIntent().getExtras().getString("receiveId");
            }
        }
    }

    /**
     * Starts the detail request as soon as the base class has bound its views; the screen stays
     * empty until the response arrives.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        loadGoodSourceDetail();
    }


    /**
     * Cancelling always goes through a confirmation dialog before receiveGoodSource posts the
     * cancel request.
     */
    @OnClick(R.id.btnCancel)
    public void cancal() {
        if (goodSource == null) {
            return;
        }
        showCancelConfirmDialog();
    }

    /**
     * Opens the map page with type "3" and the unload point's latitude, longitude and address.
     */
    @OnClick(R.id.rlEndAddress)
    public void clickEndAddress() {
        if (goodSource == null) {
            return;
        }
        // 去地图页面
        Bundle mBundle = BundleFactory.createBundle("type", "3");
        mBundle.putString("latitude", goodSource.getUnloadLatitude());
        mBundle.putString("longitude", goodSource.getUnloadLongitude());
        mBundle.putString("address", goodSource.getUnloadAddress());
        ActivityNavigator.openActivityWithBundle(context, LocationMapAct.class, mBundle);
    }

    /**
     * Closes the screen directly, after the base handling, when the toolbar's left text is tapped.
     */
    @Override
    public void clickLeftTextView(View view) {
        super.clickLeftTextView(view);
        finish();
    }

    /**
     * Ignored until the detail has loaded. The path then depends on isMonthly, receiveType and, in
     * some branches, the saved role and car count: a merchant check, a monthly dialog, cancel
     * confirmation, a cancel request, a date picker or a direct take request.
     */
    @OnClick(R.id.btnAdd)
    public void clickRushButton() {
        if (goodSource == null) {
            return;
        }
        // Role and merchant are read from preferences on each tap, so a merchant saved by
        // loadMerchantInfo is seen on the next tap.
        final String role = AppPrefs.getRole();
        final MerchantInfo merchant = AppPrefs.getMerchant();
        if ("1".equals(goodSource.getIsMonthly())) {  // 此货单是否是月结货单 1-月结 0 非
            if ("1".equals(goodSource.getReceiveType())) {
                // 1-立即接单

                // 判断是否具有正式货源抢单权限
                if (role.equals("2") && Integer.parseInt(merchant.getCarNum()) > 0) {
                    // A role of "2" with a car count above zero must confirm the bound car first.
                    // loadMerchantInfo refreshes the merchant, and showBoundCarDialog asks before
                    // going on.
                    checkMerchantAuth(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadMerchantInfo();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // For monthly sources that can be taken at once, other users get the monthly
                    // dialog instead of taking the order.
                    MonthlyDialog dialog = new MonthlyDialog(0);
                    dialog.show(getSupportFragmentManager(), "MonthlyDialog");
                }

            } else {
                // A monthly source with a receiveType other than "1" can only be cancelled from
                // here, so the tap opens the cancel confirmation.
                showCancelConfirmDialog();
            }
        } else {
            if ("0".equals(goodSource.getReceiveType())) {
                // For a non-monthly source with receiveType "0" the button reads "取消接单", and after
                // the merchant check it sends the cancel request.
                checkMerchantAuth(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        receiveGoodSource();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // 点击接单按钮
                checkMerchantAuth(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {

                        // 判断是否需要选择到货日期，需要选择
                        if (role.equals("2") && Integer.parseInt(merchant.getCarNum()) > 0) {
                            // Runs inside the outer checkMerchantAuth confirmation, so this path
                            // asks for the merchant check twice before it fetches the merchant's
                            // bound car.
                            checkMerchantAuth(new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    loadMerchantInfo();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            // When a load date is required, the date dialog's ChoseDateEvent leads
                            // to onChoseDateEvent, which sets loadDate and then submits. Otherwise
                            // the take request is sent with no date, unless an earlier pick left
                            // loadDate set.
                            if ("1".equals(goodSource.getNeedLoadDate())
                            ) {
                                ChooseDateDialog dialog = new ChooseDateDialog();
                                dialog.show(getSupportFragmentManager(), "chooseDateDialog");
                            } else {
                                submitGoodSource();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    /**
     * Opens the map page with type "1" and the load point's latitude, longitude and address.
     */
    @OnClick(R.id.rlStartAddress)
    public void clickStartAddress() {
        if (goodSource == null) {
            return;
        }
        Bundle mBundle = BundleFactory.createBundle("type", "1");
        mBundle.putString("latitude", goodSource.getLoadLatitude());
        mBundle.putString("longitude", goodSource.getLoadLongitude());
        mBundle.putString("address", goodSource.getLoadAddress());
        ActivityNavigator.openActivityWithBundle(context, LocationMapAct.class, mBundle);
    }

    /**
     * Repeats the non-monthly branches of clickRushButton without the role and car-count check. It
     * is delivered on the main thread, so it can show dialogs and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmGoods(ConfirmGoodsEvent string) {
        if ("0".equals(goodSource.getReceiveType())) {
            checkMerchantAuth(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    receiveGoodSource();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // 点击接单按钮
            checkMerchantAuth(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // A required load date is picked in a dialog, and the take request is sent
                    // only after ChoseDateEvent arrives.
                    if ("1".equals(goodSource.getNeedLoadDate())
                    ) {
                        ChooseDateDialog dialog = new ChooseDateDialog();
                        dialog.show(getSupportFragmentManager(), "chooseDateDialog");
                    } else {
                        submitGoodSource();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Stores the picked date before submitting, so the take request carries loadDate; the value
     * stays set for any later submit from this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseDateEvent(ChoseDateEvent event) {
        loadDate = event.getDate();
        submitGoodSource();
    }

    /**
     * Runs once the detail has bound. When permission is granted, the merchant check must pass
     * before the contact dialog opens.
     */
    private void checkCallPermission() {
        PermissionUtils.requestPermission(context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                checkMerchantAuth(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // 开始拨打电话
                        showCallDialog();
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                });
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean anyDeniedAlways) {
                // A denial that can still be asked again ends here with no message; a toast is
                // shown only when a permission is denied for good.
                if (!anyDeniedAlways) {
                    return;
                }
                // 因为用户点不再提示选项，一般建议弹出对话框的方式，引导用户去应用程序设置里面手动授予权限
                showToast(PermissionUtils.getDeniedMessage(context));
            }
        });
    }

    /**
     * Passes the names and phone numbers of both the load and unload contacts to the dialog as
     * arguments.
     */
    private void showCallDialog() {
        // 直接调起打电话弹窗吧
        CallDialog callDialog = new CallDialog();
        Bundle bundle = new Bundle();
        bundle.putString("loadName", goodSource.getLoadName());
        bundle.putString("loadPhone", goodSource.getLoadPhone());
        bundle.putString("unloadName", goodSource.getUnloadName());
        bundle.putString("unloadPhone", goodSource.getUnloadPhone());
        callDialog.setArguments(bundle);
        callDialog.show(getSupportFragmentManager(), "callDialog");
    }

    /**
     * 查询用户评价星级
     */
    public void loadDriverInfo(String userCode) {
        // Posts the userCode to the grade endpoint. Network errors are ignored, leaving the star
        // view as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("userCode", userCode);
        PostFormBuilder requestCall = OkHttpUtils.post().url(ApiEndpoints.USER_COMMENT_GRADE);
        requestCall.params(map).build().execute(new ResponseCallback<DriverInfoBean>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DriverInfoBean response, int id) {
                // Only code "200000" counts as success; the grade string is parsed as an int, so
                // "4" sets a rating of 4. Any other code shows the server message.
                if (response.getCode().equals("200000")) {
                    CircleImageView.setRating(Integer.parseInt(response.getData().getGrade()));
                } else {
                    showToast(response.getMessage());
                }
            }
        });

    }

    /**
     * 查询车老板信息
     */
    public void loadMerchantInfo() {
        // Does nothing when not logged in. Only a reply with state "1" and data saves the merchant
        // and opens the bound-car dialog; other states and errors end silently.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        String url = ApiEndpoints.GET_USER_INFO;
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(url))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
            @Override
            public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                response.toString();
                if (!response.isError()) {
                    MerchantInfo mb = response.getData();
                    if (mb != null && "1".equals(mb.state)) {
                        // Saving the refreshed merchant here means later reads of
                        // AppPrefs.getMerchant, such as the car count in clickRushButton, see
                        // these values.
                        AppPrefs.setMerchant(mb);
                        showBoundCarDialog(mb.getCarNo());
                    }
                }
            }

            public void onError(Call call, Exception e, int id) {
                // 异常情况下不跳转
            }


        });
    }

    /**
     * 展示当前绑定车辆的弹窗
     */
    private void showBoundCarDialog(String carNo) {
        // Shows the bound car number and asks for confirmation. "切换" opens the ship management
        // screen so the bound car can be changed.
        String message = "当前绑定车辆为:" + carNo + "\n是否确认接单";
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton("切换", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.openActivity(WaitLinkGoodsDetailAct.this, ShipManageAct.class);
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming replays the take flow without the role and car-count check, so it
                // does not lead back into loadMerchantInfo. A monthly source with receiveType "1"
                // gets the monthly dialog directly.
                if ("1".equals(goodSource.getIsMonthly())) {  // 此货单是否是月结货单 1-月结 0 非
                    if ("1".equals(goodSource.getReceiveType())) {
                        // 1-立即接单
                        MonthlyDialog monthlyDialog = new MonthlyDialog(0);
                        monthlyDialog.show(getSupportFragmentManager(), "MonthlyDialog");
                    } else {
                        showCancelConfirmDialog();
                    }
                } else {
                    if ("0".equals(goodSource.getReceiveType())) {
                        checkMerchantAuth(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                receiveGoodSource();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        // 点击接单按钮
                        checkMerchantAuth(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // 判断是否需要选择到货日期，需要选择
                                if ("1".equals(goodSource.getNeedLoadDate())) {
                                    ChooseDateDialog dialog = new ChooseDateDialog();
                                    dialog.show(getSupportFragmentManager(), "chooseDateDialog");
                                } else {
                                    submitGoodSource();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Does nothing for null data. It fills every section from one GoodSource and also starts the
     * rating request for the poster.
     */
    public void bindGoodSource(GoodSource data) {
        if (data != null) {
            if (data.getHideFreight().equals("1")) {
                rl_money.setVisibility(View.GONE);
            }
            loadDriverInfo(data.getUserCode());
            if ("1".equals(data.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }

            mTvNumber.setText(data.getSourceNo());

            // The cancel button shows only for monthly sources whose receiveType is not "0".
            // Otherwise btnAdd gets MATCH_PARENT params with 90-pixel left and right margins,
            // because setMargins takes pixels.
            if ("1".equals(data.getIsMonthly()) && !"0".equals(data.getReceiveType())) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
                //修改按钮样式
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(90, 0, 90, 0);
                btnAdd.setLayoutParams(layoutParams);
            }

            // 发货人
            tvDrivername.setText(data.getUserName());
            // The default photo is used both while the image loads and when it fails.
            RequestOptions options = RequestOptions
                    .errorOf(R.mipmap.my_photo)
                    .placeholder(R.mipmap.my_photo);
            ImageLoader2
                    .with(context)
                    .load(data.getUserPhoto())
                    .apply(options)
                    .into(ivPhoto);
            tvStart.setText(data.getStartPlace());
            tvEnd.setText(data.getEndPlace());
            // 危险品
            if ("1".equals(data.getIsDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }
            // 分类
            if (!"集装箱".equals(data.getGoodsCategory())) {
                // Only the "集装箱" category shows the container section, with its type, size and
                // seal details.
                llJzx.setVisibility(View.GONE);
            } else {
                llJzx.setVisibility(View.VISIBLE);
                // 1-装货 2-卸货 3-重出重回
                switch (data.getLoadType()) {
                    // Maps loadType 1, 2 and 3 to load, unload and loaded-out-and-back; any other
                    // value leaves tvSort's text as it was.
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
                // 1-20尺 2-40尺 3-TANK 4-40HC 5-45尺
                switch (data.getChestSize()) {
                    // Maps chestSize to a size label followed by the count; chestSize "2" with
                    // chestCount "2" gives "40尺柜/2柜". Unmatched sizes leave tvChest unchanged.
                    case "1":
                        tvChest.setText("20尺柜" + "/" + data.getChestCount() + "柜");
                        break;
                    case "2":
                        tvChest.setText("40尺柜" + "/" + data.getChestCount() + "柜");
                        break;
                    case "3":
                        tvChest.setText("TANK柜" + "/" + data.getChestCount() + "柜");
                        break;
                    case "4":
                        tvChest.setText("40HC" + "/" + data.getChestCount() + "柜");
                        break;
                    case "5":
                        tvChest.setText("45尺柜" + "/" + data.getChestCount() + "柜");
                        break;
                }
                // Seal details are hidden for loadType "1". For other load types the chest count
                // picks the single layout, the double layout, or neither.
                if (!"1".equalsIgnoreCase(data.getLoadType())) {
                    // 钢封，重车还是钢封不显示
                    if ("1".equalsIgnoreCase(data.getChestCount())) {
                        llGfSingle.setVisibility(View.VISIBLE);
                        llGfDouble.setVisibility(View.GONE);
                        tvChestNumber.setText(data.getChestNumber());
                        tvSealNumber.setText(data.getSealNumber());
                    } else if ("2".equalsIgnoreCase(data.getChestCount())) {

                        // For chestNumber "A1,A2" tvGh1 gets "A1" and tvGh2 gets "A2". A string
                        // with fewer than two parts leaves both views with their previous text,
                        // and seal numbers work the same way.
                        llGfSingle.setVisibility(View.GONE);
                        llGfDouble.setVisibility(View.VISIBLE);
                        String t = data.getChestNumber();
                        String h = data.getSealNumber();
                        String[] tArray = t.split(",");
                        String[] hArray = h.split(",");
                        if (tArray.length > 1) {
                            tvGh1.setText(tArray[0]);
                            tvGh2.setText(tArray[1]);
                        }
                        if (hArray.length > 1) {
                            tvFt1.setText(hArray[0]);
                            tvFt2.setText(hArray[1]);
                        }
                    } else {
                        // Any chest count other than "1" or "2" hides both seal layouts.
                        llGfSingle.setVisibility(View.GONE);
                        llGfDouble.setVisibility(View.GONE);
                    }
                } else {
                    llGfSingle.setVisibility(View.GONE);
                    llGfDouble.setVisibility(View.GONE);
                }
            }

            // For sourceType "2" the rows are relabelled. carCount "3", perCarAmount "10" and unit
            // "吨" give "3车/每车10吨", and the load-time row shows the autoReceive flag.
            if (data.getSourceType().equals("2")) {
                tvCarTypeTag.setText("车次数量");
                tvLoadTime.setText("允许司机自动接单");
                etCarType.setText(data.getCarCount() + "车" + "/每车" + data.getPerCarAmount() + data.getUnit());
                if (data.getAutoReceive().equals("1")) {
                    etLoadTime.setText("是");
                } else {
                    etLoadTime.setText("否");
                }
            } else {
                // For other source types the rows show the car-type description and the load time
                // as given.
                etCarType.setText(data.getCarTypeDesc());
                etLoadTime.setText(data.getLoadTime());
            }
            // 按批量发布
            if ("1".equals(data.getIsBatch())) {
                // Batch sources show the amount still remaining; single sources show the total
                // goods amount, each followed by the unit.
                tvPublishType.setText("按批量发货");
                String ht = data.getGoodsName() + "/剩余" + data.getRemainAmount() + data.getUnit();
                etGoods.setText(ht);
            } else {
                tvPublishType.setText("按单次发货");
                String ht = data.getGoodsName() + "/" + data.getGoodsAmount() + data.getUnit();
                etGoods.setText(ht);
            }
            // 运费
            // 1-积分进行展示
            if ("1".equals(data.getIsMonthly())) {
                // 月结货源会使用积分进行展示。
                if ("1".equals(data.getAcceptNegotiate())) {
                    // 可接受电议
                    if ("2".equals(data.getFreightType())) {
                        // Monthly sources price in "积分" and others in "元". freightType "2" is
                        // passed to PriceTextHelper with a per-car suffix, other types use the
                        // formatted freight per unit, and acceptNegotiate "1" adds ",  可接受电议".
                        PriceTextHelper.appendPriceText(data, new StringBuilder(), "积分/车,  可接受电议", tvMoney);
                    } else {
                        tvMoney.setText(MoneyFormatter.format(data.getFreight()) + "积分/" + data.getUnit() + ",  可接受电议");
                    }
                } else {
                    if ("2".equals(data.getFreightType())) {
                        PriceTextHelper.appendPriceText(data, new StringBuilder(), "积分/车", tvMoney);
                    } else {
                        tvMoney.setText(MoneyFormatter.format(data.getFreight()) + "积分/" + data.getUnit());
                    }
                }
            } else {
                if ("1".equals(data.getAcceptNegotiate())) {
                    // 可接受电议
                    if ("2".equals(data.getFreightType())) {
                        PriceTextHelper.appendPriceText(data, new StringBuilder(), "元/车,  可接受电议", tvMoney);
                    } else {
                        tvMoney.setText(MoneyFormatter.format(data.getFreight()) + "元/" + data.getUnit() + ",  可接受电议");
                    }
                } else {
                    if ("2".equals(data.getFreightType())) {
                        PriceTextHelper.appendPriceText(data, new StringBuilder(), "元/车", tvMoney);
                    } else {
                        // If MoneyFormatter.format returns "120" and the unit is "吨", this
                        // non-negotiable cash source shows "120元/吨".
                        tvMoney.setText(MoneyFormatter.format(data.getFreight()) + "元/" + data.getUnit());
                    }
                }
            }
            // Contact lines join each name and phone with four spaces.
            tvStartAddress.setText(data.getLoadAddress());
            tvEndAddress.setText(data.getUnloadAddress());
            tvStartLink.setText(data.getLoadName() + "    " + data.getLoadPhone());
            tvEndLink.setText(data.getUnloadName() + "    " + data.getUnloadPhone());
            tvRemark.setText(data.getRemark());

            if ("1".equals(data.getReceiveType())) {
                // 1-立即接单
                btnAdd.setText("立即接单");
            } else {
                // The label depends only on receiveType: "1" shows take-now, and any other value
                // shows cancel.
                btnAdd.setText("取消接单");
            }
            // The rule text is built from the tolerance percentage, remaining amount, unit, loss
            // price, a fixed "0" and the monthly flag. The rule layout below is shown only when
            // showRule is "1".
            tvRule.setText(FreightRuleFormatter.format(data.toleratePercentage, data.getRemainAmount(),
                    data.getUnit(), data.getLossPrice(), "0", data.getIsMonthly()));
            //rlRule  承运规则布局
            if ("1".equals(data.getShowRule())) {
                //承运规则显示
                rlRule.setVisibility(View.VISIBLE);
            } else {
                //承运规则不显示
                rlRule.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 取消接单
     */
    public void receiveGoodSource() {
        // Posts sourceId and the loaded source's receiveId to the cancel endpoint. btnAdd stays
        // unclickable until a response or error arrives, so repeat taps can't send duplicate
        // requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        params.put("receiveId", goodSource.getReceiveId());
        btnAdd.setClickable(Boolean.FALSE);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.CANCEL_ORDER_RECEIVE), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        btnAdd.setClickable(true);
                        if (!response.isError()) {
                            Commonbase mb = response.getData();
                            // State "1" posts an UpdateEvent for other subscribers, opens the
                            // success page with type "5" and closes this screen. Any other state
                            // only shows the message, and an error response shows nothing.
                            if ("1".equals(mb.getState())) {
                                // 刷新首页接口等。
                                EventBus.getDefault().post(new UpdateEvent());
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "5");
                                ActivityNavigator.openActivityWithBundle(context, SuccessActivity.class, bundle);
                                finish();
                                showToast(mb.getMessage());

                            } else {
                                showToast(mb.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnAdd.setClickable(true);
                    }
                });
    }

    /**
     * 提交接单信息
     */
    public void submitGoodSource() {
        // Posts to the take-order endpoint with sourceId, plus loadDate only when a date has been
        // chosen.
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        if (!TextUtils.isEmpty(loadDate)) {
            params.put("loadDate", loadDate); // 有装货日期，就拼接装货日期
        }

        // Disabled while the request is in flight and enabled again in both callbacks.
        btnAdd.setClickable(false);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.TAKE_ORDER), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        btnAdd.setClickable(true);
                        if (!response.isError()) {
                            Commonbase mb = response.getData();
                            // State "1" opens the success page with type "2", and state "2", which
                            // waits for the vehicle owner's confirmation, opens it with type "3".
                            // Both pass the server message as "info" and close this screen, other
                            // states only show the message, and null data shows nothing.
                            if (mb != null && "1".equals(mb.getState())) {
                                Bundle bundle = BundleFactory.createBundle("type", "2"); // 去接单成功页面
                                bundle.putString("info", mb.getMessage());
                                ActivityNavigator.openActivityWithBundle(context, SuccessActivity.class, bundle);
                                finish();
                                showToast(mb.getMessage());

                            } else if (mb != null && "2".equals(mb.getState())) {
                                // 待车老板确认
                                Bundle bundle = BundleFactory.createBundle("type", "3");
                                bundle.putString("info", mb.getMessage());
                                ActivityNavigator.openActivityWithBundle(context, SuccessActivity.class, bundle);
                                finish();
                                showToast(mb.getMessage());
                            } else if (mb != null) {
                                showToast(mb.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnAdd.setClickable(true);
                    }
                });
    }

    /**
     * 获取货源信息
     */
    public void loadGoodSourceDetail() {
        // receiveId is sent even when it is "", which happens when the intent carried no
        // receiveId.
        HashMap<String, String> param = new HashMap<>();
        param.put("sourceId", sourceId);
        param.put("receiveId", receiveId);
        SignedPostRequests.signAndBuild(param, OkHttpUtils.post().url(ApiEndpoints.GET_SOURCE_DETAIL), param)
                .execute(new ResponseCallback<CommonResponse<GoodSource>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSource> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            // The field is assigned before the null check, so a reply without data
                            // leaves goodSource null and every click handler stays inactive.
                            goodSource = response.getData();
                            if (goodSource != null) {
                                bindGoodSource(goodSource);
                                // The permission request runs only after the views are bound, so
                                // the contact dialog can read the loaded source.
                                checkCallPermission();
                            }
                        }
                    }

                    // Errors are ignored, and goodSource stays null, so the screen shows no data
                    // and its buttons do nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * "关闭" only dismisses the dialog. "确定" dismisses it and then calls receiveGoodSource, which
     * assumes goodSource is loaded.
     */
    public final void showCancelConfirmDialog() {
        CustomDialog.Builder cableDialog = new CustomDialog.Builder(context);
        cableDialog.setMessage("请确认是否取消接单");
        cableDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        cableDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                /**
                 * 点击取消接单按钮
                 */
                receiveGoodSource();
            }
        });
        CustomDialog customDialog = cableDialog.create();
        customDialog.show();
    }
}
