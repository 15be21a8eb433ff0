/*
 * Shows a paged, searchable list of drivers and fleets for one goods source and sends the user's
 * pick back to the calling screen as an activity result. The launch extras set the source id and
 * the single- or multi-select mode. Searching resets to page 1 and posts a signed request, and the
 * rows go to the base list through onDataLoaded. In single mode, checking a row stores its id,
 * plate or captain name, role and car-link id in fields. In multi mode, each checked row adds an
 * AgentConfirmBean to selectedBeans. The confirm button or a ChoseDateEvent calls submitSelection,
 * which builds the result Intent and finishes.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.AgentConfirmBean;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipLink;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipLinkData;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipInfoAct;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分配司机列表页
 */
public class AgentConfirmCarAct extends BaseListActivity<ShipLink> {

    /**
     * Made unclickable in submitSelection just before the result is set, so a second tap during
     * finish cannot submit again.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    public String sourceId;//货源ID
    /**
     * Only "1" gives single-select rendering in the adapter, and submitSelection joins
     * selectedBeans only when the value is "2".
     */
    public String sourceModel = "1";//1、单选，2、多选（默认1）
    /**
     * Sent back as the "size" extra: 1 in single mode, or the number of beans in multi mode.
     */
    public int selectCount;//选择的数量

    /**
     * A bean is added when a row is checked and removed by id when it is unchecked; isBeanSelected
     * scans this list to restore checkboxes on recycled rows.
     */
    public List<AgentConfirmBean> selectedBeans = new ArrayList<>();//被选中的司机数据(多选)
    /**
     * Written by onChoseDateEvent but never put into the result Intent.
     */
    public String choseDate = "";//选择日期
    /**
     * Only the search button stores the keyword here; the Enter-key path passes the trimmed text
     * straight to requestShipLinks.
     */
    public String keyWord = "";
    public String roleNum = "";
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.but_seek)
    Button mButSeek;

    /**
     * -1 means no row is checked; it is an adapter position, so requestData resets it whenever the
     * list is reloaded.
     */
    public int selectedPosition = -1;//被选中的位置(单选)
    /**
     * Single mode holds one id; in multi mode submitSelection appends the bean ids, e.g. beans "a"
     * and "b" give "a,b".
     */
    public String selectedDriverIds = "";//被选中的司机Id，逗号分隔
    /**
     * Each entry is the car plate for role "2" rows and the captain name otherwise, in the same
     * order as selectedDriverIds.
     */
    public String selectedCarNo = "";//被选中的车牌号，逗号分隔
    /**
     * One entry per selection: the row's car-link id when its role is "2", otherwise "0".
     */
    public String carLinkIds = "";

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_confirm_driver_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "分配司机";
    }

    @Override
    public void initParams() {
        // Without extras, sourceId stays null and sourceModel keeps its default "1".
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("sourceId")) {
                sourceId = getIntent().getExtras().getString("sourceId");
            }
            if (getIntent().getExtras().containsKey("sourceModel")) {
                sourceModel = getIntent().getExtras().getString("sourceModel");
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = EditTextUtils.getTrimmedText(mEtSeek);
                loading = true;
                // A search from the button always starts from page 1.
                page = 1;
                requestShipLinks(keyWord);
            }
        });
        // Runs the search only on ACTION_DOWN, so one Enter press does not fire twice on key down
        // and key up; returning false leaves the key to the EditText's default handling.
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            loading = true;
                            page = 1;
                            requestShipLinks(mEtSeek.getText().toString().trim());
                        }

                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // Old positions and ids would not match the reloaded rows, so the single-mode selection is
        // cleared first; the empty keyword means a reload drops any search text.
        selectedPosition = -1;
        selectedDriverIds = "";
        selectedCarNo = "";
        requestShipLinks("");
    }

    public void requestShipLinks(String keyWord) {
        // page and pageSize come from BaseListActivity, and state is fixed at "2"; sourceId and
        // keyWord are added as post params, and the request is signed over bizparams.
        Map<String, String> bizparams = new HashMap<>();
        bizparams.put("pageNum", String.valueOf(page));
        bizparams.put("pageSize", String.valueOf(pageSize));
        bizparams.put("state", "2");
        SignedPostRequests.signAndBuild(bizparams, PostParams.buildPostWithParams(bizparams, "sourceId", sourceId, "keyWord", keyWord).url(ApiEndpoints.GET_AGENT_DRIVER_CAR_LIST), bizparams).execute(new ResponseCallback<CommonResponse<ShipLinkData>>(this) {
            @Override
            public void onResponse(CommonResponse<ShipLinkData> response, int id) {
                response.toString();
                // The rows are handed to onDataLoaded only inside this branch; if reading the data
                // throws, null is passed, the same as in onError.
                if (!response.isSuccess()) {
                    try {
                        ShipLinkData data = response.getData();
                        if (data != null) {
                            onDataLoaded(data.getShipLinkList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                e.toString();
                onDataLoaded(null);
            }
        });
    }

    @Override
    public ItemAdapter<ShipLink> createAdapter() {
        return new ItemAdapter<ShipLink>(R.layout.item_confirm_driver) {
            @Override
            public void convert(ViewHolder holder, ShipLink item, final int position) {

                // Role "2" rows show name, plate, mobile, car type and min/max carry; other rows
                // show the captain name and the row name and hide the car fields. Both branches
                // set visibility because recycled views keep their earlier state.
                if (item.getRoleNum().equals("2")) {
                    holder.setText(R.id.tv_name, "姓名:");
                    holder.setText(R.id.tv_driver, item.getName());
                    holder.setText(R.id.tv_ship_name, item.getCarNo());
                    holder.setText(R.id.tv_ship_no, item.getMobile());
                    holder.setText(R.id.tv_ship_type, item.getCarTypeString());
                    holder.setText(R.id.tv_ajzz, item.getMinCarry());
                    holder.setText(R.id.tv_bjzz, item.getMaxCarry());
                    holder.setVisibility(R.id.tv_typeship, View.VISIBLE);
                    holder.setVisibility(R.id.tv_ship_type, View.VISIBLE);
                    holder.setVisibility(R.id.ll_zzA, View.VISIBLE);
                    holder.setVisibility(R.id.ll_zzB, View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_name, "车队名:");
                    holder.setText(R.id.tv_shipname, "姓名:");
                    holder.setText(R.id.tv_driver, item.getCaptainName());
                    holder.setText(R.id.tv_ship_name, item.getName());
                    holder.setText(R.id.tv_ship_no, item.getMobile());
                    holder.setVisibility(R.id.tv_typeship, View.GONE);
                    holder.setVisibility(R.id.tv_ship_type, View.GONE);
                    holder.setVisibility(R.id.ll_zzA, View.GONE);
                    holder.setVisibility(R.id.ll_zzB, View.GONE);
                }

                LinearLayout lltDriver = holder.getView(R.id.ll_confirm_driver);
                // Reads the item through adapter.getItem(position) at click time and opens
                // ShipInfoAct with that id, openType "2" and the row's role.
                lltDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle arguments = new Bundle();
                        arguments.putString("driverId", ((ShipLink) adapter.getItem(position)).getId());
                        arguments.putString("openType", "2");
                        arguments.putString("roleNum", ((ShipLink) adapter.getItem(position)).getRoleNum());
                        ActivityNavigator.start(context, ShipInfoAct.class,arguments);
                    }
                });

                CheckBox cbDriver = holder.getView(R.id.cb_choose);
                // Views are recycled, so in single mode the checked state is always re-derived
                // from selectedPosition. In multi mode it is re-derived from selectedBeans.
                cbDriver.setOnCheckedChangeListener(null);
                if (sourceModel.equals("1")) {
                    if (selectedPosition == position) {
                        cbDriver.setChecked(true);
                    } else {
                        cbDriver.setChecked(false);
                    }
                } else {
                    cbDriver.setChecked(isBeanSelected(item.getId()));
                }
                cbDriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (sourceModel.equals("1")) {
                            if (isChecked) {
                                // 单选
                                setSelectedPosition(position);
                                // refresh re-binds every row, so the previously checked box is
                                // redrawn as unchecked from selectedPosition; its listener is null
                                // during binding, so no uncheck callback clears the new choice.
                                adapter.refresh();

                                selectedDriverIds = item.getId();
                                if (item.getRoleNum().equals("2")) {      //roleNum为2取车牌号，否则取车队名
                                    selectedCarNo = item.getCarNo();
                                } else {
                                    selectedCarNo = item.getCaptainName();
                                }


                                roleNum = item.getRoleNum();
                                // Non-role-2 rows have no car link here, so "0" is stored as a
                                // placeholder id.
                                if (roleNum.equals("2")) {
                                    carLinkIds = item.getCarLinkId();
                                }else {
                                    carLinkIds = "0";
                                }

                            } else {
                                // Only unchecking the selected row clears the state; e.g. with
                                // selectedPosition 3, unchecking row 3 resets the position to -1
                                // and empties every field.
                                if (selectedPosition == position) {
                                    selectedPosition = -1;
                                    selectedDriverIds = "";
                                    selectedCarNo = "";
                                    roleNum = "";
                                    carLinkIds = "";
                                }
                            }
                        } else {
                            if (isChecked) {
                                // 多选

                                if (item.getRoleNum().equals("2")) {      //roleNum为2取车牌号，否则取车队名
                                    selectedBeans.add(new AgentConfirmBean(item.getId(), item.getCarNo(), item.getRoleNum(), item.getCarLinkId()));
                                } else {
                                    selectedBeans.add(new AgentConfirmBean(item.getId(), item.getCaptainName(), item.getRoleNum(), item.getCarLinkId()));
                                }
                                adapter.refresh();
                            } else {
                                // Removes every bean with this row's id; iterating backwards keeps
                                // the indices still to be visited valid after each remove.
                                for (int i = selectedBeans.size() - 1; i >= 0; i--) {
                                    if (selectedBeans.get(i).getId().equals(item.getId())) {
                                        selectedBeans.remove(i);
                                    }
                                }
                            }
                        }
                    }
                });


            }
        };
    }

    private boolean isBeanSelected(String id) {
        for (AgentConfirmBean bean : selectedBeans) {
            if (bean.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread by EventBus; after storing the date it submits exactly like the
     * confirm button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseDateEvent(ChoseDateEvent event) {
        this.choseDate = event.getDate();
        submitSelection("1");
    }

    @Override
    public Type getItemType() {
        return null;
    }

    /**
     * Called through the debouncing listener installed by AgentConfirmCarAct_ViewBinding.
     */
    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        submitSelection("1");
    }


    public void submitSelection(String way) {
        // Joins the beans in list order and puts a comma after every entry except the last. E.g.
        // A(id 1, role 2, link 9) and B(id 2, role 1) give ids "1,2" and carLinkIds "9,0".
        if (sourceModel.equals("2")) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (i == selectedBeans.size() - 1) {          // selectedDriverIds拼接
                    selectedDriverIds += selectedBeans.get(i).getId();
                    selectedCarNo += selectedBeans.get(i).getShipName();
                    if (selectedBeans.get(i).getRoleNum().equals("2")) {
                        carLinkIds += selectedBeans.get(i).getCarLinkId();
                    }else {
                        carLinkIds += "0";
                    }
                } else {
                    selectedDriverIds += selectedBeans.get(i).getId() + ",";
                    selectedCarNo += selectedBeans.get(i).getShipName() + ",";
                    if (selectedBeans.get(i).getRoleNum().equals("2")) {
                        carLinkIds += selectedBeans.get(i).getCarLinkId()+ ",";
                    }else {
                        carLinkIds += "0,";
                    }
                }
            }
            selectCount = selectedBeans.size();           //selectCount 司机数量
        } else {
            selectCount = 1;//单选
        }

        // Covers both modes: no checked row, or an empty selectedBeans, leaves the ids empty, so a
        // toast is shown and the screen stays open.
        if (TextUtils.isEmpty(selectedDriverIds)) {
            showToast("请先选择司机");

            return;
        }

        btnConfirm.setClickable(false);
        Intent intent = new Intent();
        // These extra keys ("selectDri", "CarNo", "roleNum", "carLinkId", "size") are what the
        // caller reads in its activity result.
        intent.putExtra("selectDri", selectedDriverIds);
        intent.putExtra("CarNo", selectedCarNo);
        intent.putExtra("roleNum", roleNum);
        intent.putExtra("carLinkId", carLinkIds);
        intent.putExtra("size", selectCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields listed in AgentConfirmCarAct_ViewBinding; the required views must
        // already be in the content view, or the lookup throws.
        ButterKnife.bind(this);
    }

}
