/*
 * Runs a searchable, paged list screen of driver service parties and lets the user delete, approve
 * or reject them. A search (button or Enter key) or a reload from the base class calls
 * loadAgentList, which posts the current page and the seekKeyword field to GET_AGENT_LIST and
 * hands the entries to onDataLoaded. Each row shows the party's fields and status. Tapping a row
 * in state 1 opens the approve/reject dialog, and any other row opens ShipInfoAct. The row's
 * delete button opens a confirm dialog that calls deleteAgent. The audit and delete calls, and any
 * FinishEvent, end in refresh().
 */
package com.tordaro.dri.module.main.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.main.entity.AgebtListBean;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.AddShipActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipInfoAct;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import org.greenrobot.eventbus.Subscribe;

import com.tordaro.dri.module.shipcaptainmain.entity.FinishEvent;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

/**
 * @Desc 司机服务方管理
 */

public class AgentManageAct extends BaseDeleteListActivity<AgebtListBean.AgentListBean>{

    @BindView(R.id.iv_left)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.swipe_list_view)
    SwipeListView listView;
    @BindView(R.id.empty_view)
    EmptyLayout errorLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.button_seek)
    Button mButSeek;
    @BindView(R.id.et_seek)
    EditText mEtSeek;

    /**
     * Starts empty, so the first load sends an empty keyWord; loadData keeps reusing the last
     * searched text until a new search replaces it.
     */
    public String seekKeyword = "";
    /**
     * Holds the data of the last non-failed list response; stays null until one arrives.
     */
    public AgebtListBean agentListBean = null;

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_agent_manage_list;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seekKeyword is updated by this button and by the Enter-key path below.
                seekKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                // Sets the inherited refresh flag before the request, so the coming result belongs
                // to a new search rather than the next page.
                isRefreshing = true;
                // A new search always starts from the first page.
                page = 1;
                loadAgentList(seekKeyword); // 获取司机服务方列表
            }
        });
        mEtSeek.setHint("请输入司机服务方或司机服务方姓名");
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    seekKeyword = mEtSeek.getText().toString().trim();
                    isRefreshing = true;
                    page = 1;
                    loadAgentList(seekKeyword);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal key handling.
                return false;
            }
        });
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "司机服务方管理";
    }

    @Override
    public void clickRightTextView(View v) {

        // The right toolbar text opens AddShipActivity.
        ActivityNavigator.startActivity(context, AddShipActivity.class);
    }

    @Override
    public void loadData() {
        // Paging and refresh come through here, so they use the current page and the stored
        // search text.
        loadAgentList(seekKeyword);
    }

    /**
     * Runs on the main thread. Any FinishEvent triggers a reload so rows changed on another
     * screen show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(FinishEvent ev) {

        refresh();
    }

    /**
     * Requests the current page with the given keyword; callers starting a new search reset page
     * to 1 first. Page size is fixed at 20.
     */
    private void loadAgentList(String keyword) {

        // Only pageNum goes into baseParam first; pageSize and keyWord are added through
        // buildPostWithParams, and baseParam is passed to both that builder and signAndBuild.
        HashMap baseParam = new HashMap<>();
        baseParam.put("pageNum", String.valueOf(page));

        SignedPostRequests.signAndBuild(baseParam, PostParams.buildPostWithParams(baseParam,
                "pageSize", "20",
                "keyWord", keyword).url(ApiEndpoints.GET_AGENT_LIST), baseParam)
                .execute(new ResponseCallback<CommonResponse<AgebtListBean>>(this) {
            @Override
            public void onResponse(CommonResponse<AgebtListBean> response, int id) {

                response.toString();

                // A failed response changes nothing here, so the rows already on screen stay.
                if (!response.isFailed()) {
                    try {
                        agentListBean = response.getData();
                        // A data object whose agent list is null skips onDataLoaded entirely.
                        if (agentListBean.getAgentList() != null) {
                            onDataLoaded(agentListBean.getAgentList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
                // On a network error only the pull-to-refresh indicator is stopped; the null check
                // covers a view that is not bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * type 1 builds the delete prompt and type 2 the approve/reject prompt; any other type leaves
     * all three strings empty, and both buttons then only dismiss.
     */
    public final void showConfirmDialog(final String agentId, final int type) {

        String dialogMsg = "";
        String cancelStr = "";
        String confirmStr = "";
        if (type == 1) {  // 确认要删除司机服务方

            dialogMsg = "温馨提示\n您是否确定删除该司机服务方？";
            cancelStr = "取消";
            confirmStr = "确定";
        } else if (type == 2) { // 是否同意司机服务方申请

            dialogMsg = "是否同意司机服务方申请";
            cancelStr = "不同意";
            confirmStr = "同意";
        }

        final CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(dialogMsg);
        // For type 2 the negative button rejects the application (state "2"); for type 1 it only
        // cancels.
        builder.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 2) {

                    updateAgentState(agentId, "2");
                }
                dialog.dismiss();
            }
        });
        // The positive button deletes for type 1 and approves (state "1") for type 2, then
        // dismisses.
        builder.setPositiveButton(confirmStr, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    deleteAgent(agentId);
                } else if (type == 2) {

                    updateAgentState(agentId, "1");
                }

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void deleteAgent(String agentId) {

        // The party id is sent under the key "derverId".
        HashMap params = MapUtils.of("derverId", agentId);

        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.DELETE_AGENT), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {

                response.toString();

                if (!response.isFailed()) {

                    Commonbase commonbase = response.getData();
                    // Only a state of "1" reloads the list, but the server's message is shown as a
                    // toast in every non-failed case.
                    if ("1".equals(commonbase.getState())) {

                        refresh();
                    }

                    showToast(commonbase.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void updateAgentState(String agentId, final String state) {

        // state is "1" to approve or "2" to reject, as passed in by showConfirmDialog.
        HashMap params = MapUtils.of("agentId",
                agentId, "state", state);

        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.DRIVER_AUDIT), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {

                response.toString();

                if (!response.isFailed()) {

                    Commonbase commonbase = response.getData();
                    if ("1".equals(commonbase.getState())) {

                        // On success the toast depends on which decision was sent: "1" gives the
                        // submitted-for-review text, anything else the rejected text.
                        if(state.equals("1")){
                            showToast("已提交确认司机服务方申请，请等待我司审核。");
                        }else {
                            showToast("司机服务方申请已驳回");
                        }
                        refresh();
                    }else {
                        showToast(commonbase.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields above to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public ItemAdapter createAdapter() {


        // Each row is built from item_agent_manage.
        return new ItemAdapter<AgebtListBean.AgentListBean>(R.layout.item_agent_manage) {


            @Override
            public void convert(ViewHolder holder, final AgebtListBean.AgentListBean agent, final int position) {

                holder.setText(R.id.tv_agent, "司机服务方： " + agent.getAgent());
                holder.setText(R.id.tv_agent_name, "司机服务方姓名： " + agent.getAgentName());
                holder.setText(R.id.tv_phone, "手机号： " + agent.getPhone());
                RelativeLayout llDriver = holder.getView(R.id.ll_driver);
                llDriver.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // State 1 means pending, so the tap opens the approve/reject dialog with
                        // the numeric id turned into a string. Other states open the detail screen
                        // with the whole entry and openType "3".
                        if (agent.getState() == 1) {

                            showConfirmDialog(agent.getId() + "", 2);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", agent);
                            bundle.putString("openType", "3");
                            ActivityNavigator.startActivityWithBundle(context, ShipInfoAct.class, bundle);
                        }
                    }
                });

                // Maps state 1, 2 and 6 to their labels. Any other value, including 0, shows the
                // undefined label.
                int status = agent.getState();
                switch (status) {

                    case 1:
                        holder.setText(R.id.tv_status, "待处理");
                        break;
                    case 2:
                        holder.setText(R.id.tv_status, "已绑定");
                        break;
                    case 6:
                        holder.setText(R.id.tv_status, "待审核");
                        break;
                    default:
                        holder.setText(R.id.tv_status, "未定义");
                        break;
                }

                Button btDelete = holder.getView(R.id.btn_delete);
                btDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Reads the item from the adapter at the row's position at click time
                        // rather than using the captured agent.
                        final String agentId = "" + ((AgebtListBean.AgentListBean) adapter.getItem(position)).getId();
                        showConfirmDialog(agentId, 1);
                        // The dialog does not block, so the swiped-open row closes while the
                        // dialog is still showing.
                        adapter.closeOpenItems();
                    }
                });
            }
        };
    }

    /**
     * Row taps are handled by the ll_driver listener in createAdapter, so the list-level click
     * does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    }

}
