/*
 * Shows the logged-in user's pending goods sources as a paged list, with a list of reminders in
 * mRvGoods. loadData stops early when no one is logged in. Otherwise it reloads the reminders,
 * puts the page size and page number into a map, passes the map to RequestSigner, posts it to the
 * own-source-list endpoint and hands the returned list to renderData. Tapping a goods row opens
 * the detail activity with that row's ids. Login and update events from EventBus trigger
 * onRefresh. A successful reminder call replaces the reminder adapter, whose clicks open
 * WarnActivity with that item's title and content.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.data.network.WarnEvent;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.goods.ui.WaitLinkGoodsDetailAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.main.ui.WarnActivity;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import org.greenrobot.eventbus.Subscribe;

import adapter.ItemAdapter;
import adapter.WarnAdapter;

import callback.ResponseCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 待对接货源列表
 */
public class WaitLinkGoodsFragment extends BaseListFragment<GoodSource> {
    @BindView(R.id.mRvWarnGoods)
    RecyclerView mRvGoods;
    /**
     * Read from AppPrefs once, when the views bind; login and update events do not read it again.
     */
    public MerchantInfo merchantInfo;
    /**
     * Becomes true on the first loadData call, and nothing in this class sets it back to false.
     */
    public boolean hasLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        this.merchantInfo = AppPrefs.getMerchant();
        // Reminders are requested as soon as the views bind, without the login check that loadData
        // applies before its requests.
        loadWarnMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 监听Fragment附加到Activity方法
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's source id, monthly flag and receive id go into the bundle under the keys the
        // detail activity receives, with request code 100.
        GoodSource goodSource = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", goodSource.getSourceId());
        bundle.putString("isMonthly", goodSource.getIsMonthly());
        bundle.putString("receiveId", goodSource.getReceiveId());
        ActivityNavigator.openWithBundleForResult(getActivity(), WaitLinkGoodsDetailAct.class, bundle, 100);
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, which is needed because the
     * handler drives the refresh UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finishRefreshing();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Any UpdateEvent reloads the list through the same onRefresh path that a login uses.
        onRefresh();
    }

    /**
     * The empty body replaces the base class hook, so nothing happens here when a refresh
     * finishes.
     */
    @Override
    public void onRefreshFinish() {
    }

    /*加载提醒数据*/
    public void loadWarnMessages() {
        Map<String, String> params = new HashMap<>();
        // The reminder request carries only the defaults that DefaultPostRequests adds; the local
        // params map is not attached.
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_DATA_REMIND_LIST))
                .execute(new ResponseCallback<CommonResponse<WarnEvent>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // refreshLayout is checked for null before finishRefresh is called; the reminder
                // adapter is left unchanged.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(CommonResponse<WarnEvent> response, int id) {
                // A null response or null data returns early, so the previously shown reminders
                // stay in place.
                if (response == null || response.data == null) {
                    return;
                }
                // Each success installs a fresh adapter, and the click handler below indexes this
                // same response list, so a click position matches the row shown.
                WarnAdapter adapter = new WarnAdapter(R.layout.item_warn, response.data.getDataRemindList(), 0);
                mRvGoods.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", response.data.getDataRemindList().get(position).getContent());
                        bundle.putString("title", response.data.getDataRemindList().get(position).getTitle());
                        ActivityNavigator.openWithBundleForResult(getActivity(), WarnActivity.class, bundle, 100);
                    }
                });
            }
        });
    }

    @Override
    public ItemAdapter createAdapter() {
        return new GoodSourceAdapter(this, R.layout.item_goods_source);
    }

    @Override
    public void loadData() {
        // The flag is set on the first call whatever happens next, even when the login check below
        // stops the load.
        if (!hasLoaded) {
            hasLoaded = true;
        }
        // With no logged-in user, neither the reminders nor the page is requested, so the list
        // keeps its current contents.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        loadWarnMessages();
        Map<String, String> params = new HashMap<>();
        // page and pageSize come from the base list fragment; for example, page 2 with pageSize 10
        // sends pageNo=2 and pageSize=10.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.GET_MINE_SOURCE_LIST);

        // signature
        RequestSigner.sign(params);

        // The map reaches the builder only after RequestSigner.sign has seen both paging entries,
        // so any change sign makes to the map is sent with them.
        builder
                .params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, getBaseActivity()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // When hasError is true, renderData is not called, so the list keeps what
                        // it showed before.
                        if (!response.hasError()) {
                            try {
                                GoodSourceData goodSourceData = response.getData();
                                // Null data skips rendering; a list that renderData accepts may
                                // still be null when getList returns null.
                                if (goodSourceData != null) {
                                    renderData(goodSourceData.getList());
                                }
                            } catch (Exception e) {
                                // The try block also covers renderData, so an exception thrown
                                // while rendering leads to a second call with null.
                                renderData(null);
                            }
                        }
                    }
                });
    }

    /**
     * Confirms before dialing: Cancel only dismisses the dialog, while the call button dismisses
     * it and then dials the number str.
     */
    public void showCallDialog(final String str) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(str);
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL places the call directly with no dialer screen; Android requires the
                // CALL_PHONE permission for this, or startActivity throws a SecurityException.
                startActivity(new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + str)));
            }
        });
        builder.create().show();
    }
}
