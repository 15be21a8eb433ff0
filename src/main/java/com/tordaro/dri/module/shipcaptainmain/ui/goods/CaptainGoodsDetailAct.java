/*
 * Shows one freight source fetched from the server by sourceId, and lets the user either collect
 * it (role "4") or allocate it to a picked driver or car and then publish that allocation.
 * initParams reads the intent extras and the stored merchant, bindViews starts loadSourceDetail,
 * and its callback stores goodSource and calls bindSourceDetail, which fills the screen and
 * derives price, priceUnit, sourceModel and agencyFeeMode. Allocation runs clickRushButton →
 * AgentConfirmCarAct (request 100) → onActivityResult → price dialog or QR shortcut → preview mode
 * (allotState "2") → clickRushButton again → submitAllot, whose reply may loop through
 * showAllotConfirm. The back key and the left toolbar button leave preview mode before they close
 * the screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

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
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.goods.others.MonthlyDialog;
import com.tordaro.dri.module.goods.ui.PriceTextHelper;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.my.ui.FeedBackAct;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;
import com.tordaro.dri.module.order.other.ChooseDateDialog;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.other.ModifyPriceDialog;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import permission.PermissionCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qrcode.QrCodeEncoder;

import callback.ResponseCallback;

import image.ImageLoader2;

public class CaptainGoodsDetailAct extends BaseActivity {

    @BindView(R.id.mIvQrCode)
    ImageView mIvQrCode;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.tv_start_two)
    TextView mTvStartTwo;
    @BindView(R.id.tv_end_two)
    TextView mTvEndTwo;
    @BindView(R.id.mTv_number)
    TextView mTvNumber;
    @BindView(R.id.tvDrivername)
    TextView tvDrivername;
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.tvFt1)
    TextView tvFt1;
    @BindView(R.id.tvFt2)
    TextView tvFt2;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.ivDangerous)
    ImageView ivDangerous;
    @BindView(R.id.tvMon)
    TextView tvMon;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPublishType)
    TextView tvPublishType;

    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartTitle)
    TextView tvStartTitle;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvStartLink)
    TextView tvStartLink;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.ivEnd)
    ImageView ivEnd;
    @BindView(R.id.tvGh1)
    TextView tvGh1;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndTitle)
    TextView tvEndTitle;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvEndLink)
    TextView tvEndLink;
    @BindView(R.id.llGfDouble)
    LinearLayout llGfDouble;
    @BindView(R.id.cv2)
    CardView cv2;
    @BindView(R.id.llGfSingle)
    LinearLayout llGfSingle;
    @BindView(R.id.tvGh2)
    TextView tvGh2;
    @BindView(R.id.llJzx)
    LinearLayout llJzx;
    @BindView(R.id.tvChest)
    TextView tvChest;
    @BindView(R.id.tvChestNumber)
    TextView tvChestNumber;
    @BindView(R.id.tvSealNumber)
    TextView tvSealNumber;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.rl_rule)
    RelativeLayout rlRule;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_ft_tv)
    TextView tvCarTypeTag;
    @BindView(R.id.tv_gh_tv)
    TextView tvLoadTime;
    @BindView(R.id.et_load_time)
    TextView etLoadTime;
    @BindView(R.id.et_goods)
    TextView etGoods;
    @BindView(R.id.et_car_type)
    TextView etCarType;

    @BindView(R.id.rl_allot_history)
    RelativeLayout mRlAllotHistory;
    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.tv_agent_name_text)
    TextView mTvAgentNameText;
    @BindView(R.id.tv_agent_price)
    TextView mTvAgentPrice;
    @BindView(R.id.tv_agent_ship)
    TextView mTvAgentShip;
    @BindView(R.id.tvAllotTime)
    TextView tvAllotTime;
    @BindView(R.id.tvShipName)
    TextView tvShipName;
    @BindView(R.id.llAllotHistory)
    LinearLayout llAllotHistory;

    @BindView(R.id.qrcode_title)
    TextView qrcodeTitle;
    /**
     * Full-screen dialog showing the enlarged QR image; it stays null unless init() ran, so the
     * tap handler on mIvQrCode checks it before showing.
     */
    public Dialog qrcodeDialog;
    @BindView(R.id.tv_agent_price_text)
    TextView tv_agent_price_text;
    @BindView(R.id.tv_money_title)
    TextView tv_money_title;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Detail returned by loadSourceDetail; null until that reply arrives, which is why the address
     * handlers return early and why later steps read it only after a successful fetch.
     */
    public GoodSource goodSource;
    public MerchantInfo merchantInfo;
    /**
     * The four fields below are copied from the stored merchant in initParams. clickRushButton
     * gates on userType, linkType and authStatus, and startRealNameAuth sends identityId only for
     * some userType values.
     */
    public String identityId;
    public String authStatus;
    public String userType;
    public String linkType;

    /**
     * Key of the source being shown; sent with every request this screen makes (detail, collect,
     * cancel, allot) and forwarded to the car picker.
     */
    public String sourceId;
    /**
     * Value "1" hides the bottom button row in initParams; any other value, including the default
     * "", keeps it visible.
     */
    public String allotFlag = "";
    public String loadDate = "";
    /**
     * Value "1" makes the toolbar's right text read "反馈" (feedback); anything else makes it "取消货源"
     * (cancel source), and clickRightTextView branches on that text.
     */
    public String sourceType = "";
    /**
     * Switched to "2" once a driver or car and a price are chosen in onActivityResult, and back to
     * "1" by the back key, the left toolbar button or a failed batch parse; clickRushButton reads
     * it to pick between opening the car picker and submitting.
     */
    public String allotState = "1"; // 1:展示 2：分配
    /**
     * Starts as the fetched source's mode in bindSourceDetail and is overwritten by the mode
     * picked in the price dialog; submitAllot sends whatever value it holds last.
     */
    public String agencyFeeMode = "";
    /**
     * This field and the next two are filled in onActivityResult from the picker result and the
     * chosen price, and are sent unchanged by submitAllot; they stay "" until a pick is made.
     */
    public String distributeDriverId = "";
    public String carLinkId = "";
    public String distributePrice = "";
    /**
     * Unit suffix built in bindSourceDetail, such as "元/车" for per-car freight or "元/" plus the
     * unit name otherwise; shown after the allot price and passed to the price dialog.
     */
    public String priceUnit = "";
    /**
     * Fetched price, read after bindSourceDetail may have replaced it with intentPrice; passed to
     * the price dialog as its starting value.
     */
    public String price = "";
    /**
     * Price carried in the intent; when the QR branch runs it replaces the fetched price on
     * goodSource, so price and the QR-path distributePrice use it.
     */
    public String intentPrice = "";
    /**
     * Value "1" together with a usable agent source id on goodBean turns on the QR block and lets
     * onActivityResult skip the price dialog.
     */
    public String qrCodeFlag = "";
    /**
     * Set in bindSourceDetail from the source model and goodBean's waybill receive id, and
     * forwarded to AgentConfirmCarAct each time it is opened.
     */
    public String sourceModel = "1";  // 1:物流货源 2:信息货源
    /**
     * Filled by createQrCode and read by init(), so init() has to run after createQrCode for the
     * dialog to show an image.
     */
    public Bitmap qrBitmap = null;
    /**
     * Both ids come from the intent; loadSourceDetail always sends agentSourceId, while
     * cancelSource sends either one only when it is not a placeholder such as "0".
     */
    public String agentSourceId = "" ;
    public String receiveId = "";
    /**
     * Number of cars returned by the picker under "size"; submitAllot repeats the isFirst flag
     * this many times.
     */
    public int carCount;
    /**
     * Source object passed in the intent, separate from the fetched goodSource; its agent source
     * id and waybill receive id steer the QR block, sourceModel and extra submit parameters.
     */
    public com.tordaro.dri.module.main.entity.GoodSource goodBean;

    @Override
    public void initParams() {
        // Without extras every field keeps its default and sourceId stays null. Each optional key
        // is read only when present, so a missing key leaves the "" default rather than a null
        // from the Bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourceId = getIntent().getExtras().getString("sourceId");
            if (getIntent().getExtras().containsKey("allot")) {
                allotFlag = getIntent().getExtras().getString("allot");
            }
            if (getIntent().getExtras().containsKey("source")) {
                sourceType = getIntent().getExtras().getString("source");
            }
            if (getIntent().getExtras().containsKey("qrCode")) {
                qrCodeFlag = getIntent().getExtras().getString("qrCode");
            }
            if (getIntent().getExtras().containsKey("price")) {
                intentPrice = getIntent().getExtras().getString("price");
            }
            if (getIntent().getExtras().containsKey("goodBean")) {
                goodBean = (com.tordaro.dri.module.main.entity.GoodSource) getIntent().getExtras().getSerializable("goodBean");
            }
            if (getIntent().getExtras().containsKey("agentSourceId")) {
                agentSourceId = getIntent().getExtras().getString("agentSourceId");
            }
            if (getIntent().getExtras().containsKey("receiveId")) {
                receiveId = getIntent().getExtras().getString("receiveId");
            }
        }
        // Only the exact string "1" hides the buttons; the constant-first equals also copes with a
        // null allotFlag.
        if ("1".equals(allotFlag)) {
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }
        // Role, real-name state, identity and binding state come from the cached merchant, not
        // from the server, so they reflect whatever was last saved through AppPrefs.setMerchant.
        merchantInfo = AppPrefs.getMerchant();
        authStatus = merchantInfo.getRealNameState();
        identityId = merchantInfo.getDriverIdentityId();
        userType = merchantInfo.getRoleNum();
        linkType = merchantInfo.getBindingState();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_captain_goods_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货源详情";
    }

    /**
     * The toolbar's right text (BaseActivity.rightTextView), under the name this screen uses.
     */
    public TextView commonTextRight;

    @Override
    public void bindViews() {
        super.bindViews();
        // The base class owns the right toolbar text view; this alias is what the click handlers
        // and preview-mode toggles change.
        commonTextRight = rightTextView;
        // Starts the asynchronous fetch; the detail views fill in later in the callback, so the
        // lines below only set up toolbar text and listeners.
        loadSourceDetail();
        if (sourceType.equals("1")) {
            commonTextRight.setText("反馈");
        } else {
            commonTextRight.setText("取消货源");
        }
        commonTextRight.setVisibility(View.VISIBLE);
        // Lets the allocated car text scroll sideways inside its fixed width instead of wrapping
        // when several car numbers are listed.
        mTvAgentShip.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvAgentShip.setHorizontallyScrolling(true);
        mIvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrcodeDialog != null) {
                    qrcodeDialog.show();
                }
            }
        });
    }

    /**
     * Encodes "HS_" + id + "," + sourceId; for id "123" and sourceId "45" the payload is
     * "HS_123,45". Only width goes to the encoder, so height does not change the image. On any
     * exception it returns null and leaves qrBitmap and the image view as they were.
     */
    public Bitmap createQrCode(String id, int width, int height, String sourceId) {
        try {
            Bitmap qrCodeBitmap = QrCodeEncoder.encode("HS_" + id + "," + sourceId, width);
            qrBitmap = qrCodeBitmap;
            mIvQrCode.setImageBitmap(qrCodeBitmap);
            return qrCodeBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bottom cancel button; same confirm-then-cancel path as the "取消货源" toolbar text.
     */
    @OnClick(R.id.btnCancel)
    public void cancal() {
        showDeleteDialog();
    }

    /**
     * Opens the map at the unloading point with type "3"; does nothing while the detail has not
     * loaded.
     */
    @OnClick(R.id.rl_end_address)
    public void clickEndAddress() {
        if (goodSource == null) {
            return;
        }
        Bundle bundle = BundleFactory.createBundle("type", "3");
        bundle.putString("latitude", goodSource.getUnloadLatitude());
        bundle.putString("longitude", goodSource.getUnloadLongitude());
        bundle.putString("address", goodSource.getEndLoc());
        ActivityNavigator.startActivity(context, LocationMapAct.class, bundle);
    }

    /**
     * In preview mode this returns to the detail view instead of closing the screen; role "4" then
     * relabels the button as collect, matching clickRushButton, where that role collects.
     */
    @Override
    public void clickLeftTextView(View view) {
        super.clickLeftTextView(view);
        if (allotState.equals("1")) {
            finish();
        } else {
            allotState = "1";
            mRlAllotHistory.setVisibility(View.GONE);
            btnAdd.setText("分配");
            mTvToolbar.setText("货源详情");
            commonTextRight.setVisibility(View.VISIBLE);
        }
        if (AppPrefs.getRole().equals("4")) {
            btnAdd.setText("收藏货源");
        }

    }

    /**
     * Branches on the text currently shown because the same view serves as feedback or cancel
     * depending on sourceType.
     */
    @Override
    public void clickRightTextView(View view) {
        super.clickRightTextView(view);
        if (commonTextRight.getText().toString().equals("反馈")) {
            ActivityNavigator.startActivity(this, FeedBackAct.class);
        } else {
            showDeleteDialog();
        }
    }

    /**
     * The checks run in this order inside the merchant-auth callback: binding, real-name state,
     * role, then allotState. The action only proceeds once each check passes.
     */
    @OnClick(R.id.btnAdd)
    public void clickRushButton() {
        checkMerchantAuth(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Allowed when userType is "1" or "2", or when linkType is "2". For example
                // userType "3" with linkType "1" stops here with the "not bound" toast.
                if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType) && !TextUtils.equals("2", linkType)) {
                    showToast("未绑定关联人");
                    return;
                }
                // Any real-name state other than "1" opens the real-name prompt instead of acting.
                if (!TextUtils.equals("1", authStatus)) {
                    showRealNameDialog();
                } else {
                    if (AppPrefs.getRole().equals("4")) {
                        doRushSource();
                    } else {
                        // Display mode opens the car picker with request code 100; its result is
                        // handled in onActivityResult, which moves the screen into preview mode.
                        if (allotState.equals("1")) { // 展示当前模式  没有展示分配模式
                            Intent intent = new Intent(context, AgentConfirmCarAct.class);
                            intent.putExtra("sourceId", sourceId);
                            intent.putExtra("sourceModel", sourceModel);
                            startActivityForResult(intent, 100);
                        } else { // 分配模式中
                            // Preview mode submits. A monthly source first shows MonthlyDialog; if
                            // the source also has autoUpdate "1", a date is chosen, and
                            // onChoseDateEvent stores it and submits. Otherwise the submission
                            // goes straight to submitAllot("1").
                            if (goodSource.getIsMonthly().equals("1")) { // 月结
                                MonthlyDialog dialog = new MonthlyDialog(0);
                                dialog.confirmListener = new MonthlyDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        if ("1".equals(goodSource.getAutoUpdate())) {
                                            ChooseDateDialog dialog = new ChooseDateDialog();
                                            dialog.show(getSupportFragmentManager(), "chooseDateDialog");
                                        } else {
                                            submitAllot("1");
                                        }
                                    }
                                };
                                dialog.show(getSupportFragmentManager(), "MonthlyDialog");
                            } else { // 现结
                                submitAllot("1");
                            }
                        }


                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens the map at the loading point with type "1"; does nothing while the detail has not
     * loaded.
     */
    @OnClick(R.id.rl_start_address)
    public void clickStartAddress() {
        if (goodSource == null) {
            return;
        }
        Bundle bundle = BundleFactory.createBundle("type", "1");
        bundle.putString("latitude", goodSource.getLoadLatitude());
        bundle.putString("longitude", goodSource.getLoadLongitude());
        bundle.putString("address", goodSource.getStartLoc());
        ActivityNavigator.startActivity(context, LocationMapAct.class, bundle);
    }


    /**
     * Collect request for role "4". Only sourceId is sent; the button is disabled until a reply or
     * error arrives so a second tap cannot post twice.
     */
    private void doRushSource() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);

        btnAdd.setClickable(false);
        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.COLLECT_SOURCE),
                        params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        btnAdd.setClickable(true);
                        if (!response.isFailed()) {
                            Commonbase commonbase = response.getData();
                            // Code "1" opens the success screen (type "8" with the server message)
                            // and closes this one; any other code only shows the message. A failed
                            // response leaves the screen as is.
                            if (commonbase != null && "1".equals(commonbase.getCode())) {
                                Bundle bundle = BundleFactory.createBundle("type", "8");
                                bundle.putString("info", commonbase.getMsg());
                                ActivityNavigator.startActivity(context, SuccessActivity.class, bundle);
                                finish();
                                showToast(commonbase.getMsg());
                            } else if (commonbase != null) {
                                showToast(commonbase.getMsg());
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
     * Wraps the QR bitmap in a wrap-content image view for the full-screen dialog, so the image
     * keeps its encoded size.
     */
    private ImageView createQrImageView(Bitmap bitmap) {
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);

        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * Two-button prompt: cancel only dismisses, confirm dismisses and requests the real-name link.
     */
    private void showRealNameDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请完成实名认证");
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
                startRealNameAuth();
            }
        });
        builder.create().show();
    }

    /**
     * Refreshes the merchant from the server and writes it to AppPrefs only when the status is
     * "success" and the merchant code is "1"; the cached copy is what initParams reads on the next
     * visit.
     */
    private void loadMerchantInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                        if ("success".equals(response.getStatus())) {
                            merchantInfo = response.getData();
                            if (merchantInfo != null && "1".equals(merchantInfo.getCode())) {
                                AppPrefs.setMerchant(merchantInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Runs after each successful detail load. Denial shows the built denial message, while the
     * granted path goes through the merchant-auth check before opening the contact dialog.
     */
    private void requestCallPermission() {
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions,
                                 boolean alwaysDenied) {
                showToast(PermissionUtils.buildDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions,
                                    boolean alwaysDenied) {
                if (!alwaysDenied) {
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
     * identityId is added only when userType is neither "1" nor "2". The redirect value tells the
     * server where to send the user back after verification.
     */
    private void startRealNameAuth() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType)) {
            params.put("identityId", identityId);
        }

        params.put("redirectUrl", "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.REAL_NAME_AUTH_URL),
                        params)
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ShipRealData> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            ShipRealData realData = response.getData();
                            if (realData != null) {
                                // Code "2" means verification is still needed: the short link
                                // opens MyEsignActivity with the flow id and flage "3". An empty
                                // link shows a contact-support toast instead.
                                if ("2".equals(realData.getCode())) {
                                    String url = realData.getShortLink();
                                    if (!TextUtils.isEmpty(url)) {
                                        Intent intent = new Intent(context, MyEsignActivity.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("flowId", realData.getFlowId());
                                        intent.putExtra("flage", "3");
                                        startActivity(intent);
                                    } else {
                                        showToastWithDuration("获取实名认证连接失败，请联系客服", 1);
                                    }
                                } else if ("1".equals(realData.getCode())) {
                                    showToastWithDuration("已实名认证！", 1);
                                    authStatus = "1";
                                    loadMerchantInfo();
                                } else {
                                    showToastWithDuration(realData.getMsg(), 1);
                                }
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
     * Passes loading and unloading contact names and phones; goodSource is non-null here because
     * this is reached only from the detail callback after that check.
     */
    private void showCallDialog() {
        CallDialog dialog = new CallDialog();
        Bundle bundle = new Bundle();
        bundle.putString("loadName", goodSource.getLoadContact());
        bundle.putString("loadPhone", goodSource.getLoadPhone());
        bundle.putString("unloadName", goodSource.getUnloadContact());
        bundle.putString("unloadPhone", goodSource.getUnloadPhone());

        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "callDialog");
    }

    /**
     * Confirm-before-delete prompt; only the positive button sends the cancel request.
     */
    private void showDeleteDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("请确认是否删除该货源");
        builder.setNegativeButton("关闭", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelSource();
            }
        });
        builder.create().show();
    }

    /**
     * 二维码弹窗
     */
    private void init() {

        // Must run after createQrCode, since it builds the image view from qrBitmap at call time;
        // bindSourceDetail calls it right after encoding.
        qrcodeDialog = new Dialog(this, R.style.FullActivity);
        WindowManager.LayoutParams attributes = qrcodeDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        qrcodeDialog.getWindow().setAttributes(attributes);

        //调用创建ImageView的方法
        ImageView imageView = createQrImageView(qrBitmap);
        qrcodeDialog.setContentView(imageView);
        //点击图片关闭弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrcodeDialog.dismiss();
            }
        });

    }

    public void cancelSource() {
        HashMap<String, String> params = new HashMap<>();
        // agentSourceId is left out when it is null, "", the text "null" or "0". receiveId is left
        // out when PriceFormatter.isEmpty reports it empty or when it is "0".
        if (agentSourceId != null && !agentSourceId.equals("") && !agentSourceId.equals("null") && !agentSourceId.equals("0")){
            params.put("agentSourceId", agentSourceId);
        }
        params.put("sourceId", sourceId);
        if (!PriceFormatter.isEmpty(receiveId) && !receiveId.equals("0")){
            params.put("receiveId", receiveId);
        }

        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.UNCOLLECT_SOURCE),
                        params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            Commonbase commonbase = response.getData();
                            // Code "1" posts UpdateEvent on the default bus for its subscribers,
                            // then shows the message and closes; other codes only show the
                            // message.
                            if (commonbase != null && "1".equals(commonbase.getCode())) {
                                EventBus.getDefault().post(new UpdateEvent());
                                showToast(commonbase.getMsg());
                                finish();
                            } else if (commonbase != null) {
                                showToast(commonbase.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Fills every detail view from the fetched source and derives sourceModel, agencyFeeMode,
     * price and priceUnit, which the allocation steps read later. A null source leaves the screen
     * unchanged.
     */
    public void bindSourceDetail(GoodSource goodSource) {
        if (goodSource != null) {
            agencyFeeMode = goodSource.getAgencyFeeMode();
            // Info source ("2"). The QR block appears only with qrCodeFlag "1" and an agent source
            // id on goodBean that is not null, "" or "0".
            if (goodSource.getSourceModel().equals("2")) { // 信息货源
                sourceModel = "2";
                if (goodBean != null) {
                    if (qrCodeFlag.equals("1") && goodBean.getAgentSourceId() != null && !goodBean.getAgentSourceId().equals("") && !goodBean.getAgentSourceId().equals("0")) { // 有分配二维码
                        // The QR payload pairs the fetched source id with goodBean's agent source
                        // id and is encoded at 110 pixels.
                        createQrCode(goodSource.getSourceId(), 110, 110, goodBean.getAgentSourceId());
                        mLlCode.setVisibility(View.VISIBLE);
                        cv2.setVisibility(View.GONE);
                        mTvStartTwo.setText(goodSource.getStartCity());
                        mTvEndTwo.setText(goodSource.getEndCity());
                        // Overwrites the fetched price with the intent price, so the price field
                        // read below and the QR shortcut in onActivityResult both use the intent
                        // value.
                        goodSource.setPrice(intentPrice);
                        qrcodeTitle.setText("司机服务方货源二维码");
                        // Called after createQrCode so the dialog is built around the freshly set
                        // qrBitmap.
                        init();
                    } else {
                        mLlCode.setVisibility(View.GONE);
                    }
                    // An info source keeps sourceModel "2" when its waybill receive id is "0" or
                    // empty. Otherwise it is forwarded to the car picker as "1".
                    if (TextUtils.isEmpty(goodBean.getWaybillReceiveId()) || goodBean.getWaybillReceiveId().equals("0")) { // 信息货源
                        sourceModel = "2";
                    }else{
                        sourceModel = "1";
                    }
                } else {
                    mLlCode.setVisibility(View.GONE);
                }
                // Info sources reuse the car-type and load-time rows for the trip count and the
                // auto-accept flag.
                tvCarTypeTag.setText("车次数量");
                tvLoadTime.setText("允许司机自动接单");
                // For 5 trips of 30 in unit "吨" this reads "5车/每车30吨".
                etCarType.setText(goodSource.getCarTimesTotal() + "车" + "/每车" + goodSource.getCarLoadSize() + "" + goodSource.getUnitName());
                if (goodSource.getIsAutoChoiceDriver().equals("1")){
                    etLoadTime.setText("是");
                }else{
                    etLoadTime.setText("否");
                }
            } else { // 物流货源
                // Logistics source: the rows keep their car-type and loading-date meanings.
                etCarType.setText(goodSource.getCarTypeDesc());
                etLoadTime.setText(goodSource.getLoadingDateText());
            }
            if ("1".equals(goodSource.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }

            // Read after the possible intent-price override above.
            price = goodSource.getPrice();
            mTvNumber.setText(goodSource.getSourceCode());
            tvDrivername.setText(goodSource.getMerchant());

            // The default avatar shows while loading and when the merchant image fails to load.
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);
            ImageLoader2.with(context)
                    .load(goodSource.getMerchantUrl())
                    .apply(options)
                    .into(ivPhoto);
            tvStart.setText(goodSource.getStartCity());
            tvEnd.setText(goodSource.getEndCity());

            if ("1".equals(goodSource.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }
            llJzx.setVisibility(View.GONE);

            // Mode "2" (driver service fee): the text shows the amount and the currency only, with
            // no "/unit" part, but priceUnit still records the full unit for the allot preview.
            // For a batch, per-car, cash source at 1200, this gives the formatted 1200 followed by
            // "元", and priceUnit "元/车".
            if (TextUtils.equals(goodSource.getAgencyFeeMode(), "2")) {
                tv_money_title.setText("司机服务方运费");
                // Batch sources show the remaining size; the currency is "积分" for monthly and "元"
                // otherwise.
                if ("1".equals(goodSource.getIsTon())) {//按吨发货
                    String unit = "积分";
                    if (!goodSource.getIsMonthly().equals("1")) {
                        unit = "元";
                    }
                    tvPublishType.setText("按批量发货");
                    etGoods.setText(goodSource.getSourceName() + "/剩余" + goodSource.getSurplusSize() + goodSource.getUnitName());
                    // PhoneContact "1" appends "可接受电议" (phone negotiation accepted) after the
                    // amount.
                    if ("1".equals(goodSource.getPhoneContact())) {//可联系
                        if ("2".equals(goodSource.getFreightType())) {//按车
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "  可接受电议");
                            priceUnit = unit + "/车";
                        } else {
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "  可接受电议");
                            priceUnit = unit + "/" + goodSource.getUnitName();
                        }
                    } else {
                        if ("2".equals(goodSource.getFreightType())) {//按车
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit);
                            priceUnit = unit + "/车";
                        } else {
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit);
                            priceUnit = unit + "/" + goodSource.getUnitName();
                        }
                    }
                } else {
                    // Single shipments show the full size; per-car prices are written through
                    // PriceTextHelper with the suffix given, and per-unit prices are formatted
                    // here.
                    tvPublishType.setText("按单次发货");
                    etGoods.setText(goodSource.getSourceName() + "/" + goodSource.getSize() + goodSource.getUnitName());
                    //月结 现结
                    if ("1".equals(goodSource.getIsMonthly())) {
                        if ("1".equals(goodSource.getPhoneContact())) {//可联系
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "积分  可接受电议", tvMoney);
                                priceUnit = "积分/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "积分  可接受电议");
                                priceUnit = "积分" + "/" + goodSource.getUnitName();
                            }
                        } else {
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "积分", tvMoney);
                                priceUnit = "积分/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "积分");
                                priceUnit = "积分" + "/" + goodSource.getUnitName();
                            }
                        }
                    } else {
                        if ("1".equals(goodSource.getPhoneContact())) {//可联系
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "元  可接受电议", tvMoney);
                                priceUnit = "元/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "元  可接受电议");
                                priceUnit = "元" + "/" + goodSource.getUnitName();
                            }
                        } else {
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "元", tvMoney);
                                priceUnit = "元/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "元");
                                priceUnit = "元" + "/" + goodSource.getUnitName();
                            }
                        }
                    }
                }
            } else {
                // Any other fee mode shows the per-unit or per-car suffix in the text as well. For
                // a batch, cash, per-unit source at 80 with unit "吨", the text is the formatted 80
                // followed by "元/吨", and priceUnit is "元/吨".
                tv_money_title.setText("运价");
                if ("1".equals(goodSource.getIsTon())) {//按吨发货
                    String unit = "元";
                    if (goodSource.getIsMonthly().equals("1")) {
                        unit = "积分";
                    }
                    tvPublishType.setText("按批量发货");
                    etGoods.setText(goodSource.getSourceName() + "/剩余" + goodSource.getSurplusSize() + goodSource.getUnitName());
                    if ("1".equals(goodSource.getPhoneContact())) {//可联系
                        if ("2".equals(goodSource.getFreightType())) {//按车
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "/车  可接受电议");
                            priceUnit = unit + "/车";
                        } else {
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "/" + goodSource.getUnitName() + "  可接受电议");
                            priceUnit = unit + "/" + goodSource.getUnitName();
                        }
                    } else {
                        if ("2".equals(goodSource.getFreightType())) {//按车
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "/车");
                            priceUnit = unit + "/车";
                        } else {
                            tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + unit + "/" + goodSource.getUnitName());
                            priceUnit = unit + "/" + goodSource.getUnitName();
                        }
                    }
                } else {
                    tvPublishType.setText("按单次发货");
                    etGoods.setText(goodSource.getSourceName() + "/" + goodSource.getSize() + goodSource.getUnitName());
                    //月结 现结
                    if ("1".equals(goodSource.getIsMonthly())) {
                        if ("1".equals(goodSource.getPhoneContact())) {//可联系
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "积分/车  可接受电议", tvMoney);
                                priceUnit = "积分/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "积分" + "/" + goodSource.getUnitName() + "  可接受电议");
                                priceUnit = "积分" + "/" + goodSource.getUnitName();
                            }
                        } else {
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "积分/车", tvMoney);
                                priceUnit = "积分/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "积分" + "/" + goodSource.getUnitName());
                                priceUnit = "积分" + "/" + goodSource.getUnitName();
                            }
                        }
                    } else {
                        if ("1".equals(goodSource.getPhoneContact())) {//可联系
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "元/车  可接受电议", tvMoney);
                                priceUnit = "元/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "元/" + goodSource.getUnitName() + "  可接受电议");
                                priceUnit = "元/" + goodSource.getUnitName();
                            }
                        } else {
                            if ("2".equals(goodSource.getFreightType())) {//按车
                                PriceTextHelper.appendPriceText(goodSource, new StringBuilder(), "元/车", tvMoney);
                                priceUnit = "元/车";
                            } else {
                                tvMoney.setText(MoneyFormatter.format(goodSource.getPrice()) + "元/" + goodSource.getUnitName());
                                priceUnit = "元/" + goodSource.getUnitName();
                            }
                        }
                    }
                }
            }

            tvStartAddress.setText(goodSource.getStartLoc());
            tvEndAddress.setText(goodSource.getEndLoc());
            tvStartLink.setText(goodSource.getLoadContact() + "    " + goodSource.getLoadPhone());
            tvEndLink.setText(goodSource.getUnloadContact() + "    " + goodSource.getUnloadPhone());
            tvRemark.setText(goodSource.getRemark());
            String rule;
            // Builds the rule text from the tolerance percentage, the remaining size, the unit,
            // the tolerance price and the monthly flag, with "0" passed as the fifth argument.
            rule = FreightRuleFormatter.buildRuleText(goodSource.toleratePercentage, goodSource.getSurplusSize(), goodSource.getUnitName(),
                    goodSource.getToleratePrice(), "0", goodSource.getIsMonthly());
            tvRule.setText(rule);

            // The history row is hidden only when both the distribute date and the car link number
            // are empty.
            if (TextUtils.isEmpty(goodSource.getDistributeDate()) && TextUtils.isEmpty(goodSource.getCarLinkNo())) {
                llAllotHistory.setVisibility(View.GONE);
            } else {
                llAllotHistory.setVisibility(View.VISIBLE);
                tvAllotTime.setText(goodSource.getDistributeDate());
                tvShipName.setText(goodSource.getCarLinkNo());
            }
            //是否预付款
            if ("1".equals(goodSource.getIsPreparePay())) {
                tvMoney.setText(tvMoney.getText().toString() + " 可预付");
            }
            if (goodSource.getHasServer().equals("1")) {
                tvMoney.setText(tvMoney.getText().toString() + "(含税)");
            }
            if ("1".equals(goodSource.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the allocation. isFirst repeats isFirstValue once per picked car, joined by commas: 3
     * cars with "1" gives "1,1,1", and 0 cars gives "". loadDate is added only after a date was
     * chosen.
     */
    public void submitAllot(String isFirstValue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        String isFirst = "";
        if (carCount > 0) {
            for (int i = 0; i < carCount; i++) {
                if (i == carCount - 1) {
                    isFirst += isFirstValue;
                } else {
                    isFirst += isFirstValue + ",";
                }
            }
        }
        params.put("isFirst", isFirst);
        if (!TextUtils.isEmpty(this.loadDate)) {
            params.put("loadDate", this.loadDate);
        }
        params.put("distributeDriverId", distributeDriverId);
        params.put("carLinkId", carLinkId);
        params.put("distributePrice", distributePrice);
        params.put("agencyFeeMode", agencyFeeMode);

        // goodBean's receive and agent ids are added only when not null and not "0".
        if (goodBean != null ){
            if (goodBean.getWaybillReceiveId() != null && !goodBean.getWaybillReceiveId().equals("0")){
                params.put("receiveId", goodBean.getWaybillReceiveId());
            }
            if (goodBean.getAgentSourceId() != null && !goodBean.getAgentSourceId().equals("0")){
                params.put("agentSourceId", goodBean.getAgentSourceId());
            }
        }
        // Disabled until reply or error to block a duplicate submission.
        btnAdd.setClickable(false);
        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.TAKE_ORDER_BATCH),
                        params)
                .execute(new ResponseCallback<CommonResponse<GoodSource>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSource> response, int id) {
                        response.toString();
                        btnAdd.setClickable(true);
                        if (!response.isFailed()) {
                            GoodSource source = response.getData();
                            // Batch sources check the remaining size. Codes "1" or "2" with
                            // remaining above 0 ask to continue, with isFirstValue "2"; an empty
                            // remaining value counts as 0.
                            if (source != null && goodSource.getIsTon().equals("1")) { // 按吨发货
                                try {
                                    Double sizes = 0d;
                                    if (!source.getSurplusSize().isEmpty()) {
                                        sizes = Double.valueOf(source.getSurplusSize());
                                    }
                                    if (("1".equals(source.getCode()) || "2".equals(source.getCode())) && sizes > 0) {
                                        showAllotConfirm(source.getMsg() + "\n还有剩余货源是否继续分配", "2");
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.toString();
                                    allotState = "1";
                                    mRlAllotHistory.setVisibility(View.GONE);
                                    btnAdd.setText("分配");
                                    mTvToolbar.setText("货源详情");
                                    commonTextRight.setVisibility(View.VISIBLE);
                                    if (sourceType.equals("1")) {
                                        commonTextRight.setText("反馈");
                                    } else {
                                        commonTextRight.setText("取消货源");
                                    }
                                    showToast(source.getMsg());
                                    return;
                                }

                            }
                            // Codes "1" and "2" close the screen. Code "3" asks for confirmation
                            // and resubmits with isFirst "0". Any other code only shows the
                            // message.
                            if (source != null && "1".equals(source.getCode())) {
                                showToast(source.getMsg());
                                finish();
                            } else if (source != null && "2".equals(source.getCode())) {
                                showToast(source.getMsg());
                                finish();
                            } else if (source != null && "3".equals(source.getCode())) {
                                showAllotConfirm(source.getMsg(), "1");
                            } else if (source != null) {
                                showToast(source.getMsg());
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
     * Fetches the detail; agentSourceId is always sent, as "" when the intent had none. A
     * successful non-null reply is stored, rendered and followed by the call-permission flow.
     */
    public void loadSourceDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        params.put("agentSourceId", agentSourceId);
        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.GET_SOURCE_DETAIL),
                        params)
                .execute(new ResponseCallback<CommonResponse<GoodSource>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSource> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            goodSource = response.getData();
                            if (goodSource != null) {
                                bindSourceDetail(goodSource);
                                requestCallPermission();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results (request 100, RESULT_OK) are handled. carCount defaults to 0 when
        // the picker sends no "size".
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String selectedDriverId = data.getExtras().getString("selectDri");
            String carNo = data.getExtras().getString("CarNo");
            String roleNum = data.getExtras().getString("roleNum");
            String value = data.getExtras().getString("carLinkId");
            carCount = data.getExtras().getInt("size", 0);
            ModifyPriceDialog dialog = new ModifyPriceDialog();
            // Confirming a price enters preview mode: it stores the chosen mode, driver, car link
            // and price, shows the allot row, relabels the button "发布" (publish) and hides the
            // right text.
            dialog.listener = new ModifyPriceDialog.PriceListener() {
                @Override
                public void onPriceConfirm(String price, String agencyFeeMode) {

                    CaptainGoodsDetailAct.this.agencyFeeMode = agencyFeeMode;
                    allotState = "2";
                    distributeDriverId = selectedDriverId;
                    carLinkId = value;
                    distributePrice = price;
                    mRlAllotHistory.setVisibility(View.VISIBLE);
                    // Splits the unit at "/" so mode "2" shows only the currency: priceUnit "元/车"
                    // with price "1100" shows "1100元", while mode "1" shows "1100元/车".
                    String[] priceUnitTxt = null;
                    if (!TextUtils.isEmpty(priceUnit)) {
                        priceUnitTxt = priceUnit.split("\\/");
                    }
                    if (TextUtils.equals(agencyFeeMode, "1")) {
                        tv_agent_price_text.setText("分配运价");
                        mTvAgentPrice.setText(price + priceUnit);
                    }
                    if (TextUtils.equals(agencyFeeMode, "2")) {
                        tv_agent_price_text.setText("司机服务方运费");
                        mTvAgentPrice.setText(price + priceUnitTxt[0]);
                    }
                    mTvAgentShip.setText(carNo);
                    // Role "4" from the picker labels the row as a fleet name; any other role
                    // labels it as transport vehicles.
                    if (roleNum.equals("4")) {
                        mTvAgentNameText.setText("分配车队名");
                    } else {
                        mTvAgentNameText.setText("分配运输车辆");
                    }
                    btnAdd.setText("发布");
                    mTvToolbar.setText("分配预览");
                    commonTextRight.setVisibility(View.GONE);
                }

                @Override
                public void onShipNameClick() {
                    dialog.dismiss();
                    Intent intent = new Intent(context, AgentConfirmCarAct.class);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("sourceModel", sourceModel);
                    startActivityForResult(intent, 100);
                }
            };
            // Only non-empty values are put in the dialog's arguments; the car number is trimmed
            // first.
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(carNo)) {
                bundle.putString("shipName", carNo.trim());
            }
            if (!TextUtils.isEmpty(priceUnit)) {
                bundle.putString("unit", priceUnit);
            }
            if (!TextUtils.isEmpty(price)) {
                bundle.putString("price", price);
            }
            if (!TextUtils.isEmpty(roleNum)) {
                bundle.putString("roleNum", roleNum);
            }
            // Not cancelable, so the dialog ends only through its own confirm or car-name actions.
            dialog.setCancelable(false);
            dialog.setArguments(bundle);

            // QR case: the price dialog is skipped and the source price, which is the intent
            // price, becomes distributePrice with the full priceUnit. agencyFeeMode keeps the
            // fetched value.
            if (qrCodeFlag.equals("1") && goodBean.getAgentSourceId() != null && !goodBean.getAgentSourceId().equals("") && !goodBean.getAgentSourceId().equals("0")){
                allotState = "2";
                distributeDriverId = selectedDriverId;
                carLinkId = value;
                distributePrice = goodSource.getPrice();
                mRlAllotHistory.setVisibility(View.VISIBLE);
                mTvAgentPrice.setText(distributePrice + priceUnit);

                mTvAgentShip.setText(carNo);
                if (roleNum.equals("4")) {
                    mTvAgentNameText.setText("分配车队名");
                } else {
                    mTvAgentNameText.setText("分配运输车辆");
                }
                btnAdd.setText("发布");
                mTvToolbar.setText("分配预览");
                commonTextRight.setVisibility(View.GONE);
            }else{
                dialog.show(getSupportFragmentManager(), "dialog");
            }

        }
    }


    /**
     * isFirstValue "1" follows a code "3" reply: continue resubmits with "0", and abandon only
     * dismisses. Value "2" follows a batch with stock left: continue returns to display mode and
     * reopens the picker, and abandon closes the screen.
     */
    public final void showAllotConfirm(String msg, String isFirstValue) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(msg);
        builder.setNegativeButton("放弃", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFirstValue.equals("2")) {
                    finish();
                }
            }
        });
        builder.setPositiveButton("继续分配", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                if (isFirstValue.equals("1")) {
                    submitAllot("0");
                } else {
                    allotState = "1";
                    mRlAllotHistory.setVisibility(View.GONE);
                    btnAdd.setText("分配");
                    mTvToolbar.setText("货源详情");

                    Intent intent = new Intent(context, AgentConfirmCarAct.class);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("sourceModel", sourceModel);
                    startActivityForResult(intent, 100);
                    // The right text is restored here because preview mode hid it.
                    commonTextRight.setText(sourceType.equals("1") ? "反馈" : "取消货源");
                    commonTextRight.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseDateEvent(ChoseDateEvent event) {
        loadDate = event.getDate();
        submitAllot("1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they stay null until this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the left toolbar button: in preview mode it restores the detail view and
        // right text instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (allotState.equals("1")) {
                finish();
            } else {
                allotState = "1";
                mRlAllotHistory.setVisibility(View.GONE);
                btnAdd.setText("分配");
                mTvToolbar.setText("货源详情");
                commonTextRight.setVisibility(View.VISIBLE);
                if (sourceType.equals("1")) {
                    commonTextRight.setText("反馈");
                } else {
                    commonTextRight.setText("取消货源");
                }
            }
        }
        return false;
    }
}
