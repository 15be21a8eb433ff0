/*
 * Runs the loading check-in for one order: it reads order and route details from the launching
 * intent, takes a single location fix, shows a prohibited-goods and contract dialog, and collects
 * a weighbridge slip photo and a safety-check photo before posting the check-in. Each photo goes
 * through the picker (request code 233), then onActivityResult, then uploadPhoto, and photoType,
 * set by the click handler beforehand, decides which slot the returned URL fills. submitSign needs
 * goodsImageUrl to be set, while an empty weightImageUrl only routes through a reminder dialog
 * that can still submit. On success state "1" it may start shipping-note tracking, opens the
 * success screen and finishes.
 */
package com.tordaro.dri.module.order.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.order.other.AlertDialogHelper;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import app.prefs.AppPrefs;
import callback.ResponseCallback;

import okhttp3.Call;

/**
 * Activity state is held in public fields filled by initParams, the location listener and photo
 * uploads, and read back by submitSign when the check-in is posted.
 */
public class LoadSignAct extends BaseActivity {
    /**
     * Comes from the "orderId" extra and is sent as the "orderId" parameter; it stays null if the
     * extra is absent.
     */
    public String orderId;
    /**
     * Starts as "" rather than null so oniv_scClicked can call isEmpty safely; it holds the server
     * file URL after a type 1 upload.
     */
    public String weightImageUrl = "";
    public String containerCard;
    public String sealCard;
    public String size;
    /**
     * Filled from the "code" extra and used as the shipping note number for tracking.
     */
    public String shipCode;
    public String loadAreaCode;
    public String unloadAreaCode;
    public String carNo;
    public String driverName;
    /**
     * Route coordinates arrive as strings from the intent and are passed unchanged into the
     * shipping note request.
     */
    public String loadLatitude, loadLongitude, unloadLatitude, unloadLongitude;
    public String startLocationText, endLocationText;
    public String carrierCompanyName;
    /**
     * longitude and latitude default to "" so submitSign sends empty strings when no fix arrived;
     * goodsImageUrl is compared with "" before submitting; contractUrl1 and contractUrl2 may be
     * null when the url1 and url2 extras are missing.
     */
    public String longitude = "", latitude = "", goodsImageUrl = "", contractUrl1, contractUrl2;
    public MerchantInfo merchantInfo;
    /**
     * Stays 0 until a photo area is tapped; uploadPhoto reads it at call time to pick the target
     * slot.
     */
    public int photoType = 0;  // 1 为磅单， 2为危险品图片
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_danger_photo)
    LinearLayout llDangerPhoto;
    @BindView(R.id.iv_danger_photo)
    ImageView ivDangrPhoto;
    @BindView(R.id.btn_sign)
    Button btnSign;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // A null location is ignored; error code 0 stores the coordinates as strings for
        // submitSign, any other code falls to the failure branch.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                } else {
                    // Users whose stored role is "2" get no failure toast, so their coordinates
                    // simply stay at their last value or "".
                    if ("2".equals(AppPrefs.getRole())) {
                        return;
                    }
                    showToast("定位失败，确认已打开位置服务");
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Builds the client with the application context, applies the options and attaches the
     * listener, but does not start it; bindViews calls startLocation afterwards.
     */
    public final void initLocationClient() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //声明AMapLocationClientOption对象
        locationOption = createLocationOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Destroys the client and nulls both fields, so a second call, such as from onDestroy after an
     * earlier release, does nothing.
     */
    public final void releaseLocationClient() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Configures a single high-accuracy fix that reports an address and may reuse cached
     * locations; GPS is not preferred and sensors are off.
     */
    public final AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        // Network location requests time out after 30000 ms.
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        // Once-location mode makes the client deliver one result and stop, so onLocationChanged
        // normally fires once per start.
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol for every client in the process,
        // not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_load_sign;
    }

    public String locationAddress = "";

    @Override
    public CharSequence getToolbarTitle() {
        return "装货签到";
    }

    /**
     * Each field is set only when its key exists, otherwise it keeps its earlier value (null for
     * most); note the extra keys "unLoadAreaCode" and "drivername" are spelled differently from
     * the fields.
     */
    @Override
    public void initParams() {
        // The merchant is read from preferences; submitSign later checks its role number before
        // starting tracking.
        merchantInfo = AppPrefs.getMerchant();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
            }
            if (bundle.containsKey("containerCard")) {
                containerCard = bundle.getString("containerCard");
            }
            if (bundle.containsKey("sealCard")) {
                sealCard = bundle.getString("sealCard");
            }
            if (bundle.containsKey("size")) {
                size = bundle.getString("size");
            }
            if (bundle.containsKey("code")) {
                shipCode = bundle.getString("code");
            }
            if (bundle.containsKey("loadAreaCode")) {
                loadAreaCode = bundle.getString("loadAreaCode");
            }
            if (bundle.containsKey("unLoadAreaCode")) {
                unloadAreaCode = bundle.getString("unLoadAreaCode");
            }
            if (bundle.containsKey("carNo")) {
                carNo = bundle.getString("carNo");
            }
            if (bundle.containsKey("drivername")) {
                driverName = bundle.getString("drivername");
            }
            if (bundle.containsKey("loadLatitude")) {
                loadLatitude = bundle.getString("loadLatitude");
            }
            if (bundle.containsKey("loadLongitude")) {
                loadLongitude = bundle.getString("loadLongitude");
            }
            if (bundle.containsKey("unloadLatitude")) {
                unloadLatitude = bundle.getString("unloadLatitude");
            }
            if (bundle.containsKey("unloadLongitude")) {
                unloadLongitude = bundle.getString("unloadLongitude");
            }
            if (bundle.containsKey("startLocationText")) {
                startLocationText = bundle.getString("startLocationText");
            }
            if (bundle.containsKey("endLocationText")) {
                endLocationText = bundle.getString("endLocationText");
            }
            if (bundle.containsKey("carrierCompanyName")) {
                carrierCompanyName = bundle.getString("carrierCompanyName");
            }
            // The contract URLs are read without a containsKey check, so a missing key leaves them
            // null and hides the first contract row in showContractDialog.
            contractUrl1 = getIntent().getExtras().getString("url1");
            contractUrl2 = getIntent().getExtras().getString("url2");
        }
    }

    /**
     * With GPS on, location permission is requested and a fix started; with GPS off, a dialog
     * offers the settings screen instead. The contract dialog is shown in both cases.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        if (PermissionUtils.isGpsEnabled(context)) {
            PermissionUtils.requestLocationPermission(context, new PermissionCallback() {
                @Override
                public void onDenied(@NonNull List<String> noGranted, boolean never) {
                    showToast(PermissionUtils.getLocationDeniedTip(context));
                }

                @Override
                public void onGranted(@NonNull List<String> granted, boolean never) {
                    if (!never) {
                        return;
                    }
                    try {
                        initLocationClient();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // startLocation runs after initLocationClient; with once-location mode this
                    // yields one callback.
                    locationClient.startLocation();
                }
            });
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("新增地址需要开启Gps定位服务")
                    .setPositiveButton("开启", (dialog, which) -> {
                        PermissionUtils.openGpsSettings(context);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                    });
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; the buttons are
            // fetched only after show() because they exist once the dialog is created.
            Button negativeButton = alertDialog.getButton(-2);
            // Colors are ARGB: red-pink for cancel, blue for open.
            negativeButton.setTextColor(0xFFFF004F);
            Button positiveButton = alertDialog.getButton(-1);
            positiveButton.setTextColor(0xFF00A3FF);
        }
        // Shown right after the permission or GPS prompt is started, so both may be on screen
        // together.
        showContractDialog();
    }

    public static void onNoOpCancel(DialogInterface dialog, int which) {
    }

    //打开图片选择器
    public final void openImagePicker() {
        requestPhotoPermission(() -> ListOptionsFactory.createOptions(1, true, false, false)
                .start(LoadSignAct.this, 233));
    }

    /**
     * Runs finishListener only from the granted path; a denial shows the tip text and the picker
     * never opens.
     */
    private void requestPhotoPermission(FinishListener finishListener) {
        PermissionUtils.requestImagePermission(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> noGranted, boolean never) {
                showToast(PermissionUtils.getImageDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> granted, boolean never) {
                if (!never) {
                    return;
                }
                finishListener.onFinish();
            }
        });
    }

    // 提示上传磅单，可选择立即上传或继续签到
    public void showUploadReminderDialog() {
        AlertDialogHelper.showConfirmDialog(this,
                "亲爱的司机朋友，为了不影响货主签收，以及您及时收到运费，请尽可能上传磅单签到",
                "立即上传", "继续签到");
        AlertDialogHelper.listener = new AlertDialogHelper.ConfirmListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                ListOptionsFactory.createOptions(1, true, false, false)
                        .start(LoadSignAct.this, 233);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                submitSign();
                dialog.dismiss();
            }
        };
    }

    /**
     * Three guards keep out cancelled picks, other request codes and missing data before the photo
     * list is read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 233) {
            return;
        }
        if (data == null) {
            return;
        }
        ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
        // An empty or missing "SELECTED_PHOTOS" list only shows a toast; photoType is left as it
        // was.
        if (list == null || list.size() == 0) {
            showToast("请选择图片");
            return;
        }
        // Only the first selected path is uploaded; any further selections are ignored.
        String imgFile = list.get(0);
        uploadPhoto(imgFile);
    }

    //上传图片
    public void uploadPhoto(String imgPath) {
        File old = new File(imgPath);
        if (!old.exists()) {
            return;
        }
        // Compresses to quality 85 within 3200 by 3200 pixels before upload.
        CompressHelper compressor = new CompressHelper.Builder(LoadSignAct.this)
                .setQuality(85)
                .setMaxWidth(3200.0f)
                .setMaxHeight(3200.0f)
                .build();
        File newFile = compressor.compressToFile(old);
        // photoType is copied before the async call, so tapping the other photo area while the
        // upload runs cannot redirect this response to the wrong slot.
        final int type = photoType;
        OkHttpUtils.post()//
                .addFile("image", newFile.getName(), newFile)//
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()//
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // An error response or null data changes nothing, and onError below is
                        // empty, so a failed upload leaves the slot as before.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Type 1 fills the weighbridge slot; every other value, including
                                // 0, fills the safety-photo slot. The placeholder is hidden, the
                                // file URL is kept for submitSign and the preview loads from
                                // getImgUrl.
                                if (type == 1) {
                                    llZm.setVisibility(View.GONE);
                                    weightImageUrl = upload.getImgFileUrl();
                                    Glide.with(context).load(upload.getImgUrl()).into(ivZm);
                                } else {
                                    llDangerPhoto.setVisibility(View.GONE);
                                    goodsImageUrl = upload.getImgFileUrl();
                                    Glide.with(context).load(upload.getImgUrl()).into(ivDangrPhoto);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端,同时销毁本地定位服务。
        releaseLocationClient();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both the danger-photo layout and its image select type 2, so tapping either one opens the
     * picker for the safety photo.
     */
    @OnClick(R.id.ll_danger_photo)
    public void oniv_fmClicked() {
        photoType = 2;
        openImagePicker();

    }

    /**
     * The safety photo is mandatory and checked first; a missing weighbridge slip only brings up
     * the type 2 reminder, which still allows submitting.
     */
    @OnClick(R.id.btn_sign)
    public void oniv_scClicked() {
        if (goodsImageUrl.equals("")) {
            ToastUtils.showShort("请上传安全检查照片");
            return;
        }
        if (!weightImageUrl.isEmpty())
            submitSign();
        else
            showTipDialog(2);
    }

    /**
     * The weighbridge image and its layout both select type 1 before opening the picker.
     */
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        photoType = 1;
        openImagePicker();
    }

    @OnClick(R.id.iv_danger_photo)
    public void onll_fmClicked() {
        photoType = 2;
        openImagePicker();
    }

    /**
     * Builds the check-in parameters and disables the button until a response or an error arrives,
     * which blocks double submission.
     */
    public void submitSign() {
        Map<String, String> params = new HashMap<>();
        btnSign.setClickable(false);
        params.put("orderId", orderId);
        params.put("weightUrl", weightImageUrl);
        // Coordinates are sent only for stored role "2"; everyone else sends empty strings for
        // both keys.
        if ("2".equals(AppPrefs.getRole())) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        } else {
            params.put("longitude", "");
            params.put("latitude", "");
        }

        params.put("goodsImgUrl", goodsImageUrl);
        // Container card, seal card and size are sent only when non-empty, so null or "" extras
        // leave the keys out.
        if (!TextUtils.isEmpty(containerCard)) {
            params.put("containerCard", containerCard);
        }
        if (!TextUtils.isEmpty(sealCard)) {
            params.put("sealCard", sealCard);
        }
        if (!TextUtils.isEmpty(size)) {
            params.put("size", size);
        }
        // The parameter map is signed and built into a POST to the loading check-in endpoint.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.SIGN_IN_LOADING),params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(final CommonResponse<Commonbase> response, int id) {
                        // State "1" in the response body means the check-in succeeded.
                        String loadOkCode = "1";

                        response.toString();

                        // The button is re-enabled before the error check, so every outcome
                        // restores it.
                        btnSign.setClickable(true);

                        if (response.isError()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if (commonbase != null) {
                            // The server message is shown for any state, success or not.
                            showToast(commonbase.getMessage());
                            if (loadOkCode.equals(commonbase.getState())) {
                                // Tracking starts only for merchants with role number "2", using
                                // the route data read in initParams.
                                if (TextUtils.equals("2", merchantInfo.getRoleNum())) {
                                    ShippingNoteInfoReq shippingNoteInfoReq = new ShippingNoteInfoReq();
                                    shippingNoteInfoReq.setShippingNoteNumber(shipCode);
                                    shippingNoteInfoReq.setVehicleNumber(carNo);
                                    shippingNoteInfoReq.setDriverName(driverName);
                                    shippingNoteInfoReq.setStartCountrySubdivisionCode(loadAreaCode);
                                    shippingNoteInfoReq.setEndCountrySubdivisionCode(unloadAreaCode);
                                    shippingNoteInfoReq.setStartLatitude(loadLatitude);
                                    shippingNoteInfoReq.setStartLongitude(loadLongitude);
                                    shippingNoteInfoReq.setEndLatitude(unloadLatitude);
                                    shippingNoteInfoReq.setEndLongitude(unloadLongitude);
                                    shippingNoteInfoReq.setStartLocationText(startLocationText);
                                    shippingNoteInfoReq.setEndLocationText(endLocationText);
                                    shippingNoteInfoReq.setCarrierCompanyName(carrierCompanyName);
                                    ShippingNoteTracker.authAndStart(context,shippingNoteInfoReq);
                                }
                                // The success screen gets type "6" and the server message, then
                                // this activity closes so back does not return to the finished
                                // form.
                                Bundle bundle = BundleFactory.createBundle("type", "6");
                                bundle.putString("info", commonbase.getMessage());
                                ActivityNavigator.startActivity(context,SuccessActivity.class,bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnSign.setClickable(true);
                    }
                });
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        photoType = 1;
        openImagePicker();
    }

    /**
     * Type 1 shows the prohibited-goods notice with one confirm button; type 2 shows the
     * weighbridge reminder with upload and continue buttons. Other values show an empty message
     * with a blank button.
     */
    public final void showTipDialog(int type) {
        String message = "";
        String btnMsg = "";
        if (type == 1) {
            message = "\n\n示例物流违禁物品禁止条例\n\n示例物流平台服务范围不包含危险货物运输和大型物件运输；实际承运人有义务对承运货物进行安全检查并依法向有关部门报告违禁物品。\n"
                    + "危险货物：爆炸品、压缩气体和液化气体、易燃液体、易燃固体、自燃物品和遇湿易燃物品、氧化剂和有机氧化物、毒害品和感染性物品、放射性物品、服饰品等。\n"
                    + "大型物件：长度在14米以上或宽度在3.5米以上或高度在3米以上的货物、重量在20吨以上的单体货物或不可解体的成组(捆）货物。\n"
                    + "违禁物品：毒品，假冒伪劣药品，变造，非法印刷的人民币等法律、行政法规禁止运输的货物。\n"
                    + "举报电话：4000-000-000\n";

            btnMsg = "确定";

        } else if (type == 2) {
            message = "亲爱的司机朋友，为了不影响货主签收\n以及您及时收到运费，请尽可能上传磅单签到";
            btnMsg = "立即上传";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton(btnMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 1 only closes the notice; type 2 opens the picker for the weighbridge slip.
                if (type == 1) {
                    dialog.dismiss();
                } else if (type == 2) {
                    ListOptionsFactory.createOptions(1, true, false, false)
                            .start(LoadSignAct.this, 233);

                    dialog.dismiss();
                    // Setting photoType after starting the picker still works because the picker
                    // result is delivered later, after this handler has returned.
                    photoType = 1;
                }
            }
        });
        // Only the reminder gets a second button, which closes the dialog and posts the check-in
        // without a weighbridge slip.
        if (type == 2) {
            builder.setPositiveButton("继续签到",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            submitSign();
                        }
                    });
        }
        builder.create().show();
    }

    /**
     * Inflates the contract layout into a centered dialog, fills the notice text and wires the
     * contract links; the close button dismisses only when both boxes are checked, though the back
     * key can still cancel it since it is cancelable.
     */
    public final void showContractDialog() {
        LayoutInflater inflater = getLayoutInflater();
        final View v = inflater.inflate(R.layout.dialog_hetong_ck, null);
        // 创建自定义样式的Dialog
        final Dialog loadingDialog = new CenteredDialog(this, 0, 0, v,
                R.style.DialogTheme);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        // Views are looked up on the dialog after show(), from the layout set as its content.
        LinearLayout ll_hetong1 = loadingDialog.findViewById(R.id.ll_hetong1);
        LinearLayout ll_hetong2 = loadingDialog.findViewById(R.id.ll_hetong2);
        TextView tv_content = loadingDialog.findViewById(R.id.tv_content);
        TextView tv_hetong1 = loadingDialog.findViewById(R.id.tv_hetong1);
        TextView tv_hetong2 = loadingDialog.findViewById(R.id.tv_hetong2);
        final CheckBox ck_hetong1 = loadingDialog.findViewById(R.id.ck_hetong1);
        final CheckBox ck_hetong2 = loadingDialog.findViewById(R.id.ck_hetong2);
        Button negativeButton = loadingDialog.findViewById(R.id.negativeButton);
        tv_content.setText("\n\n示例物流违禁物品禁止条例\n\n示例物流平台服务范围不包含危险货物运输和大型物件运输；实际承运人有义务对承运货物进行安全检查并依法向有关部门报告违禁物品。\n"
                + "危险货物：爆炸品、压缩气体和液化气体、易燃液体、易燃固体、自燃物品和遇湿易燃物品、氧化剂和有机氧化物、毒害品和感染性物品、放射性物品、服饰品等。\n"
                + "大型物件：长度在14米以上或宽度在3.5米以上或高度在3米以上的货物、重量在20吨以上的单体货物或不可解体的成组(捆）货物。\n"
                + "违禁物品：毒品，假冒伪劣药品，变造，非法印刷的人民币等法律、行政法规禁止运输的货物。\n"
                + "举报电话：4000-000-000\n");

        // The first contract row is made visible only when its URL is non-empty.
        if (!TextUtils.isEmpty(contractUrl1)) {
            ll_hetong1.setVisibility(View.VISIBLE);
        }

        tv_hetong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contract URL in a web view titled with the contract name.
                ActivityNavigator.openWebView(context ,contractUrl1,"电子运输合同","");
            }
        });

        tv_hetong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebView(context ,contractUrl2,"货物运输三方协议","");
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes must be checked to close; otherwise a toast asks the user to tick the
                // agreements.
                if (ck_hetong1.isChecked() &&ck_hetong2.isChecked()) {
                    loadingDialog.dismiss();
                }else {
                    showToast("请勾选相关电子运输协议");
                }
            }
        });

    }

    //自定义Dialog
    public class CenteredDialog extends Dialog {

        /**
         * Sets the given view as content with the supplied style, then centers the window on
         * screen.
         */
        public CenteredDialog(Context context, int width, int height,
                              View layout, int style) {
            super(context, style);
            setContentView(layout);
            Window window = getWindow();
            // The window attributes are read, given center gravity and written back so the change
            // takes effect.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

    }
}
