/*
 * Adds either a driver or a fleet captain, chosen by the "opentype" intent extra held in openType.
 * initParams reads the extra. bindViews and getToolbarTitle set the title and the two input labels
 * from it. clickUpdate validates the inputs and posts them to the INVITE_AGENT_DRIVER endpoint
 * with role number "2" for a driver or "4" for a captain. The screen finishes when the reply's
 * CarLink state is "1" or when an AddCarSuccessEvent is delivered to it.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.text.TextUtils;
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
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarLink;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShipActivity extends BaseActivity {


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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(3243)
    EditText mEtIdNumber;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(4099)
    TextView tv_IdNumber;
    /**
     * Defaults to "1", so a launch without the extra behaves as the driver form.
     */
    public String openType = "1";//1-司机   其他-车队长

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_ship;
    }

    @Override
    public CharSequence getToolbarTitle() {
        // Reads openType at call time, so the captain title appears only if initParams has already
        // replaced the default.
        if (openType.equals("1")) {
            return "新增司机";
        } else {
            return "新增车队长";
        }
    }

    @Override
    public void initParams() {
        // The default is overwritten only when the extras contain the key; an intent carrying
        // other extras stays in driver mode.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("opentype")) {
            openType = getIntent().getStringExtra("opentype");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // In driver mode only the labels change and the layout's own hints stay. Captain mode also
        // swaps both hints, so the second field takes a phone number instead of an ID number.
        if (openType.equals("1")) {
            tvShipName.setText("司机姓名");
            tv_IdNumber.setText("司机身份证号");
        } else {
            tvShipName.setText("车队名");
            tv_IdNumber.setText("手机号");
            etShipName.setHint("请输入车队名");
            mEtIdNumber.setHint("请输入手机号");
        }
    }

    @OnClick({R.id.btn_update})
    public void clickUpdate() {
        String nikeName = etShipName.getText().toString();
        String idcardNo = mEtIdNumber.getText().toString();
        // Each failing check shows a prompt worded for the current mode and returns before any
        // request is built.
        if (TextUtils.isEmpty(nikeName)) {
            if (openType.equals("1")) {
                showToast("请输入司机姓名");
            } else {
                showToast("请输入车队名");
            }
            return;
        }
        if (idcardNo.isEmpty()) {
            if (openType.equals("1")) {
                showToast("请输入身份证号");
            } else {
                showToast("请输入手机号");
            }
            return;
        }
        // Only a driver's ID number goes through RegularExpression.isIDCard; a captain's phone
        // number is sent after the emptiness check alone.
        if (openType.equals("1")) {
            if (!RegularExpression.isIDCard(idcardNo)) {
                showToast("请输入正确的身份证号码");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        // Example: with opentype "2" and inputs X and Y, params become captainName=X, mobile=Y,
        // roleNum=4.
        if (openType.equals("1")) {
            params.put("driverName", nikeName);
            params.put("idcardNo", idcardNo);
            params.put("roleNum", "2");
        } else {
            params.put("captainName", nikeName);//车队名
            params.put("mobile", idcardNo);//手机号
            params.put("roleNum", "4");
        }
        // The same map is passed as both the first and last argument of
        // SignedPostRequests.signAndBuild, together with the POST builder for the endpoint. The
        // request built from the result is then executed.
        SignedPostRequests.signAndBuild(params,
                        OkHttpUtils.post().url(ApiEndpoints.INVITE_AGENT_DRIVER), params)
                .execute(new ResponseCallback<CommonResponse<CarLink>>(this) {
                    @Override
                    public void onResponse(CommonResponse<CarLink> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            CarLink carLink = response.getData();
                            showToast(carLink.getMessage());
                            // Success here only closes this screen; unlike AddCarActivity, no
                            // AddCarSuccessEvent is posted.
                            if ("1".equals(carLink.getState())) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent addCarSuccessEvent) {
        finish();
    }

}
