/*
 * Base screen for a paged list. bindViews wires a ListView to the adapter from createAdapter,
 * connects pull-to-refresh and load-more to refresh and loadNextPage, and starts the first load at
 * once. Subclasses implement requestData and pass each result back through onDataLoaded. That
 * method reads the shared loading flag to replace or append items, then updates the no-more-data
 * and empty states. refresh resets page to 1 and loadNextPage increments it before requesting, so
 * requestData must read page and pageSize at the moment it is called.
 */
package com.tordaro.dri.common.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import adapter.AdapterListener;
import adapter.ItemAdapter;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * 列表显示界面的基类[刷新控件+回弹刷新]
 */
public abstract class BaseListActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterListener, View.OnClickListener {

    public ListView listView;
    public ItemAdapter<T> adapter;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    /**
     * True while a refresh is pending; onDataLoaded uses it to replace rather than append items,
     * and clears it.
     */
    public boolean loading;
    // 业务请求参数
    public int pageSize = 10;
    /**
     * 1-based page number; refresh resets it to 1 and loadNextPage increments it before each
     * request.
     */
    public int page = 1;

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

        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(this);

        // init adapter
        adapter = createAdapter();
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh runs 300 ms after the gesture, posted on the refresh layout's view
                // rather than run inside the callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 300);
            }
        });
        refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 300);
            }
        });
        // 设置适配器子项的监听器
        adapter.setOnItemClickListener(this);
        // The first page is requested as soon as the views are bound, without waiting for a pull
        // gesture.
        refresh();

    }

    public void onComplete() {
        loading = false;
    }

    // 请求数据
    public abstract void requestData();

    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refresh();
    }


    public void loadNextPage() {
        // Clearing loading makes the next onDataLoaded append to the existing items instead of
        // replacing them.
        loading = false;
        page++;
        requestData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    public void refresh() {
        loading = true;
        page = 1;
        requestData();
    }


    public void checkEmpty(int n) {
        // When the adapter exists and holds no items, shows the network-error state and hides the
        // whole refresh layout.
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void finishLoad() {
        onComplete();
    }

    /**
     * @param newItems :刷新或者加载下一页的数据
     */
    public void onDataLoaded(Collection<T> newItems) {
        // A null result ends both animations and is then treated as an empty collection. On a
        // refresh, the setNoMoreData(false) below is set back to true by the size check, because
        // size 0 always sets no-more-data.
        if (newItems == null) {
            // 新数据是空的就完成刷新
            refreshLayout.finishRefresh();// 完成刷新
            refreshLayout.finishLoadMore();// 完成加载
            refreshLayout.setNoMoreData(true);// 没有更多数据
            newItems = new ArrayList<>();
        }
        if (loading) {
            // 刷新
            loading = false;
            adapter.setData(newItems);
            refreshLayout.finishRefresh();// 完成刷新
            refreshLayout.setNoMoreData(false);
        } else {
            // 加载下一页
            adapter.addData(newItems);
            refreshLayout.finishLoadMore();// 完成加载
        }

        // 加载的数据个数等于0或者小于每页条数时，数据已全部加载完毕
        if (newItems.size() == 0 || newItems.size() < pageSize) {
            refreshLayout.setNoMoreData(true);// 没有更多数据
        }
        // The empty view is chosen from the adapter's total, not from this page, so an empty later
        // page keeps earlier items shown.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }


    public void setupDivider() {
        try {
            // Sets a 1-pixel divider; any exception from the call is printed and ignored.
            listView.setDividerHeight(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建适配器子类的对象
    public abstract ItemAdapter<T> createAdapter();

    // 得到T的类型
    public abstract Type getItemType();

    @Override
    public Date getCurrentDate() {
        return new Date();
    }
}
