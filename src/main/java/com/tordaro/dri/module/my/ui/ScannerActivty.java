/*
 * Reads QR codes from the camera view or from a photo chosen in the album, sorts each decoded
 * string into one of three kinds, and then either opens a goods list screen or asks the server
 * about the waybill behind the code. If the server reports that an order already exists, a dialog
 * collects a cargo count or an uploaded weight-slip image and posts an unload confirmation.
 * Otherwise a goods detail screen opens. The scanEnabled flag is shared by all these paths: an
 * accepted scan clears it so later results are ignored, and the failure paths set it again and
 * restart scanning after a delay. Waybill fields saved from the status query are reused by the
 * success dialog and by the order detail load that follows unloading.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.goods.ui.GoodsDetailAct;
import com.tordaro.dri.module.goods.ui.ScannerGoodsListAct;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.my.entity.ScannerBean;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.nanchen.compresshelper.CompressHelper;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import callback.ResponseCallback;
import image.ImageLoader2;
import app.prefs.AppPrefs;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class ScannerActivty extends BaseActivity {


    @BindView(R.id.cusZxing)
    CusZxingView cusZxingView;
    public String waybillNo = "";//运单号
    public String shipper = "";//发货方
    public String receiver = "";//收货方
    /**
     * Set only by a successful upload in uploadUnloadPhoto and read when the count dialog is
     * confirmed, so it stays empty until an upload succeeds.
     */
    public String weightUrl = "";//称重榜单
    /**
     * A message whose what is 100 turns scanning back on. Any other code is ignored.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    scanEnabled = true;
                    break;
            }
        }
    };
    //唯一接单标识
    public Boolean scanEnabled = true;
    /**
     * Saved by queryGoodsBySource before its request is sent, and read later by goToGoodsDetail to
     * fill the detail bundle.
     */
    public String sourceId = "";
    public String agentSourceId = "";
    /**
     * Read from AppPrefs in bindViews. Its user type decides whether a leader scan hides prices
     * and whether a successful unload also loads the order detail.
     */
    public MerchantInfo merchantInfo;
    /**
     * These point into the current count dialog, so the upload callback can hide the picker area
     * and show the uploaded image there.
     */
    public ImageView qrImage;
    public LinearLayout qrLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.act_scanner;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "扫码接单";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        merchantInfo = AppPrefs.getMerchant();
        rightTextView.setText("相册");
        rightTextView.setVisibility(View.VISIBLE);
        // Results are checked in this order: a transport code (contains "code=" and "huoyunjh"),
        // then an order-taking code containing "HS_", then a multi-section code starting with
        // "HSL". Anything else is rejected with the raw text shown.
        cusZxingView.setCallback(new CusZxingView.ScanResultCallback() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    int index = result.indexOf("code=");//运输二维码识别
                    int idxQrcode = result.indexOf("HS_");//扫码接单

                    if (index >= 0 && result.contains("huoyunjh")) {
                        // Ship codes are rejected with the scanned text appended, and scanning
                        // restarts through handleScanError.
                        if (result.contains("ship")) {//船运二维码
                            handleScanError("该二维码不是汽运二维码".concat(result));
                        } else {//货运二维码
                            //启动货运界面
                            String trainNum = result.substring(index + 5);
                            // index + 5 skips the five characters of "code=", so "...?code=A17"
                            // passes "A17" as the code.
                            Bundle bundle = BundleFactory.createBundle("code", trainNum);
                            if (scanEnabled) {
                                scanEnabled = false;
                                ActivityNavigator.start(context, ScannerGoodsListAct.class, bundle);
                            }
                            // The activity finishes whether or not the list screen was started.
                            finish();
                        }
                    } else if (idxQrcode >= 0) {//扫码接单
                        if (scanEnabled) {
                            scanEnabled = false;
                            // This drops everything up to and including "HS_". A
                            // payload "HS_12,34" gives sourceId "12" and agentSourceId "34". With
                            // no comma, agentSourceId is null.
                            String params = result.substring(idxQrcode + 3);
                            String[] paraArr = params.split(",");
                            String sourceId = paraArr[0];
                            String agentSourceId = paraArr.length > 1 ? paraArr[1] : null;
                            queryGoodsBySource(sourceId, agentSourceId, null, null);
                        }
                    } else if (result.startsWith("HSL")) {//多段协作二维码
                        if (scanEnabled) {
                            // An accepted code has exactly five comma-separated fields, and the
                            // first is ignored. For example,
                            // "HSL,sourceId-1,agentSourceId-2,receiveId-3,leaderId-4" queries with
                            // 1, 2, 3 and 4 once the tag prefixes are stripped. Any other count
                            // shows a parameter error and leaves scanEnabled true.
                            String[] paraArr = result.split(",");
                            if (paraArr.length == 5) {
                                scanEnabled = false;
                                queryGoodsBySource(paraArr[1].replace("sourceId-", ""),
                                        paraArr[2].replace("agentSourceId-", ""),
                                        paraArr[3].replace("receiveId-", ""),
                                        paraArr[4].replace("leaderId-", "")
                                );
                            } else {
                                handleScanError("该二维码参数错误:".concat(result));
                            }
                        }
                    } else {
                        handleScanError("该二维码不是企业二维码:".concat(result));
                    }
                } else {
                    // An empty or null result shows a toast, and scanning restarts through
                    // handleScanError.
                    handleScanError("未识别出二维码");
                }

            }
        });
        cusZxingView.attach(this);
    }

    @Override
    public void clickRightTextView(View rightTextView) {
        // Opens the album picker with request code 233. onActivityResult sends the first chosen
        // path back into the scanner to be decoded.
        ListOptionsFactory.createOptions(1, false, false, false).start(this, 233);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 233 decodes the chosen image as a QR code. Request 234, started from the count
        // dialog, uploads it as a weight slip. Only the first selected path is used in either
        // case.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            // A null intent means nothing was returned, so the method exits without a toast.
            if (data == null) return;
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (paths == null || paths.size() == 0) {
                showToast("请选择图片");
                return;
            }
            String path = paths.get(0);
            cusZxingView.scanImagePath(path);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            //上传图片
            if (data == null) return;
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (paths == null || paths.size() == 0) {
                showToast("请选择图片");
                return;
            }
            String path = paths.get(0);
            uploadUnloadPhoto(path);
        }
    }

    /**
     * Restarts scanning one second later and shows a toast only for a non-empty message. Callers
     * pass null for a silent restart. scanEnabled is not changed here, so callers reset it where
     * they need to.
     */
    public void handleScanError(String message) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
//重启扫描功能
                cusZxingView.startScanning();
            }
        }, 1000);

        if (StringUtils.isNotEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * 根据二维码中包含信息查询运单状态
     *
     * @param sourceId      发布id
     * @param agentSourceId 调价id
     * @param receiveId     收货人id
     * @param leaderId      司队长id
     */
    public void queryGoodsBySource(String sourceId, String agentSourceId, String receiveId, String leaderId) {

        // Optional ids are sent only when non-empty. A non-empty leaderId is sent under both
        // leaderId and leaderDriverId and switches the request to the leader status endpoint.
        Map<String, String> paramsMap = new HashMap<>();
        String url = ApiEndpoints.CHECK_WAYBILL_STATUS;
        this.sourceId = sourceId;
        paramsMap.put("sourceId", sourceId);

        this.agentSourceId = agentSourceId;
        if (StringUtils.isNotEmpty(agentSourceId)) {
            paramsMap.put("agentSourceId", agentSourceId);
        }
        if (StringUtils.isNotEmpty(receiveId)) {
            paramsMap.put("receiveId", receiveId);
        }
        if (StringUtils.isNotEmpty(leaderId)) {
            paramsMap.put("leaderId", leaderId);
            paramsMap.put("leaderDriverId", leaderId);
            url = ApiEndpoints.LEADER_CHECK_WAYBILL_STATUS;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // Signing runs after every optional key is in the map and before the map is attached to
        // the builder.
        RequestSigner.sign(paramsMap);
        builder
                .params(paramsMap)
                .build()
                .execute(new ResponseCallback<CommonResponse<ScannerBean>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ScannerBean> scannerBeanResult, int id) {
                        scannerBeanResult.toString();
                        if (!scannerBeanResult.isError()) {
                            ScannerBean scannerBean = scannerBeanResult.getData();
                            // State "1" with an orderId above zero means an order already exists:
                            // its waybill number, shipper and receiver are kept, and the count
                            // dialog opens with the order id as text. State "1" with no order
                            // opens goods detail. Any other state shows the server message and
                            // makes scanning available again.
                            if ("1".equals(scannerBean.getState())) {
                                if (scannerBean.getOrderId() > 0) {
                                    waybillNo = scannerBean.getWaybillNo();
                                    shipper = scannerBean.getShipper();
                                    receiver = scannerBean.getReceiver();
                                    showCountDialog(scannerBean.getOrderId() + "");
                                } else {
                                    //跳转物货详情
                                    goToGoodsDetail(receiveId, leaderId);
                                }
                            } else {
                                scanEnabled = true;
                                showToast(scannerBean.getMessage());
                                handleScanError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request makes scanning available again and restarts the camera
                        // silently.
                        scanEnabled = true;
                        handleScanError(null);
                    }
                });
    }

    /**
     * 跳转到货物详情
     */
    private void goToGoodsDetail(String receiveId, String leaderId) {
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", sourceId);
        // An agentSourceId that is neither null nor empty is passed on, and the merchant info is
        // read again from AppPrefs.
        if (agentSourceId != null && !agentSourceId.equals("")) {
            bundle.putString("agentSourceId", agentSourceId);
            merchantInfo = AppPrefs.getMerchant();
        }
        if (StringUtils.isNotEmpty(receiveId)) {
            bundle.putString("receiveId", receiveId);
        }
        if (StringUtils.isNotEmpty(leaderId)) {
            bundle.putString("leaderId", leaderId);
            // On a leader scan, a merchant whose user type is "2" gets hidePrice set to "1".
            if ("2".equals(merchantInfo.getUserType())) {
                bundle.putString("hidePrice", "1");
            }
        }
        // Role "3" opens the captain's detail screen tagged source "1". Every other role opens the
        // standard detail screen tagged flage "1". Both use request code 100.
        if (AppPrefs.getRole().equals("3")) {//车长扫码接单到货物详情
            bundle.putString("source", "1");
            ActivityNavigator.startForResult(this, CaptainGoodsDetailAct.class, bundle,100);
        } else {//扫码接单到货物详情
            bundle.putString("flage", "1");
            ActivityNavigator.startForResult(this, GoodsDetailAct.class, bundle,100);
        }
        // The scanner closes as soon as the detail screen has been started.
        finish();
    }


    /**
     * 确认货物数量
     */
    public final void showCountDialog(String total) {
        View view;
        LayoutInflater factory = getLayoutInflater();
        view = factory.inflate(R.layout.dialog_scan_num, null);
        // The value passed in as total is the order id from the status query, and it is forwarded
        // unchanged as orderId.
        final Dialog dialog = new CenterDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        final TextView loadNumberView = dialog.findViewById(R.id.et_load);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        // Stored in fields rather than locals because the upload result arrives later, after the
        // picker started with request 234 returns.
        qrImage = dialog.findViewById(R.id.iv_zm);
        qrLayout = dialog.findViewById(R.id.ll_zm);
        Button btnSkip = dialog.findViewById(R.id.btn_skip);
        Button btnAccount = dialog.findViewById(R.id.negativeButton);
        tvTitle.setText("确认货物数量");
        qrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListOptionsFactory.createOptions(1, true, false, false).start(ScannerActivty.this, 234);
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Skipping submits the order with an empty count and an empty weight URL.
                submitUnloadConfirm(total, "", "");
            }
        });
        btnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempNum = loadNumberView.getText().toString().trim();
                // Confirming needs a typed count or an uploaded slip. Either one alone is enough,
                // and an unset weightUrl is sent as an empty string.
                if (TextUtils.isEmpty(tempNum) && TextUtils.isEmpty(weightUrl)) {
                    ToastUtils.show("请填写运输货物数量或者上传卸货榜单");
                } else {
                    dialog.dismiss();
                    submitUnloadConfirm(total, tempNum, weightUrl);
                }

            }
        });
    }

    /**
     * 上传卸货榜单确认卸货
     *
     * @param orderId
     * @param signInSize
     * @param weightUrl
     */
    public void submitUnloadConfirm(String orderId, String signInSize, String weightUrl) {
        // Longitude and latitude are always sent as empty strings. signInSize is added only when a
        // count was entered.
        Map<String, String> map = MapUtils
                .of("orderId", orderId,
                        "weightUrl", weightUrl
                );
        map.put("longitude", "");
        map.put("latitude", "");
        if (!TextUtils.isEmpty(signInSize)) {
            map.put("signInSize", signInSize);
        }
        String url = ApiEndpoints.SIGN_IN_UNLOADING;
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        SignedPostRequests
                .signAndBuild(map, builder, map)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            Commonbase data = response.getData();
                            if (data != null) {
                                showToast(data.getMessage());
                                // The server message is shown whatever the state. On state "1", a
                                // merchant whose user type is "2" also gets loadOrderDetail for
                                // the saved waybill number, and then the success dialog appears.
                                // Other states make scanning available again.
                                if ("1".equals(data.getState())) {
                                    //卸货成功
                                    if (TextUtils.equals("2", ScannerActivty.this.merchantInfo.getUserType())) {
                                        loadOrderDetail(waybillNo);
                                    }
                                    showUnloadSuccessDialog();
                                } else {
                                    scanEnabled = true;
                                    handleScanError(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request makes scanning available again and restarts the camera
                        // silently.
                        scanEnabled = true;
                        handleScanError(null);
                    }
                });
    }

    /**
     * 上传卸货榜单
     *
     * @param imgPath
     */
    public void uploadUnloadPhoto(String imgPath) {
        File sourceFile = new File(imgPath);
        // A path whose file does not exist is ignored without any message.
        if (!sourceFile.exists()) {
            return;
        }
        //压缩图片
        CompressHelper compressHelper = new CompressHelper.Builder(this).setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F)
                .build();
        File newFile = compressHelper.compressToFile(sourceFile);
        String url = ApiEndpoints.SUBMIT_IMAGE;
        PostFormBuilder builder = OkHttpUtils.post().addFile("image", newFile.getName(), newFile).url(url);
        DefaultPostRequests.buildWithDefaultParams(builder)
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Two URLs come back: imgFileUrl is kept for the unload
                                // submission, and imgUrl is loaded into the dialog's preview.
                                qrLayout.setVisibility(View.GONE);
                                weightUrl = upload.getImgFileUrl();//上传到榜单
                                ImageLoader2.with(ScannerActivty.this.context).load(upload.getImgUrl()).into(qrImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 扫码号卸货成功
     */
    public void showUnloadSuccessDialog() {
        View view;
        LayoutInflater factory = getLayoutInflater();
        view = factory.inflate(R.layout.dialog_my_wallet, null);
        final Dialog dialog = new CenterDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        TextView message = dialog.findViewById(R.id.message);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        Button confirm = dialog.findViewById(R.id.negativeButton);
        tvTitle.setText("卸货成功");
        // The message uses the waybillNo saved from the status query.
        message.setText("运单" + waybillNo + "已卸货完成,您可以继续下一单了");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming closes both the dialog and the scanner activity.
                finish();
            }
        });
    }

    /**
     * Uses the given layout as its content and centres the window, with the look set by the style
     * argument.
     */
    public class CenterDialog extends Dialog {
        public CenterDialog(Context context, int width, int height, View layout, int style) {
            super(context, style);
            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 签收轨迹管理
     *
     * @param waybillCode
     */
    public final void loadOrderDetail(String waybillCode) {
        // Looks up the waybill's detail so its route and vehicle data can be reported through
        // ShippingNoteTracker.
        Map<String, String> params = MapUtils.of("waybillCode", waybillCode);
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.WAYBILL_DETAIL);
        SignedPostRequests.signAndBuild(
                params,
                builder,
                params)
                .execute(new ResponseCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<OrderDetail> commonResponse, int id) {
                        commonResponse.toString();
                        if (!commonResponse.isError()) {
                            // The tracker is reset first. Then the waybill number, plate, driver,
                            // start and end area codes, coordinates, addresses and carrier name
                            // are copied into a new ShippingNoteInfoReq, which is passed with the
                            // application to ShippingNoteTracker.authShippingNote.
                            ShippingNoteTracker.resetTracking();
                            OrderDetail orderInfo = commonResponse.getData();
                            //报备运单信息
                            ShippingNoteInfoReq shippingNoteInfoReq
                                    = new ShippingNoteInfoReq();
                            shippingNoteInfoReq
                                    .setShippingNoteNumber(orderInfo.getWaybillNo());
                            shippingNoteInfoReq.setVehicleNumber(orderInfo.getPlateNumber());//车牌号
                            shippingNoteInfoReq.setDriverName(orderInfo.getDriverName());
                            shippingNoteInfoReq
                                    .setStartCountrySubdivisionCode(
                                            orderInfo
                                                    .getStartAreaCode());
                            shippingNoteInfoReq
                                    .setEndCountrySubdivisionCode(
                                            orderInfo
                                                    .getEndAreaCode());
                            shippingNoteInfoReq
                                    .setStartLatitude(
                                            orderInfo
                                                    .getStartLatitude());
                            shippingNoteInfoReq
                                    .setStartLongitude(
                                            orderInfo
                                                    .getStartLongitude());
                            shippingNoteInfoReq.setEndLatitude(
                                    orderInfo
                                            .getEndLatitude());
                            shippingNoteInfoReq
                                    .setEndLongitude(
                                            orderInfo
                                                    .getEndLongitude());
                            shippingNoteInfoReq
                                    .setStartLocationText(

                                            orderInfo
                                                    .getStartAddress());
                            shippingNoteInfoReq
                                    .setEndLocationText(
                                            orderInfo
                                                    .getEndAddress());
                            shippingNoteInfoReq
                                    .setCarrierCompanyName(
                                            orderInfo
                                                    .getCarrierName());
                            //卸货完成后，补充运单信息
                            ShippingNoteTracker.authShippingNote(getApplication(),  5, shippingNoteInfoReq);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 汉字转码
     *
     * @param filename
     * @return
     */
    public final String decodeGb2312(String filename) {
        String realString = filename;
        try {
            // The string is reinterpreted only when every character fits in ISO-8859-1: each
            // character is taken as one byte and the bytes are decoded as GB2312. Any other string
            // is returned unchanged. Plain ASCII such as "abc" reads the same under both charsets
            // and so comes back as "abc".
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(filename)) {
                byte bytes[] = filename.getBytes("ISO-8859-1");
                realString = new String(bytes, "GB2312");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If a charset is unsupported, the stack trace is printed and an empty string is
            // returned.
            realString = "";
        }
        return realString;
    }
}
