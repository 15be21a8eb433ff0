/*
 * Shows the details of one party in two ways, picked by the "openType" extra: values "1", "2" and
 * "4" fetch a record from the server through loadDriverInfo, while "3" fills an alternate panel
 * straight from a serialized bean passed in the intent. initParams copies the intent extras into
 * public fields, and getToolbarTitle, bindViews and loadDriverInfo then branch on those fields.
 * When the details are bound, the "phone" field is set and requestCallPermission runs, and its
 * callback reads that same field to offer a call dialog. bindDriverInfo uses "roleNum" to choose
 * between the alternate panel and the vehicle fields.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.main.entity.AgebtListBean;
import com.tordaro.dri.module.shipcaptainmain.entity.CarManageLink;
import com.tordaro.dri.module.shipcaptainmain.entity.DriverInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import permission.PermissionCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

/**
 * The view fields are filled by ShipInfoAct_ViewBinding when ButterKnife.bind runs in onCreate.
 */
public class ShipInfoAct extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_lenght)
    TextView tvCarLenght;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_zzdw)
    TextView tvZzdw;
    @BindView(R.id.tv_mmsi)
    TextView tvMmsi;
    @BindView(R.id.tv_empty_date)
    TextView tvEmptyDate;
    @BindView(R.id.tv_empty_port)
    TextView tvEmptyPort;
    @BindView(R.id.tv_empty_port_address)
    TextView tvEmptyPortAddress;
    @BindView(R.id.tv_gloab_port)
    TextView tvGloabPort;
    @BindView(R.id.tv_gloab_port_address)
    TextView tvGloabPortAddress;
    @BindView(R.id.tv_zdzhyq)
    TextView tvZdzhyq;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mLlAgent)
    LinearLayout mLlAgent;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_phone)
    TextView tvAgentPhone;
    @BindView(R.id.tv_agent_number)
    TextView tvAgentNumber;
    @BindView(R.id.tv_shipname)
    TextView tvCaptainName;
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainNames;
    @BindView(R.id.mLlAgentNumber)
    LinearLayout mLlAgentNumber;
    @BindView(R.id.btn_map)
    Button btnMap;
    /**
     * phone is written by bindViews for openType "3" or by bindDriverInfo, and it is read later by
     * the permission callback.
     */
    public String shipId, phone;
    /**
     * These default to "" so the equals checks in getToolbarTitle, bindViews and loadDriverInfo
     * still work when an extra is absent.
     */
    public String driverId = "";
    public String openType = "";
    public String carLinkId = "";
    public String roleNum = "";
    public String carrierDriverId = "";
    /**
     * Set only from the "bean" extra; bindViews reads it only when openType is "3".
     */
    public AgebtListBean.AgentListBean agentBean;
    public CarManageLink.ShipLinkListBean carBean;
    public MerchantInfo merchantInfo;

    public ShipInfoAct() {
        // Reads the stored merchant from AppPrefs when the object is constructed, which is before
        // onCreate.
        this.merchantInfo = AppPrefs.getMerchant();
    }

    // Asks for the call permission; once fully granted, offers to dial the stored phone number
    private void requestCallPermission() {
        PermissionUtils.requestPermission(context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted, boolean isAll) {
                // A partial grant returns silently, so no dialog appears unless every requested
                // permission was granted.
                if (!isAll) {
                    return;
                }
                // The bound data may carry no number, and in that case no dialog is shown.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                showCallDialog(phone);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, boolean quick) {
                // Any denial only shows the toast; it does not retry and does not leave the
                // screen.
                showToast(PermissionUtils.getDeniedMessage(context));
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_driver_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {

        // The title comes from openType and then roleNum: openType "2" with a roleNum other than
        // "2" or "4" gives an empty title, and "1", "4", "" or any unknown openType all use the
        // last branch.
        if (openType.equals("3")) {
            return "\u53f8\u673a\u670d\u52a1\u65b9\u4fe1\u606f";
        } else if (openType.equals("2")) {
            if (roleNum.equals("2")) {
                return "\u53f8\u673a\u4fe1\u606f";
            } else if (roleNum.equals("4")) {
                return "\u8f66\u961f\u957f\u4fe1\u606f";
            } else {
                return "";
            }
        } else {
            return "\u8f66\u8f86\u4fe1\u606f";
        }
    }

    @Override
    public void initParams() {
        // Each extra is copied only if its key is present, so missing keys keep the defaults, and
        // a null bundle leaves every field unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("driverId")) {
            driverId = bundle.getString("driverId");
        }
        if (bundle != null && bundle.containsKey("openType")) {
            openType = bundle.getString("openType");
        }
        if (bundle != null && bundle.containsKey("carLinkId")) {
            carLinkId = bundle.getString("carLinkId");
        }
        if (bundle != null && bundle.containsKey("roleNum")) {
            roleNum = bundle.getString("roleNum");
        }
        if (bundle != null && bundle.containsKey("carrierDriverId")) {
            carrierDriverId = bundle.getString("carrierDriverId");
        }
        if (bundle != null && bundle.containsKey("bean")) {
            // The cast throws ClassCastException if the extra holds a different Serializable type.
            agentBean = (AgebtListBean.AgentListBean) bundle.getSerializable("bean");
        }
        if (bundle != null && bundle.containsKey("carBean")) {
            carBean = (CarManageLink.ShipLinkListBean) bundle.getSerializable("carBean");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Unknown openType values, including "", bind nothing and start no request.
        if (openType.equals("1")) {

            loadDriverInfo();
        } else if (openType.equals("2")) {

            loadDriverInfo();
        } else if (openType.equals("3")) {

            // For openType "3" with no bean, the layout stays in its default state and no
            // permission is requested.
            if (agentBean != null) {
                // Hides the photo, the scroll area and the receipt line, and shows the alternate
                // panel in their place.
                ivHead.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                tvReceipt.setVisibility(View.GONE);

                mLlAgent.setVisibility(View.VISIBLE);

                phone = agentBean.getPhone();
                tvAgent.setText(agentBean.getName());
                tvAgentName.setText(agentBean.getAgentName());
                tvAgentPhone.setText(agentBean.getPhone());
                // Appending "" turns the agent number into text, whatever its type.
                tvAgentNumber.setText(agentBean.getAgentNumber() + "");
                tvName.setText(agentBean.getName());
                // The request comes after phone is assigned, so the grant callback finds the
                // number.
                requestCallPermission();
            }
        } else if (openType.equals("4")) {

            loadDriverInfo();
        }
    }

    /**
     * Builds a two-button dialog whose message is the number itself; the negative button only
     * dismisses it.
     */
    public void showCallDialog(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phone);
        builder.setNegativeButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("\u547c\u53eb",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_CALL starts the call without the dialer's own confirmation and
                        // needs the call permission, which is why this dialog is reached only from
                        // a full grant.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });

        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the map button; any view field read before this
        // call is still null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_map)
    public void onMap() {
        // Appends shipId to the page path and opens it in the in-app web view with the given
        // title.
        ActivityNavigator.openWebView(context, "https://web.example/index.html#/ship/locate/" + shipId,
                "\u8f66\u8f86\u5f53\u524d\u4f4d\u7f6e", "");
    }

    /**
     * Null input does nothing. Both branches load the photo with my_photo as placeholder and error
     * image, then set phone from the record's mobile number.
     */
    public void bindDriverInfo(DriverInfo driverInfo) {
        if (driverInfo != null) {
            if (roleNum.equals("4")) {
                RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);
                ImageLoader2.with(this).bind(this).load(driverInfo.getImgUrl())
                        .apply(options)
                        .into(ivHead);
                // roleNum "4" uses the alternate panel in place of the scroll area of vehicle
                // fields.
                mLlAgent.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                phone = driverInfo.getMobile();
                tvName.setText(driverInfo.getName());

                // Relabels the two headings of the alternate panel, because here it shows record
                // fields rather than the bean fields used for openType "3".
                tvCaptainName.setText("\u8f66\u961f\u540d");
                tvCaptainNames.setText("\u59d3\u540d");

                tvAgent.setText(driverInfo.getCaptainName());
                tvAgentName.setText(driverInfo.getName());
                tvAgentPhone.setText(driverInfo.getMobile());

                // Hides the number row, which this record does not fill.
                mLlAgentNumber.setVisibility(View.GONE);

                tvReceipt.setVisibility(View.VISIBLE);
                // The text is a prefix, the count and a suffix; for example, a count of 12 gives
                // the prefix, "12", then the suffix.
                tvReceipt.setText("\u5df2\u5b8c\u6210" + driverInfo.getCompleteTotalCount() + "\u5355");

            } else {
                RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);
                ImageLoader2.with(this).bind(this).load(driverInfo.getImgUrl())
                        .apply(options)
                        .into(ivHead);
                tvName.setText(driverInfo.getName());
                tvCarNo.setText(driverInfo.getCarNo());
                tvReceipt.setText("\u5df2\u5b8c\u6210" + driverInfo.getCompleteTotalCount() + "\u5355");
                tvCarType.setText(driverInfo.getCarTypeString());
                phone = driverInfo.getMobile();
                // Each capacity value is followed by a unit suffix; for example, 5 gives "5" and
                // then the unit.
                tvA.setText(driverInfo.getMinCarry() + "\u5428");
                tvB.setText(driverInfo.getMaxCarry() + "\u5428");
            }
        }
    }

    /**
     * Posts a form request for one record and binds the reply. carrierDriverId takes precedence
     * over driverId as the key. A non-empty carLinkId is also sent and selects
     * GET_CAR_LINK_DETAIL; otherwise GET_AGENT_CAR_DETAIL is used. For example, carrierDriverId
     * "", driverId "7" and carLinkId "9" send driverId=7 and carLinkId=9 to GET_CAR_LINK_DETAIL.
     */
    public void loadDriverInfo() {
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        if (!carrierDriverId.equals("")) {
            params.put("carrierDriverId", carrierDriverId);
        } else {
            params.put("driverId", driverId);
        }

        if (!carLinkId.equals("")) {
            params.put("carLinkId", carLinkId);
            url = ApiEndpoints.GET_CAR_LINK_DETAIL;
        } else {
            url = ApiEndpoints.GET_AGENT_CAR_DETAIL;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(url);

        // RequestSigner.sign is given the map only after both branches have put their keys in it.
        RequestSigner.sign(params);
        builder.params(params).build().execute(new ResponseCallback<CommonResponse<DriverInfo>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<DriverInfo> response, int id) {
                response.toString();
                if (!response.isSuccess()) {
                    DriverInfo driverInfo = response.getData();
                    if (driverInfo != null) {
                        // Data with state "1" is bound and the call permission is then requested;
                        // any other state shows the data's message as a toast, and null data does
                        // nothing.
                        String state = driverInfo.getState();
                        if ("1".equals(state)) {
                            bindDriverInfo(driverInfo);
                            requestCallPermission();
                        } else {
                            showToast(driverInfo.getMessage());
                        }
                    }
                }
            }
        });
    }
}
