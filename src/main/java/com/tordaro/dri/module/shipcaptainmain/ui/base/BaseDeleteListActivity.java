/*
 * Base activity for paged lists shown in a SwipeListView, with pull-to-refresh and load-more from
 * SmartRefreshLayout and an EmptyLayout for empty and error states. Subclasses supply the adapter
 * and implement loadData, which should read page and pageSize and report its results through
 * onDataLoaded. refresh resets page to 1 and sets isRefreshing, so the next onDataLoaded replaces
 * the list. loadMore increments page and clears the flag, so the next results are appended.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.base;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import adapter.ItemAdapter;
import adapter.AdapterListener;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 支持删除操作的BaseListActivity
 */
public abstract class BaseDeleteListActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener, AdapterListener, View.OnClickListener {
    /**
     * A result smaller than this is treated as the last page and turns load-more off.
     */
    public int pageSize = 10;
    /**
     * 1-based page number that loadData should request; only refresh and loadMore change it.
     */
    public int page = 1;

    /**
     * Read by onDataLoaded to choose between replacing the adapter contents (true) and appending
     * to them (false).
     */
    public boolean isRefreshing;
    public ItemAdapter<T> adapter;
    public SwipeListView listView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        listView = findViewById(R.id.listView);
        setupDivider();
        // 下拉刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(this);

        // createAdapter is called once, here, and the adapter must exist before the listeners
        // below because onDataLoaded writes to it.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // Both gestures wait 300 ms on the layout's handler before starting a load.
        refreshLayout.setOnRefreshListener((new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseDeleteListActivity.this.refresh();
                    }
                }, 300L);
            }
        }));
        refreshLayout.setOnLoadMoreListener((new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseDeleteListActivity.this.loadMore();
                    }
                }, 300L);
            }
        }));
        adapter.setItemListener(this);
        // Loads the first page as soon as the views are bound.
        refresh();
    }

    /**
     * Only clears the flag; it does not stop the refresh or load-more animation.
     */
    public void onComplete() {
        isRefreshing = false;
    }

    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refresh();
    }

    public abstract ItemAdapter<T> createAdapter();

    public abstract Type getItemType();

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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Switches to the network-error view and hides the list only when the adapter is empty; a list
     * that already has items stays visible.
     */
    public void showEmptyIfNeeded(int size) {
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void finishLoading() {
        onComplete();
    }

    /**
     * A null result is treated as an empty page that also ends load-more. For example, with
     * pageSize 10 a page of 7 items sets no-more-data, while a page of 10 keeps load-more on.
     * After an empty refresh the adapter has no data, so the NODATA view is shown.
     */
    public void onDataLoaded(Collection<T> objects) {
        if (objects == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(); // 结束加载
            refreshLayout.setNoMoreData(true);
            objects = new ArrayList<>();
        }
        if (isRefreshing) {
            isRefreshing = false;
            adapter.replaceAll(objects);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(objects);
            refreshLayout.finishLoadMore();
        }
        if (objects.size() == 0 || objects.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        if (adapter.getDataCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Any exception from setting the divider is printed and ignored, so list setup continues.
     */
    public void setupDivider() {
        try {
            listView.setDividerHeight(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }
}
