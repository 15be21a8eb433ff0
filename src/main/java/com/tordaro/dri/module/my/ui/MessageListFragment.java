/*
 * Lists the user's messages page by page, marks each one as read or unread, and opens
 * MessageDetailAct with that message's fields when a row is tapped. loadData posts a signed
 * request filtered by the type field and passes the returned list to renderData from
 * BaseListFragment. Refreshes come from login events, from UpdateInfoEvent posts and from each
 * onVisible call after the first. Unlike the trade lists, it shows no loading indicator before
 * sending the request.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.entity.Info;
import com.tordaro.dri.module.my.entity.MessageData;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.api.ApiEndpoints;
import callback.ResponseCallback;
import app.prefs.AppPrefs;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名：MessageListFragment
 * @描述：我的——消息Fragment
 */

public class MessageListFragment extends BaseListFragment {

    /**
     * Static, so all instances share one value, and each newInstance call overwrites it.
     */
    public static Activity hostActivity;
    /**
     * Sent as the request's "type" parameter; it stays empty unless something sets it after
     * construction.
     */
    public String type = "";
    /**
     * True until the first onVisible call, so only later appearances trigger a refresh.
     */
    public boolean firstLoad = true;
    public boolean dataRequested = false;

    public static MessageListFragment newInstance(Activity activity) {
        MessageListFragment fragment = new MessageListFragment();
        hostActivity = activity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public ItemAdapter createAdapter() {
        ItemAdapter<Info> adapter = new ItemAdapter<Info>(R.layout.item_message) {
            @Override
            public void convert(ViewHolder holder, Info pInfo, int position) {

                // Only the exact string "0" counts as unread and is shown in red as "[未读]". Any
                // other value, including null, is shown in grey as read, because "0".equals(null)
                // is false.
                if ("0".equals(pInfo.getStatus()))//状态	0未读,1已读
                {
                    ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#F33925"));
                    holder.setText(R.id.tv_status, "[未读]");
                } else {
                    ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#696969"));
                    holder.setText(R.id.tv_status, "[已读]");
                }

                holder.setText(R.id.tv_time, pInfo.getTime());
                holder.setText(R.id.tv_title, pInfo.getTitle());
                holder.setText(R.id.tv_content, pInfo.getContent());
            }

        };
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The fields are passed as separate strings rather than as the whole object, so Info does
        // not need to be Serializable for this call.
        Info item = (Info) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("infoId", item.getInfoId());
        bundle.putString("title", item.getTitle());
        bundle.putString("content", item.getContent());
        bundle.putString("time", item.getTime());
        ActivityNavigator.startActivity(getActivity(), MessageDetailAct.class, bundle);
    }

    @Override
    public void loadData() {

        if (!dataRequested) {
            dataRequested = true;
        }
        // No request is sent while logged out; onLoginEvent reloads the list after a login.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }

        // page and pageSize come from BaseListFragment and follow its paging state.
        HashMap<String, String> BodyParam = new HashMap<>();
        BodyParam.put("type", type);//	消息一级类型
        BodyParam.put("pageNo", String.valueOf(page));//	第几页
        BodyParam.put("pageSize", String.valueOf(pageSize));//	每页多少条
        SignedPostRequests.signAndBuild(BodyParam, OkHttpUtils.post().url(ApiEndpoints.GET_INFO_LIST), BodyParam)
                .execute(new ResponseCallback<CommonResponse<MessageData>>(0) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<MessageData> response, int i) {
                        response.toString();
                        // A failed response leaves the list untouched, because renderData is not
                        // called.
                        if (!response.isFailed()) {
                            try {
                                MessageData data = response.getData();
                                if (data != null) {
                                    // The list is read straight from the data, with no page
                                    // wrapper; any exception thrown here falls through to
                                    // renderData(null).
                                    renderData(data.getList());
                                }
                            } catch (Exception e) {
                                renderData(null);
                            }
                        }
                    }

                });
    }

    /**
     * Runs on the main thread: it stops any running refresh and then reloads from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finishRefreshing();
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // For example, the first call only clears firstLoad, while every later call refreshes the
        // list.
        if (!firstLoad) {
            onRefresh();
        }
        firstLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent event) {
        onRefresh();
    }
}
