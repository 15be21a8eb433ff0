/*
 * RecyclerView list screen that keeps no page number. onRefresh and onLoadMore only set
 * isRefreshing before calling the subclass's loadData, and renderData uses that flag to decide
 * whether to replace or append rows. initViews sets up the layout manager, divider, adapter and
 * pull listeners, hides the list behind a loading state and starts an automatic refresh; this
 * class does not override BaseFragment's empty onLazyLoad. onError and showMessage stop both
 * spinners and show a network error when the list has no rows.
 */
package com.tordaro.dri.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

import adapter.ItemAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * App通用的列表加载
 *
 * @param <T> 数据类
 */
public abstract class BaseRecyclerViewFragment<T> extends BaseFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    public final String logTag = getClass().getSimpleName();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ItemAdapter<T> adapter;
    public EmptyLayout errorLayout;
    public boolean isRefreshing = true;
    /**
     * Read from the runtime subclass, not from this base class.
     */
    public String fullClassName = this.getClass().getName();

    public void clearRefreshFlag() {
        isRefreshing = false;
    }

    /**
     * loadData can tell a load-more from a refresh only through isRefreshing, so it should read
     * the flag to choose its offset.
     */
    public void onLoadMore() {
        isRefreshing = false;
        loadData();
    }

    public void onRefresh() {
        isRefreshing = true;
        loadData();
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Needs adapter and refreshLayout to be set, which happens in bindViews and initViews; the
     * error state appears only over an empty list, so existing rows stay visible.
     */
    public void showNetworkError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getCount() == 0) {
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void showNoDataState(int state) {
        if (adapter != null && adapter.getCount() == 0) {
            errorLayout.setErrorType(state);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void resetRefreshFlag() {
        clearRefreshFlag();
    }

    public abstract void loadData();

    public abstract ItemAdapter<T> createAdapter();

    public Class<T> getItemClass() {
        return null;
    }

    public void renderData(Collection<T> data) {
        // The flag is cleared after the first render, so a second renderData without a new
        // onRefresh appends instead of replacing.
        if (isRefreshing) {
            isRefreshing = false;
            adapter.setData(data);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // The whole adapter count decides the state; an empty load-more page on top of 20 rows
        // keeps the list shown.
        if (adapter.getCount() > 0) {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void showMessage(String hint) {
        // Any message shown here also counts as a failed load: both spinners stop and, if there
        // are no rows, the network error appears.
        super.showMessage(hint);
        showNetworkError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        errorLayout = view.findViewById(R.id.error_layout);
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setCompletionListener(this);
        errorLayout.setOnLayoutClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Refresh and load-more run 2000 ms after the gesture and are posted on the
                // refresh layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseRecyclerViewFragment.this.onRefresh();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseRecyclerViewFragment.this.onLoadMore();
                    }
                }, 2000);
            }
        });
        refreshLayout.autoRefresh();
        adapter.setCompletionListener(this);
        // refreshLayout stays hidden behind the loading state until renderData finds rows and
        // makes it visible again.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout.setVisibility(View.GONE);
        // A second autoRefresh is posted so it runs after the view is laid out; through the
        // refresh listener it reaches onRefresh 2000 ms later.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        showNetworkError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Defaults to a vertical list; subclasses can override this or createItemDecoration, and
        // initViews reads both once.
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // When the view belongs to an Activity, that activity's focused view is used instead; if
        // nothing has focus, the method returns without hiding anything.
        if (context != null && context instanceof Activity) {
            view = ((Activity) context).getCurrentFocus();
        }
        if (view == null) {
            return;
        }
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void onKeywordChanged(String text) {

    }

    @OnClick(R.id.error_layout)
    public void ontv_2Clicked(View view) {
        // Tapping the error area shows the loading state and starts a refresh through onRefresh.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }
}
