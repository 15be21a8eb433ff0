/*
 * Form screen that creates a saved address. Name, contact and phone are typed in. Tapping the
 * address field opens AddAddressMapAct for a result, and onActivityResult copies the returned
 * location extras into the public fields. The toolbar's right text acts as the save button and
 * calls clickRightTextView. That method validates the inputs, builds the parameter map, signs it
 * and posts it to MERCHANT_ADDRESS. On a reply code of "1" it returns RESULT_OK to whichever
 * screen started it.
 */
package com.tordaro.dri.module.address.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import okhttp3.Call;

/**
 * Description: 新增常用地址
 */

public class AddAddressAct extends BaseActivity {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    /**
     * These six location fields are written only by onActivityResult and stay null until a map
     * pick succeeds.
     */
    public String latitude;
    public String longitude;
    public String province;
    public String city;
    public String county;
    public String detailAddress;

    /**
     * Get the title of toolbar.
     *
     * @return toolbar title
     */
    @Override
    public CharSequence getToolbarTitle() {
        return "新增地址";
    }

    /**
     * Get activity view layout id.
     *
     * @return activity view layout id.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.act_add_addreess;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Turns the base toolbar's right text into the save action; its tap is routed to
        // clickRightTextView.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
    }

    @OnClick(R.id.et_address)
    public void clickMapAddress() {
        // Request code 100 must match the check in onActivityResult, or the picked location is
        // ignored.
        ActivityNavigator.startForResult(this, AddAddressMapAct.class, 100);
    }

    @Override
    public void clickRightTextView(View v) {
        final String name = etName.getText().toString();
        final String linkman = etLinkman.getText().toString();
        final String mobile = etMobile.getText().toString();

        HashMap<String, String> params = new HashMap<>();

        // Validation stops at the first empty field, shows a toast and sends nothing.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入地区名称");
            return;
        }
        if (TextUtils.isEmpty(linkman)) {
            showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系人号码");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系人号码");
            return;
        }
        params.put("address", name);
        // TextUtils.isEmpty treats null as empty, so saving is blocked until a location has been
        // picked on the map screen.
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请选择地区");
            return;
        } else {
            params.put("detailAddress", detailAddress);
        }


        params.put("contact", linkman);
        params.put("tel", mobile);
        // These values come from the same map result as detailAddress; HashMap accepts them even
        // if an extra was absent and is null.
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        // The map is given both for signing and as the request body; the parsed CommonResponse
        // arrives in the callback bound to this activity.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.MERCHANT_ADDRESS),
                params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSuccess()) {
                    Commonbase data = response.getData();
                    // Only a data code of "1" counts as saved; RESULT_OK lets AddressManagerAct or
                    // ChooseAddressAct reload their lists. Any other code shows the server message
                    // and leaves the form open.
                    if (data != null && "1".equals(data.getCode())) {
                        showToast(data.getMessage());
                        setResult(RESULT_OK);
                        finish();
                    } else if (data != null) {
                        showToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled map pick leaves the previously chosen location untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // These extra keys are the ones the map screen's result must carry; a missing key
                // yields null.
                detailAddress = intent.getStringExtra("detailAddress");
                province = intent.getStringExtra("province");
                city = intent.getStringExtra("city");
                county = intent.getStringExtra("county");
                longitude = intent.getStringExtra("longitude");
                latitude = intent.getStringExtra("latitude");
                etAddress.setText(detailAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
