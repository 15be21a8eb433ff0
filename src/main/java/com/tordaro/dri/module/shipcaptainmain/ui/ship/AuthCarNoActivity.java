/*
 * Collects a plate number, vehicle type, vehicle length and driving licence images, then hands
 * them to AuthSfzActivity inside an SFCarEntity. It has two modes. In the user's own verification,
 * initParams reads auth state and identity from AppPrefs, and bindViews loads existing vehicle
 * data through loadCarInfo. In help-register mode, set by the "isHelpRegister" extra, a phone
 * field is added and both of those steps are skipped. Type and length are set by the
 * ChooseCarTypeEvent and ChooseCarLengthEvent handlers. Licence paths come back as the
 * AuthTravelActivity result with request code 100. fillCarInfo copies server data into the same
 * fields that onViewClicked validates.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.user.entity.CarInfo;
import com.tordaro.dri.module.user.entity.ChooseCarLengthEvent;
import com.tordaro.dri.module.user.entity.ChooseCarTypeEvent;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.SFCarEntity;
import com.tordaro.dri.module.user.other.ChooseCarLengthDialog;
import com.tordaro.dri.module.user.other.ChooseCarTypeDialog;
import com.tordaro.dri.module.user.ui.AuthSfzActivity;
import com.tordaro.dri.module.user.ui.AuthTravelActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppPrefs;

public class AuthCarNoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_car_no)
    LinearLayout llCarNo;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_phone_line)
    View viewPhoneLine;
    @BindView(R.id.ll_cllx)
    LinearLayout llCllx;
    @BindView(R.id.tv_cllx)
    TextView tvCllx;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.ll_travel)
    LinearLayout llTravel;
    @BindView(R.id.tv_travel)
    TextView tvTravel;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Set from AppPrefs only outside help-register mode; otherwise it stays null.
     */
    public IdentityInfo identityInfo = null;
    /**
     * Filled by loadCarInfo, or created in onActivityResult when the licence step returns before
     * any server data. When non-null it is passed on to AuthTravelActivity.
     */
    public CarInfo carInfo;
    /**
     * Set in initParams when the stored auth state is "1". It hides the next button, stops plate
     * editing and blocks both chooser dialogs.
     */
    public boolean carNoLocked = false; //车牌是否锁定
    public boolean helpRegister = false;
    /**
     * Optional plate supplied by the caller. When non-empty it prefills the plate field and makes
     * it read-only, even in help-register mode.
     */
    public String registerCarNo;
    /**
     * Working values passed onward. carType holds a code while tvCllx shows its name.
     */
    public String phone = "", carNo = "", carType = "", carLength = "";
    /**
     * Relative licence image paths, set by fillCarInfo or onActivityResult. An empty carLicenseUrl
     * blocks onViewClicked.
     */
    public String carLicenseUrl = "";
    public String carLicenseCopyUrl = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_car_no;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆认证";
    }

    @Override
    public void initParams() {
        // The extras are optional. Without them, helpRegister stays false and registerCarNo stays
        // null, so the screen runs as the user's own verification.
        Bundle extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            helpRegister = extrasBundle.getBoolean("isHelpRegister", false);
            registerCarNo = extrasBundle.getString("registerCarNo");
        }
        if (!helpRegister) {
            String state = AppPrefs.getAuthState();
            if ("1".equalsIgnoreCase(state)) { //已认证则锁定车牌
                carNoLocked = true;
            }
            identityInfo = AppPrefs.getIdentityInfo();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        //已认证则锁定车牌
        if (carNoLocked) {
            // A locked plate removes the submit button entirely, so a verified user can view the
            // data here but not resubmit it.
            btnNext.setVisibility(View.GONE);
            etCarNo.setEnabled(false);
            etCarNo.setFocusable(false);
        }
        // Can lock the plate field without hiding the button, so submission is still possible with
        // a plate fixed by the caller.
        if (!TextUtils.isEmpty(registerCarNo)) {
            etCarNo.setText(registerCarNo);
            etCarNo.setEnabled(false);
            etCarNo.setFocusable(false);
        }
        if (helpRegister) {
            llPhone.setVisibility(View.VISIBLE);
            viewPhoneLine.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
            viewPhoneLine.setVisibility(View.GONE);
        }
        // Existing vehicle data is fetched only for a logged-in user's own verification. In
        // help-register mode every field starts blank.
        if (!helpRegister) {
            if (AppPrefs.isLoggedIn()) {
                loadCarInfo();
            }
        }
    }

    public void loadCarInfo() {
        // Posts to GET_IDENTITY_INFO and parses the body as CarInfo. An error response, null data
        // or a failed call leaves the form unchanged.
        OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO).build().execute(new ResponseCallback<CommonResponse<CarInfo>>(this) {
            @Override
            public void onResponse(final CommonResponse<CarInfo> response, int id) {
                if (!response.isError()) {
                    carInfo = response.getData();
                    if (carInfo != null) {
                        fillCarInfo();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

        });
    }

    /**
     * 获取身份证状态
     */
    public void loadIdentityInfo() {
        // Uses the same endpoint but parses the body as IdentityInfo and saves it and its auth
        // state to AppPrefs. It then replaces this screen with MainActivity for state "1",
        // otherwise with SuccessActivity carrying type "1".
        OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO).build()
                .execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {
                    @Override
                    public void onResponse(final CommonResponse<IdentityInfo> response, int id) {
                        if (!response.isError()) {
                            IdentityInfo info = response.getData();
                            if (info != null) {
                                AppPrefs.setIdentityInfo(info);
                                AppPrefs.setAuthState(info.getAuthState());
                                if ("1".equals(info.getAuthState())) {
                                    ActivityNavigator.start(AuthCarNoActivity.this.context, MainActivity.class);
                                    finish();
                                } else {
                                    Bundle bundle = BundleFactory.createBundle("type", "1");
                                    ActivityNavigator.startWithBundle(AuthCarNoActivity.this.context, SuccessActivity.class, bundle);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCarTypeEvent(ChooseCarTypeEvent event) {
        // Stores the type code for submission and shows the readable name in tvCllx.
        carType = event.getCarType();
        tvCllx.setText(event.getCarTypeName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCarLengthEvent(ChooseCarLengthEvent event) {
        carLength = event.getCarLength();
        tvCc.setText(event.getCarLengthName());
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked() {
        // Validation stops at the first failure, in this order: phone (help-register mode only),
        // trimmed plate, plate format, type, length, original licence.
        if (helpRegister) {
            phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号码");
                return;
            }
        }
        // The plate is trimmed before the checks, so a value of only spaces counts as empty.
        carNo = EditTextUtils.getTrimmedText(etCarNo);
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
        // Only the original-licence path is required; the copy path may be empty.
        if (TextUtils.isEmpty(carLicenseUrl)) {
            showToast("请先认证行驶证");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("mobile", phone);
        }
        if (!TextUtils.isEmpty(carNo)) {
            params.put("carNo", carNo);
        }
        if (!TextUtils.isEmpty(carType)) {
            params.put("carType", carType);
        }
        if (!TextUtils.isEmpty(carLength)) {
            params.put("carLength", carLength);
        }
        if (!TextUtils.isEmpty(carLicenseUrl)) {
            params.put("carLincenseUrl", carLicenseUrl);
        }
        if (!TextUtils.isEmpty(carLicenseCopyUrl)) {
            params.put("carLincenseCopyUrl", carLicenseCopyUrl);
        }
        // The values, including an empty phone outside help-register mode, go to AuthSfzActivity
        // as a serialized SFCarEntity along with the mode flag.
        SFCarEntity sfCarEntity = new SFCarEntity();
        sfCarEntity.mobile = phone;
        sfCarEntity.carNo = carNo;
        sfCarEntity.carType = carType;
        sfCarEntity.carLength = carLength;
        sfCarEntity.vehicleLicenseOriginalUrl = carLicenseUrl;
        sfCarEntity.vehicleLicenseCopyUrl = carLicenseCopyUrl;
        Bundle bundle = new Bundle();
        bundle.putSerializable("sfCarEntity", sfCarEntity);
        bundle.putBoolean("isHelpRegister", helpRegister);
        ActivityNavigator.startWithBundle(context, AuthSfzActivity.class, bundle);
    }

    @OnClick(R.id.ll_cllx)
    public void ontv_1Clicked(View view) {
        // Both choosers are ignored once the plate is locked, so type and length stay as loaded
        // from the server.
        if (!carNoLocked) {
            new ChooseCarTypeDialog().show(getSupportFragmentManager(), "chooseCarTypeDialog");
        }
    }

    @OnClick(R.id.ll_cc)
    public void ontv_2Clicked(View view) {
        if (!carNoLocked) {
            new ChooseCarLengthDialog().show(getSupportFragmentManager(), "chooseCarLengthDialog");
        }
    }

    @OnClick(R.id.ll_travel)
    public void ontv_3Clicked(View view) {
        // The licence row stays usable even when the plate is locked. AuthTravelActivity receives
        // the current carInfo when there is one, and its result comes back under request code 100.
        if (carInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("carInfo", carInfo);
            bundle.putBoolean("isHelpRegister", helpRegister);
            ActivityNavigator.startForResult(this, AuthTravelActivity.class, bundle, 100);
        } else {
            Bundle extrasBundle = new Bundle();
            extrasBundle.putBoolean("isHelpRegister", helpRegister);
            ActivityNavigator.startForResult(this, AuthTravelActivity.class, extrasBundle, 100);
        }
    }


    /**
     * Overridden with an empty body, so a dismissDialog call on this screen does nothing.
     */
    @Override
    public void dismissDialog() {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only an OK result for request code 100 is handled, and in that case data must be
        // non-null. Every result still reaches the superclass.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The relative paths become the submitted values. The full URLs are stored only on
                // carInfo, which the next licence-row tap passes back to AuthTravelActivity.
                carLicenseUrl = data.getStringExtra("carLincenseRelativeUrl");
                carLicenseCopyUrl = data.getStringExtra("carLincenseCopyRelativeUrl");
                // Created when no server data was loaded, so a later licence-row tap can still
                // pass these images to AuthTravelActivity.
                if (carInfo == null) {
                    carInfo = new CarInfo();
                }
                carInfo.setVehicleLicenseOriginalRelativeUrl(carLicenseUrl);
                carInfo.setVehicleLicenseCopyRelativeUrl(carLicenseCopyUrl);
                carInfo.setVehicleLicenseCopyUrl(data.getStringExtra("carLincenseCopyUrl"));
                carInfo.setVehicleLicenseOriginalUrl(data.getStringExtra("carLincenseUrl"));
                tvTravel.setText("已认证");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void fillCarInfo() {
        if (carInfo != null) {
            // The plate is taken as the server returns it and written to etCarNo below.
            carNo = carInfo.getCarNo();
            // An empty or "0" type keeps any earlier choice. Otherwise the code is stored and its
            // name shown; for example "3" shows 冷藏 (refrigerated). An unknown code is stored but
            // leaves the label unchanged.
            if (!TextUtils.isEmpty(carInfo.getCarType()) && !"0".equals(carInfo.getCarType())) {
                carType = carInfo.getCarType();
                switch (carType) {
                    case "0":
                        tvCllx.setText("不限");
                        break;
                    case "1":
                        tvCllx.setText("平板");
                        break;
                    case "2":
                        tvCllx.setText("高栏");
                        break;
                    case "3":
                        tvCllx.setText("冷藏");
                        break;
                    case "4":
                        tvCllx.setText("集装箱");
                        break;
                    case "5":
                        tvCllx.setText("挂车");
                        break;
                    case "6":
                        tvCllx.setText("箱式");
                        break;
                    case "7":
                        tvCllx.setText("自卸");
                        break;
                    case "8":
                        tvCllx.setText("槽罐");
                        break;
                    case "9":
                        tvCllx.setText("其他");
                        break;
                    case "10":
                        tvCllx.setText("半挂牵引车");
                        break;
                    default:
                        break;
                }
            }
            // Length follows the same empty-or-"0" rule but shows the raw value, not a name.
            if (!TextUtils.isEmpty(carInfo.getCarLength()) && !"0".equals(carInfo.getCarLength())) {
                carLength = carInfo.getCarLength();
                tvCc.setText(carLength);
            }
            // The licence paths are overwritten here even when the server sends none, replacing
            // any chosen earlier. The label changes only when an original path exists.
            carLicenseUrl = carInfo.getVehicleLicenseOriginalRelativeUrl();
            carLicenseCopyUrl = carInfo.getVehicleLicenseCopyRelativeUrl();
            etCarNo.setText(carNo);
            if (!TextUtils.isEmpty(carLicenseUrl)) {
                tvTravel.setText("已认证");
            }
        }
    }

    /**
     * 关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent addCarSuccessEvent) {
        // Runs on the main thread for an AddCarSuccessEvent, such as the one AddCarActivity posts
        // after a state "1" reply.
        finish();
    }
}
