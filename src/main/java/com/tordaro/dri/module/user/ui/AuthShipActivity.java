/*
 * Runs the vehicle certification form, where a driver fills in vehicle details and attaches
 * document photos before moving on to the ID card step. initParams builds shipEntity from the
 * launching intent, the stored auth state and the cached identity. bindViews then sets up input
 * rules, locks the form when read-only, and calls fillForm to show cached values. Each document
 * row opens a sub-screen for a result, and two picker dialogs report back through EventBus events.
 * shipEntity is the shared state: it is handed to every sub-screen, replaced by each result, and
 * finally passed to AuthSfzActivity by submitShipInfo.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.DigitsInputFilter;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.common.utils.InputFilters;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.user.entity.CBLXEvent;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.JSCWZEvent;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.other.CarTypePickerDialog;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.tordaro.dri.module.user.other.JSCWZDialog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.suke.widget.SwitchButton;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.Subscribe;

import callback.ResponseCallback;

import app.prefs.AppPrefs;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆认证
 */
public class AuthShipActivity extends BaseActivity {



    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.et_cbmc)
    EditText etCbmc;
    @BindView(R.id.et_cc)
    EditText etCc;
    @BindView(R.id.et_ck)
    EditText etCk;
    @BindView(R.id.et_jyr)
    EditText etJyr;
    @BindView(R.id.tv_ais)
    TextView tvAis;
    @BindView(R.id.et_xs)
    EditText etXs;
    @BindView(R.id.et_zzdw)
    EditText etZzdw;
    @BindView(R.id.sb_moreInfo)
    SwitchButton sbMoreInfo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Set in initParams when the stored auth state is "0". fillForm then hides the remark view.
     */
    public boolean reviewPending = false;
    public boolean readOnlyFlag = false;      // true，不可以编辑修改

    /**
     * Holds the cached identity singleton. fillForm reads it to pre-fill the views and to copy
     * stored document paths into shipEntity.
     */
    public IdentityCache shipInfo = IdentityCache.Holder.INSTANCE;
    /**
     * The entity being built. It starts empty and is replaced by the intent extra, the cache copy
     * and each sub-screen result, so other code must not keep an old reference to it.
     */
    public SFYZEntity shipEntity = new SFYZEntity();
    public IdentityInfo identityInfo = null;
    /**
     * MMSI entered on the AIS screen or taken from the cache. submitShipInfo refuses to continue
     * while it is empty.
     */
    public String aisCode = "";
    public String aisCodeCache = "";
    @BindView(R.id.ll_carNo)
    LinearLayout llCarNo;
    @BindView(R.id.ll_jsc)
    LinearLayout llJsc;
    @BindView(R.id.et_a)
    EditText etA;
    @BindView(R.id.ll_cllx)
    LinearLayout llCllx;
    @BindView(R.id.et_B)
    EditText etB;
    @BindView(R.id.tv_cblx)
    TextView tvCblx;
    @BindView(R.id.tv_cbyyz)
    TextView tvCbyyz;
    @BindView(R.id.tv_cqxy)
    TextView tvCqxy;
    @BindView(R.id.tv_cbsyqz)
    TextView tvCbsyqz;
    @BindView(R.id.tv_cjb)
    TextView tvCjb;
    @BindView(R.id.tv_gjzs)
    TextView tvGjzs;
    @BindView(R.id.et_cssd)
    EditText etCssd;
    @BindView(R.id.tv_crew)
    TextView tvCrew;
    @BindView(R.id.tv_jsc)
    TextView tvJsc;
    @BindView(R.id.ll_more_indo)
    LinearLayout llMoreIndo;
    @BindView(R.id.ll_Cblx)
    LinearLayout llCblx;

    @BindView(R.id.ll_cbyyz)
    LinearLayout llCbyyz;
    @BindView(R.id.ll_cbsyqz)
    LinearLayout llCbsyqz;
    @BindView(R.id.ll_cjb)
    LinearLayout llCjb;
    @BindView(R.id.ll_gjzs)
    LinearLayout llGjzs;

    @BindView(R.id.ll_mmsi)
    LinearLayout llMmsi;
    @BindView(R.id.ll_Cc)
    LinearLayout llCc;
    @BindView(R.id.ll_Ck)
    LinearLayout llCk;
    @BindView(R.id.ll_Xs)
    LinearLayout llXs;
    @BindView(R.id.ll_Zzdw)
    LinearLayout llZzdw;

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_ship;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆认证";
    }

    @Override
    public void initParams() {
        // The extras may be missing, or may lack a "data" entry. The null check that follows falls
        // back to a fresh entity so later code never sees a null shipEntity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipEntity = (SFYZEntity) bundle.getSerializable("data");
        }
        if (shipEntity == null) {
            shipEntity = new SFYZEntity();
        }
        // Only "1" makes the form read-only and only "0" marks a pending review. Any other state,
        // such as "2" or none, leaves both flags false, so the form stays editable.
        String authState = AppPrefs.getAuthState();
        if ("1".equalsIgnoreCase(authState)) {
            readOnlyFlag = true;
        }
        if ("0".equals(authState)) {
            reviewPending = true;
        }
        if (AppPrefs.isLoggedIn()) {
            identityInfo = AppPrefs.getIdentityInfo();
            // 缓存的个人认证信息拷贝到shipEntity
            shipEntity = IdentityCache.Holder.INSTANCE.copyTo(shipEntity);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Only toggles the extra-info section. Its starting visibility comes from the layout, not
        // from the switch state.
        sbMoreInfo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llMoreIndo.setVisibility(View.VISIBLE);
                } else {
                    llMoreIndo.setVisibility(View.GONE);
                }
            }
        });
        // Length, width and draft get a text watcher, while depth, tonnage and the two reference
        // loads get number and digit filters instead.
        etCc.addTextChangedListener(new EditTextWatcher(etCc));
        etCk.addTextChangedListener(new EditTextWatcher(etCk));
        // 限制型深、载重吨位、参考载货量格式
        etXs.setFilters(new InputFilter[]{InputFilters.numberFilter(), new DigitsInputFilter()});
        etZzdw.setFilters(new InputFilter[]{InputFilters.numberFilter(), new DigitsInputFilter()});
        etCssd.addTextChangedListener(new EditTextWatcher(etCssd));
        etA.setFilters(new InputFilter[]{InputFilters.numberFilter(), new DigitsInputFilter()});
        etB.setFilters(new InputFilter[]{InputFilters.numberFilter(), new DigitsInputFilter()});

        // Only the listed rows and inputs are locked. The document rows, the AIS row and the
        // more-info switch are not in this list and stay clickable.
        if (readOnlyFlag) {
            btnCommit.setVisibility(View.GONE);
            llCarNo.setEnabled(false);
            llCblx.setEnabled(false);
            llCc.setEnabled(false);
            llCk.setEnabled(false);
            llCllx.setEnabled(false);
            llJsc.setEnabled(false);
            llXs.setEnabled(false);
            llZzdw.setEnabled(false);
            etCbmc.setEnabled(false);
            etCc.setEnabled(false);
            etCk.setEnabled(false);
            etCssd.setEnabled(false);
            etJyr.setEnabled(false);
            etXs.setEnabled(false);
            etZzdw.setEnabled(false);
            etA.setEnabled(false);
            etB.setEnabled(false);
        }
        // Runs after the locking above. setText still works on disabled inputs, so a read-only
        // form still shows the cached values.
        fillForm();
    }

    //---------------------------车辆认证-------------------------

    @OnClick(R.id.ll_jsc)
    public void ontv_1Clicked(View view) {
        // The chosen cockpit position arrives later through onJSCWZEvent, not as a return value.
        new JSCWZDialog(0).show(getSupportFragmentManager(), "JSCWZDialog");
    }

    @OnClick(R.id.ll_Cblx)
    public void ontv_2Clicked(View view) {
        // The selection arrives through onCBLXEvent as the display name of the type.
        CarTypePickerDialog dialog = new CarTypePickerDialog();
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * 车辆营业执照
     *
     * @param view
     */
    @OnClick(R.id.ll_cbyyz)
    public void ontv_3Clicked(View view) {
        // Each document screen gets the current entity under "data" and must return the updated
        // one under the same key. Request code 100 tells onActivityResult to update the
        // business-licence label.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthCBYYZActivity.class, mBundle, 100);
    }

    @OnClick(R.id.ll_Cqxy)
    public void ontv_4Clicked(View view) {
        // Request code 101 updates tvCqxy on return.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthAQPYZSActivity.class, mBundle, 101);
    }

    /**
     * 车辆所有权证
     * @param view
     */
    @OnClick(R.id.ll_cbsyqz)
    public void ontv_5Clicked(View view) {
        // Request code 102 updates the ownership-certificate label.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthCBSYZActivity.class, mBundle, 102);
    }

    /**
     * 车检簿
     * @param view
     */
    @OnClick(R.id.ll_cjb)
    public void ontv_6Clicked(View view) {
        // Request code 103 updates the inspection-book label.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthCJBActivity.class, mBundle, 103);
    }

    @OnClick(R.id.ll_gjzs)
    public void ontv_7Clicked(View view) {
        // Request code 104 updates tvGjzs on return.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthGJZSActivity.class, mBundle, 104);
    }

    @OnClick(R.id.ll_crew)
    public void ontv_8Clicked(View view) {
        // Request code 105 updates tvCrew on return.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthCrewActivity.class, mBundle, 105);
    }

    /**
     * AIS标识码
     * @param view
     */
    @OnClick(R.id.ll_mmsi)
    public void ontv_9Clicked(View view) {
        // Request code 106 makes onActivityResult copy the returned mmsi into both tvAis and
        // aisCode.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        ActivityNavigator.startForResult(this, AuthAISActivity.class, mBundle, 106);

    }

    /**
     * 提交
     * @param view
     */
    @OnClick(R.id.btn_commit)
    public void ontv_10Clicked(View view) {
        submitShipInfo();
    }

//-------------------------------------逻辑功能----------------------------

    public void submitShipInfo() {
        // The operator name is stored before any check runs, so it stays on shipEntity even when a
        // later check stops the submit.
        String worker = etJyr.getText().toString();
        shipEntity.worker = worker;
        // AIS号
        if (TextUtils.isEmpty(aisCode)) {
            showToast("请输入AIS标识码");
            return;
        }

        if (shipEntity.isCarTypeMissing()) {
            showToast("请选择车辆类型");
            return;
        }

        if (shipEntity.isShipInspectionMissing()) {
            showToast("请补全车检簿照片");
            return;
        }

        // mmsi is written only after the first three checks pass, so an earlier early return
        // leaves the entity's previous mmsi untouched.
        shipEntity.mmsi = aisCode;

        // 车牌号
        String shipName = etCbmc.getText().toString();
        if (TextUtils.isEmpty(shipName)) {
            showToast("请输入车牌号");
            return;
        }
        shipEntity.shipName = shipName;
        // 车长
        String shipLength = etCc.getText().toString();
        shipEntity.shipLength = shipLength;
        // 车宽
        String shipWidth = etCk.getText().toString();
        shipEntity.shipWidth = shipWidth;
        // 如果车宽 > 车长
        if (!TextUtils.isEmpty(shipLength) && !TextUtils.isEmpty(shipWidth)
                && Double.valueOf(shipWidth) > Double.valueOf(shipLength)) {
            showToast("车宽应小于或等于车长");
            return;
        }
        // 限制型深
        String xs = etXs.getText().toString();
        shipEntity.typeDepth = xs;
        // 载重吨位
        String zzdw = etZzdw.getText().toString();
        shipEntity.deadWeight = zzdw;
        String draft = etCssd.getText().toString();
        if (TextUtils.isEmpty(draft)) {
            draft = "";
        }
        String referenceCarryA = etA.getText().toString();
        if (TextUtils.isEmpty(referenceCarryA)) {
            referenceCarryA = "";
        }
        shipEntity.referenceCarryA = referenceCarryA;
        String referenceCarryB = etB.getText().toString();
        if (TextUtils.isEmpty(referenceCarryB)) {
            referenceCarryB = "";
        }
        // Only applies when both loads are filled. A = "30" with B = "20" is rejected, while equal
        // values pass. referenceCarryA is already stored at this point, but referenceCarryB is
        // stored only after this check passes.
        if (!TextUtils.isEmpty(referenceCarryA) && !TextUtils.isEmpty(referenceCarryB) && Double.valueOf(referenceCarryB) < Double.valueOf(referenceCarryA)) {
            showToast("B级参考载货量应大于或等于A级参考载货量");
            return;
        }
        shipEntity.referenceCarryB = referenceCarryB;

        shipEntity.draft = draft;

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", shipEntity);
        // Starts the next step without asking for a result, so nothing from AuthSfzActivity flows
        // back into this form.
        ActivityNavigator.startWithBundle(context, AuthSfzActivity.class, mBundle);
    }

    public void commitIdentity() {
        // Asks the server for the current identity and, on success with data, refreshes the stored
        // auth state, the stored identity and the cache before choosing the next screen.
        OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO)
                .build()
                .execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {
                    @Override
                    public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            IdentityInfo responseIdentity = response.getData();
                            if (responseIdentity != null) {
                                // The auth state is saved before navigating, so the screens opened
                                // next read the new state.
                                AppPrefs.setAuthState(responseIdentity.getAuthState());
                                AppPrefs.setIdentityInfo(responseIdentity);
                                IdentityCache.Holder.INSTANCE.copyFrom(responseIdentity);
                                // State "1" goes straight to the main screen and closes this form.
                                // Any other state opens SuccessActivity with type "1" and leaves
                                // this form on the back stack.
                                if ("1".equals(responseIdentity.getAuthState())) {
                                    ActivityNavigator.start(AuthShipActivity.this.context, MainActivity.class);
                                    AuthShipActivity.this.finish();
                                } else {
                                    Bundle mBundle = BundleFactory.createBundle("type", "1");
                                    ActivityNavigator.startWithBundle(AuthShipActivity.this.context, SuccessActivity.class, mBundle);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing. On RESULT_OK with no data, the current entity is kept,
        // and only the status label or AIS code is updated.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                shipEntity = (SFYZEntity) data.getSerializableExtra("data");
            }
            // The request codes are mutually exclusive, so at most one branch below runs. Screens
            // 100–105 show "已提交", which differs from the "已认证" shown by fillForm for cached
            // documents.
            if (100 == requestCode) {
                tvCbyyz.setText("已提交");
            }
            if (101 == requestCode) {
                tvCqxy.setText("已提交");
            }
            if (102 == requestCode) {
                tvCbsyqz.setText("已提交");
            }
            if (103 == requestCode) {
                tvCjb.setText("已提交");
            }
            if (104 == requestCode) {
                tvGjzs.setText("已提交");
            }
            if (105 == requestCode) {
                tvCrew.setText("已提交");
            }
            //AIS
            if (106 == requestCode) {
                // Reads mmsi from shipEntity after the swap above, so it reflects what the AIS
                // screen returned.
                tvAis.setText(shipEntity.mmsi);
                aisCode = shipEntity.mmsi;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dismissDialog() {

    }

    public void fillForm() {
        // The remark is hidden while a review is pending or when no identity info is available.
        // Otherwise the server's remark is shown for states "2" and "0", and the fixed rejection
        // text is used for "2" when there is no remark. For other states the remark view keeps its
        // layout visibility.
        if (!reviewPending && identityInfo != null) {
            if ("2".equals(identityInfo.getAuthState()) || "0".equals(identityInfo.getAuthState())) {
                if (!TextUtils.isEmpty(identityInfo.getRemark())) {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(identityInfo.getRemark());
                } else if ("2".equals(identityInfo.getAuthState())) {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText("司机认证已驳回！");
                } else {
                    tvRemark.setVisibility(View.GONE);
                }
            }
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        if (shipInfo != null) {
            // Because aisCode is filled from the cache, a cached MMSI passes the submit check
            // without opening the AIS screen.
            aisCode = shipInfo.mmsi;
            tvAis.setText(aisCode);
            etJyr.setText(shipInfo.worker);
            etCbmc.setText(shipInfo.shipName);
            etCc.setText(shipInfo.shipLength);
            etCk.setText(shipInfo.shipWidth);
            etXs.setText(shipInfo.typeDepth);
            etZzdw.setText(shipInfo.deadWeight);
            etCssd.setText(shipInfo.draft);
            etA.setText(shipInfo.referenceCarryA);
            etB.setText(shipInfo.referenceCarryB);

            // Codes "1" and "2" get labels. Any other code is still copied to shipEntity, but the
            // label keeps its layout text.
            if (shipInfo.cockpitPosition != null) {
                shipEntity.cockpitPosition = shipInfo.cockpitPosition;
                if (shipInfo.cockpitPosition.equals("1")) {
                    tvJsc.setText("前置");
                } else if (shipInfo.cockpitPosition.equals("2")) {
                    tvJsc.setText("后置");
                }
            }

            // These codes are the reverse of the name mapping in onCBLXEvent, so the two must be
            // changed together. A code not listed here, such as "7", is stored but leaves the
            // label unchanged.
            if (shipInfo.carType != null) {
                shipEntity.carType = shipInfo.carType;
                switch (shipInfo.carType) {
                    case "5":
                        tvCblx.setText("散货车");
                        break;
                    case "1":
                        tvCblx.setText("普通货车");
                        break;
                    case "2":
                        tvCblx.setText("集装箱车");
                        break;
                    case "3":
                        tvCblx.setText("滚装车");
                        break;
                    case "4":
                        tvCblx.setText("载驳货车");
                        break;
                    case "6":
                        tvCblx.setText("兼用车");
                        break;
                    case "8":
                        tvCblx.setText("自卸车");
                        break;
                    case "9":
                        tvCblx.setText("多用途车");
                        break;
                    case "10":
                        tvCblx.setText("干货车");
                        break;
                }
            }
            // Each document group counts as present when its key path is non-empty. Its relative
            // paths are then copied into shipEntity, so a resubmit carries them without
            // re-uploading.
            if (!TextUtils.isEmpty(shipInfo.shipBusinessRelative)) {
                shipEntity.shipBusiness = shipInfo.shipBusinessRelative;
                shipEntity.shipBusinessBack = shipInfo.shipBusinessBackRelative;
                shipEntity.shipBusinessCover = shipInfo.shipBusinessCoverRelative;
                tvCbyyz.setText("已认证");
            }
            if (!TextUtils.isEmpty(shipInfo.minSafeRelative)) {
                shipEntity.minSafe = shipInfo.minSafeRelative;
                tvCqxy.setText("已认证");
            }
            // The ownership group is keyed on the cover path, not on the first page. If the cover
            // is missing, none of the three paths is copied.
            if (!TextUtils.isEmpty(shipInfo.ownershipCoverRelative)) {
                shipEntity.ownershipOne = shipInfo.ownershipOneRelative;
                shipEntity.ownershipTwo = shipInfo.ownershipTwoRelative;
                shipEntity.ownershipCover = shipInfo.ownershipCoverRelative;
                tvCbsyqz.setText("已认证");
            }
            if (!TextUtils.isEmpty(shipInfo.shipInspectionRelative)) {
                shipEntity.shipInspection = shipInfo.shipInspectionRelative;
                shipEntity.shipInspectionCover = shipInfo.shipInspectionCoverRelative;
                shipEntity.shipInspectionBack = shipInfo.shipInspectionBackRelative;
                tvCjb.setText("已认证");
            }
            // Keyed on the cover path as well. The first page is copied only when the cover
            // exists.
            if (!TextUtils.isEmpty(shipInfo.nationalityCoverRelative)) {
                shipEntity.nationalityOne = shipInfo.nationalityOneRelative;
                shipEntity.nationalityCover = shipInfo.nationalityCoverRelative;
                tvGjzs.setText("已认证");
            }
            if (!TextUtils.isEmpty(shipInfo.crewOneRelative)) {
                shipEntity.crewOne = shipInfo.crewOneRelative;
                shipEntity.crewTwo = shipInfo.crewTwoRelative;
                shipEntity.crewThree = shipInfo.crewThreeRelative;
                tvCrew.setText("已认证");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(CBLXEvent event) {
        // Maps the picked display name back to its type code. A name not listed here leaves
        // carType unchanged, but the label below still shows the name.
        String shipType = event.getVal();
        if ("散货车".equals(shipType)) {
            shipEntity.carType = "5";
        } else if ("普通货车".equals(shipType)) {
            shipEntity.carType = "1";
        } else if ("集装箱车".equals(shipType)) {
            shipEntity.carType = "2";
        } else if ("滚装车".equals(shipType)) {
            shipEntity.carType = "3";
        } else if ("载驳货车".equals(shipType)) {
            shipEntity.carType = "4";
        } else if ("兼用车".equals(shipType)) {
            shipEntity.carType = "6";
        } else if ("自卸车".equals(shipType)) {
            shipEntity.carType = "8";
        } else if ("多用途车".equals(shipType)) {
            shipEntity.carType = "9";
        } else if ("干货车".equals(shipType)) {
            shipEntity.carType = "10";
        }
        tvCblx.setText(shipType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJSCWZEvent(JSCWZEvent event) {
        // Stores the code from the event in the entity, and shows the event's unit text as the
        // visible label.
        shipEntity.cockpitPosition = event.getVal();
        tvJsc.setText(event.getUnit());
    }
}
