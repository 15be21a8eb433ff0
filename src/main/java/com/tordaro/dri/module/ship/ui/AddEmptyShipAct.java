/*
 * Screen for publishing an empty-vehicle period, or for editing one when an EmptyCarDate arrives
 * in the intent extras. initParams reads the merchant and the optional record, and bindViews
 * prefills the form from them. Ports are held as "city-area" strings: emptyPort holds one, while
 * globalPortList and otherPortList hold several, and their area parts appear as tags. The city
 * picker returns results under request codes 100, 101 and 102 to fill these, and a WeekEvent sets
 * the free-days text. Submission waits for merchant-auth confirmation, validates the form, posts
 * the fields, and on result type "1" broadcasts a RefreshFindGoodsEvent and closes.
 */
package com.tordaro.dri.module.ship.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.address.ui.ChooseCityAct;
import com.tordaro.dri.module.main.entity.EmptyCarDate;
import com.tordaro.dri.module.main.entity.RefreshFindGoodsEvent;
import com.tordaro.dri.module.ship.entity.WeekEvent;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.widget.LinesEditView;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.iflashbuy.library.widget.androidtagview.TagContainerLayout;
import com.iflashbuy.library.widget.androidtagview.TagView;
import com.suke.widget.SwitchButton;

import dialog.WeekDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import app.prefs.AppPrefs;

public class AddEmptyShipAct extends BaseActivity {

    /**
     * Non-null only when the "emptyShipDate" extra held a record; a non-null value means edit
     * mode.
     */
    public EmptyCarDate emptyCarDate;
    public MerchantInfo merchantInfo;

    @BindView(R.id.ivEmptyPortArrow)
    ImageView ivEmptyPortArrow;
    @BindView(R.id.ivOtherPortArrow)
    ImageView ivOtherPortArrow;
    @BindView(R.id.rlEmptyPort)
    RelativeLayout rlEmptyPort;
    @BindView(R.id.tvOtherPort)
    TextView tvOtherPort;
    @BindView(R.id.tvEmptyPort)
    TextView tvEmptyPort;
    @BindView(R.id.tvOtherPortFlag)
    TextView tvOtherPortFlag;
    @BindView(R.id.tvEmptyPortFlag)
    TextView tvEmptyPortFlag;
    @BindView(R.id.otherPortTag)
    TagContainerLayout otherPortTag;
    @BindView(R.id.tvGloabPortFlag)
    TextView tvGloabPortFlag;
    @BindView(R.id.gloabPortTag)
    TagContainerLayout gloabPortTag;
    /**
     * 创建一个集合，集合中存放的元素类型有String来
     */
    public List<String>gloabPortNames=new ArrayList<>();
    /**
     * Only filled while prefilling from emptyCarDate; picker results add straight to otherPortList
     * and the tag view instead.
     */
    public List<String>otherPortNames=new ArrayList<>();
    @BindView(R.id.rlGloabPort)
    RelativeLayout rlGloabPort;
    @BindView(R.id.rlOtherPort)
    RelativeLayout rlOtherPort;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.tvShipName)
    TextView tvShipName;
    @BindView(R.id.tvShipNameTag)
    TextView tvShipNameTag;
    @BindView(R.id.rlShipName)
    RelativeLayout rlShipName;
    @BindView(R.id.etGloabAddress)
    EditText etGloabAddress;
    @BindView(R.id.tvGloabPort)
    TextView tvGloabPort;
    @BindView(R.id.etEmtpyAddress)
    EditText etEmtpyAddress;
    @BindView(R.id.etLowerWeight)
    EditText etLowerWeight;
    @BindView(R.id.etRemark)
    LinesEditView etRemark;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvTimeTag)
    TextView tvTimeTag;
    @BindView(R.id.tvAddTime)
    TextView tvAddTime;
    @BindView(R.id.sb_goods_push)
    SwitchButton sb_goods_push;
    @BindView(R.id.llLowerWeight)
    LinearLayout llLowerWeight;
    /**
     * Free-days value from the record or the latest WeekEvent; submission reads tvAddTime's text
     * rather than this field.
     */
    public String addTime;
    /**
     * Full "city-area" destination strings that are joined for submission; gloabPortNames holds
     * their area parts, and tag removal deletes the same index from both lists.
     */
    public List<String> globalPortList = new ArrayList<>();
    public List<String> otherPortList = new ArrayList<>();
    /**
     * A single "city-area" string; while it stays empty, submission stops with a prompt.
     */
    public String emptyPort = "";
    public TimePickerView timePicker;


    /**
     * Switched to the edit title in initParams when an existing record is passed in.
     */
    public String title="发布空车期";

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_empty_ship;
    }


    @Override
    public CharSequence getToolbarTitle() {
        return title;
    }

    @Override
    public void initParams() {
        merchantInfo = AppPrefs.getMerchant();
        // Extras may be absent entirely, so they are checked before the key lookup.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("emptyShipDate")) {
                emptyCarDate = (EmptyCarDate) getIntent().getExtras().getSerializable("emptyShipDate");
                if (emptyCarDate != null) {
                    title="修改空车期";
                }
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        initTimePicker();

        if (merchantInfo!=null){
            tvShipName.setText(merchantInfo.getCarNo());
        }
        // The date field starts at today in yyyy-MM-dd form; that text is what gets sent as
        // freeTime.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = format.format(new Date());
        tvTime.setText(currentTime);

        if (emptyCarDate!=null){
            tvAddTime.setText(emptyCarDate.getFreeDays());
            addTime=emptyCarDate.getFreeDays();
            emptyPort=emptyCarDate.getFreePort();
            if (!TextUtils.isEmpty(emptyPort)){
                if (!TextUtils.isEmpty(emptyPort)){
                    // A stored value such as "A-B" shows "B", while emptyPort keeps the full
                    // string; a value without '-' leaves the label untouched.
                    String[] ports = emptyPort.split("-");
                    if (ports!=null&&ports.length>1){
                        tvEmptyPort.setText(ports[1]);
                    }
                }
            }
            if (!TextUtils.isEmpty(emptyCarDate.getDestinationPort())){
                tvGloabPort.setVisibility(View.GONE);
                String destinationPort = emptyCarDate.getDestinationPort();
                // "A-B,C-D" yields globalPortList ["A-B","C-D"] and tag names ["B","D"]; an entry
                // without '-' reaches the list but gets no tag.
                String[] split = destinationPort.split(",");
                if (split!=null&&split.length>=1){
                    for (String s : split) {
                        globalPortList.add(s);
                        String[] portParts = s.split("-");
                        if (portParts!=null&&portParts.length>1){
                            String destPort = portParts[1];
                            gloabPortNames.add(destPort);
                        }
                    }
                    gloabPortNames.size();
                    gloabPortTag.setTags(gloabPortNames);
                }
            }else {
                tvGloabPort.setVisibility(View.VISIBLE);
            }

            // Same comma and dash format as the destinations; tags are set and the hint is hidden
            // only when the field is non-empty.
            if (!TextUtils.isEmpty(emptyCarDate.getOtherFreePort())) {
                String otherFreePort = emptyCarDate.getOtherFreePort();
                String[] otherPorts = otherFreePort.split(",");
                if (otherPorts != null && otherPorts.length >= 1) {
                    for (String s : otherPorts) {
                        otherPortList.add(s);
                        String[] split = s.split("-");
                        if (split != null && split.length>1){
                            String portName = split[1];
                            otherPortNames.add(portName);
                        }
                    }
                }
                tvOtherPort.setVisibility(View.GONE);
                otherPortTag.setTags(otherPortNames);
            }else {
                tvOtherPort.setVisibility(View.VISIBLE);
            }

            // Existing remark, minimum weight and detailed addresses are copied into their inputs
            // unchanged.
            etRemark.setContentText(emptyCarDate.getFreeRemark());

            etLowerWeight.setText(emptyCarDate.getMinWeight());
            etGloabAddress.setText(emptyCarDate.getDestinationPortDetail());
            etEmtpyAddress.setText(emptyCarDate.getFreePortDetail());
        }
        // Only the cross (remove) action does anything; taps, long presses and drags are ignored.
        gloabPortTag.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                //position表示将所点击的tag的位置
                gloabPortTag.removeTag(position);
                // position is an int, so List.remove(int) drops by index and keeps both lists in
                // step with the removed tag.
                gloabPortNames.remove(position);
                globalPortList.remove(position);
            }

        });
        otherPortTag.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The entry at this index leaves otherPortList, which is the list that submission
                // joins.
                otherPortTag.removeTag(position);
                otherPortList.remove(position);
            }
        });
    }

    @OnClick({R.id.tvAddTime})
    public void ontv_1Clicked(View view) {
        // tvAddTime is updated by onWeekEvent when a WeekEvent is received, not by a return value
        // from this call.
        WeekDialogFragment dialogFragment = new WeekDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "weekDialog");
    }

    @OnClick({R.id.tvTime})
    public void ontv_2Clicked(View view) {
        // Passing tvTime makes it the v argument of onTimeSelect, which writes the chosen date
        // there.
        timePicker.show(tvTime);
    }

    @OnClick({R.id.rlEmptyPort})
    public void ontv_3Clicked(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseCityAct.class);
        // Request codes 100, 101 and 102 tell onActivityResult whether the pick is the empty port,
        // a destination or another port.
        startActivityForResult(intent, 100);
    }

    @OnClick({R.id.rlGloabPort})
    public void ontv_4Clicked(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseCityAct.class);
        startActivityForResult(intent, 101);
    }

    @OnClick({R.id.rlOtherPort})
    public void ontv_5Clicked(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseCityAct.class);
        startActivityForResult(intent, 102);
    }

    @OnClick({R.id.btnNext})
    public void ontv_6Clicked(View view) {
        // Submission runs only if the auth check confirms; cancelling does nothing.
        checkMerchantAuth(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitEmptyShip();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //发布空车期
    public void submitEmptyShip() {
        // These locals shadow the view fields of the same names and hold their current text.
        String tvShipName = this.tvShipName.getText().toString();
        String tvTime = this.tvTime.getText().toString();
        String tvAddTime = this.tvAddTime.getText().toString();
        //封装上传参数
        HashMap<String, String> map = new HashMap<>();
        //检查值的空性
        if (TextUtils.isEmpty(tvShipName)) {
            showToast("请输入车牌号");
            return;
        }

        if (TextUtils.isEmpty(tvTime)) {
            showToast("请选择空车日期");
            return;
        }

        // The checks run in order and stop at the first missing value, showing one prompt at a
        // time.
        if (TextUtils.isEmpty(emptyPort)) {
            showToast("请选择空车地");
            return;
        }
        // joinPorts returns an empty string for an empty list, so an empty string here means no
        // destination was chosen.
        if (TextUtils.isEmpty(joinPorts(globalPortList))) {
            showToast("请选择目的地");
            return;
        }
        if (!TextUtils.isEmpty(etGloabAddress.getText().toString())) {
            map.put("destinationPortDetail", etGloabAddress.getText().toString());
        }
        if (!TextUtils.isEmpty(etEmtpyAddress.getText().toString())) {
            map.put("freePortDetail", etEmtpyAddress.getText().toString());
        }
        map.put("carNo", tvShipName);
        // The switch state is sent as "1" when on and "0" when off.
        map.put("isPush", sb_goods_push.isChecked() ? "1" : "0");
        map.put("freeTime", tvTime);
        map.put("freeDays", tvAddTime);
        map.put("freePort", emptyPort);
        map.put("destinationPort", joinPorts(globalPortList));
        if (otherPortList != null && otherPortList.size() > 0) {
            map.put("otherFreePort", joinPorts(otherPortList));
        }
        String etLowerWeight = this.etLowerWeight.getText().toString();
        if (!TextUtils.isEmpty(etLowerWeight)) {
            map.put("minWeight", etLowerWeight);
        }
        String remark = etRemark.getContentText();
        if (!TextUtils.isEmpty(remark)) {
            map.put("freeRemark", remark);
        }
        // The map is given to SignedPostRequests.signAndBuild along with the post builder for
        // UPDATE_CAR_FREE_TIME, and the result is executed with this activity's callback.
        SignedPostRequests.signAndBuild(map, OkHttpUtils
                .post()
                .url(ApiEndpoints.UPDATE_CAR_FREE_TIME), map
        ).execute(new ResponseCallback<CommonResponse<Commonbase>>(AddEmptyShipAct.this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();

                // Nothing happens here for failed responses; success needs both a non-failed
                // response and a type of "1".
                if (!response.isFailed()) {

                    Commonbase baseInfo = response.getData();

                    String type = baseInfo.getType();
                    //type为1表示成功
                    if ("1".equals(type)) {
                        showToast(baseInfo.getMessage());
                        EventBus.getDefault().post(
                                new RefreshFindGoodsEvent()
                        );
                        finish();
                    } else {
                        showToast(baseInfo.getMessage());
                    }
                }

            }

            // Network errors are not handled here, and the form stays as it was.
            @Override
            public void onError(Call request, Exception e, int id) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekEvent(WeekEvent event) {
        // Each event replaces the previous free-days value.
        addTime = event.getVal();
        tvAddTime.setText(addTime);
    }

    //处理城市选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored; on RESULT_OK the intent is read with no null check, so the
        // picker must return one.
        if (resultCode == RESULT_OK) {
            data.getStringExtra("selectProvice");
            String selectCity = data.getStringExtra("selectCity");
            String selectArea = data.getStringExtra("selectArea");
            //当请求码=100表示空车地
            if (requestCode == 100) {
                // City "X" and area "Y" give "X-Y"; this replaces any earlier empty port, and only
                // "Y" is shown.
                String port = String.format("%1$s-%2$s", selectCity, selectArea);
                emptyPort = port;
                tvEmptyPort.setText(selectArea);
            }
            //请求吗=１０1，表示目的地
            if (requestCode == 101) {
                String port = String.format("%1$s-%2$s", selectCity, selectArea);
                // Picking the same city and area twice adds nothing, but the hint is hidden either
                // way.
                if (!globalPortList.contains(port)) {
                    globalPortList.add(port);
                    gloabPortNames.add(selectArea);
                    gloabPortTag.addTag(selectArea);
                }
                tvGloabPort.setVisibility(View.GONE);

            }
            //请求码＝102，表示其它地
            if (requestCode == 102) {
                // The same duplicate rule applies, and only otherPortList and the tag view receive
                // the new port.
                String port = String.format("%1$s-%2$s", selectCity, selectArea);
                if (!otherPortList.contains(port)) {
                    otherPortList.add(port);
                    otherPortTag.addTag(selectArea);
                }
                tvOtherPort.setVisibility(View.GONE);

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //把港口列表用逗号拼接成字符串
    public String joinPorts(List<String> ports) {
        // ["A-B","C-D"] builds "A-B,C-D," and the trailing comma is cut to give "A-B,C-D"; null or
        // empty input returns "".
        String portStr = "";
        if (ports == null || ports.isEmpty()) {
            return portStr;
        }
        for (String item : ports) {
            portStr = portStr + item + ",";
        }
        if (!TextUtils.isEmpty(portStr)) {
            portStr = portStr.substring(0, portStr.length() - 1);
        }
        return portStr;
    }


    private void initTimePicker() {
        // 通过时间选择器，TimePickerBuilder提供了很多接口设置
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            /**

             *
             * @param date 返回当前选中的时间Date
             *
             * @param v 点击确定后返回选中时间所在的View
             */
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both dates are formatted as fixed-width, zero-padded yyyy-MM-dd, so string
                // comparison follows date order; today passes and earlier days are rejected with
                // the field left unchanged.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String timeStr = format.format(date);
                String currentTime = format.format(new Date());

                if (timeStr.compareTo(currentTime) < 0) {
                    showToast("空车日期不能在" + currentTime + "之前");
                    return;
                }

                // v is the view passed to show(), which in this class is always tvTime.
                TextView tvTime = (TextView) v;
                tvTime.setText(format.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                // 传入六个布尔值，代表年、月、日、时、分、秒是否显示
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)  // 以对话框形式显示
                .build();
        // The dialog is present because isDialog(true) was set; it is stretched full width, pinned
        // to the bottom, and given the library's slide animation.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
// 设置左右间距为0
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
// 设置动画效果
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @OnClick(R.id.rl_goods_push)
    public void onPushClicked() {
        // Explains smart push in an informational dialog whose only button closes it; the switch
        // state is not changed here.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("开启智能推送，平台会免费为您匹配一次合适的货源，并推送短信给货主！");
        builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();

    }
}
