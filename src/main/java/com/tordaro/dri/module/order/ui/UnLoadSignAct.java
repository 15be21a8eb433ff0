/*
 * Lets a driver attach a photo of the unloading weigh-bill to a waybill and then sign for
 * unloading. initParams copies the waybill's ids, codes, coordinates and place texts from the
 * launching intent. Tapping the photo area or its placeholder asks for image permission and opens
 * a one-photo picker with request code 233. onActivityResult passes the first pick to uploadPhoto,
 * which compresses and uploads it and stores the returned file URL in weightImageUrl. The sign
 * button calls submitSign only once that URL is non-empty.
 */
package com.tordaro.dri.module.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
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
 * 卸货签到: the twin of LoadSignAct for a waybill in state 2. The driver uploads the unloading
 * weigh-bill and signs; success stops shipping-note tracking for role "2" and opens the success
 * screen as type "7".
 */
public class UnLoadSignAct extends BaseActivity {
    public String orderId;
    /**
     * Starts as "" and changes only on a successful upload. The sign button treats an empty value
     * as "no photo yet", and submitSign sends this value as weightUrl.
     */
    public String weightImageUrl = "";
    /**
     * The fields from shipCode to carrierCompanyName are set only in initParams and read only when
     * the shipping-note request is built. Any missing extra leaves its field null.
     */
    public String shipCode;
    public String loadAreaCode;
    public String unloadAreaCode;
    public String carNo;
    public String driverName;
    public String loadLatitude, loadLongitude, unloadLatitude, unloadLongitude;
    public String startLocationText, endLocationText;
    public String carrierCompanyName;
    /**
     * Read from AppPrefs. When it is null, the shipping-note stop after signing is skipped.
     */
    public MerchantInfo merchantInfo;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @Override
    public int getLayoutResId() {
        return R.layout.act_unload_sign;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "卸货签到";
    }

    @Override
    public void initParams() {
        merchantInfo = AppPrefs.getMerchant();
        // Without extras, orderId and every waybill field stay null, and orderId goes into the
        // sign params as null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The keys are the ones WayBillDetailAct puts, the same as for LoadSignAct.
            Bundle bundle = getIntent().getExtras();
            orderId = bundle.getString("orderId");
            shipCode = bundle.getString("code");
            loadAreaCode = bundle.getString("loadAreaCode");
            unloadAreaCode = bundle.getString("unLoadAreaCode");
            carNo = bundle.getString("carNo");
            driverName = bundle.getString("drivername");
            loadLatitude = bundle.getString("loadLatitude");
            loadLongitude = bundle.getString("loadLongitude");
            unloadLatitude = bundle.getString("unloadLatitude");
            unloadLongitude = bundle.getString("unloadLongitude");
            startLocationText = bundle.getString("startLocationText");
            endLocationText = bundle.getString("endLocationText");
            carrierCompanyName = bundle.getString("carrierCompanyName");
        }
    }

    /**
     * The cancel button of the reminder dialog: it only closes the dialog.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    //打开图片选择器
    public final void openImagePicker() {
        // The picker opens only from onGranted. A denial shows the denial tip instead.
        PermissionUtils.requestImagePermission(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> noGranted, boolean never) {
                showToast(PermissionUtils.getImageDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> granted, boolean all) {
                // If only some of the requested permissions were granted, nothing opens and no
                // message is shown.
                if (!all) {
                    return;
                }
                // Request code 233 must match the check in onActivityResult, otherwise the picked
                // photo is ignored.
                ListOptionsFactory.createOptions(1, true, false, false)
                        .start(UnLoadSignAct.this, 233);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers, other request codes and results without data. For example,
        // RESULT_CANCELED with code 233 returns here.
        if (resultCode != RESULT_OK || requestCode != 233 || data == null) {
            return;
        }
        ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (list == null || list.size() == 0) {
            showToast("请选择图片");
            return;
        }
        // Only the first returned path is uploaded, even if more were returned.
        uploadPhoto(list.get(0));
    }

    //上传磅单
    public void uploadPhoto(String imgPath) {
        File old = new File(imgPath);
        // A path that no longer points to an existing file is dropped silently.
        if (!old.exists()) {
            return;
        }
        // Recompresses the photo at quality 85 with width and height capped at 3200 px before
        // uploading.
        CompressHelper compressor = new CompressHelper.Builder(UnLoadSignAct.this)
                .setQuality(85)
                .setMaxWidth(3200.0f)
                .setMaxHeight(3200.0f)
                .build();
        File newFile = compressor.compressToFile(old);
        // The compressed file, not the original, is sent as the multipart part "image".
        OkHttpUtils.post()
                .addFile("image", newFile.getName(), newFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // An error reply or null data leaves weightImageUrl as it was, so the sign
                        // button still asks for a photo.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Hides the placeholder so that the preview loaded into ivZm is
                                // visible.
                                llZm.setVisibility(View.GONE);
                                // Two URLs are used: imgFileUrl is what submitSign sends later,
                                // while imgUrl only feeds the preview.
                                weightImageUrl = upload.getImgFileUrl();
                                Glide.with(context).load(upload.getImgUrl()).into(ivZm);
                            }
                        }
                    }

                    // A failed upload changes nothing on screen, and weightImageUrl keeps its old
                    // value.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @OnClick(R.id.btn_sign)
    public void ontv_14Clicked(View view) {
        // TextUtils.isEmpty is true for both null and "", so until an upload succeeds, the
        // reminder dialog appears instead of the request.
        if (TextUtils.isEmpty(weightImageUrl)) {
            // The dialog's positive button goes straight to openImagePicker. After an upload, the
            // user taps sign again.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请上传卸货磅单后再签到")
                    .setPositiveButton("立即上传", (dialog, which) -> openImagePicker())
                    .setNegativeButton("取消", new UnLoadSignClickListener())
                    .show();
            return;
        }
        submitSign();
    }

    /**
     * Tapping the preview opens the picker again, and a new upload overwrites weightImageUrl.
     */
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        openImagePicker();
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        openImagePicker();
    }

    public void submitSign() {
        Map<String, String> params = new HashMap<>();
        // Disabled before sending so that a second tap cannot start another request. Both
        // callbacks enable it again.
        btnSign.setClickable(false);
        params.put("orderId", orderId);
        params.put("weightUrl", weightImageUrl);
        // Longitude and latitude are sent as empty strings.
        params.put("longitude", "");
        params.put("latitude", "");
        // The same params map is passed to SignedPostRequests.signAndBuild together with a POST
        // builder for SIGN_IN_UNLOADING.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.SIGN_IN_UNLOADING), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        btnSign.setClickable(true);
                        // On an error reply the button has already been re-enabled, so the driver
                        // can try again.
                        if (response.isError()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if (commonbase != null) {
                            // The server's message is shown whatever the state. Only state "1"
                            // goes on to the stop and the navigation.
                            showToast(commonbase.getMessage());
                            if ("1".equals(commonbase.getState())) {
                                // The waybill is delivered: its shipping note is stopped.
                                if (merchantInfo != null && TextUtils.equals("2", merchantInfo.getRoleNum())) {
                                    // Built only when the merchant's role number is "2", using the
                                    // values stored by initParams.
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
                                    // The success screen opens right after this call, in the same
                                    // callback.
                                    ShippingNoteTracker.authAndStop(context, shippingNoteInfoReq);
                                }
                                // SuccessActivity receives type "7" and the server's message as
                                // info.
                                Bundle bundle = BundleFactory.createBundle("type", "7");
                                bundle.putString("info", commonbase.getMessage());
                                ActivityNavigator.startActivity(context, SuccessActivity.class, bundle);
                                // finish removes this screen, so pressing back on the success
                                // screen does not return to signing.
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only re-enables the button, so the driver can retry
                        // the sign.
                        btnSign.setClickable(true);
                    }
                });
    }
}
