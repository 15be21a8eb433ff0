/*
 * Base screen for a RecyclerView list with pull-to-refresh, load-more and an empty/error view.
 * bindViews finds the three views and calls initView, which builds the layout manager, divider and
 * adapter through overridable factories and starts an automatic refresh. refreshData and loadMore
 * set the shared isRefresh flag and call the subclass's loadData. The subclass hands results to
 * showData, which replaces items when isRefresh is set and appends them otherwise. onError and
 * showMessage stop the animations and check for an empty list, so the error view appears when
 * nothing has loaded.
 */
package com.tordaro.dri.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import adapter.ItemAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

/**
 * 基类  RecycleView + 列表刷新控件  +  异常提示
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener {

    public final String tag = getClass().getSimpleName();
    public String className = getClass().getName();
    public ItemAdapter<T> adapter;

    /**
     * Set by refreshData; cleared by loadMore, showData and onComplete. It decides whether
     * showData replaces or appends.
     */
    public boolean isRefresh;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;

    private void onStringEvent(String eventCode) {
    }


    /**
     * Unlike the ListView base class, this does not compare the result size with a page size, so
     * showData never sets no-more-data to true; the collection is passed to the adapter unchanged.
     */
    public void showData(Collection<T> collection) {
        if (isRefresh) {
            isRefresh = false;
            adapter.setData(collection);
            refreshLayout.finishRefresh();// 完成刷新
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(collection);
            refreshLayout.finishLoadMore();
        }
        // An empty adapter shows the no-data state but leaves the refresh layout's visibility as
        // it was, so after initView hid it, a first empty result keeps the list hidden.
        if (adapter.getCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        emptyLayout = (EmptyLayout) findView(R.id.error_layout);

        // init adapter
        initView();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        checkEmpty();
    }

    // 隐藏输入键盘
    public void hideSoftKeyboard(View view) {
        if (view == null)
            return;
        Context context = view.getContext();
        // If the view belongs to an activity, that activity's currently focused view replaces it,
        // so focus is cleared where it actually sits.
        if (null != context && context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null)
                view = focused;
        }
        if (view == null)
            return;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        view.clearFocus();
        ((InputMethodManager) view.getContext().getSystemService(
                INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public Class<T> getItemClass() {
        return null;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Orientation 1 is DividerItemDecoration's vertical orientation, which draws a divider
        // between stacked rows.
        return new DividerItemDecoration(this, 1);
    }


    public void onComplete() {
        isRefresh = false;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // After a failed request, both header and footer animations are stopped, and an empty list
        // switches to the network-error view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        checkEmpty();
    }

    // 重新加载
    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View v) {
        // Tapping the error view shows the loading state and starts a fresh refresh.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshData();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    public void initView() {
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyLayout.setOnLayoutClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both pull and load-more wait 2000 ms on the refresh layout's view before calling
                // loadData.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 2000);
            }
        }); //刷新

        refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                }, 2000);
            }
        });//加载

        refreshLayout.setEnableLoadMore(enableLoadMore());
        // autoRefresh animates the header and fires the OnRefreshListener above, which queues
        // refreshData after its 2000 ms delay.
        refreshLayout.autoRefresh();//自动下拉刷新
        // 设置适配器的监听器
        adapter.setOnItemClickListener(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // 刚进页面时先隐藏
        refreshLayout.setVisibility(View.GONE);

        // A second autoRefresh is posted to run after the current message; the layout stays GONE
        // until showData finds items.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();//自动下拉刷新
            }
        });
    }

    public boolean useLinearLayout() {
        return true;
    }

    public boolean enableLoadMore(){
        return  true;
    }

    // 加载下一页
    public void loadMore() {
        isRefresh = false;
        loadData();
    }

    // 刷新调用的方法
    public void refreshData() {
        isRefresh = true;
        loadData();
    }

    public void checkEmpty() {
        // Unlike checkEmptyAt, this has no null check and leaves visibility alone, so it must not
        // run before initView has created the adapter.
        if (adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void checkEmptyAt(int n) {
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void finishLoad() {
        onComplete();
    }

    // 加载数据，由子类实现
    public abstract void loadData();

    // 创建适配器子类的对象
    public abstract ItemAdapter<T> createAdapter();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

}
