/*
 * Collects a vehicle's registration details on one form and keeps them in a single shared
 * SFYZEntity that travels to and from a series of sub-screens. Each row click starts a sub-screen
 * for a result, with the entity in a bundle under "data". onActivityResult takes the returned
 * entity back and marks the row that matches a request code from 100 to 106. Type and cockpit
 * choices arrive instead as EventBus events from two dialogs and are written into the same entity.
 * submitForm reads the text fields, checks them in a fixed order and, on success, forwards the
 * entity to AddAuthSfzActivity; an AddCarSuccessEvent closes this screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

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
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.DigitsInputFilter;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.InputFilters;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthAISActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthAQPYZSActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthCBSYZActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthCBYYZActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthCJBActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthCrewActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthGJZSActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.auth.AddAuthSfzActivity;
import com.tordaro.dri.module.user.entity.CBLXEvent;
import com.tordaro.dri.module.user.entity.JSCWZEvent;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.other.JSCWZDialog;
import com.tordaro.dri.module.user.other.CarTypePickerDialog;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the view references that AddAuthShipActivity_ViewBinding assigns, plus the form state that
 * must outlive each sub-screen round trip.
 */
public class AddAuthShipActivity extends BaseActivity {
    @BindView(R.id.et_jyr)
    EditText etJyr;
    @BindView(R.id.ll_car_no)
    LinearLayout llCarNo;
    @BindView(R.id.et_cbmc)
    EditText etCbmc;
    @BindView(R.id.ll_cllx)
    LinearLayout llCllx;
    @BindView(R.id.et_cc)
    EditText etCc;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    @BindView(R.id.et_ck)
    EditText etCk;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.et_xs)
    EditText etXs;
    @BindView(R.id.et_cssd)
    EditText etCssd;
    @BindView(R.id.ll_xs)
    LinearLayout llXs;
    @BindView(R.id.et_zzdw)
    EditText etZzdw;
    @BindView(R.id.ll_zzdw)
    LinearLayout llZzdw;
    @BindView(R.id.tv_jsc)
    TextView tvJsc;
    @BindView(R.id.ll_jsc)
    LinearLayout llJsc;
    @BindView(R.id.tv_cblx)
    TextView tvCblx;
    @BindView(R.id.ll_cblx)
    LinearLayout llCblx;
    @BindView(R.id.tv_cbyyz)
    TextView tvCbyyz;
    @BindView(R.id.ll_cbyyz)
    LinearLayout llCbyyz;
    @BindView(R.id.tv_cqxy)
    TextView tvCqxy;
    @BindView(R.id.tv_cbsyqz)
    TextView tvCbsyqz;
    @BindView(R.id.ll_cbsyqz)
    LinearLayout llCbsyqz;
    @BindView(R.id.tv_cjb)
    TextView tvCjb;
    @BindView(R.id.ll_cjb)
    LinearLayout llCjb;

    @BindView(R.id.tv_gjzs)
    TextView tvGjzs;
    @BindView(R.id.tv_crew)
    TextView tvCrew;
    @BindView(R.id.ll_gjzs)
    LinearLayout llGjzs;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_ais)
    TextView tvAis;
    @BindView(R.id.ll_mmsi)
    LinearLayout llMmsi;

    @BindView(R.id.et_a)
    EditText etA;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_b)
    EditText etB;

    @BindView(R.id.sb_more_info)
    SwitchButton sbMoreInfo;
    @BindView(R.id.ll_more_indo)
    LinearLayout llMoreIndo;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Accumulates every answer. It is sent out to each sub-screen and then replaced by the object
     * that screen returns, so later steps see the returned copy.
     */
    public SFYZEntity sfyzEntity = new SFYZEntity();
    /**
     * Stays empty until request 106 returns OK, and submitForm stops while it is empty, so the AIS
     * step has to be completed before commit can pass.
     */
    public String mmsi = "";
    /**
     * Both are read from the launching intent. ais is passed on to the AIS screen, and shipName
     * fills the locked name field; a missing extra leaves the field blank.
     */
    public String ais, shipName;
    public String pendingValue = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_ship_captain;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆认证";
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void initParams() {
        ais = getIntent().getStringExtra("ais");
        shipName = getIntent().getStringExtra("shipName");
    }

    /**
     * Runs after super.bindViews so the bound fields already exist. It locks the name field to the
     * intent value, links the extra section to the switch, and attaches watchers or filters to the
     * numeric fields.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        etCbmc.setEnabled(false);
        etCbmc.setText(shipName);
        // The extra section follows the switch state; GONE rather than INVISIBLE means the hidden
        // block takes no layout space.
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
        etCc.addTextChangedListener(new EditTextWatcher(etCc));
        etCk.addTextChangedListener(new EditTextWatcher(etCk));
        // setFilters replaces the whole filter array, so both InputFilters.create() and
        // DigitsInputFilter are listed together for each field.
        etXs.setFilters(new InputFilter[]{InputFilters.create(), new DigitsInputFilter()});
        etZzdw.setFilters(new InputFilter[]{InputFilters.create(), new DigitsInputFilter()});
        etCssd.addTextChangedListener(new EditTextWatcher(etCssd));
        etA.setFilters(new InputFilter[]{InputFilters.create(), new DigitsInputFilter()});
        etB.setFilters(new InputFilter[]{InputFilters.create(), new DigitsInputFilter()});
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns, so the user
     * sees one message at a time and nothing is forwarded until every check passes.
     */
    public void submitForm() {
        // worker is written before any check runs, so a rejected submit still leaves the typed
        // value on the entity.
        String jyr = etJyr.getText().toString();
        sfyzEntity.worker = jyr;
        if (TextUtils.isEmpty(mmsi)) {
            showToast("请输入AIS标识码");
            return;
        }

        String phone = etPhone.getText().toString();
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码不正确");
            return;
        }

        // carType is set only by onCBLXEvent, and the inspection data comes only through a
        // sub-screen round trip, so these two checks depend on those flows having run.
        if (sfyzEntity.isCarTypeMissing()) {
            showToast("请选择车辆类型");
            return;
        }
        if (sfyzEntity.isShipInspectionMissing()) {
            showToast("请补全车检簿照片");
            return;
        }
        sfyzEntity.mmsi = mmsi;
        String cbmc = etCbmc.getText().toString();//车辆名称
        if (TextUtils.isEmpty(cbmc)) {
            showToast("请输入车牌号");
            return;
        }
        sfyzEntity.shipName = cbmc;

        // Length and width are stored on the entity before they are compared, so a rejected submit
        // still keeps the typed values.
        String cc = etCc.getText().toString();//车长
        sfyzEntity.shipLength = cc;

        String ck = etCk.getText().toString();//车宽
        sfyzEntity.shipWidth = ck;
        // The comparison runs only when both fields are filled. For example, width 12.5 and length
        // 10 gives 12.5 > 10, so a toast shows and the method returns; equal values pass.
        if (!TextUtils.isEmpty(cc) && !TextUtils.isEmpty(ck)) {
            if (Double.valueOf(ck) > Double.valueOf(cc)) {
                showToast("车宽应小于或等于车长");
                return;
            }
        }

        String xs = etXs.getText().toString(); //型深
        sfyzEntity.typeDepth = xs;

        String zzdw = etZzdw.getText().toString();//载重吨位
        sfyzEntity.deadWeight = zzdw;

        String cssd = etCssd.getText().toString();
        if (TextUtils.isEmpty(cssd)) {
            cssd = "";
        }

        // Blank A and B fields become "" on the entity. The ordering check below runs only when
        // both are filled.
        String A = etA.getText().toString();//A级参考载货量
        if (TextUtils.isEmpty(A)) {
            A = "";
        }
        sfyzEntity.referenceCarryA = A;

        String B = etB.getText().toString();//B级参考载货量
        if (TextUtils.isEmpty(B)) {
            B = "";
        }
        // A of 30 with B of 20 fails because 20 < 30, while A of 30 with B of 30 passes.
        if (!TextUtils.isEmpty(A) && !TextUtils.isEmpty(B)) {
            if (Double.valueOf(B) < Double.valueOf(A)) {
                showToast("B级参考载货量应大于或等于A级参考载货量");
                return;
            }
        }

        // Phone, B and draft are written only after every check passes, unlike the fields stored
        // earlier in this method.
        sfyzEntity.mobile = phone;
        sfyzEntity.referenceCarryB = B;
        sfyzEntity.draft = cssd;
        // The whole entity goes to AddAuthSfzActivity under "data", the same key used for every
        // sub-screen. This screen stays open until an AddCarSuccessEvent arrives.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivity(context, AddAuthSfzActivity.class, bundle);
    }

    /**
     * Only RESULT_OK results change anything. A non-null Intent replaces sfyzEntity before the
     * request code is checked, so request 106 reads mmsi from the returned copy. Codes 100 to 105
     * mark their own row as submitted, and 106 shows and stores the mmsi. A code outside 100 to
     * 106 still replaces the entity when data is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (null != data) {
                sfyzEntity = (SFYZEntity) data.getSerializableExtra("data");
            }
            if (requestCode == 100) {
                tvCbyyz.setText("已提交");
            }
            if (requestCode == 101) {
                tvCqxy.setText("已提交");
            }
            if (requestCode == 102) {
                tvCbsyqz.setText("已提交");
            }
            if (requestCode == 103) {
                tvCjb.setText("已提交");
            }
            if (requestCode == 104) {
                tvGjzs.setText("已提交");
            }
            if (requestCode == 105) {
                tvCrew.setText("已提交");
            }
            if (requestCode == 106) {
                tvAis.setText(sfyzEntity.mmsi);
                mmsi = sfyzEntity.mmsi;
            }
        }
        // super receives every result, including canceled ones, and only after this screen has
        // done its own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread when an
     * AddCarSuccessEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent event) {
        finish();
    }

    /**
     * Sends the current entity together with the ais extra; the result comes back as request 106,
     * which is the only path that sets mmsi.
     */
    @OnClick(R.id.ll_mmsi)
    public void ontv_10Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        bundle.putString("ais", ais);
        ActivityNavigator.startActivityForResult(this, AddAuthAISActivity.class, bundle, 106);
    }

    /**
     * The dialog's choice comes back as a JSCWZEvent, handled by onJSCWZEvent, rather than as an
     * activity result.
     */
    @OnClick(R.id.ll_jsc)
    public void ontv_1Clicked(View v) {
        new JSCWZDialog(0).show(getSupportFragmentManager(), "JSCWZDialog");
    }

    /**
     * The picked label comes back through onCBLXEvent.
     */
    @OnClick(R.id.ll_cblx)
    public void ontv_2Clicked(View v) {
        new CarTypePickerDialog()
                .show(getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * Each handler for requests 100 to 105 follows one pattern: put the current entity under
     * "data", start its sub-screen, and wait for onActivityResult with the matching code.
     */
    @OnClick(R.id.ll_cbyyz)
    public void ontv_3Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthCBYYZActivity.class, bundle, 100);
    }

    @OnClick(R.id.ll_zdaqpyzs)
    public void ontv_4Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthAQPYZSActivity.class, bundle, 101);
    }

    @OnClick(R.id.ll_cbsyqz)
    public void ontv_5Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthCBSYZActivity.class, bundle, 102);
    }

    @OnClick(R.id.ll_cjb)
    public void ontv_6Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthCJBActivity.class, bundle, 103);
    }

    @OnClick(R.id.ll_gjzs)
    public void ontv_7Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthGJZSActivity.class, bundle, 104);
    }

    @OnClick(R.id.ll_crew)
    public void ontv_8Clicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfyzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthCrewActivity.class, bundle, 105);
    }

    /**
     * The commit button only calls submitForm, and all validation happens there.
     */
    @OnClick(R.id.btn_commit)
    public void ontv_9Clicked(View v) {
        submitForm();
    }

    /**
     * Maps the chosen label to the code string stored in carType. A label that is not in the list
     * leaves carType as it was, while tvCblx still shows the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(CBLXEvent event) {
        String carType = event.getVal();
        if ("散货车".equals(carType)) {
            sfyzEntity.carType = "5";
        } else if ("普通货车".equals(carType)) {
            sfyzEntity.carType = "1";
        } else if ("集装箱车".equals(carType)) {
            sfyzEntity.carType = "2";
        } else if ("滚装车".equals(carType)) {
            sfyzEntity.carType = "3";
        } else if ("载驳货车".equals(carType)) {
            sfyzEntity.carType = "4";
        } else if ("兼用车".equals(carType)) {
            sfyzEntity.carType = "6";
        } else if ("自卸车".equals(carType)) {
            sfyzEntity.carType = "8";
        } else if ("多用途车".equals(carType)) {
            sfyzEntity.carType = "9";
        } else if ("干货车".equals(carType)){
            sfyzEntity.carType = "10";
        }
        tvCblx.setText(carType);
    }

    /**
     * The stored value and the displayed text come from separate getters on the event, getVal and
     * getUnit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJSCWZEvent(JSCWZEvent event) {
        sfyzEntity.cockpitPosition = event.getVal();
        tvJsc.setText(event.getUnit());
    }
}
