/*
 * Base fragment that builds its view once and reuses it, passes toasts, loading, dialog and error
 * calls on to the host BaseActivity, and runs subclass hooks at fixed points. onAttach stores the
 * activity, and onCreate creates the message handler and reads the arguments. onCreateView
 * inflates getLayoutId(), binds views and then calls bindViews and initViews. onVisible and
 * setUserVisibleHint call onLazyLoad. The visible flag decides whether hideLoading and
 * dismissDialog reach the activity, and the fragment stays on the default EventBus from onStart
 * until onDestroy.
 */
package com.tordaro.dri.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordaro.dri.common.data.network.HttpResponse;
import com.tordaro.dri.common.entity.BaseEvent;

import java.lang.ref.WeakReference;
import java.util.Date;

import adapter.AdapterListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lazy.LazyFragment;

import image.ImageLoader2;
import com.bumptech.glide.RequestManager;

public abstract class BaseFragment extends LazyFragment implements BaseView,
        View.OnClickListener, AdapterListener {
    public final String simpleName = this.getClass().getSimpleName();
    public BaseActivity activity;
    public LayoutInflater inflater;
    public Bundle arguments;

    // 为每个 Fragment 增加一个 View 缓存
    public View rootView;
    // 视图已创建标记位
    public boolean viewCreated = false;
    // 数据Lazy加载标记位
    public boolean dataLoaded = false;
    // 若需要每次到这个页面都刷新一次请求此值
    public boolean loadEveryTime = false;
    // 界面可见可使用标记位
    public boolean visible = false;

    public Unbinder mUnBinder;
    public RequestManager component;

    @Override
    public boolean isActivityAlive() {
        // Each forwarding method checks activity because it is null before onAttach, after
        // onDetach, and when the host is not a BaseActivity; in those cases the call is dropped.
        if (activity != null)
            return activity.isActivityAlive();
        return false;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void showToast(@StringRes int message) {
        if (activity != null)
            activity.showToast(message);
    }

    @Override
    public void showMessage(String hint) {
        if (activity != null)
            activity.showMessage(hint);
    }

    @Override
    public void complete() {
        // Ends a request by hiding the loader, which only reaches the activity while this fragment
        // is visible.
        hideLoading();
    }

    /**
     * Reads from the cached rootView, so it must not be called before onCreateView has inflated
     * it.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        return rootView.findViewById(viewId);
    }

    public <T extends View> T findViewIn(View view, @IdRes int viewId) {
        return (T) view.findViewById(viewId);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * BaseFragment里FragmentHandler的子类
     *
     * @param <T> BaseFragment及其子类
     */
    public static class FragmentHandler<T extends BaseFragment> extends Handler {
        /**
         * Held weakly so pending messages do not keep a detached fragment in memory; once the
         * fragment is collected, handleMessage drops the message.
         */
        public WeakReference<T> fragmentRef;

        public FragmentHandler(T fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onHandleMessage(fragment, msg);
            }
        }
    }

    /**
     * Subclass hook that receives each message posted to handler while the fragment is still
     * reachable.
     */
    public void onHandleMessage(BaseFragment fragment, Message msg) {

    }

    public FragmentHandler handler;

    public void onBusEvent(BaseEvent event) {

    }

    public void onArgumentsReady(Bundle args) {

    }

    public void initViews() {

    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Only a visible fragment hides the activity's loader; while visible is false the loader
        // is left showing.
        if (activity != null && visible) {
            activity.hideLoading();
        }
    }

    public void setConfirmCallback(final ConfirmCallback callback) {
        if (activity != null) {
            activity.checkMerchantAuth(callback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.getClass();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the no-argument Handler constructor on the thread running onCreate, so
        // messages are handled on that thread's looper.
        handler = new FragmentHandler<>(this);
        setHasOptionsMenu(false);
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView is bound again and removed from its old parent
        // so the new container can add it; bindViews and initViews are not run a second time.
        if (rootView != null) {
            mUnBinder = ButterKnife.bind(this, rootView);
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            mUnBinder = ButterKnife.bind(this, rootView);
            bindViews(rootView);
            // viewCreated is set before initViews, so code in initViews already sees it as true.
            viewCreated = true;
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // 注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is null until the first onCreateView, so the check covers onDestroyView
        // running before any binding.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so later forwarding calls find null and do nothing.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onError(Throwable throwable) {
        if (activity != null) {
            activity.onError(throwable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment stays registered past onStop until onDestroy, so a stopped fragment still
        // receives events; the isRegistered check avoids the error EventBus raises on double
        // registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (visible) {
            visible = false;
        }
    }

    public void onSaveState(Bundle outState) {

    }

    @Override
    public void dismissDialog() {
        if (activity != null && visible) {
            activity.dismissDialog();
        }
    }

    public void onLazyLoad() {
    }

    public void onInitData() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        visible = true;
        // With loadEveryTime set, every onVisible reloads; otherwise dataLoaded limits loading to
        // the first call, so three visits trigger one load.
        if (this.loadEveryTime) {
            onLazyLoad();
        } else {
            if (!this.dataLoaded) {
                dataLoaded = true;
                onLazyLoad();
            }
        }
    }

    /**
     * 在这里实现Fragment数据的缓加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike onVisible, this path calls onLazyLoad every time the hint turns true, ignoring
        // dataLoaded and loadEveryTime.
        if (this.getUserVisibleHint()) {
            visible = true;
            onLazyLoad();
        } else {
            if (visible) {
                visible = false;
            }
        }
    }

    @Override
    public void onHttpResponse(HttpResponse httpResponse) {

    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    @Override
    public void onClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public synchronized RequestManager getComponent() {
        // Built on the first request and cached in component afterwards; synchronized so two
        // threads cannot create two instances.
        if (component == null) {
            component = ImageLoader2.with(getActivity()).forFragment(this);
        }
        return component;
    }

    public interface LifecycleListener {
        void onNotice(String message);

        void onPaused();
    }
}
