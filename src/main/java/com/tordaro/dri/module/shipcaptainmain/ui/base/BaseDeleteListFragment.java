/*
 * Fragment version of the paged delete-list base: it shows a ListView with pull-to-refresh,
 * load-more and an EmptyLayout. bindViews looks up the views, and initViews then creates the
 * adapter and listeners, so initViews depends on bindViews having run first. The first load starts
 * from onLazyLoad. Unlike the activity version, onDataLoaded chooses between replacing and
 * appending by checking page == 1 rather than isRefreshing.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import adapter.ItemAdapter;
import adapter.AdapterListener;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 描述        带EmptyLayout的列表
 */
public abstract class BaseDeleteListFragment<T> extends BaseFragment implements
        AdapterView.OnItemClickListener, AdapterListener, View.OnClickListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_REFRESHING = 1;
    public static final int STATE_ERROR = 2;

    public static final int STATE_EMPTY = 3;
    public static final int STATE_CONTENT = 4;
    public String TAG = this.getClass().getName();
    /**
     * Set by refresh, loadMore and markNotRefreshing; onDataLoaded here branches on page instead
     * of this flag.
     */
    public boolean isRefreshing = true;

    public int pageSize = 10;
    public int page = 1;
    public ItemAdapter<T> adapter;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initViews() {
        // Uses listView and refreshLayout, which must already be set by bindViews.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // Both gestures wait 600 ms on the layout's handler before starting a load.
        refreshLayout.setOnRefreshListener((new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseDeleteListFragment.this.refresh();
                    }
                }, 600L);
            }
        }));
        refreshLayout.setOnLoadMoreListener((new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseDeleteListFragment.this.loadMore();
                    }
                }, 600L);
            }
        }));
        this.adapter.setItemListener(this);
    }

    @Override
    public void bindViews(View view) {
        listView = view.findViewById(R.id.listView);
        // 下拉刷新控件
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyLayout = view.findViewById(R.id.error_layout);
        emptyLayout.setOnClickListener(this);
    }

    @Override
    public void hideLoading() {

    }

    public void onDataLoaded(Collection<T> objects) {
        if (objects == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(); // 结束加载
            refreshLayout.setNoMoreData(true);
            objects = new ArrayList<>();
        }
        // Page 1 replaces the contents and resets no-more-data. Any later page is appended; for
        // example, after two loadMore calls, page is 3 and its items are added after the first two
        // pages.
        if (page == 1) {
            isRefreshing = false;
            this.adapter.replaceAll(objects);
            this.refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            this.adapter.addAll(objects);
            this.refreshLayout.finishLoadMore();
        }
        // With pageSize 10, a page of 4 items or an empty page turns load-more off.
        if (objects.size() == 0 || objects.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        // Only the error type changes here; the visibility of emptyLayout itself is left as it
        // was.
        if (this.adapter.getCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    public void onLoadHook() {
    }

    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refresh();
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onLazyLoad() {
        this.refresh();
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public void markNotRefreshing() {
        isRefreshing = false;
    }

    public abstract ItemAdapter<T> createAdapter();

    public abstract void loadData();

    public void loadMore() {
        isRefreshing = false;
        page++;
        loadData();
    }

    public void refresh() {
        isRefreshing = true;
        page = 1;
        loadData();
    }

    /**
     * Switches to the network-error view and hides the list only when the adapter has no items.
     */
    public void showEmptyIfNeeded(int size) {
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Only clears the refreshing flag; the refresh and load-more indicators are finished in
     * onDataLoaded.
     */
    public void finishLoading() {
        markNotRefreshing();
    }
}
