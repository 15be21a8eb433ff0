/*
 * Gathers document photos for one of two supplements, chosen by photoType. "1" covers a person: ID
 * card both sides, driver licence original and copy page, and a qualification certificate. "2"
 * covers a vehicle: licence front and back and a road transport certificate, tied to a car record.
 * Tapping a slot stores its number in pendingPhotoType and opens the picker; onActivityResult
 * passes the first chosen path to uploadImage, which compresses and uploads it and stores the
 * returned URL in the field picked by slot and photoType. bindViews prefills fields from images
 * already on record, and the submit button checks that each required field is set before posting
 * them.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarListBean;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class FurtherInformationActivity extends BaseActivity {

    @BindView(R.id.ll_zm)
    LinearLayout ll_zm;

    @BindView(R.id.iv_zm)
    ImageView iv_zm;

    @BindView(R.id.ll_fm)
    LinearLayout ll_fm;

    @BindView(R.id.iv_fm)
    ImageView iv_fm;

    @BindView(R.id.ll_zm_value)
    LinearLayout ll_driving_original;

    @BindView(R.id.iv_zm_value)
    ImageView iv_driving_original;

    @BindView(R.id.ll_fm_value)
    LinearLayout ll_driving_copy;

    @BindView(R.id.iv_fm_value)
    ImageView iv_driving_copy;


    @BindView(R.id.iv_2)
    ImageView mIvUserQualification;

    @BindView(R.id.ll_1)
    LinearLayout mLlUserQualification;


    @BindView(R.id.but_submit)
    Button mButSubmit;

    @BindView(R.id.ll_id_card)
    LinearLayout mLlIdCard;

    @BindView(R.id.tv_6)
    TextView mTvDrivingOriginal;

    @BindView(R.id.tv_8)
    TextView mTvDrivingCopy;

    @BindView(R.id.tv_4)
    TextView mTvUserQualification;

    //拍照类型参数:1用户认证,2车辆认证时带carOrCarLinkId
    public String photoType = "0";
    /**
     * Car record received under the extra carOrCarLinkId. It supplies the prefilled vehicle
     * images, and its id is sent with a vehicle submission.
     */
    public CarListBean.CarLinkListBean carOrCarLink = null;

    /**
     * Each URL field holds the stored URL of one uploaded or prefilled image. An empty string
     * means the image is not yet provided, which is what the submit checks look for.
     */
    public String userQualificationUrl = "";
    public String identityPositiveUrl = "";
    public String identityBackUrl = "";
    public String driverLicenseOriginalUrl = "";
    public String driverLicenseCopyUrl = "";
    public String transportLicenseNoUrl = "";
    public String vehicleLicenseOriginalUrl = "";
    public String vehicleLicenseCopyUrl = "";


    /**
     * Person record received under the extra userBean, used here only to prefill the images for
     * photoType "1".
     */
    public IdentityInfo identityInfo = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_further_information;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "补充资料";
    }

    @Override
    public void initParams() {
        // Each extra is read only when present. A missing photoType keeps the default "0", which
        // matches neither branch in bindViews nor the submit handler.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("photoType")) {
            this.photoType = getIntent().getExtras().getString("photoType");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("carOrCarLinkId")) {
            // The carOrCarLinkId extra holds a whole serialized CarLinkListBean, not just an id;
            // the id is taken from it at submit time.
            this.carOrCarLink = (CarListBean.CarLinkListBean)getIntent().getExtras().getSerializable("carOrCarLinkId");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("userBean")) {
            this.identityInfo = (IdentityInfo)getIntent().getExtras().getSerializable("userBean");
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // The right toolbar text opens the example screen; clickRightTextView handles the tap.
        rightTextView.setText("示例");
        rightTextView.setVisibility(View.VISIBLE);

    }

    @Override
    public void bindViews() {
        super.bindViews();

        // The branch relabels three shared photo slots. For a person the views hold the
        // qualification certificate and driver licence images; for a car the same views hold the
        // transport certificate and vehicle licence images.
        if (photoType.equals("1")) {

            mTvUserQualification.setText("从业资格证");
            mTvDrivingOriginal.setText("驾驶证正本");
            mTvDrivingCopy.setText("驾驶证副页");

            if (identityInfo != null) {

                // For each image already on record, the display URL is loaded into the slot's
                // ImageView, the slot's placeholder layout is hidden, and the relative URL is kept
                // as the value to submit. A prefilled slot therefore passes the submit check
                // without a new upload.
                if (!identityInfo.getIdCardFontUrl().isEmpty()) {

                    ImageLoader2.with(context).load(identityInfo.getIdCardFontUrl()).into(iv_zm);
                    ll_zm.setVisibility(View.GONE);
                    identityPositiveUrl = identityInfo.getIdCardFontRelativeUrl();
                }

                if (!identityInfo.getIdCardBackUrl().isEmpty()) {
                    ImageLoader2.with(context).load(identityInfo.getIdCardBackUrl()).into(iv_fm);
                    ll_fm.setVisibility(View.GONE);
                    identityBackUrl = identityInfo.getIdCardBackRelativeUrl();
                }

                if (!identityInfo.getDriverLicenseOriginalUrl().isEmpty()) {
                    ImageLoader2.with(context).load(identityInfo.getDriverLicenseOriginalUrl()).into(iv_driving_original);
                    ll_driving_original.setVisibility(View.GONE);
                    driverLicenseOriginalUrl = identityInfo.getDriverLicenseOriginalRelativeUrl();
                }

                if (!identityInfo.getDriverLicenseCopyUrl().isEmpty()) {
                    ImageLoader2.with(context).load(identityInfo.getDriverLicenseCopyUrl()).into(iv_driving_copy);
                    ll_driving_copy.setVisibility(View.GONE);
                    driverLicenseCopyUrl = identityInfo.getDriverLicenseCopyRelativeUrl();
                }

                if (!identityInfo.getUserQualificationUrl().isEmpty()) {
                    ImageLoader2.with(context).load(identityInfo.getUserQualificationUrl()).into(mIvUserQualification);
                    mLlUserQualification.setVisibility(View.GONE);
                    userQualificationUrl = identityInfo.getUserQualificationRelativeUrl();
                }

            }
        } else if (photoType.equals("2")) {


            // Vehicle prefill uses the same three views as the driver licence and qualification
            // slots, but stores its values in the vehicle licence and transport fields.
            if (carOrCarLink != null) {

                if (!carOrCarLink.getVehicleLicenseOriginalUrl().isEmpty()) {
                    ImageLoader2.with(context).load(carOrCarLink.getVehicleLicenseOriginalUrl()).into(iv_driving_original);
                    ll_driving_original.setVisibility(View.GONE);
                    vehicleLicenseOriginalUrl = carOrCarLink.getVehicleLicenseOriginalRelativeUrl();

                }

                if (!carOrCarLink.getVehicleLicenseCopyUrl().equals("")) {
                    ImageLoader2.with(context).load(carOrCarLink.getVehicleLicenseCopyUrl()).into(iv_driving_copy);
                    ll_driving_copy.setVisibility(View.GONE);
                    vehicleLicenseCopyUrl = carOrCarLink.getVehicleLicenseCopyRelativeUrl();


                }

                if (!carOrCarLink.getTransportLicenseNoUrl().equals("")) {
                    ImageLoader2.with(context).load(carOrCarLink.getTransportLicenseNoUrl()).into(mIvUserQualification);
                    mLlUserQualification.setVisibility(View.GONE);
                    transportLicenseNoUrl = carOrCarLink.getTransportLicenseNoRelativeUrl();
                }
            }

            mTvUserQualification.setText("道路运输证");
            mTvDrivingOriginal.setText("行驶证正副本正面");
            mTvDrivingCopy.setText("行驶证正副本反面");

            // The ID card section is hidden for a car, because the vehicle submission neither
            // checks nor sends ID card images.
            mLlIdCard.setVisibility(View.GONE);


        }


        mButSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "";
                HashMap<String, String> params = new HashMap<>();
                // photoType is read through the static accessor, which returns this same instance
                // field.
                if (getPhotoType(FurtherInformationActivity.this).equals("1")) {

                    // Person submission: the five images are checked in order and the first empty
                    // one stops with its toast. After that, all five are sent to
                    // DRIVER_SUPPLEMENT.
                    if (identityPositiveUrl.equals("")) {
                        showToast("请上传身份证正面");
                        return;
                    }

                    if (identityBackUrl.equals("")) {
                        showToast("请上传身份证反面");
                        return;
                    }

                    if (driverLicenseOriginalUrl.equals("")) {
                        showToast("请上传驾驶证正本");
                        return;
                    }

                    if (driverLicenseCopyUrl.equals("")) {
                        showToast("请上传驾驶证副页");
                        return;
                    }



                    if (userQualificationUrl.equals("")) {
                        showToast("请上传从业资格证");
                        return;
                    }


                    params.put("userQualificationUrl",userQualificationUrl);
                    params.put("identityPositiveUrl", identityPositiveUrl);
                    params.put("identityBackUrl", identityBackUrl);
                    params.put("driverLicenseOriginalUrl", driverLicenseOriginalUrl);

                    params.put("driverLicenseCopyUrl", driverLicenseCopyUrl);

                    url = ApiEndpoints.DRIVER_SUPPLEMENT;


                }

                if (getPhotoType(FurtherInformationActivity.this).equals("2")) {

                    // Vehicle submission: both licence sides and the transport certificate must be
                    // set. They are sent with the car record's id to CAR_SUPPLEMENT.
                    if(TextUtils.isEmpty(vehicleLicenseOriginalUrl)){
                        showToast("请先上传行驶证正副本正面");
                        return;
                    }

                    if(TextUtils.isEmpty(vehicleLicenseCopyUrl)){
                        showToast("请先上传行驶证正副本反面");
                        return;
                    }

                    if (transportLicenseNoUrl.equals("")) {
                        showToast("请上传道路运输证");
                        return;
                    }

                    params.put("vehicleLicenseOriginalUrl", vehicleLicenseOriginalUrl);
                    params.put("vehicleLicenseCopyUrl", vehicleLicenseCopyUrl);

                    params.put("transportLicenseNoUrl", transportLicenseNoUrl);



                    params.put("carOrCarLinkId", carOrCarLink.getId());

                    url = ApiEndpoints.CAR_SUPPLEMENT;

                }

                // url and params are whatever the matching branch filled in. The map goes to
                // signAndBuild twice, alongside a POST builder for that url.
                SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url),params)
                        .execute(new ResponseCallback<CommonResponse<Commonbase>>(0) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(CommonResponse<Commonbase> response, int id) {
                                response.toString();
                                if(!response.hasError()){
                                    Commonbase commonbase = response.getData();
                                    if(commonbase == null){
                                        return;
                                    }
                                    showToast(commonbase.getMessage());
                                    // On state "1" the screen closes. finish only schedules the
                                    // close, so photoType can still be read afterwards. Only a
                                    // vehicle submission posts AddCarSuccessEvent; a person
                                    // submission posts nothing.
                                    if("1".equals(commonbase.getState())){
                                        FurtherInformationActivity.this.finish();

                                        String paramstr1 = getPhotoType(FurtherInformationActivity.this);
                                        if("2".equals(paramstr1)){
                                            EventBus.getDefault().post(new AddCarSuccessEvent());
                                        }

                                    }
                                }

                            }
                        });

            }
        });


    }


    @Override
    public void clickLeftTextView(View view) {
        // Finishes this screen first, then hands the tap on the left toolbar text to the base
        // handler.
        this.finish();
        super.clickLeftTextView(view);
    }

    @Override
    public void clickRightTextView(View view) {
        super.clickRightTextView(view);

        // The example screen receives the current photoType under the key type.
        Bundle bundle = new Bundle();
        bundle.putString("type", photoType);
        ActivityNavigator.startActivity(context, UserAuthExampleActivity.class, bundle);
    }

    /**
     * These static accessors take the activity instance and read or write its public fields
     * directly; they keep no state of their own.
     */
    public static String getUserQualificationUrl(FurtherInformationActivity actitvity) {

        return actitvity.userQualificationUrl;
    }

    public static void setUserQualificationUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.userQualificationUrl = url;
    }


    public static String getIdentityPositiveUrl(FurtherInformationActivity actitvity) {

        return actitvity.identityPositiveUrl;
    }

    public static void setIdentityPositiveUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.identityPositiveUrl = url;
    }


    public static String getIdentityBackUrl(FurtherInformationActivity actitvity) {

        return actitvity.identityBackUrl;
    }

    public static void setIdentityBackUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.identityBackUrl = url;
    }

    public static String getDriverLicenseOriginalUrl(FurtherInformationActivity actitvity) {

        return actitvity.driverLicenseOriginalUrl;
    }

    public static void setDriverLicenseOriginalUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.driverLicenseOriginalUrl = url;
    }

    public static String getDriverLicenseCopyUrl(FurtherInformationActivity actitvity) {

        return actitvity.driverLicenseCopyUrl;
    }

    public static void setDriverLicenseCopyUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.driverLicenseCopyUrl = url;
    }

    public static String getTransportLicenseNoUrl(FurtherInformationActivity actitvity) {

        return actitvity.transportLicenseNoUrl;
    }

    public static void setTransportLicenseNoUrl(FurtherInformationActivity actitvity, String url) {
        actitvity.transportLicenseNoUrl = url;
    }

    public static String getPhotoType(FurtherInformationActivity actitvity) {

        return actitvity.photoType;
    }

    public static CarListBean.CarLinkListBean getCarOrCarLink(FurtherInformationActivity actitvity) {

        return actitvity.carOrCarLink;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result for request code 233, the same code openPhotoPicker
        // starts the picker with. Chosen paths arrive in the SELECTED_PHOTOS string list, and only
        // the first one is uploaded.
        if (resultCode == RESULT_OK && requestCode == 233) {
            //选择照片路径回调
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // A null or empty list shows a prompt and uploads nothing.
                if (images == null || images.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                uploadImage(images.get(0));

            }
        }
    }

    //当前选择的照片位置:1资格证/运输证,2身份证正面,3身份证反面,4正本,5副页
    public String pendingPhotoType = "";

    private void openPhotoPicker(){
        // Starts the picker with request code 233, the code onActivityResult checks for.
        ListOptionsFactory.createOptions(1, true, false, false).start(this, 233);
    }

    /**
     * Records which slot the next upload fills. The upload callback reads pendingPhotoType only
     * when the reply arrives, so the value in force at that moment decides where the image goes.
     */
    public final void choosePhoto(String photoType){
        openPhotoPicker();
        pendingPhotoType = photoType;
    }

    /**
     * Each slot's image and its surrounding layout map to the same slot number, so tapping either
     * one picks a photo for that slot.
     */
    @OnClick(R.id.iv_2)
    public void onll_1Clicked() {
        choosePhoto("1");
    }

    //身份证正面
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        choosePhoto("2");
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        choosePhoto("2");
    }

    //身份证反面
    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        choosePhoto("3");
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        choosePhoto("3");
    }

    //驾驶证正本
    @OnClick(R.id.ll_zm_value)
    public void ontv_7Clicked(View view) {
        choosePhoto("4");
    }

    @OnClick(R.id.iv_zm_value)
    public void ontv_6Clicked(View view) {
        choosePhoto("4");
    }

    //驾驶证副页
    @OnClick(R.id.ll_fm_value)
    public void ontv_9Clicked(View view) {
        choosePhoto("5");
    }

    @OnClick(R.id.iv_fm_value)
    public void ontv_8Clicked(View view) {
        choosePhoto("5");
    }

    @OnClick(R.id.ll_1)
    public void oniv_2Clicked() {
        choosePhoto("1");
    }


    public void uploadImage(String path) {

        File sourceFile = new File(path);
        // A path whose file does not exist returns without any message or upload.
        if (!sourceFile.exists()) {
            return;
        }
        // The picked image is compressed to at most 3200 by 3200 pixels at quality 85 before it is
        // sent.
        File imageSource = new CompressHelper.Builder(this)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .setQuality(85)
                .build()
                .compressToFile(sourceFile);
        // The compressed file is sent as the multipart part named image to SUBMIT_IMAGE.
        OkHttpUtils.post()
                .addFile("image", imageSource.getName(), imageSource)
                .url(ApiEndpoints.SUBMIT_IMAGE).build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }


                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // An error reply or null data leaves every field and view unchanged.
                        if(!response.hasError()){
                            Upload upload = response.getData();
                            if(upload==null){
                                return;
                            }
                            // getImgUrl is shown in the view and getImgFileUrl is stored for
                            // submission. Slots 1, 4 and 5 depend on photoType: with
                            // pendingPhotoType "4" and photoType "2", the image goes into
                            // iv_driving_original and sets vehicleLicenseOriginalUrl, while
                            // photoType "1" would set driverLicenseOriginalUrl. A pendingPhotoType
                            // outside "1" to "5", including the initial empty string, matches no
                            // case and the result is dropped.
                            switch (pendingPhotoType){
                                case "1": {
                                    // Any photoType other than "1" falls to the transport field
                                    // here, just as it does for slots 4 and 5.
                                    if(photoType.equals("1")) {
                                        userQualificationUrl = upload.getImgFileUrl();
                                    }else{
                                        transportLicenseNoUrl = upload.getImgFileUrl();
                                    }
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(mIvUserQualification);
                                    mLlUserQualification.setVisibility(View.GONE);
                                }
                                break;
                                // Slots 2 and 3 fill the ID card fields whatever photoType is.
                                case "2": {
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(iv_zm);
                                    ll_zm.setVisibility(View.GONE);
                                    identityPositiveUrl = upload.getImgFileUrl();

                                }
                                break;
                                case "3": {
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(iv_fm);
                                    ll_fm.setVisibility(View.GONE);
                                    identityBackUrl = upload.getImgFileUrl();
                                }
                                break;
                                case "4": {
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(iv_driving_original);
                                    ll_driving_original.setVisibility(View.GONE);
                                    if(photoType.equals("1")) {
                                        driverLicenseOriginalUrl = upload.getImgFileUrl();
                                    }else{
                                        vehicleLicenseOriginalUrl = upload.getImgFileUrl();
                                    }
                                }
                                break;
                                case "5": {
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(iv_driving_copy);
                                    ll_driving_copy.setVisibility(View.GONE);
                                    if(photoType.equals("1")) {
                                        driverLicenseCopyUrl = upload.getImgFileUrl();
                                    }else{
                                        vehicleLicenseCopyUrl = upload.getImgFileUrl();
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
    }
}
