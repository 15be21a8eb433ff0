/*
 * Waybill screen that sets up a toolbar, switches child fragments inside content_layout using
 * three tab buttons, and shows a reminder list in mRvWarnWay. bindViews must run before any tab
 * click, because it stores the child fragment manager and creates the three child fragments that
 * the click handlers replace into the container. Which first tab and labels appear depends on the
 * role in AppPrefs. Each tab click restyles all three tabs, reloads the reminders and commits a
 * replace. The reminders also reload on every onResume, and each successful load installs a new
 * WarnAdapter.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.WarnEvent;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.ui.WarnActivity;
import com.tordaro.dri.module.order.ui.HistoryWayBillAct;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import adapter.WarnAdapter;

import callback.ResponseCallback;

import okhttp3.Call;

public class WayBillManagerFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_1)
    TextView tvUncomplete;
    @BindView(R.id.tv_2)
    TextView tvComplete;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.ll_toobar)
    LinearLayout llToobar;
    @BindView(R.id.viewBg)
    View viewBg;
    public Unbinder unbinder5;
    /**
     * Created once in bindViews and reused on every tab switch, so replace swaps the same
     * instances in and out of content_layout.
     */
    public CompleteWayBillFragment completeFragment;
    public UnCompleteWayBillFragment unCompleteFragment;
    public GoodSourceListFragment allocationFragment;
    /**
     * The child fragment manager, assigned in bindViews; tab clicks use it, so a click before
     * bindViews would find it null.
     */
    public FragmentManager fragmentManager;
    /**
     * Holds the most recent transaction only; every handler starts a fresh one, because a
     * FragmentTransaction can be committed only once.
     */
    public FragmentTransaction transaction;
    public Unbinder childUnbinder;
    @BindView(R.id.tv_allocation)
    TextView mTvAllocation;
    @BindView(R.id.mLLAllocation)
    LinearLayout mLLAllocation;
    @BindView(R.id.mRvWarnWay)
    RecyclerView mRvWarnWay;

    public WayBillManagerFragment() {
    }

    public WayBillManagerFragment(int i) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_manager;
    }

    /**
     * Selects the tv_1 tab: it gets the bordered background and primary text colour, while the
     * other two tabs become transparent with white text.
     */
    @OnClick(R.id.tv_1)
    public void ontv_1Clicked(View view) {
        transaction = fragmentManager.beginTransaction();
        tvUncomplete.setBackgroundResource(R.drawable.tab_cycle_white_border);
        tvUncomplete.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The reminder request is asynchronous, so calling it in the middle of the transaction
        // does not change what gets committed.
        loadWarnMessages();
        tvComplete.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvComplete.setTextColor(getResources().getColor(R.color.white));
        mTvAllocation.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTvAllocation.setTextColor(getResources().getColor(R.color.white));
        // replace removes whichever child fragment is currently in content_layout and puts this
        // one there.
        transaction.replace(R.id.content_layout, unCompleteFragment);
        transaction.commit();
    }

    @OnClick(R.id.tv_2)
    public void ontv_2Clicked(View view) {
        transaction = fragmentManager.beginTransaction();
        loadWarnMessages();
        tvUncomplete.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvUncomplete.setTextColor(getResources().getColor(R.color.white));
        tvComplete.setBackgroundResource(R.drawable.tab_cycle_white_border);
        tvComplete.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvAllocation.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTvAllocation.setTextColor(getResources().getColor(R.color.white));
        transaction.replace(R.id.content_layout, completeFragment);
        transaction.commit();
    }

    @OnClick(R.id.tv_allocation)
    public void ontv_3Clicked(View view) {
        transaction = fragmentManager.beginTransaction();
        loadWarnMessages();
        tvUncomplete.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvUncomplete.setTextColor(getResources().getColor(R.color.white));
        mTvAllocation.setBackgroundResource(R.drawable.tab_cycle_white_border);
        mTvAllocation.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvComplete.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvComplete.setTextColor(getResources().getColor(R.color.white));
        transaction.replace(R.id.content_layout, allocationFragment);
        transaction.commit();
    }

    @Override
    public void bindViews(View view) {

        getContext();
        // When the stored role equals "3", the allocation tab is shown and tv_1 is labelled 运单状态;
        // for any other role, including a null role here, the tab is hidden and tv_1 reads 待我处理.
        if ("3".equals(AppPrefs.getRole())) {
            mLLAllocation.setVisibility(View.VISIBLE);
            tvUncomplete.setText("运单状态");
        } else {
            mLLAllocation.setVisibility(View.GONE);
            tvUncomplete.setText("待我处理");
        }
        tvLeft.setVisibility(View.GONE);
        toolbarTitle.setText("运单");
        tvRight.setText("历史运单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(getActivity(), HistoryWayBillAct.class);
            }
        });
        // Child fragments are managed by getChildFragmentManager, so their lifecycle follows this
        // fragment and not the host activity.
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        unCompleteFragment = new UnCompleteWayBillFragment();
        completeFragment = new CompleteWayBillFragment();
        allocationFragment = new GoodSourceListFragment();
        getContext();
        // The first child is added rather than replaced because the container is empty at this
        // point; role "3" starts on the allocation list and other roles start on the uncompleted
        // list with tv_1 highlighted.
        if (AppPrefs.getRole().equals("3")) {
            transaction.add(R.id.content_layout, allocationFragment);
        } else {
            tvUncomplete.setBackgroundResource(R.drawable.tab_cycle_white_border);
            tvUncomplete.setTextColor(getResources().getColor(R.color.colorPrimary));
            transaction.add(R.id.content_layout, unCompleteFragment);
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reminders reload on every resume, not only once after the views bind.
        loadWarnMessages();
    }

    /*加载提醒数据*/
    public void loadWarnMessages() {
        Map<String, String> params = new HashMap<>();
        // This request is built without extra parameters, unlike the goods list fragment, which
        // builds its reminder request through DefaultPostRequests.
        OkHttpUtils.post().url(ApiEndpoints.GET_DATA_REMIND_LIST).build()
                .execute(new ResponseCallback<CommonResponse<WarnEvent>>(this) {
            // On failure nothing happens, so the last reminder adapter stays on screen.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<WarnEvent> response, int id) {
                if (response == null || response.data == null) {
                    return;
                }
                // Each success builds a new adapter, and its click handler reads this same
                // response list.
                WarnAdapter adapter = new WarnAdapter(R.layout.item_warn, response.data.getDataRemindList(), 0);
                mRvWarnWay.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes the same list that was given to the adapter above,
                        // so the title and content match the tapped row.
                        bundle.putString("content", response.data.getDataRemindList().get(position).getContent());
                        bundle.putString("title", response.data.getDataRemindList().get(position).getTitle());
                        ActivityNavigator.openWithBundleForResult(getActivity(), WarnActivity.class, bundle, 100);
                    }
                });
            }
        });
    }

}
