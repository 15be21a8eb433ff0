/*
 * Fragment version of the find-goods screen: the same layout, the same first-record display, and
 * the same delete, edit and add actions, hosted in a BaseFragment. It uses getActivity() as the
 * context for navigation and toasts. bindViews installs an immediate pull-to-refresh listener and
 * loads the list. Every load uses the by-driver endpoint, and a non-empty result is stored in
 * emptyShipDate and drawn by bindShipData. Deletes and edits read that stored record, and
 * RESULT_OK for code 100, RefreshFindGoodsEvent and a successful delete all reload.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.goods.ui.FindGoodsListAct;
import com.tordaro.dri.module.main.entity.EmptyCarDate;
import com.tordaro.dri.module.main.entity.EmptyCarDateData;
import com.tordaro.dri.module.main.entity.RefreshFindGoodsEvent;
import com.tordaro.dri.module.ship.ui.AddEmptyShipAct;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.androidtagview.TagContainerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * bindViews uses refreshLayout directly, so the annotated view fields must be bound before it
 * runs.
 */
public class  FindGoodSourceFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_toobar)
    RelativeLayout llToobar;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_one_key_find)
    TextView tvOneKeyFind;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time_flag)
    TextView tvTimeFlag;
    @BindView(R.id.tv_issue_time)
    TextView tvIssueTime;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.ll_free_add)
    LinearLayout llFreeAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gloab_port_tag)
    TagContainerLayout gloabPortTag;
    /**
     * 更新空船时间实体信息
     */
    public EmptyCarDate emptyShipDate;

    /**
     * Port labels for gloabPortTag. They are rebuilt only when a record has a non-empty ports
     * string; otherwise the earlier tags stay.
     */
    public List<String> portNames = new ArrayList<>();

    // 列表数据接口向服务器要求的提交参数
    public int pageNo = 1;
    /**
     * Sent as strings with each load. Neither value changes in this class, so every request asks
     * for page 1 of 10.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_goods;
    }

    @Override
    public void bindViews(View view) {
        // Installed before the first load, so the list can be pulled to reload even when that
        // load is empty or fails. Each bind below replaces it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadEmptyShips();
            }
        });
        // Starts the first load right after the views are bound.
        loadEmptyShips();
    }

    /**
     * 重新绑定页面值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses Activity.RESULT_OK because a fragment has no constant of its own.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadEmptyShips();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 消息更新绑定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(RefreshFindGoodsEvent event) {
        // Runs on the main thread, as its thread mode sets, so the reload's view updates happen
        // there.
        loadEmptyShips();
    }

    /**
     * 一键找货
     */
    @OnClick(R.id.tv_one_key_find)
    public void ontv_1Clicked(View view) {
        ActivityNavigator.startActivity(getActivity(), FindGoodsListAct.class);
    }

    /**
     * 添加空车
     */
    @OnClick(R.id.ll_free_add)
    public void ontv_2Clicked(View view) {
        // Opens AddEmptyShipAct without extras, so it starts without a record to edit.
        ActivityNavigator.startActivity(getActivity(), AddEmptyShipAct.class);
    }

    /**
     * 删除空船
     */
    @OnClick(R.id.iv_del)
    public void ontv_3Clicked(View view) {
        deleteEmptyShip();
    }

    /**
     * 修改空船
     */
    @OnClick(R.id.iv_edit)
    public void ontv_4Clicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("emptyShipDate", emptyShipDate);
        // Passes the stored record under "emptyShipDate"; it is null when no load has succeeded.
        ActivityNavigator.startActivityWithBundle(getActivity(), AddEmptyShipAct.class, bundle);
    }

    /**
     * 删除空船
     */
    public void deleteEmptyShip() {
        HashMap<String, String> map = new HashMap<>();
        // Takes the id from the last successfully loaded record.
        map.put("shipId", String.valueOf(emptyShipDate.getShipId()));
        SignedPostRequests.signAndBuild(map, OkHttpUtils.post()
                .url(ApiEndpoints.DELETE_CAR_FREE_TIME), map)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            Commonbase behavior = response.getData();
                            if (behavior != null) {
                                // The server message is shown for any data-bearing reply. Only
                                // state "1" below reloads the list.
                                ToastUtils.show(getActivity(), behavior.getMessage(), Toast.LENGTH_SHORT);
                            }
                            if (behavior != null && "1".equals(behavior.getState())) {
                                loadEmptyShips();
                            }
                        }
                    }

                    // Delete errors are ignored, with no toast and no change to the views.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 绑定数据
     */
    public void bindShipData(EmptyCarDate data) {
        // 填充数据显示
        tvShipName.setText(data.getShipName());
        // Displays as "loadTime+loadDays天"; for example, "X" and 2 give "X+2天".
        tvLoadTime.setText(data.getLoadTime() + "+" + data.getLoadDays() + "天");
        String freePort = data.getStartPort();
        if (!TextUtils.isEmpty(freePort)) {
            // Shows the piece after the first "-": "A-B" gives "B". Without a "-" the previous
            // start text remains.
            String[] items = freePort.split("-");
            if (items != null && items.length > 1) {
                tvStart.setText(items[1]);
            }
        }
        // Reads the field rather than data; loadEmptyShips passes that same field, so the two
        // match.
        String port = emptyShipDate.getPorts();
        if (!TextUtils.isEmpty(port)) {
            portNames.clear();
            gloabPortTag.removeAllTags();
            // "1-A,2-B,C" gives the tags A and B; entries with no "-" are skipped.
            String[] items = port.split(",");
            if (items != null && items.length >= 1) {
                for (String item : items) {
                    String[] portParts = item.split("-");
                    if (portParts != null && portParts.length > 1) {
                        portNames.add(portParts[1]);
                    }
                }
                gloabPortTag.setTags(portNames);
            }
        }
        // Every "-" becomes "/", so "a-b-c" shows "a/b/c". A null issueDate throws here;
        // loadEmptyShips swallows that in its catch, and the refresh setup below is skipped, so
        // the one from bindViews stays.
        tvIssueTime.setText(data.getIssueDate().replace("-", "/"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Delays the reload by 150 ms on the refresh layout's view, so the request starts
                // after the refresh gesture has been handled.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadEmptyShips();
                    }
                }, 150);
            }
        });
        // Load-more is disabled once a record is shown, since only one page is requested.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 加载空闲车辆
     */
    public void loadEmptyShips() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        // Always uses the by-driver list endpoint, with no role check.
        SignedPostRequests.signAndBuild(map, OkHttpUtils.post()
                .url(ApiEndpoints.GET_CAR_LIST_BY_DRIVER), map)
                .execute(new ResponseCallback<CommonResponse<EmptyCarDateData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<EmptyCarDateData> response, int id) {
                        // Animations are finished first, so they stop even if binding throws
                        // inside the catch below.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A null or error response leaves the panels and the stored record
                        // unchanged.
                        if (response != null && !response.isError()) {
                            try {
                                EmptyCarDateData data = response.getData();
                                if (data != null) {
                                    if (data.getList() != null && data.getList().size() > 0) {
                                        llFreeAdd.setVisibility(View.GONE);
                                        llFree.setVisibility(View.VISIBLE);
                                        // Only the first entry is kept; later entries are not
                                        // shown.
                                        emptyShipDate = data.getList().get(0);
                                        bindShipData(emptyShipDate);
                                    } else {
                                        // An empty list shows the add panel, while emptyShipDate
                                        // keeps whatever it held before.
                                        llFreeAdd.setVisibility(View.VISIBLE);
                                        llFree.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A reply with no data is handled like an empty list.
                                    llFreeAdd.setVisibility(View.VISIBLE);
                                    llFree.setVisibility(View.GONE);
                                }
                            } catch (Exception ignore) {

                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure both the refresh and load-more animations are stopped, and
                        // the panels keep their last state.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }
}
