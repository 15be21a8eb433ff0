/*
 * Collects and submits a vehicle verification: a plate number, a car type and length picked in
 * dialogs and delivered as EventBus events, and photos of the driving licence front and back and
 * the road transport certificate, each uploaded on its own. initParams takes an existing car
 * record from the intent extras, or for role "1" fetches it from the server, and copies the
 * merchant's status fields; refreshCarView then fills the form from that record and locks parts of
 * it depending on its state. The shared uploadType field decides which photo slot the next upload
 * fills, and the three URL fields hold the uploaded relative paths that the submit sends. After a
 * successful submit, the merchant status fields decide whether the user goes to a success screen,
 * a signing prompt or a real-name prompt.
 */
package com.tordaro.dri.module.user.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.common.utils.MapUtils;
import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarListBean;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipSignData;
import com.tordaro.dri.module.user.entity.ChooseCarLengthEvent;
import com.tordaro.dri.module.user.entity.ChooseCarTypeEvent;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.ChooseCarLengthDialog;
import com.tordaro.dri.module.user.other.ChooseCarTypeDialog;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.iflashbuy.library.widget.CustomDialog;
import com.nanchen.compresshelper.CompressHelper;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AuthCarActivity extends BaseActivity {
    /**
     * Request code passed to the picker in openImagePicker and checked in onActivityResult;
     * results carrying any other code are ignored there.
     */
    private static final int REQUEST_CODE_OPEN_IMAGE = 233;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_fm)
    RelativeLayout rl_fm;
    @BindView(R.id.rl_zm)
    RelativeLayout rl_zm;
    @BindView(R.id.ll_travel)
    LinearLayout llTravel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Snapshot taken from AppPrefs in initParams; its status values are copied into the String
     * fields declared further down.
     */
    public MerchantInfo merchantInfo;
    /**
     * Existing car record, or null for a new car. Null selects the add endpoint, makes the
     * transport certificate mandatory and leaves the form empty and editable; a record selects the
     * edit endpoint and is shown by refreshCarView.
     */
    public CarListBean.CarLinkListBean carLinkInfo = null;
    /**
     * "1" makes back and the left toolbar text open MainActivity; it is also passed on to
     * SuccessActivity after a successful submit.
     */
    public String goType = "";
    public String phone = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_car;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆认证";
    }

    @Override
    public void initParams() {
        // If reading or casting the extras throws, the defaults stay in place (carLinkInfo null,
        // goType ""), so the screen opens as a new-car form.
        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sdasdd"))
                carLinkInfo = (CarListBean.CarLinkListBean) getIntent().getExtras().getSerializable("sdasdd");
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("goType"))
                goType = getIntent().getExtras().getString("goType");
        } catch (Exception e) {
            e.toString();
        }
        // For role "1" the record is also fetched from the server; the response replaces any
        // record from the extras and calls refreshCarView again when it arrives.
        if ("1".equals(AppPrefs.getRole())) {
            loadCarInfo();
        }
        merchantInfo = AppPrefs.getMerchant();
        // The values are stored under names that differ from their sources: realAuthStatus holds
        // the sign-agreement state, authStep the real-name state, merchantName the auth state,
        // companyStatus the binding state, identityType the role number and identityId the driver
        // identity id.
        realAuthStatus = merchantInfo.getSignAgreementState();
        authStep = merchantInfo.getRealNameState();
        merchantName = merchantInfo.getAuthState();
        companyStatus = merchantInfo.getBindingState();
        identityType = merchantInfo.getRoleNum();
        identityId = merchantInfo.getDriverIdentityId();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // "示例" (example) is the default right-hand label; clickRightTextView picks its action from
        // this text, and refreshCarView may change it to "资料上传".
        tvRight.setText("示例");
        tvRight.setVisibility(View.VISIBLE);

        // Runs with whatever record initParams found in the extras; the server record for role "1"
        // arrives later and triggers another refresh.
        refreshCarView();
        // The hint icon is made visible only in the rejected state, where carLinkInfo is set, and
        // it shows the record's remark.
        ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(AuthCarActivity.this);
                builder.setMessage("您的实名认证或车辆认证信息存在以下问题:\n" + carLinkInfo.getRemark() + "\n请重新提交认证");
                builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // Tapping the empty layout retries loadCarInfo, whatever the role.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarInfo();
            }
        });

    }

    /**
     * Filled once in initParams and only read afterwards: submitCarAuth chooses the next screen
     * from them and startCarSign uses identityType and identityId.
     */
    public String authStep, merchantName, realAuthStatus, companyStatus, identityType, identityId;

    private void startCarSign() {
        HashMap<String, String> params = new HashMap<>();
        // identityId is sent only when identityType is neither "1" nor "2"; for those two roles
        // the map stays empty before the redirect values are added.
        if (!TextUtils.equals("1", identityType) && !TextUtils.equals("2", identityType)) {
            params.put("identityId", identityId);
        }
        // redirectUrl and appScheme both point to the app's own "carowneresign" scheme so the
        // signing page can return into the app; the params map is passed to signAndBuild together
        // with the built request.
        SignedPostRequests.signAndBuild(params, PostParams.buildPostWithParams(
                params, "redirectUrl", "carowneresign://carowner/signBack",
                "appScheme", "carowneresign://carowner/signBack")
                .url(ApiEndpoints.GET_SIGNATURE_LINK), params).execute(
                new ResponseCallback<CommonResponse<ShipSignData>>(AuthCarActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<ShipSignData> response, int i) {
                        response.toString();
                        // Only a successful response with a non-empty signing URL opens
                        // MyEsignActivity with flage "3" and the flow id; in every other case
                        // nothing is shown. Unlike startRealNameSign, this screen stays open
                        // underneath.
                        if (!response.isFailed()) {
                            ShipSignData signData = response.getData();
                            if (signData != null) {
                                String signUrl = signData.getSingUrl();
                                if (!TextUtils.isEmpty(signUrl)) {
                                    Intent intent = new Intent(context, MyEsignActivity.class);
                                    intent.putExtra("url", signUrl);
                                    intent.putExtra("flage", "3");
                                    intent.putExtra("flowId", signData.getFlowId());
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.toString();
                    }
                });
    }

    /**
     * Shown after a successful submit when the real-name state is "1" but the sign-agreement state
     * is not "2"; confirm starts startCarSign, and cancel only closes the dialog.
     */
    private void showSignPrompt() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请完成签约操作");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startCarSign();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressedSupport() {
        // With goType "1" the main screen is opened first, so leaving this screen never ends on an
        // empty back stack; for any other goType it simply finishes.
        if (goType.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void clickLeftTextView(View v) {
        super.clickLeftTextView(v);
        // Unlike back press, this finishes the screen only for goType "1"; for other values the
        // behaviour comes from the base class alone.
        if (goType.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void clickRightTextView(View v) {
        super.clickRightTextView(v);

        // "资料上传" (upload materials) is set only by the submitted branch of refreshCarView. In that
        // case the current record goes to FurtherInformationActivity with photoType "2" and this
        // screen closes; any other label opens the example screen with type "2".
        if (tvRight.getText().toString().equals("资料上传")) {
            Bundle bundle = BundleFactory.createBundle("photoType", "2");
            bundle.putSerializable("carOrCarLinkId", carLinkInfo);
            ActivityNavigator.startWithBundle(context, FurtherInformationActivity.class, bundle);
            finish();
        } else {
            Bundle bundle = BundleFactory.createBundle("type", "2");
            ActivityNavigator.startWithBundle(context, UserAuthExampleActivity.class, bundle);
        }
    }

    // 打开图片选择器，结果在 onActivityResult 中处理
    public final void openImagePicker() {
        ListOptionsFactory.createOptions(1, true, false, false).start(this, REQUEST_CODE_OPEN_IMAGE);
    }


    /**
     * Closes this screen when an AddCarSuccessEvent is posted on the bus, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent addCarSuccessEvent) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a missing intent does nothing, and uploadType
        // keeps its last value.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_OPEN_IMAGE && data != null) {
            ArrayList<String> selectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedPhotoPaths == null || selectedPhotoPaths.size() == 0) {
                showToast("请选择图片");
            } else {
                // Only the first selected path is used, which matches the picker being opened for
                // a single image.
                String imgPath = selectedPhotoPaths.get(0);  // 图片资源路径
                uploadImage(imgPath);
            }
        }
        // The base class receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.iv_6)
    public void ontv_6Clicked(View view) {
        // The transport certificate image and its placeholder both map to slot 3.
        selectUploadType(3);
    }

    @OnClick(R.id.ll_7)
    public void ontv_7Clicked(View view) {
        selectUploadType(3);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The trimmed text is also stored in the carNo field before validation, so a failed check
        // still leaves the field updated.
        String carNo = EditTextUtils.getTrimmedText(etCarNo);
        this.carNo = carNo;
        // Checks run in a fixed order, and the first failure shows its toast and stops the submit:
        // plate present, plate format, type, length, licence front, licence back, then the
        // transport certificate.
        if (TextUtils.isEmpty(carNo)) {
            showToast("请输入车牌号码");
            return;
        }
        if (!RegularExpression.isCarnumberNO(carNo)) {
            showToast("请输入正确的车牌号码");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            showToast("请先认证车辆类型");
            return;
        }

        if (TextUtils.isEmpty(carLength)) {
            showToast("请先认证车长");
            return;
        }

        if (TextUtils.isEmpty(carLicenseFrontUrl)) {
            showToast("请先上传行驶证正副本正面");
            return;
        }

        if (TextUtils.isEmpty(carLicenseBackUrl)) {
            showToast("请先上传行驶证正副本反面");
            return;
        }

        // The transport certificate is required only for a new car; an edit with no certificate
        // path still submits and simply leaves the key out.
        if (carLinkInfo == null && TextUtils.isEmpty(transportLicenseUrl)) {
            showToast("请先上传道路运输证");
            return;
        }


        // Keys must match what the server expects, including "carLincenseUrl" and
        // "carLincenseCopyUrl"; the values are the relative paths kept by uploadImage or
        // refreshCarView, not the display URLs.
        HashMap<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(carNo))
            parms.put("carNo", carNo);

        if (!TextUtils.isEmpty(carType))
            parms.put("carType", carType);

        if (!TextUtils.isEmpty(carLength))
            parms.put("carLength", carLength);

        if (!TextUtils.isEmpty(carLicenseFrontUrl))
            parms.put("carLincenseUrl", carLicenseFrontUrl);

        if (!TextUtils.isEmpty(carLicenseBackUrl))
            parms.put("carLincenseCopyUrl", carLicenseBackUrl);

        if (!TextUtils.isEmpty(transportLicenseUrl))
            parms.put("transportLicenseNoUrl", transportLicenseUrl);
        // For an edit, carId and applyId come from the record's id and dcId; submitCarAuth then
        // sends the map to the edit endpoint because carLinkInfo is set.
        if (carLinkInfo != null) {

            if (!TextUtils.isEmpty(carLinkInfo.getId() + "")) {
                parms.put("carId", carLinkInfo.getId() + "");
            }
            if (!TextUtils.isEmpty(carLinkInfo.getDcId() + "")) {
                parms.put("applyId", carLinkInfo.getDcId() + "");
            }
        }
        submitCarAuth(parms);
    }

    /**
     * carType and carLength hold the codes sent to the server, while tvCllx and tvCc show the
     * names; both pairs are set together by refreshCarView or the choose events.
     */
    public String carNo = "", carType = "", carLength = "";

    public final void refreshCarView() {
        // Without a record the form stays empty and editable, and only the state row is hidden.
        if (carLinkInfo != null) {
            //车牌号
            if (carLinkInfo.getCarNo() == null || carLinkInfo.getCarNo().equals("")) {
                // The placeholder is shown as a hint in the editable field. carNo below still keeps
                // the raw value.
                etCarNo.setText("");
                etCarNo.setHint("暂无数据");
            } else {
                etCarNo.setText(carLinkInfo.getCarNo());
            }
            carNo = carLinkInfo.getCarNo();
            //车辆类型
            if (carLinkInfo.getCarTypeStr() == null || carLinkInfo.getCarTypeStr().equals("")) {
                tvCllx.setText("其他");
            } else {
                tvCllx.setText(carLinkInfo.getCarTypeStr());
            }

            // The type code is kept separately from the label; an empty label is shown as "其他"
            // (other), but the code still comes from getCarType.
            this.carType = carLinkInfo.getCarType() + "";

            //车长
            if (carLinkInfo.getCarLength() == null || carLinkInfo.getCarLength().equals("")) {
                // "0米" is only a display fallback: carLength still gets the empty or null value,
                // so submitting trips the "请先认证车长" check until a length is chosen.
                tvCc.setText("0米");
            } else {
                tvCc.setText(carLinkInfo.getCarLength());
            }
            carLength = carLinkInfo.getCarLength();

            // 行驶证正面
            ImageLoader2.with(context).load(carLinkInfo.getVehicleLicenseOriginalUrl()).into((mIvIdCardFront));
            mLlIdCardFront.setVisibility(View.GONE);
            carLicenseFrontUrl = carLinkInfo.getVehicleLicenseOriginalRelativeUrl();
            // 行驶证反面
            ImageLoader2.with(context).load(carLinkInfo.getVehicleLicenseCopyUrl()).into(mIvIdCardContrary);
            mLlIdCardContrary.setVisibility(View.GONE);
            carLicenseBackUrl = carLinkInfo.getVehicleLicenseCopyRelativeUrl();
            // 道路运输证
            ImageLoader2.with(context).load(carLinkInfo.getTransportLicenseNoUrl()).into(mIvTransport);
            mLlTransport.setVisibility(View.GONE);
            transportLicenseUrl = carLinkInfo.getTransportLicenseNoRelativeUrl();

            // Role "1" maps server states onto the ones used below: "1" becomes "2" (locked), "2"
            // becomes "4" (rejected) and "3" becomes "1" (pending); any other value leaves "". For
            // example, role "1" with state "3" shows "待审核". Other roles use the server state as
            // is.
            String state = "";

            if ("1".equals(AppPrefs.getRole())) {
                // 角色 1 的状态值换算
                if (carLinkInfo.getState().equals("1"))
                    state = "2";
                if (carLinkInfo.getState().equals("2")) {
                    state = "4";
                }
                if (carLinkInfo.getState().equals("3")) {
                    state = "1";
                }
            } else {
                state = carLinkInfo.getState();
            }
            // State "2" locks the form: all inputs are disabled, the state row and submit button
            // are hidden, the arrow drawables are removed, and each photo container with an empty
            // full URL is hidden.
            boolean isSubmit = state.equals("2");
            if (isSubmit) {
                etCarNo.setEnabled(false);
                llCllx.setClickable(false);
                llCc.setClickable(false);
                mIvIdCardFront.setClickable(false);
                mLlIdCardFront.setClickable(false);
                mIvIdCardContrary.setClickable(false);
                mLlIdCardContrary.setClickable(false);
                mIvTransport.setClickable(false);
                mLlTransport.setClickable(false);
                llState.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
                tvCc.setCompoundDrawables(null, null, null, null);
                tvCllx.setCompoundDrawables(null, null, null, null);

                tvRight.setText("资料上传");
                if (carLinkInfo.getTransportLicenseNoUrl() == null || carLinkInfo.getTransportLicenseNoUrl().equals(""))
                    mRlTransport.setVisibility(View.GONE);
                else
                    mRlTransport.setVisibility(View.VISIBLE);

                if (carLinkInfo.getVehicleLicenseOriginalUrl() == null || carLinkInfo.getVehicleLicenseOriginalUrl().equals(""))
                    rl_zm.setVisibility(View.GONE);
                else
                    rl_zm.setVisibility(View.VISIBLE);

                if (carLinkInfo.getVehicleLicenseCopyUrl() == null || carLinkInfo.getVehicleLicenseCopyUrl().equals(""))
                    rl_fm.setVisibility(View.GONE);
                else
                    rl_fm.setVisibility(View.VISIBLE);

            } else {
                // Pending review ("1") disables only the plate field; the type, length and photo
                // inputs and the submit button stay active, and the hint icon is hidden.
                boolean checking = state.equals("1");
                if (checking) {
                    etCarNo.setEnabled(false);
                    mTvState.setText("待审核");

                    llState.setVisibility(View.VISIBLE);
                    ivHint.setVisibility(View.GONE);

                    tvRight.setText("示例");
                } else if (state.equals("4")) {
                    mTvState.setText("已拒绝");
                    tvRight.setText("示例");
                    llState.setVisibility(View.VISIBLE);
                    ivHint.setVisibility(View.VISIBLE);
                }
            }
            // Role "1" always gets a read-only form, whatever the state; this block runs after the
            // state branches and overrides them, but it does not change the right-hand label.
            if ("1".equals(AppPrefs.getRole())) {
                btnNext.setVisibility(View.GONE);
                llState.setVisibility(View.GONE);
                etCarNo.setEnabled(false);
                llCllx.setClickable(false);
                llCc.setClickable(false);
                mIvIdCardFront.setClickable(false);
                mLlIdCardFront.setClickable(false);
                mIvIdCardContrary.setClickable(false);
                mLlIdCardContrary.setClickable(false);
                mIvTransport.setClickable(false);
                mLlTransport.setClickable(false);
                btnNext.setVisibility(View.GONE);
                tvCc.setCompoundDrawables(null, null, null, null);
                tvCllx.setCompoundDrawables(null, null, null, null);

                if (carLinkInfo.getTransportLicenseNoUrl() == null || carLinkInfo.getTransportLicenseNoUrl().equals(""))
                    mRlTransport.setVisibility(View.GONE);
                else
                    mRlTransport.setVisibility(View.VISIBLE);

                if (carLinkInfo.getVehicleLicenseOriginalUrl() == null || carLinkInfo.getVehicleLicenseOriginalUrl().equals(""))
                    rl_zm.setVisibility(View.GONE);
                else
                    rl_zm.setVisibility(View.VISIBLE);

                if (carLinkInfo.getVehicleLicenseCopyUrl() == null || carLinkInfo.getVehicleLicenseCopyUrl().equals(""))
                    rl_fm.setVisibility(View.GONE);
                else
                    rl_fm.setVisibility(View.VISIBLE);
            }

        } else {
            // With no record there is no state to show, so the state row stays hidden.
            llState.setVisibility(View.GONE);
        }
    }

    //上传图片 1 行驶证正面 2 行驶证反面 3 道路运输证
    public int uploadType = 0;

    /**
     * The slot is stored before the picker opens and read when the upload starts, so each
     * response fills the slot that was chosen for it.
     */
    public final void selectUploadType(int uploadType) {
        this.uploadType = uploadType;
        openImagePicker();
    }

    /**
     * Relative paths of the uploaded photos; an empty value means the photo is missing, which
     * onViewClicked reports before submitting.
     */
    public String carLicenseFrontUrl = "";//行驶证正面
    public String carLicenseBackUrl = "";//行驶证反面
    public String transportLicenseUrl = "";//道路运输证

    /**
     * Compresses the chosen file and uploads it. The result goes into the slot given by uploadType
     * when the upload starts.
     */
    public void uploadImage(String imgPath) {
        final int slot = uploadType;
        File lastFile = new File(imgPath);
        // A path that no longer exists is dropped silently, without a toast.
        if (!lastFile.exists())
            return;

        // The image is scaled to fit within 3200 by 3200 pixels at quality 85, and the compressed
        // file is uploaded as the "image" part.
        File compressedImage = new CompressHelper.Builder(this)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .setQuality(85)
                .build()
                .compressToFile(lastFile);
        OkHttpUtils
                .post()
                .addFile("image", compressedImage.getName(),
                        compressedImage).
                url(ApiEndpoints.SUBMIT_IMAGE).build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(AuthCarActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int i) {
                        // On a failed response, null data or an unknown slot such as the initial
                        // 0, no field changes, so a required-photo check will still fail later.
                        if (!response.isFailed()) {
                            Upload user = response.getData();
                            if (user != null) {
                                switch (slot) {
                                    case 1:
                                        ImageLoader2.with(context)
                                                .load(user.getUrl())
                                                .into(mIvIdCardFront);
                                        mLlIdCardFront.setVisibility(View.GONE);
                                        // The full URL only feeds the preview; the relative URL is
                                        // kept for the submit, as in refreshCarView.
                                        carLicenseFrontUrl = user.getRelativeUrl();
                                        break;
                                    case 2:
                                        ImageLoader2.with(context)
                                                .load(user.getUrl())
                                                .into(mIvIdCardContrary);
                                        mLlIdCardContrary.setVisibility(View.GONE);
                                        carLicenseBackUrl = user.getRelativeUrl();
                                        break;
                                    case 3:
                                        ImageLoader2.with(context)
                                                .load(user.getUrl())
                                                .into(mIvTransport);
                                        mLlTransport.setVisibility(View.GONE);
                                        transportLicenseUrl = user.getRelativeUrl();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }


    private void startRealNameSign() {
        // Only the "realBack" redirect is sent, unlike the sign flow, which also sends appScheme.
        HashMap<String, String> parms = MapUtils.of("redirectUrl", "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(parms, OkHttpUtils.post().url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), parms).execute(
                new ResponseCallback<CommonResponse<ShipRealData>>(AuthCarActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<ShipRealData> response, int i) {
                        response.toString();
                        if (!response.isFailed()) {
                            ShipRealData signData = response.getData();
                            if (signData != null) {
                                String signUrl = signData.getUrl();
                                if (!TextUtils.isEmpty(signUrl)) {
                                    Intent intent = new Intent(context, MyEsignActivity.class);
                                    intent.putExtra("url", signUrl);
                                    intent.putExtra("view_file", false);
                                    intent.putExtra("flage", "4");
                                    intent.putExtra("flowId", signData.getFlowId());
                                    // This flow launches with flage "4" and view_file false, then
                                    // closes this screen, unlike startCarSign.
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.toString();
                    }
                });
    }

    private void submitCarAuth(HashMap<String, String> params) {
        // A null record means a new car and uses the add endpoint; otherwise the edit endpoint,
        // which relies on the carId and applyId added in onViewClicked.
        String url = carLinkInfo == null ? ApiEndpoints.SUBMIT_CAR_INFO_ALT : ApiEndpoints.EDIT_CAR_INFO;
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url), params).execute(
                new ResponseCallback<CommonResponse<Commonbase>>(AuthCarActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> commonbaseCommonResponse, int i) {
                        commonbaseCommonResponse.toString();
                        if (!commonbaseCommonResponse.isFailed()) {
                            Commonbase commonbase = commonbaseCommonResponse.getData();
                            if (commonbase != null) {
                                // The server message is shown for every non-failed response that
                                // has data; only state "1" continues the flow.
                                showToast(commonbase.getMessage());
                                if ("1".equals(commonbase.getState())) {
                                    // Continuing requires identityType "1" or "2" or companyStatus
                                    // "2"; otherwise the user sees "未绑定关联人" and stays here.
                                    // Example: identityType "3", companyStatus "2", authStep "1"
                                    // and realAuthStatus "0" lead to showSignPrompt.
                                    if (TextUtils.equals("1", identityType) ||
                                            TextUtils.equals("2", identityType) ||
                                            TextUtils.equals("2", companyStatus)) {
                                        // authStep holds the real-name state: "1" goes on to the
                                        // sign-agreement check, and any other value offers
                                        // real-name verification through showSubmitSuccessDialog.
                                        if (TextUtils.equals("1", authStep)) {
                                            if (TextUtils.equals("2", realAuthStatus)) {
                                                Bundle bundle = BundleFactory.createBundle("type", "10");
                                                bundle.putString("goType", goType);
                                                // SuccessActivity receives type "10" and goType, so
                                                // it can use the same return rule as this screen.
                                                ActivityNavigator.startWithBundle(context, SuccessActivity.class, bundle);
                                                finish();
                                            } else {
                                                showSignPrompt();
                                            }
                                        } else {
                                            showSubmitSuccessDialog();
                                        }
                                    } else {
                                        showToast("未绑定关联人");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * Asks whether to continue to real-name verification after a submit; cancel returns to
     * MainActivity and closes this screen, while confirm starts startRealNameSign and leaves the
     * screen open until it gets a signing URL.
     */
    public final void showSubmitSuccessDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("提交成功，继续实名认证？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.start(context, MainActivity.class);
                finish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startRealNameSign();
            }
        });
        builder.create().show();
    }


    @OnClick(R.id.ll_cllx)
    public void ontv_8Clicked(View view) {
        // 显示车辆类型选择对话框
        new ChooseCarTypeDialog().show(getSupportFragmentManager(), "chooseCarTypeDialog");
    }

    @OnClick(R.id.ll_cc)
    public void ontv_9Clicked(View view) {
        // 显示车长选择对话框
        new ChooseCarLengthDialog().show(getSupportFragmentManager(), "chooseCarLengthDialog");
    }

    // 接收到车辆类型选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCarTypeEvent(ChooseCarTypeEvent event) {
        // The code goes into carType for the submit; the name is only shown.
        this.carType = event.getCarType();
        tvCllx.setText(event.getCarTypeName());
    }

    // 接收到车长选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCarLengthEvent(ChooseCarLengthEvent event) {
        // The code goes into carLength for the submit; the name only replaces the label, including
        // the "0米" fallback.
        this.carLength = event.getCarLength();
        tvCc.setText(event.getCarLengthName());
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        // iv_fm and ll_fm (the image and its placeholder) both select slot 2, the licence back.
        selectUploadType(2);
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        // iv_zm and ll_zm both select slot 1, the licence front.
        selectUploadType(1);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        selectUploadType(2);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        selectUploadType(1);
    }

    public void loadCarInfo() {
        // The request has no parameters; a successful response replaces carLinkInfo entirely, and
        // a failed one leaves the form as it is.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.GET_IDENTITY_INFO)
                .build()
                .execute(new ResponseCallback<CommonResponse<CarListBean.CarLinkListBean>>(AuthCarActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<CarListBean.CarLinkListBean> response, int i) {
                        if (!response.isFailed()) {
                            carLinkInfo = response.getData();
                            // refreshCarView reads getCarTypeStr, so the numeric code is turned
                            // into a label here; code 0 becomes "暂无数据" (no data), and codes
                            // outside 0 to 10 keep whatever label the response carried.
                            switch (carLinkInfo.getCarType() + "") {
                                case "0":
                                    carLinkInfo.setCarTypeStr("暂无数据");
                                    break;
                                case "1":
                                    carLinkInfo.setCarTypeStr("平板");
                                    break;
                                case "2":
                                    carLinkInfo.setCarTypeStr("高栏");
                                    break;
                                case "3":
                                    carLinkInfo.setCarTypeStr("冷藏");
                                    break;
                                case "4":
                                    carLinkInfo.setCarTypeStr("集装箱");
                                    break;
                                case "5":
                                    carLinkInfo.setCarTypeStr("挂车");
                                    break;
                                case "6":
                                    carLinkInfo.setCarTypeStr("箱式");
                                    break;
                                case "7":
                                    carLinkInfo.setCarTypeStr("自卸");
                                    break;
                                case "8":
                                    carLinkInfo.setCarTypeStr("槽罐");
                                    break;

                                case "9":
                                    carLinkInfo.setCarTypeStr("其他");
                                    break;

                                case "10":
                                    carLinkInfo.setCarTypeStr("半挂牵引车");
                                    break;
                            }


                            // The form is redrawn from the new record, which resets the fields and
                            // lock state set by any earlier refresh.
                            refreshCarView();
                            Gson gson = new Gson();
                            gson.toJson(carLinkInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }


    @BindView(R.id.tv_travel)
    TextView tvTravel;


    @BindView(R.id.ll_car_no)
    LinearLayout llCarNo;
    @BindView(R.id.ll_cllx)
    LinearLayout llCllx;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    @BindView(R.id.ll_max)
    LinearLayout llMax;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_state)
    TextView mTvState;
    /**
     * tv_7 shows the car type label and tv_8 the car length label; both are filled by
     * refreshCarView and the choose events.
     */
    @BindView(R.id.tv_7)
    TextView tvCllx;
    @BindView(R.id.tv_8)
    TextView tvCc;
    /**
     * iv_6, ll_7 and rl_5 are the transport certificate's image, upload placeholder and container;
     * the container is hidden when the record has no certificate URL.
     */
    @BindView(R.id.iv_6)
    ImageView mIvTransport;
    @BindView(R.id.ll_7)
    LinearLayout mLlTransport;
    @BindView(R.id.rl_5)
    RelativeLayout mRlTransport;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    /**
     * "fm" views are the driving licence back (slot 2) and "zm" views the front (slot 1), matching
     * the click handlers above.
     */
    @BindView(R.id.iv_fm)
    ImageView mIvIdCardContrary;
    @BindView(R.id.iv_zm)
    ImageView mIvIdCardFront;
    @BindView(R.id.ll_fm)
    LinearLayout mLlIdCardContrary;
    @BindView(R.id.ll_zm)
    LinearLayout mLlIdCardFront;
}
