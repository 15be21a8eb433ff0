/*
 * Shows the detail screen for one goods source and lets the user grab it, delete it, call its
 * contacts or open its pickup and drop-off points on a map. Launch extras are read into fields
 * first. The source detail is then fetched and its response is stored in goodSource, which fills
 * the screen. Until that response arrives, every click handler that needs goodSource returns at
 * once. For captain sources opened with the qrCode flag, the same render step also builds a QR
 * bitmap and a full-screen dialog that shows it enlarged. The grab button is gated by a merchant
 * auth check, a binding check and a real-name check.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.FreightRuleFormatter;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.goods.others.CallDialog;
import com.tordaro.dri.module.goods.ui.PriceTextHelper;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;

import okhttp3.Call;

import qrcode.QrCodeEncoder;

import callback.ResponseCallback;

import app.prefs.AppPrefs;

import image.ImageLoader2;

/**
 * Detail activity for a single goods source. It pulls its layout from getLayoutResId and binds
 * views with ButterKnife in onCreate.
 */
public class CaptainGoodsAssigningAct extends BaseActivity {

    public static final String TAG = "com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsAssigningAct";

    /**
     * Source id from the launch extras. It is sent with the detail request, the grab screen
     * bundle, the delete request and the QR payload.
     */
    public String sourceId;
    /**
     * Launch extra. When it is "1" the grab and cancel button row is hidden; any other value, null
     * included, shows it.
     */
    public String allot = ""; // "1" 车长派货
    /**
     * Optional launch ids. They default to "" and are reset to "" when PriceFormatter.isEmpty
     * holds, so later equals checks treat "" (and "0") as absent.
     */
    public String agentSourceId = "";
    public String receiveId = "";
    /**
     * Detail returned by the server. It stays null until loadSourceDetail succeeds, which is why
     * the map, call and grab handlers return early on null.
     */
    public GoodSource goodSource;
    /**
     * Full-screen QR preview. It is created only by init(), so for sources without a QR the
     * iv_code click does nothing.
     */
    public Dialog qrDialog;

    @BindView(R.id.tv_publish_type)
    TextView tvPublishType;
    @BindView(R.id.tv_shipname)
    TextView tvShipName;
    @BindView(R.id.tv_allot_time)
    TextView tvAllotTime;
    @BindView(R.id.ll_allot_history)
    LinearLayout llAllotHistory;

    @BindView(R.id.qrcode_title)
    TextView qrcodeTitle;

    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_drivername)
    TextView tvDrivername;
    @BindView(R.id.tv_mon)
    TextView tvMon; // 标签： 现结发货、月结发货
    @BindView(R.id.tv_mon_two)
    TextView mTvNumber; // 货源编号
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto; // 头像

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_start_city)
    TextView tvStart;
    @BindView(R.id.tv_start_title)
    TextView tvStartTitle;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_end_city)
    TextView tvEnd;
    @BindView(R.id.tv_etLoadTime)
    TextView etLoadTime;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.et_car_type)
    TextView etCarType;
    @BindView(R.id.et_goods)
    TextView etGoods;
    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous; // 危险品标签

    @BindView(R.id.iv_call)
    ImageView ivCall;

    @BindView(R.id.tv_start_link)
    TextView tvStartLink;
    @BindView(R.id.tv_end_link)
    TextView tvEndLink;
    @BindView(R.id.tv_etMoney)
    TextView tvMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btnAdd)
    Button btnAdd; // 抢单
    @BindView(R.id.btnCancel)
    Button btnCancel; // 取消
    @BindView(R.id.rlRule)
    RelativeLayout rlRule;

    @BindView(R.id.llBottom) // 底部
    RelativeLayout llBottom;
    @BindView(R.id.ll_address) // 详细地址
    LinearLayout llAddress;

    // 集装箱
    @BindView(R.id.ll_jzx)
    LinearLayout llJzx;
    @BindView(R.id.ft_1)
    TextView tvFt1;
    @BindView(R.id.ft_2)
    TextView tvFt2;
    @BindView(R.id.tv_gh_1)
    TextView tvGh1;
    @BindView(R.id.tv_gh_2)
    TextView tvGh2;

    // 集装箱--单双箱货
    @BindView(R.id.ll_gf_single) // 单箱货
    LinearLayout llGfSingle;
    @BindView(R.id.tv_chest)
    TextView tvChest;

    @BindView(R.id.tv_number_chest)
    TextView tvChestNumber;
    @BindView(R.id.ll_gf_double) // 双箱货
    LinearLayout llGfDouble;
    @BindView(R.id.tv_seal_number)
    TextView tvSealNumber;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    // 二维码信息
    @BindView(R.id.ll_code) // 二维码根布局
    LinearLayout mLlCode;
    @BindView(R.id.iv_code) // 二维码
    ImageView mIvQrCode;
    @BindView(R.id.tv_start_two)
    TextView mTvStartTwo;
    @BindView(R.id.tv_end_two)
    TextView mTvEndTwo;
    @BindView(R.id.cv_2)
    CardView cv2;
    @BindView(R.id.rl_load_time)
    RelativeLayout rl_load_time;
    @BindView(R.id.tv_car_type_tag)
    TextView tvCarTypeTag;

    @BindView(R.id.ll_top)
    RelativeLayout llTop;

    /**
     * Snapshot of the cached merchant taken in initParams. The role, binding, real-name and
     * identity values below drive the grab and real-name checks.
     */
    public MerchantInfo merchantInfo;
    public String realNameState;
    public String bindingState;
    public String identityId;
    public String roleNum;

    /**
     * Launch flag. Only "1" lets showSourceDetail draw the QR block.
     */
    public String qrCode = "";
    /**
     * Bitmap from the last successful generateQrCode call; init() puts it in the preview dialog.
     */
    public Bitmap qrBitmap = null;
    /**
     * Source object passed in by the caller. It is used only to decide whether a QR is shown and
     * to supply the agent and receive ids written into it.
     */
    public com.tordaro.dri.module.main.entity.GoodSource goodBean;
    /**
     * Passed to the QR payload as its leaderId part.
     */
    public String curDriverId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_captain_goods_assigning;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParams() {
        // Copies the optional extras into fields. Keys that are absent leave the field at its
        // declared default, mostly "".
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            sourceId = getIntent().getExtras().getString("sourceId");
            allot = getIntent().getExtras().getString("allot");
            // Only present keys overwrite the default. An empty value is reset back to "" so later
            // checks compare against a known string.
            if (intent.getExtras().containsKey("agentSourceId")) {
                agentSourceId = getIntent().getExtras().getString("agentSourceId");
                if (PriceFormatter.isEmpty(agentSourceId)) {
                    agentSourceId = "";
                }
            }
            if (intent.getExtras().containsKey("receiveId")) {
                receiveId = getIntent().getExtras().getString("receiveId");
                if (PriceFormatter.isEmpty(receiveId)) {
                    receiveId = "";
                }
            }

            // The remaining extras are stored as given, with no empty check.
            if (intent.getExtras().containsKey("qrCode")) {
                qrCode = intent.getExtras().getString("qrCode");
            }
            if (intent.getExtras().containsKey("curDriverId")) {
                curDriverId = intent.getExtras().getString("curDriverId");
            }
            // The extra is read as a Serializable and cast to GoodSource.
            if (intent.getExtras().containsKey("goodBean")) {
                goodBean = (com.tordaro.dri.module.main.entity.GoodSource) intent.getExtras().getSerializable("goodBean");
            }
        }

        // The "1" value of allot marks captain dispatch; in that case no grab or cancel actions
        // are offered.
        if ("1".equals(allot)) {// 车长派货
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }

        // Reads the merchant saved in AppPrefs. Its state fields feed the grab and real-name
        // checks below.
        merchantInfo = AppPrefs.getMerchant();
        realNameState = merchantInfo.getRealNameState();
        bindingState = merchantInfo.getBindingState();
        roleNum = merchantInfo.getRoleNum();
        identityId = merchantInfo.getDriverIdentityId();
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货源详情";
    }

    @Override
    public void bindViews() {
        super.bindViews();

        // The QR block starts hidden; showSourceDetail reveals it only when every QR condition
        // holds.
        mLlCode.setVisibility(View.GONE);
        // The request sends agentSourceId and receiveId, so these must already be set, as
        // initParams does.
        loadSourceDetail();
        // Taps open the enlarged QR only after init() has built the dialog.
        mIvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qrDialog != null) {
                    qrDialog.show();
                }
            }
        });
    }

    /**
     * 地图位置选择
     */
    @OnClick(R.id.llStartAddress)
    public void clickStartAddress() {
        // Map launches need the loaded detail for coordinates; before the response arrives the tap
        // is ignored.
        if (goodSource == null) {
            return;
        }
        // Type "1" marks the start point for LocationMapAct; the end handler below sends "3".
        Bundle args = BundleFactory.createBundle("type", "1");
        args.putString("latitude", goodSource.getStartLatitude());
        args.putString("longitude", goodSource.getStartLongitude());
        args.putString("address", goodSource.getStartLoc());
        ActivityNavigator.navigate(context, LocationMapAct.class, args);
    }

    /**
     * 地图位置选择
     */
    @OnClick(R.id.llEndAddress)
    public void clickEndAddress() {
        if (goodSource == null) {
            return;
        }
        // Same as the start handler, but with the unloading coordinates and address.
        Bundle args = BundleFactory.createBundle("type", "3");
        args.putString("latitude", goodSource.getEndLatitude());
        args.putString("longitude", goodSource.getEndLongitude());
        args.putString("address", goodSource.getEndLoc());
        ActivityNavigator.navigate(context, LocationMapAct.class, args);
    }

    /**
     * 点击抢单按钮
     */
    @OnClick(R.id.btnAdd)
    public void clickRushButton() {
        // Nothing happens until the detail has loaded, because the bundle reads isTon, price and
        // sourceModel from goodSource.
        if (goodSource == null) {
            return;
        }
        // The onConfirm body runs only when checkMerchantAuth calls back confirm; cancel does
        // nothing.
        checkMerchantAuth(new ConfirmCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {

                // Role "1" skips the binding check. Any other role needs bindingState "2",
                // otherwise a toast is shown and the flow stops.
                if (!TextUtils.equals("1", roleNum) && !TextUtils.equals("2", bindingState)) {
                    showToast("未绑定关联人");
                    return;
                }
                // If the user is not real-name verified, the flow goes to the verification prompt
                // instead of the grab screen.
                if (!TextUtils.equals("1", realNameState)) {
                    showRealNameDialog();
                } else {
                    // Builds the arguments for ConfirmShipAct from the ids and the loaded price
                    // data.
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceId", sourceId);
                    bundle.putString("isTon", goodSource.getIsTon());
                    bundle.putString("price", goodSource.getPrice());
                    // agentSourceId is passed only when it is non-empty. receiveId is passed
                    // whenever it is not "0", so "" is still sent.
                    if (agentSourceId != null && !agentSourceId.equals("")) {
                        bundle.putString("agentSourceId", agentSourceId);
                    }
                    if (receiveId != null && !receiveId.equals("0")) {
                        bundle.putString("receiveId", receiveId);
                    }
                    // Checked is "1" for a captain source whose receiveId is exactly "0", or for a
                    // regular source priced in batch. Example: sourceModel "1" with isTon "1"
                    // gives "1"; sourceModel "2" with receiveId "" gives "0".
                    if ((goodSource.getSourceModel().equals("2") && receiveId.equals("0"))
                            || (goodSource.getSourceModel().equals("1") && goodSource.getIsTon().equals("1"))) {
                        bundle.putString("Checked", "1");
                    } else {
                        bundle.putString("Checked", "0");
                    }
                    ActivityNavigator.navigate(context, ConfirmShipAct.class, bundle);
                }
            }
        });
    }

    /**
     * 实名认证提示
     */
    private void showRealNameDialog() {
        // Two-button prompt. Confirming dismisses it and starts requestRealNameUrl; cancelling
        // only dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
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
                requestRealNameUrl();// 请求实名认证链接
            }
        });
        builder.create().show();
    }

    /**
     * Fetches the current user profile with the default params. Failures are ignored.
     */
    private void loadMerchantInfo() {
        DefaultPostRequests
                .buildWithDefaultParams(OkHttpUtils.post()
                .url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                        // The field is overwritten with the response data, which may be null.
                        // AppPrefs is updated only for a non-null merchant whose status is "1".
                        if ("success".equals(response.getResult())) {
                            merchantInfo = response.getData();
                            if (merchantInfo != null) {
                                if ("1".equals(merchantInfo.getStatus())) {
                                    AppPrefs.setMerchant(merchantInfo);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取待签署的电子合同链接
     */
    private void requestRealNameUrl() {
        // Asks the server for a real-name signing link. The response status decides between
        // opening the signing screen, a success toast or the server message.
        Map<String, String> params = new HashMap<>();
        // identityId is sent only when roleNum is neither "1" nor "2".
        if (!TextUtils.equals("1", roleNum) && !TextUtils.equals("2", roleNum)) {
            params.put("identityId", identityId);
        }
        // Deep-link URL that the signing flow is given to return to.
        params.put("redirectUrl", "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), params)
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipRealData> response, int id) {
                        response.toString();
                        // Only non-error responses with data are acted on; errors and null data
                        // end silently.
                        if (!response.isError()) {
                            ShipRealData data = response.getData();
                            if (data != null) {
                                String status = data.getStatus(); // 1、已实名; 2、待签署
                                // Status "2" means a contract is waiting to be signed; its short
                                // link opens in MyEsignActivity.
                                if ("2".equals(status)) {
                                    String shortLink = data.getShortLink();// 待签署的电子合同链接
                                    if (!TextUtils.isEmpty(shortLink)) {
                                        // The signing screen receives the link, the flow id and
                                        // the flage marker "3".
                                        Intent intent = new Intent(context, MyEsignActivity.class);// 打开电子合同签署界面
                                        intent.putExtra("url", shortLink);
                                        intent.putExtra("flowId", data.getFlowId());
                                        intent.putExtra("flage", "3");
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } else if ("1".equals(status)) { // 已实名
                                    // Status "1" means already verified. realNameState is set
                                    // locally so the next grab tap passes the real-name check, and
                                    // the profile is refreshed.
                                    Toast.makeText(context, "已实名认证！", Toast.LENGTH_LONG).show();
                                    realNameState = "1";
                                    // 更新用户信息
                                    loadMerchantInfo();
                                } else {
                                    // Any other status shows the message text from the server.
                                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.btnCancel)
    public void cancal() {
        showDeleteDialog();
    }

    /**
     * 删除货源提示
     */
    private void showDeleteDialog() {
        // Confirming dismisses the dialog and then calls deleteGoodSource; closing only dismisses
        // it.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("请确认是否删除该货源");
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteGoodSource();
            }
        });
        builder.create().show();
    }

    /**
     * Sends a signed delete request for this source. On success the other screens are notified and
     * this one closes.
     */
    public void deleteGoodSource() {
        Map<String, String> params = new HashMap<>();
        // agentSourceId is left out when it is "", the text "null" or "0".
        if (agentSourceId != null && !agentSourceId.equals("") && !agentSourceId.equals("null") && !agentSourceId.equals("0")) {
            params.put("agentSourceId", agentSourceId);
        }
        // receiveId is sent only when it is not empty and not "0".
        if (!PriceFormatter.isEmpty(receiveId) && !receiveId.equals("0")) {
            params.put("receiveId", receiveId);
        }
        params.put("sourceId", sourceId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.UNCOLLECT_SOURCE), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // Errors, null data and request failures leave the screen unchanged.
                        if (!response.isError()) {
                            Commonbase data = response.getData();
                            if (data != null) {
                                // Status "1" means deleted. An UpdateEvent is posted on the
                                // default EventBus so subscribers can refresh, the message is
                                // shown and the activity finishes; any other status only shows the
                                // message.
                                if ("1".equals(data.getStatus())) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateEvent());
                                    showToast(data.getMessage());
                                    finish();
                                } else {
                                    showToast(data.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_call)
    public void onCallPhone() {
        // The dialog needs the contact names and phones from the loaded detail.
        if (goodSource == null) {
            return;
        }
        // The call dialog opens only after checkMerchantAuth confirms.
        checkMerchantAuth(new ConfirmCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The dialog receives both the loading and unloading contact with their phones.
                CallDialog callDialog = new CallDialog();
                Bundle bundle = new Bundle();
                bundle.putString("loadName", goodSource.getLoadContact());
                bundle.putString("loadPhone", goodSource.getLoadPhone());
                bundle.putString("unloadName", goodSource.getUnloadContact());
                bundle.putString("unloadPhone", goodSource.getUnloadPhone());
                callDialog.setArguments(bundle);
                callDialog.show(getSupportFragmentManager(), "callDialog");
            }
        });
    }

    /**
     * Builds the QR payload from the four ids, encodes it, keeps the result in qrBitmap and shows
     * it in iv_code. If encoding throws, it returns null and leaves qrBitmap and the image
     * unchanged.
     */
    public Bitmap generateQrCode(String sourceId, String agentSourceId, String receiveId, String leaderId) {

        // Payload layout is "HSL," followed by four labelled parts. Example: ids "88", "12", "34",
        // "" give "HSL,sourceId-88,agentSourceId-12,receiveId-34,leaderId-". A value for which
        // PriceFormatter.isEmpty holds keeps its label with nothing after the hyphen.
        String qrInfo = String
                .format("HSL,%s,%s,%s,%s", "sourceId-" + sourceId,
                        "agentSourceId-"
                                + (PriceFormatter.isEmpty(agentSourceId) ? "" : agentSourceId),
                        "receiveId-" + (PriceFormatter.isEmpty(receiveId) ? "" : receiveId),
                        "leaderId-" + (PriceFormatter.isEmpty(leaderId) ? "" : leaderId));

        Bitmap bitmap = null;
        try {
            // 150 is passed to the encoder as the image size.
            bitmap = QrCodeEncoder.encode(qrInfo, 150);
            qrBitmap = bitmap;
            mIvQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }

        // showSourceDetail ignores this return value and relies on the side effects above.
        return bitmap;
    }

    /**
     * Builds the full-screen preview dialog around qrBitmap, so it must run after generateQrCode.
     * A tap anywhere on the image closes it.
     */
    private void init() {
        // The window is stretched to match the parent in both directions, using the FullActivity
        // style.
        qrDialog = new Dialog(this, R.style.FullActivity);
        WindowManager.LayoutParams params = qrDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        qrDialog.getWindow().setAttributes(params);
        // If encoding failed, qrBitmap may still be null here, and the preview is then empty.
        View view = createQrImageView(qrBitmap);
        qrDialog.setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });
    }

    /**
     * Creates a plain ImageView at wrap-content size showing the given bitmap.
     */
    public final ImageView createQrImageView(Bitmap bitmap) {
        ImageView iv = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(layoutParams);
        iv.setImageBitmap(bitmap);
        return iv;
    }

    /**
     * Renders the loaded detail into every view. A null detail leaves the screen untouched.
     */
    public void showSourceDetail(GoodSource data) {

        if (data != null) {
            // The QR block is hidden first, so only a source that meets all QR conditions below
            // shows it.
            mLlCode.setVisibility(View.GONE);
            // sourceModel "2" marks a captain source; for these the loading-time row is hidden.
            if (data.getSourceModel().equals("2")) { // 车长货源使用二维码
                rl_load_time.setVisibility(View.GONE); // 装车时间
                // The QR is shown only when a goodBean was passed in, qrCode is "1", the bean is a
                // captain source and its receiveId is empty or "0".
                if (goodBean != null && "1".equals(qrCode) && "2".equals(goodBean.getSourceModel()) && (PriceFormatter.isEmpty(goodBean.getReceiveId()) || "0".equals(goodBean.getReceiveId()))) {
                    generateQrCode(data.getSourceId(), goodBean.getAgentSourceId(), goodBean.getReceiveId(), curDriverId);
                    mLlCode.setVisibility(View.VISIBLE);
                    cv2.setVisibility(View.GONE);
                    mTvStartTwo.setText(data.getStartCity());
                    mTvEndTwo.setText(data.getEndCity());
                    qrcodeTitle.setText("车队长货源二维码");
                    // The preview dialog is built after generateQrCode so that it picks up the new
                    // bitmap.
                    init();
                }
            }

            // The settlement tag shows monthly for "1" and cash for any other value.
            if ("1".equals(data.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }
            mTvNumber.setText(data.getSourceCode());

            tvDrivername.setText(data.getMerchant());
            // The avatar shows the my_photo image while loading and when loading fails.
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);
            ImageLoader2.with(context).load(data.getMerchantUrl())
                    .apply(options).into(ivPhoto);

            tvStart.setText(data.getStartCity());
            tvEnd.setText(data.getEndCity());
            etLoadTime.setText(data.getLoadingDateText());

            if ("1".equals(data.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }

            // The container block is always hidden on this screen.
            llJzx.setVisibility(View.GONE);

            // Agency fee mode "2" shows no price, only "待定", with "可接受电议" added when phone
            // negotiation is accepted. Batch or single only changes the goods text.
            if (TextUtils.equals(data.getAgencyFeeMode(), "2")) {
                if ("1".equals(data.getIsTon())) {// 按批量发货
                    tvPublishType.setText("按批量发货");
                    etGoods.setText(data.getSourceName()
                            + "/剩余" + data.getSurplusSize() + data.getUnitName());
                    boolean isMonth = data.getIsMonthly().equals("1");
                    if ("1".equals(data.getPhoneContact())) {// 是否可接受电议
                        tvMoney.setText("待定  可接受电议");
                    } else {
                        tvMoney.setText("待定");
                    }
                } else {// 按单次发货
                    // Single shipments show the full size; batch shipments show the remaining size
                    // instead.
                    tvPublishType.setText("按单次发货");
                    etGoods.setText(data.getSourceName()
                            + "/" + data.getSize() + data.getUnitName());

                    if ("1".equals(data.getIsMonthly())) {// 月结
                        if ("1".equals(data.getPhoneContact())) {// 是否可接受电议
                            tvMoney.setText("待定  可接受电议");
                        } else {
                            tvMoney.setText("待定");
                        }
                    } else {
                        if ("1".equals(data.getPhoneContact())) {// 是否可接受电议
                            tvMoney.setText("待定  可接受电议");
                        } else {
                            tvMoney.setText("待定");
                        }
                    }
                }
            } else {
                // 按批量发货
                if ("1".equals(data.getIsTon())) {
                    // Batch price is formatted with MoneyFormatter. The unit is "积分" for monthly
                    // settlement and "元" otherwise, and is charged per truck when freightType is
                    // "2" or per goods unit otherwise.
                    tvPublishType.setText("按批量发货");
                    etGoods.setText(data.getSourceName()
                            + "/剩余" + data.getSurplusSize() + data.getUnitName());

                    // Example: monthly "1", freightType "1", unitName "吨", no phone negotiation
                    // gives the formatted price followed by "积分/吨".
                    String unit = "元";
                    if (data.getIsMonthly().equals("1")) {
                        unit = "积分";
                    }
                    // Phone negotiation appends "  可接受电议" to whichever price text is chosen.
                    if ("1".equals(data.getPhoneContact())) {
                        if ("2".equals(data.getFreightType())) {
                            tvMoney.setText(
                                    MoneyFormatter.format(data
                                            .getPrice())
                                            + unit
                                            + "/车  可接受电议");
                        } else {
                            tvMoney.setText(
                                    MoneyFormatter.format(data
                                            .getPrice())
                                            + unit
                                            + "/"
                                            + data.getUnitName()
                                            + "  可接受电议");
                        }
                    } else {
                        if ("2".equals(data.getFreightType())) {
                            tvMoney.setText(MoneyFormatter.format(data.getPrice())
                                    + unit
                                    + "/车");
                        } else {
                            tvMoney.setText(
                                    MoneyFormatter.format(data
                                            .getPrice())
                                            + unit
                                            + "/"
                                            + data.getUnitName());
                        }
                    }
                } else {// 按单次发货
                    tvPublishType.setText("按单次发货");
                    etGoods.setText(data.getSourceName()
                            + "/" + data.getSize() + data.getUnitName());
                    // For single shipments, per-truck prices are written by PriceTextHelper with
                    // the given suffix. Per-unit prices are built here from MoneyFormatter and
                    // unitName, the same way as in the batch branch.
                    if ("1".equals(data.getIsMonthly())) {// 月结
                        if ("1".equals(data.getPhoneContact())) {
                            if ("2".equals(data.getFreightType())) {
                                // PriceTextHelper is handed an empty builder, the suffix text and
                                // the target view.
                                PriceTextHelper.appendPriceText(data, new StringBuilder(), "积分/车  可接受电议", tvMoney);
                            } else {
                                tvMoney.setText(
                                        MoneyFormatter.format(data
                                                .getPrice())
                                                + "积分/"
                                                + data.getUnitName()
                                                + "  可接受电议");
                            }
                        } else {
                            if ("2".equals(data.getFreightType())) {
                                PriceTextHelper.appendPriceText(data, new StringBuilder(), "积分/车", tvMoney);
                            } else {
                                tvMoney.setText(
                                        MoneyFormatter.format(data
                                                .getPrice())
                                                + "积分/"
                                                + data.getUnitName());
                            }
                        }
                    } else {
                        if ("1".equals(data.getPhoneContact())) {
                            if ("2".equals(data.getFreightType())) {
                                PriceTextHelper.appendPriceText(data, new StringBuilder(), "元/车  可接受电议", tvMoney);
                            } else {
                                tvMoney.setText(
                                        MoneyFormatter.format(data
                                                .getPrice())
                                                + "元/"
                                                + data.getUnitName()
                                                + "  可接受电议");
                            }
                        } else {
                            if ("2".equals(data.getFreightType())) {
                                PriceTextHelper.appendPriceText(data, new StringBuilder(), "元/车", tvMoney);
                            } else {
                                tvMoney.setText(
                                        MoneyFormatter.format(data
                                                .getPrice())
                                                + "元/"
                                                + data.getUnitName());
                            }
                        }
                    }
                }
            }

            // The fields below are copied directly from the detail, whatever the pricing branch.
            etCarType.setText(data.getCarTypeDesc());
            tvStartAddress.setText(data.getStartLoc());
            tvEndAddress.setText(data.getEndLoc());

            // Each contact line is the name, four spaces, then the phone.
            tvStartLink.setText(data.getLoadContact()
                    + "    "
                    + data.getLoadPhone());

            tvEndLink.setText(data.getUnloadContact()
                    + "    "
                    + data.getUnloadPhone());

            tvRemark.setText(data.getRemark());

            // The rule text is built from the tolerance percentage, the remaining size, the unit,
            // the tolerance price, a fixed "0" and the monthly flag.
            tvRule.setText(FreightRuleFormatter.format(data.toleratePercentage,
                    data.getSurplusSize(), data.getUnitName(),
                    data.getToleratePrice(), "0", data.getIsMonthly()));

            // 有派货数据时加载派货信息
            if (!TextUtils.isEmpty(data.getDistributeDate()) || !TextUtils.isEmpty(data.getCarLinkNo())) {
                // The dispatch history row is shown when a dispatch date or a car link number
                // exists.
                llAllotHistory.setVisibility(View.VISIBLE);
                tvAllotTime.setText(data.getDistributeDate());
                tvShipName.setText(data.getCarLinkNo());
            } else {
                llAllotHistory.setVisibility(View.GONE);
            }

            // These suffixes are added after the price branch has run, in this order. Example:
            // "…元/车" with prepay "1" and hasServer "1" becomes "…元/车 可预付(含税)".
            if ("1".equals(data.getIsPreparePay())) {
                tvMoney.setText(tvMoney.getText().toString() + " 可预付");
            }

            // hasServer "1" means tax is included, so "(含税)" is appended.
            if (data.getHasServer().equals("1")) { // 是否含税，1-是
                tvMoney.setText(tvMoney.getText().toString() + "(含税)");
            }
            // The rule row is shown only when hasRule is "1".
            if ("1".equals(data.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a signed detail request. On success it stores the result in goodSource and renders it;
     * on error nothing changes.
     */
    public void loadSourceDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        // agentSourceId and receiveId are each left out when they are "" or "0".
        if (!agentSourceId.equals("0") && !agentSourceId.equals("")) {
            params.put("agentSourceId", agentSourceId);
        }
        if (!receiveId.equals("0") && !receiveId.equals("")) {
            params.put("receiveId", receiveId);
        }
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.GET_SOURCE_DETAIL), params)
                .execute(new ResponseCallback<CommonResponse<GoodSource>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodSource> response, int id) {
                        response.toString();
                        // Error responses, and data that is null, leave goodSource null, so the
                        // click handlers stay inactive.
                        if (!response.isError()) {
                            goodSource = response.getData();
                            if (goodSource != null) {
                                showSourceDetail(goodSource);
                            }
                        }
                    }
                });
    }
}
