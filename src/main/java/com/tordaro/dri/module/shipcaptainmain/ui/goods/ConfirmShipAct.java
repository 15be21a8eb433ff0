/*
 * Shows a paged list of drivers and vehicles linked to a source, lets the user select one row
 * (checkedMode "0") or several (checkedMode "1"), and submits the assignment to the batch order
 * endpoint. initParams reads the source and mode from the intent extras. requestData and the
 * search controls call loadShipLinks, which posts a signed request and passes the returned list to
 * onDataLoaded. Checkbox listeners in the adapter update the selection fields; in single mode they
 * post a ConfirmDriverEvent, and onConfirmDriverEvent turns it into distributeDriverId and
 * carLinkId. The confirm button calls confirmDistribute("1"), and a server state of "3" asks the
 * user whether to resubmit with "0".
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarManageLink;
import com.tordaro.dri.module.shipcaptainmain.entity.ConfirmDriverEvent;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipInfoAct;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.iflashbuy.library.widget.CustomDialog;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmShipAct extends BaseListActivity<CarManageLink.ShipLinkListBean> {

    public String sourceId;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    public String distributeDriverId;// 选中司机ID（单选模式）
    /**
     * Multi-select only: a checked row appends one entry to this list and one to
     * selectedCarLinkIds, so index i in each list comes from the same row; confirmDistribute joins
     * both lists with commas.
     */
    public List<String> selectedDriverIds = new ArrayList<>();// 选中司机ID集合（多选模式）
    public List<String> selectedCarLinkIds = new ArrayList<>();// 选中车辆关联ID集合（多选模式）
    public String selectedDate = "";// 选择的日期
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.but_seek)
    Button mButSeek;
    public String searchKeyword = "";// 搜索关键词
    /**
     * -1 means no row is selected in single mode; both requestData and unchecking the selected row
     * reset it to -1.
     */
    public int checkedPosition = -1;
    public String carLinkId = "";
    public String isTon = "";
    public String agentSourceId = "";
    public String receiveId = "";
    /**
     * Only "1" turns on multi-select. Any other value, including the default "", takes the
     * single-select branch in the listener and in confirmDistribute, but convert restores the
     * saved check state only when the value is exactly "0".
     */
    public String checkedMode = "";// 分配模式：0-单选，1-多选

    @Override
    public int getLayoutResId() {
        return R.layout.act_confirm_driver_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "分配车辆";
    }

    @Override
    public void initParams() {
        // The other extras are read only when sourceId is present, so without it every field keeps
        // its default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("sourceId")) {
                sourceId = bundle.getString("sourceId");
                isTon = bundle.getString("isTon");
                if (bundle.containsKey("agentSourceId")) {
                    agentSourceId = bundle.getString("agentSourceId");
                }
                if (bundle.containsKey("receiveId")) {
                    receiveId = bundle.getString("receiveId");
                }
                if (bundle.containsKey("Checked")) {
                    checkedMode = bundle.getString("Checked");
                }
            }
        }
    }

    // 选中状态适配器
    @Override
    public ItemAdapter<CarManageLink.ShipLinkListBean> createAdapter() {
        return new ItemAdapter<CarManageLink.ShipLinkListBean>(R.layout.item_confirm_driver) {
            @Override
            public void convert(ViewHolder holder, final CarManageLink.ShipLinkListBean item, final int position) {
                holder.setText(R.id.tv_driver, item.getName());
                holder.setText(R.id.tv_ship_name, item.getCarNo());
                holder.setText(R.id.tv_ship_no, item.getMobile());
                holder.setText(R.id.tv_ship_type, item.getCarTypeString());
                holder.setText(R.id.tv_ajzz, item.getMinCarry());
                holder.setText(R.id.tv_bjzz, item.getMaxCarry());

                CheckBox checkBox = holder.getView(R.id.cb_choose);

                // 设置默认选中状态
                if (checkedMode.equals("0")) {
                    if (checkedPosition == position) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The listener closes over this row's item and position, so it always
                        // updates the selection for the row it was bound to.
                        if (checkedMode.equals("1")) {
                            // 多选模式

                            if (isChecked) {
                                // Both ids are added together so the two lists stay the same
                                // length, and each entry lines up with the same row in
                                // confirmDistribute.
                                selectedDriverIds.add(item.getId());
                                selectedCarLinkIds.add("" + item.getCarLinkId());
                                ConfirmShipAct.this.adapter.refresh();
                            } else {
                                // 取消选中时移出集合
                                for (int i = 0; i < selectedDriverIds.size(); i++) {
                                    if (selectedDriverIds.get(i).equals(item.getId())) {
                                        selectedDriverIds.remove(i);
                                    }
                                }
                                for (int i = 0; i < selectedCarLinkIds.size(); i++) {
                                    if (selectedCarLinkIds.get(i).equals(item.getCarLinkId())) {
                                        selectedCarLinkIds.remove(i);
                                    }
                                }
                            }
                        } else {
                            // Example: row 0 is selected and the user checks row 2.
                            // checkedPosition becomes 2, and the refresh redraws row 0 as
                            // unchecked. The event then hands row 2's driver and car link ids to
                            // onConfirmDriverEvent.
                            if (isChecked) {
                                setCheckedPosition(position);
                                ConfirmShipAct.this.adapter.refresh();
                                // 使用EventBus传出选中bean
                                EventBus.getDefault().post(new ConfirmDriverEvent(checkBox.isChecked(), item.getId(), item.getCarLinkId()));
                            } else {
                                // During a redraw, the previous row gets setChecked(false) and
                                // fires this branch with its old position. The guard clears the
                                // selection only when the selected row itself is unchecked, so the
                                // new selection survives.
                                if (checkedPosition == position) {
                                    checkedPosition = -1;
                                    distributeDriverId = "";
                                    carLinkId = "";
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
    }

    @Override
    public Type getItemType() {
        return null;
    }

    /**
     * The request uses the page and pageSize inherited from the base list, a keyWord, and a fixed
     * state "2". An error response, a null data object, or a network error leaves the list as it
     * is. An exception thrown while the list is read calls onDataLoaded(null).
     */
    public void loadShipLinks(final String keyword) {
        String url = ApiEndpoints.GET_AGENT_DRIVER_CAR_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", "2");
        SignedPostRequests.signAndBuild(params,
                        PostParams.buildPostWithParams(params, "sourceId", sourceId, "keyWord", keyword).url(url),
                        params)
                .execute(new ResponseCallback<CommonResponse<CarManageLink>>(this) {
                    @Override
                    public void onResponse(CommonResponse<CarManageLink> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            try {
                                final CarManageLink shipLink = response.getData();
                                if (shipLink != null) {
                                    onDataLoaded(shipLink.getShipLinkList());
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        // "1" marks a first attempt; only the continue button in the state "3" dialog resubmits
        // with "0".
        confirmDistribute("1");
    }

    /**
     * 确认分配，isFirst 为 "0" 表示用户已确认继续接单
     */
    public void confirmDistribute(String isFirst) {
        // The request is sent only when the current mode has a selection; otherwise the same toast
        // is shown and the method returns.
        if (checkedMode.equals("1")) {
            int num = selectedDriverIds.size();
            if (num <= 0) {
                showToast("请先选择车辆");
                return;
            }
        } else {
            if (TextUtils.isEmpty(distributeDriverId)) {
                showToast("请先选择车辆");
                return;
            }
        }

        String url = ApiEndpoints.TAKE_ORDER_BATCH;
        HashMap<String, String> params = new HashMap<>();
        String isFirstStr = "";
        String carLinkIdStr = "";
        String distributeDriverIdStr = "";
        if (checkedMode.equals("1")) {

            // 多选模式，以逗号拼接
            for (int i = 0; i < selectedDriverIds.size(); i++) {
                distributeDriverIdStr += selectedDriverIds.get(i) + ",";
                isFirstStr += isFirst + ",";
            }

            for (int i = 0; i < selectedCarLinkIds.size(); i++) {
                carLinkIdStr += selectedCarLinkIds.get(i) + ",";
            }

            // 去掉末尾的逗号
            if (!TextUtils.isEmpty(distributeDriverIdStr)) {
                carLinkIdStr = carLinkIdStr.substring(0, carLinkIdStr.length() - 1);
            }

            if (!TextUtils.isEmpty(distributeDriverIdStr)) {
                distributeDriverIdStr = distributeDriverIdStr.substring(0, distributeDriverIdStr.length() - 1);
            }

            if (!TextUtils.isEmpty(isFirstStr)) {
                isFirstStr = isFirstStr.substring(0, isFirstStr.length() - 1);
            }

            params.put("carLinkId", carLinkIdStr);
            params.put("distributeDriverId", distributeDriverIdStr);
            params.put("isFirst", isFirstStr);
        } else {
            params.put("distributeDriverId", distributeDriverId);
            params.put("isFirst", isFirst);
            params.put("carLinkId", carLinkId);
        }
        params.put("sourceId", sourceId);
        // The price is always sent as "0". receiveId and agentSourceId are added only when they
        // are non-null and non-empty.
        params.put("distributePrice", "0");
        if (receiveId != null) {
            if (!receiveId.equals("")) {
                params.put("receiveId", receiveId);
            }
        }
        if (agentSourceId != null) {
            if (!agentSourceId.equals("")) {
                params.put("agentSourceId", agentSourceId);
            }
        }

        // The button stays unclickable while the request is pending. Both callbacks turn it back
        // on, so a failed request does not leave the button disabled.
        btnConfirm.setClickable(false);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(url), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        btnConfirm.setClickable(true);
                        if (!response.isError()) {
                            final Commonbase shipLink = response.getData();
                            // States "1" and "2" both open SuccessActivity with the server
                            // message, as type "2" and "3", and close this screen. State "3" asks
                            // for confirmation. Any other state only shows the message, and an
                            // error response shows nothing.
                            if (shipLink != null && "1".equals(shipLink.getState())) {
                                showToast(shipLink.getMessage());
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("info", shipLink.getMessage());
                                ActivityNavigator.start(ConfirmShipAct.this.context, SuccessActivity.class, bundle);
                                finish();
                            } else if (shipLink != null && "2".equals(shipLink.getState())) {
                                showToast(shipLink.getMessage());
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "3");
                                bundle.putString("info", shipLink.getMessage());
                                ActivityNavigator.start(ConfirmShipAct.this.context, SuccessActivity.class, bundle);
                                finish();
                            } else if (shipLink != null && "3".equals(shipLink.getState())) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ConfirmShipAct.this.context);
                                builder.setMessage(shipLink.getMessage());
                                builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton("继续接单", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The resubmission reads the current selection again and
                                        // marks the attempt with isFirst "0".
                                        confirmDistribute("0");
                                    }
                                });
                                builder.create().show();
                            } else if (shipLink != null) {
                                showToast(shipLink.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnConfirm.setClickable(true);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseDateEvent(ChoseDateEvent event) {
        // 日期选择事件
        selectedDate = event.getDate();
        // Selecting a date stores it and immediately submits the current selection as a first
        // attempt.
        confirmDistribute("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmDriverEvent(ConfirmDriverEvent event) {
        // 选中新的司机
        if (event.isChecked()) {
            distributeDriverId = event.getDriverId();
            carLinkId = event.getCarLinkId();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding fills the @BindView fields and wires the confirm click to btnConfirm.
        ButterKnife.bind(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                loading = true;
                // An empty keyword resets paging to page 1. A non-empty keyword is searched from
                // the page currently held in page.
                if (searchKeyword.isEmpty()) {
                    page = 1;
                }
                loadShipLinks(searchKeyword);
            }
        });

        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键触发搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loading = true;
                    if (mEtSeek.getText().toString().trim().isEmpty()) {
                        page = 1;
                    }
                    loadShipLinks(mEtSeek.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Opens ShipInfoAct for the tapped row's driver id, with openType "4".
        bundle.putString("driverId", ((CarManageLink.ShipLinkListBean) adapter.getItem(position)).getId());
        bundle.putString("openType", "4");
        ActivityNavigator.start(context, ShipInfoAct.class, bundle);
    }

    @Override
    public void requestData() {
        // A reload clears the single-select state because the rows and positions may change. The
        // multi-select id lists are not touched here.
        loadShipLinks("");
        checkedPosition = -1;
        distributeDriverId = "";
        carLinkId = "";
    }
}
