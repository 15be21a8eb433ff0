/*
 * Collects a plate number and a code from two text fields, checks them on the device, and posts
 * them to the quick car-authentication endpoint. All the work happens in the click listener that
 * initComponents puts on the next button. Validation stops at the first failure with a toast;
 * otherwise the two values are sent as carNo and registrationCode. A reply whose data state is "1"
 * posts AddCarSuccessEvent on the default EventBus and closes the screen, while any other reply
 * only shows the server message.
 */
package com.tordaro.dri.module.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

public class CelerityAuthCarActivity extends BaseActivity {


    @BindView(R.id.et_car_no)
    EditText mEtCarNo;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.but_next)
    Button mButNext;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_celerity_auth_car;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆快速认证";
    }

    @Override
    public void initComponents() {
        super.initComponents();

        mButNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String carNo = EditTextUtils.getTrimmedText(mEtCarNo);
                final String phoneNo = EditTextUtils.getTrimmedText(mEtPhone);
                final HashMap<String, String> params = new HashMap<>();
                // Checks run in a fixed order: empty plate, then plate format, then empty code.
                // The first one that fails shows its own toast and returns before the request map
                // is filled or anything is sent.
                if (TextUtils.isEmpty(carNo)) {
                    showToast("请输入车牌号码");
                    return;
                }
                // RegularExpression.isCarnumberNO decides the plate format, so a plate that is
                // filled in but rejected gets a different message from an empty one.
                if(!RegularExpression.isCarnumberNO(carNo)){
                    showToast("请输入正确的车牌号码");
                    return;
                }
                if (TextUtils.isEmpty(phoneNo)) {
                    showToast("请输入注册码");
                    return;
                }
                // The second field's trimmed text is sent under the key registrationCode, matching
                // the prompt shown when it is empty.
                params.put("carNo",carNo);
                params.put("registrationCode",phoneNo);
                // The same map is passed to signAndBuild as both its first and third argument,
                // together with a POST builder already pointed at QUICK_AUTH_CAR.
                SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.QUICK_AUTH_CAR),params)
                        .execute(new ResponseCallback<CommonResponse<Commonbase>>(0) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(CommonResponse<Commonbase> response, int id) {
                                // Only a reply without an error and with non-null data reaches the
                                // user; null data ends the callback without any message.
                                if(!response.hasError()){
                                    Commonbase commonbase = response.getData();
                                    if(commonbase == null){
                                        return;
                                    }
                                    showToast(commonbase.getMessage());
                                    // State "1" is the success case. Any other state leaves the
                                    // screen open with the server message already shown, so the
                                    // user can edit the inputs and tap again.
                                    if("1".equals(commonbase.getState())){
                                        // Subscribers on the default bus learn that a car was
                                        // added. A success toast then follows the server message
                                        // before the screen closes.
                                        EventBus.getDefault().post(new AddCarSuccessEvent());
                                        Toast.makeText(CelerityAuthCarActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                                        CelerityAuthCarActivity.this.finish();
                                    }
                                }

                            }
                        });
            }
        });

    }

}
