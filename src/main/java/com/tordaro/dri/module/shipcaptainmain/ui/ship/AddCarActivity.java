/*
 * Adds a driver. The button handler checks that the name and ID number are not empty, then posts
 * them with role number "2" to the INVITE_AGENT_DRIVER endpoint. If the reply's CarLink state is
 * "1", the screen posts an AddCarSuccessEvent on the default EventBus and finishes. The
 * receiveAddCarSuccessEvent handlers in AddShipActivity and AuthCarNoActivity respond to that
 * event by finishing too.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.os.Bundle;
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
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarLink;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddCarActivity extends BaseActivity {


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

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_car;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "新增司机";
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    /**
     * Runs on each tap of btn_update. The name is checked before the ID number, so when both are
     * empty only the name prompt appears and nothing is sent.
     */
    @OnClick({R.id.btn_update })
    public void clickUpdate() {
        String driverName = etShipName.getText().toString();
        String idcardNo = mEtIdNumber.getText().toString();
        if(TextUtils.isEmpty(driverName)) {
            showToast("请输入司机姓名");
            return;
        }
        if(TextUtils.isEmpty(idcardNo)) {
            showToast("请输入司机身份证号");
            return;
        }
        // The parameter names and roleNum "2" match the driver branch of
        // AddShipActivity.clickUpdate, which posts to the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("driverName", driverName);
        params.put("idcardNo", idcardNo);
        params.put("roleNum", "2");

        // Signing runs after every field is in the map, so a parameter added below this line would
        // still be posted but RequestSigner.sign would not see it.
        RequestSigner.sign(params);
        OkHttpUtils.post().url(ApiEndpoints.INVITE_AGENT_DRIVER).params(params).build().execute(new ResponseCallback<CommonResponse<CarLink>>(this) {
            @Override
            public void onResponse(CommonResponse<CarLink> response,  int id) {
                response.toString();
                // Only a non-error response is examined. Its CarLink message is shown whatever the
                // state, and the screen stays open unless the state equals "1".
                if (!response.isError()) {
                    CarLink carLink = response.getData();
                    showToast(carLink.getMessage());
                    Bundle bundle = new Bundle();
                    bundle.putString("registerCarNo", driverName);
                    if ("1".equals(carLink.getState())) {
                        EventBus.getDefault().post(new AddCarSuccessEvent());
                        finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e,  int id) {
            }

        });

    }


}
