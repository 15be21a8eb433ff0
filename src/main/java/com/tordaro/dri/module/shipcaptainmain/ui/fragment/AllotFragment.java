/*
 * Shows a captain's paged list of collected goods sources that are waiting to be allotted. Each
 * row can open the assigning screen or be removed after a confirmation dialog. bindViews sets up
 * the toolbar and a link to the allot history. createAdapter renders each GoodSource row, choosing
 * its price label and badges from string flags. loadData posts the base class's page and pageSize
 * to the collected-source endpoint and hands the list to onDataLoaded. Login events, update events
 * and a successful delete all call refresh to reload the list.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListFragment;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainAllotHistoryAct;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsAssigningAct;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import callback.ResponseCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 船长分配货源页
 */

public class AllotFragment extends BaseDeleteListFragment<GoodSource> {


    /**
     * 是否请求过外面的数据
     */
    public boolean requested = false;
    /**
     * The view fields below are filled by ButterKnife in onCreateView and released through
     * unbinder6 in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.errorLayout)
    EmptyLayout errorLayout;
    @BindView(R.id.lv_content)
    ListView listView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tb_main)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView toolbarTitle;
    @BindView(R.id.btn_base_back)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView; onDestroyView needs
     * onCreateView to have run first.
     */
    public Unbinder unbinder6;
    /**
     * Read from AppPrefs each time bindViews runs.
     */
    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutId() { return R.layout.fragment_allot; }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = AppPrefs.getMerchant();
        tvLeft.setVisibility(View.GONE);
        toolbarTitle.setText("分配");
        tvRight.setText("分配历史");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(getActivity(), CaptainAllotHistoryAct.class);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView returns the inflated view, because the @BindView
        // fields are looked up inside that view.
        unbinder6 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder6.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The event can arrive while the views are not bound, hence the null check. Ending refresh
        // and load-more and marking no more data resets the paging indicators before refresh
        // starts a new load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // The event's fields are not read; any UpdateEvent reloads the list.
        refresh();
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_goods_source_allot) {
            @Override
            public void convert(final ViewHolder helper, GoodSource item, final int position) {
                // Every row gets the same pending-allot status text, since this list only holds
                // sources awaiting allotment.
                helper.setText(R.id.tv_status, "待分配");
                helper.setText(R.id.tv_start, item.getStartCity());
                helper.setText(R.id.tv_end, item.getEndCity());
                helper.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");
                // Price label rules, in order: agencyFeeMode "2" shows 待定 whatever the other flags
                // are. Otherwise isMonthly "1" prices in 积分 and anything else in 元. freightType
                // "2" then appends "/车", and other types append the unit text. For example, a
                // non-monthly source with freightType "2" shows the formatted price followed by
                // 元/车.
                if (TextUtils.equals(item.getAgencyFeeMode(), "2")) {
                    helper.setText(R.id.tv_pricer, "待定");
                } else if ("1".equals(item.getIsMonthly())) {//月结货源
                    if ("2".equals(item.getFreightType())) {
                        //显示积分/车
                        helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/车");
                    } else {
                        helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/" + item.getUnitText());
                    }
                } else {
                    if ("2".equals(item.getFreightType())) {
                        //显示元/车
                        helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "元/车");
                    } else {
                        helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "元/" + item.getUnitText());
                    }
                }
                helper.setText(R.id.tv_orderno, item.getSourceCode());
                // The receive-state badge is always shown with the batch background. Its text is
                // set only for states "0", "1" and "2"; any other value leaves the text the view
                // already held.
                helper.getView(R.id.iv_receive_state).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_receive_state).setBackgroundResource(R.drawable.batch_text_normal);
                if ("0".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("收藏");

                } else if ("1".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("指派");

                } else if ("2".equals(item.getReceiveState())) {
                    ((TextView) helper.getView(R.id.iv_receive_state)).setText("服务");
                }
                // Monthly takes priority over batch: a source flagged both isMonthly and isTon
                // shows only the 月结 badge. The badge is hidden when neither flag is "1".
                if ("1".equals(item.getIsMonthly())) {
                    helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.iv_publish_type)).setText("月结");
                    helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
                } else if ("1".equals(item.getIsTon())) {
                    helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.iv_publish_type)).setText("批量");
                    helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.home_list_label);
                } else {
                    helper.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                }

                // For sourceModel "2", the second badge shows only for monthly sources and the
                // load-time row is hidden. Other models hide the badge but leave ll_load_time as
                // it is.
                if ("2".equals(item.getSourceModel())) {
                    if ("1".equals(item.getIsMonthly())) {
                        helper.getView(R.id.iv_publishs_type).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_publishs_type).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ll_load_time).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_publishs_type).setVisibility(View.GONE);
                }
                TextView priceText = helper.getView(R.id.tv_pricer);
                // This runs after the price label is chosen, so " 预付" is appended to whichever
                // text was set, including 待定.
                if ("1".equals(item.getIsPreparePay())) {
                    priceText.setText(priceText.getText().toString() + " 预付");
                }
                ((LinearLayout) helper.getView(R.id.ll_goods)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is fetched from the adapter at click time using the position
                        // captured when the row was bound.
                        final GoodSource good = (GoodSource) adapter.getItem(position);
                        final Bundle bundle = new Bundle();
                        bundle.putString("sourceId", good.getSourceId());
                        bundle.putString("isAllot", "1");
                        // The optional ids are added to the bundle only when non-null, so the
                        // target screen sees them as absent rather than null.
                        if (good.getAgentSourceId() != null) {
                            bundle.putString("agentSourceId", good.getAgentSourceId());
                        }
                        if (good.getWaybillReceiveId() != null) {
                            bundle.putString("receiveId", good.getWaybillReceiveId());
                        }
                        // Navigation waits for identity info. Only a non-null IdentityInfo with
                        // state "1" opens the assigning screen, with request code 100 and the
                        // current driver id. Any other response, or an error, does nothing and
                        // shows no feedback.
                        OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO).build().execute(new ResponseCallback<CommonResponse<IdentityInfo>>(null) {
                            @Override
                            public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                                IdentityInfo info = response.getData();
                                if (info != null && "1".equals(info.getState())) {
                                    bundle.putString("qrCode", "1");
                                    bundle.putSerializable("goodBean", good);
                                    bundle.putSerializable("curDriverId",info.getDriverId());
                                    ActivityNavigator.startForResult(getActivity(), CaptainGoodsAssigningAct.class, bundle, 100);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });

                    }
                });
                ((Button) helper.getView(R.id.btn_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's ids go to the confirmation dialog; closeAllItems then
                        // collapses any swiped-open rows so the delete button does not stay
                        // exposed.
                        GoodSource data = (GoodSource) adapter.getItem(position);
                        String sourceId = data.getSourceId();
                        showDeleteConfirm(sourceId, data.getAgentSourceId(), data.getWaybillReceiveId());
                        adapter.closeAllItems();
                    }
                });
            }
        };
    }

    @Override
    public void loadData() {
        // Records that at least one load was attempted, even when the user is not logged in. Once
        // set, nothing shown here resets it.
        if (!requested) {
            requested = true;
        }
        // Without a login no request is sent and onDataLoaded is not called.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // pageSize and page come from the base list fragment, which controls paging.
        params.put("pageSize", String.valueOf(this.pageSize));
        params.put("pageNo", String.valueOf(this.page));
        OkHttpUtils.post().url(ApiEndpoints.GET_COLLECTED_SOURCE_LIST).params(params).build().execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                response.toString();
                // Responses flagged with an error are ignored. Null data also skips onDataLoaded.
                // An exception while reading the data calls onDataLoaded(null) so the base class
                // can handle an empty load.
                if (!response.hasError()) {
                    try {
                        GoodSourceData data = response.getData();
                        if (data != null) {
                            onDataLoaded(data.getList());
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

    /**
     * 删除货源
     */
    public void deleteGoodSource(String sourceId, String agentSourceId, String receiveId) {
        HashMap<String, String> params = new HashMap<>();
        // An id is sent only when it is not null, "0" or the literal string "null". For example,
        // agentSourceId "0" is omitted and only sourceId is posted.
        if (agentSourceId != null && !agentSourceId.equals("0") && !agentSourceId.equals("null")) {
            params.put("agentSourceId", agentSourceId);
        }
        if (receiveId != null && !receiveId.equals("0") && !receiveId.equals("null")) {
            params.put("receiveId", receiveId);
        }
        params.put("sourceId", sourceId);
        // The parameter map is signed by SignedPostRequests before being posted to the uncollect
        // endpoint.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.UNCOLLECT_SOURCE), params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.hasError()) {
                    Commonbase data = response.getData();
                    // State "1" counts as success: the server message is shown and the list
                    // reloads. Any other state shows the message without reloading.
                    if (data != null && "1".equals(data.getState())) {
                        Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        refresh();
                    } else if (data != null) {
                        Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Row taps are handled by the ll_goods listener set in createAdapter, so this base callback is
     * left empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Deletion runs only from the positive button. The dialog is dismissed before the request is
     * sent, and cancelling just closes it.
     */
    public final void showDeleteConfirm(final String sourceId, final String agentSourceId, final String receiveId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("温馨提示\n您是否确定删除该货源？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteGoodSource(sourceId, agentSourceId, receiveId);
                    }
                });
        builder.create().show();
    }
}
