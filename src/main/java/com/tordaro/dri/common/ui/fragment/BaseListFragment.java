/*
 * Paged ListView screen in which a subclass supplies the adapter and loadData, and loadData
 * reports its results through renderData. onRefresh resets page to 1, and onLoadMore increments
 * it, before each calls loadData. renderData replaces the rows for page 1 and appends them
 * otherwise, then sets the no-more-data flag and errorLayout's state from the page size and the
 * adapter count. Pull gestures reach onRefresh and onLoadMore after a 600 ms delay, and onLazyLoad
 * loads page 1.
 */
package com.tordaro.dri.common.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.entity.UpdateAppEvent;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import adapter.AdapterListener;
import adapter.ItemAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 抽象出来的列表基类，支持Load More
 */
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterListener, View.OnClickListener {
    /**
     * These values match EmptyLayout's error types passed to errorLayout.setErrorType below, for
     * example HIDE_LAYOUT (4) when the adapter has rows and NODATA (3) when it is empty.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_HIDDEN = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_CONTENT = 4;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout errorLayout;
    public ItemAdapter<T> adapter;
    public String tagName;

    public boolean isRefreshing = true;
    /**
     * renderData compares each page with pageSize; a page shorter than it marks the list as
     * complete.
     */
    public int pageSize = 10;
    public int page = 1;

    {
        // Set to the full name of the runtime subclass before any constructor body runs.
        tagName = this.getClass().getName();
    }

    public void renderData(Collection<T> data) {
        // Null is treated as an empty page after both spinners are stopped, so a failed load still
        // ends the pull animation.
        if (data == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            data = new ArrayList<T>();
        }
        // With pageSize 10, page 1 returning 10 rows replaces the data and leaves load-more on;
        // page 2 returning 7 rows appends them, and the size check below turns load-more off.
        if (page == 1) {
            isRefreshing = false;
            adapter.setData(data);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // An empty page 1 also lands here, which overrides the setNoMoreData(false) above.
        if (data.size() == 0 || data.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        // The whole adapter is counted, not this page, so an empty later page keeps the existing
        // rows on screen.
        if (adapter.getCount() > 0) {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    public void onRefreshFinish() {
    }

    public void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    public abstract void loadData();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    public abstract ItemAdapter<T> createAdapter();

    @Override
    public void bindViews(View view) {
        listView = view.findViewById(R.id.listView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        errorLayout = view.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        adapter = createAdapter();
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The refresh runs 600 ms after the gesture and is posted on the refresh layout's
                // own view, so it executes on the main thread.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseListFragment.this.onRefresh();
                    }
                }, 600);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseListFragment.this.onLoadMore();
                    }
                }, 600);
            }
        });
        adapter.setCompletionListener(this);
    }

    /**
     * Left empty so list pages never hide the activity loader; their progress is shown by
     * refreshLayout and errorLayout.
     */
    @Override
    public void hideLoading() {
        // do nothing;
    }

    @Override
    public void dismissDialog() {
        // do nothing;
    }

    public boolean isAutoLoadEnabled() {
        return true;
    }

    public void clearRefreshFlag() {
        isRefreshing = false;
    }

    public void resetRefreshFlag() {
        clearRefreshFlag();
    }

    @Override
    public void onLazyLoad() {
        // Loads page 1 on the first visibility, and on every visibility when loadEveryTime is set.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateApp(UpdateAppEvent event) {
        // Ends any pending pull; on page 1 it also empties the list and shows the no-data state.
        renderData(null);
    }

    public void onLoadMore() {
        isRefreshing = false;
        // page is advanced before loadData runs, so loadData reads the page to fetch, for example
        // 2 after the first load-more.
        page++;
        loadData();
    }

    public void onRefresh() {
        isRefreshing = true;
        page = 1;
        loadData();
    }

    public void showNoDataState(int state) {
        // Only an empty list switches to the given state, which hides refreshLayout until
        // renderData finds rows again.
        if (adapter != null && adapter.getCount() == 0) {
            errorLayout.setErrorType(state);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View view) {
        // Tapping the error area shows the loading state and reloads from page 1.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

}
