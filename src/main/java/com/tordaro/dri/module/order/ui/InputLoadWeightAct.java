/*
 * Collects the actual loaded quantity for an order and forwards it, with the order's route
 * details, to LoadSignAct. initParams copies the order id, area codes, coordinates, location
 * texts, vehicle, driver, carrier and two URL values from the launching intent's extras. When the
 * submit button is clicked, the entered quantity is checked and those values plus the quantity go
 * on under the same keys. If the intent carries no extras, every field stays null and is forwarded
 * as null.
 */
package com.tordaro.dri.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;

/**
 * @Package: com.tordaro.dri.module.order.ui
 * @Description: 输入实际装货重量
 */
public class InputLoadWeightAct extends BaseActivity {

    @BindView(R.id.et_load)
    EditText etLoad;
    public String orderId;
    public String amount;
    public String code, startLocationText, endLocationText;
    public String loadAreaCode, unLoadAreaCode, loadLatitude, loadLongitude, unloadLatitude, unloadLongitude;
    public String carNo;
    public String driverName;
    public String carrierCompanyName;
    public String url1, url2;

    @Override
    public int getLayoutResId() {
        return R.layout.act_iuput_load_weight;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "填写信息";
    }

    @Override
    public void initParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            // The value is read under the key "amonut" exactly as spelled, so the caller must use
            // that key. "drivername" is likewise all lower case.
            amount = getIntent().getExtras().getString("amonut");
            code = getIntent().getExtras().getString("code");
            loadAreaCode = getIntent().getExtras().getString("loadAreaCode");
            unLoadAreaCode = getIntent().getExtras().getString("unLoadAreaCode");
            carNo = getIntent().getExtras().getString("carNo");
            driverName = getIntent().getExtras().getString("drivername");
            loadLatitude = getIntent().getExtras().getString("loadLatitude");
            loadLongitude = getIntent().getExtras().getString("loadLongitude");
            unloadLatitude = getIntent().getExtras().getString("unloadLatitude");
            unloadLongitude = getIntent().getExtras().getString("unloadLongitude");
            startLocationText = getIntent().getExtras().getString("startLocationText");
            endLocationText = getIntent().getExtras().getString("endLocationText");
            carrierCompanyName = getIntent().getExtras().getString("carrierCompanyName");
            url1 = getIntent().getExtras().getString("url1");
            url2 = getIntent().getExtras().getString("url2");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The watcher is attached after super.bindViews() so it is added to the bound etLoad
        // field.
        etLoad.addTextChangedListener(new EditTextWatcher(etLoad));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String size = EditTextUtils.getTrimmedText(etLoad);
        if (TextUtils.isEmpty(size)) {
            showToast("请填写装货数量");
            return;
        }
        // Text that does not parse as a number makes Double.valueOf throw. Any value equal to
        // zero, such as "0" or "0.00", is rejected with a toast.
        if (Double.valueOf(size) == 0) {
            showToast("请填写大于0的装货数量");
            return;
        }

        // The keys match the ones read in initParams, so LoadSignAct gets the same names. The
        // entered quantity travels under "size".
        Bundle b = new Bundle();
        b.putString("orderId", orderId);
        b.putString("size", size);
        b.putString("code", code);
        b.putString("loadAreaCode", loadAreaCode);
        b.putString("unLoadAreaCode", unLoadAreaCode);
        b.putString("carNo", carNo);
        b.putString("drivername", driverName);
        b.putString("loadLatitude", loadLatitude);
        b.putString("loadLongitude", loadLongitude);
        b.putString("unloadLatitude", unloadLatitude);
        b.putString("unloadLongitude", unloadLongitude);
        b.putString("startLocationText", startLocationText);
        b.putString("endLocationText", endLocationText);
        b.putString("carrierCompanyName", carrierCompanyName);
        b.putString("url1", url1);
        b.putString("url2", url2);
        ActivityNavigator.startActivity(context, LoadSignAct.class, b);

    }
}
