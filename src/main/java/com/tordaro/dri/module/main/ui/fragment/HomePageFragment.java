/*
 * Runs the home page. Each time the fragment becomes visible it sends a set of independent signed
 * HTTP requests: shortcuts, banners and articles always, and the goods-source list, running
 * waybills and marquee messages only for a logged-in user. Each widget is filled as its own
 * callback returns. The goods list goes through BaseListFragment with a GoodSourceAdapter, and the
 * sort buttons change sortType and reload it. Visibility also starts and stops a worker thread
 * that scrolls the waybill list every 2.5 seconds while scrolling is true.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.hacknife.carouselbanner.CarouselBanner;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.goods.ui.GoodsDetailAct;
import com.tordaro.dri.module.main.entity.BannerList;
import com.tordaro.dri.module.main.entity.BannerListData;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.MarqueeInfo;
import com.tordaro.dri.module.main.entity.MarqueeInfodata;
import com.tordaro.dri.module.main.entity.MarqueeOrderEntity;
import com.tordaro.dri.module.main.entity.MarqueeOrderList;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.main.other.VerticalBannerView;
import com.tordaro.dri.module.main.other.ArticleBannerAdapter;
import com.tordaro.dri.module.main.other.BannerGridAdapter;
import com.tordaro.dri.module.main.other.MarqueeAdapter;
import com.tordaro.dri.module.main.ui.GoodsTradeAct;
import com.tordaro.dri.module.main.ui.OrderListAct;
import com.tordaro.dri.module.main.ui.ShipTradeAct;
import com.tordaro.dri.module.my.ui.MessageAct;
import com.tordaro.dri.module.my.ui.ScannerActivty;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.widget.AutoScrollListView;
import com.tordaro.dri.widget.NoScrollGridView;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.GetBuilder;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import com.hacknife.carouselbanner.BannerConfig;

import callback.ResponseCallback;

import com.hacknife.carouselbanner.ImageLoader;
import com.hacknife.carouselbanner.OnCarouselItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.ItemAdapter;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import image.ImageLoader2;

/**
 * 首页
 */
public class HomePageFragment extends BaseListFragment<GoodSource> {

    /**
     * 每隔 2.5 秒让运单列表滚动一条，直到 scrolling 置为 false 或线程被中断
     */
    public class AutoScrollThread extends Thread {
        @Override
        public void run() {
            try {
                while (scrolling) {
                    // An interrupt from onInvisible ends a pending sleep with InterruptedException
                    // and exits the loop. Clearing scrolling alone stops the loop only after the
                    // current sleep.
                    sleep(2500);
                    list_view.scrollNext();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public Unbinder unbinder2;
    /**
     * Set to true by the first loadData call and not reset anywhere in this class.
     */
    public boolean hasLoaded = false;//是否已请求加载过数据
    /**
     * Adapter for the placeholder waybill rows. When real waybills arrive, a new MarqueeAdapter is
     * set on the list and this field still holds the placeholder adapter.
     */
    public MarqueeAdapter orderAdapter;
    /**
     * A new thread is created on every onVisible; onInvisible interrupts the latest one.
     */
    public AutoScrollThread scrollThread;
    /**
     * Starts as ten placeholder rows and is replaced by the server's record list when one arrives.
     */
    public List<MarqueeOrderEntity> marqueeOrders;
    /**
     * Loop condition of AutoScrollThread. onVisible sets it true before starting a thread and
     * onInvisible sets it false.
     */
    public boolean scrolling = true;
    /**
     * Sort key sent with the goods-source request. "1" is the default, and each sort button
     * toggles between its own value ("2", "3" or "4") and "1".
     */
    public String sortType = "1";
    /**
     * Allows one retry of loadShortcuts per showing. onVisible sets it to true, and it is cleared
     * before the retry is sent.
     */
    public boolean canRetry = true;

    /**
     * 快捷功能
     */
    @BindView(R.id.gv_func)
    NoScrollGridView gvFunc;
    /**
     * Created on the first refreshFunctionGrid over the funcItems list, then reused; later calls
     * mutate the list and notify this adapter.
     */
    public BannerGridAdapter functionAdapter;
    /**
     * Shared with functionAdapter. loadShortcuts clears and refills it, then refreshFunctionGrid
     * inserts two fixed entries at the front.
     */
    public List<BannerList> funcItems = new ArrayList<>();

    @BindView(R.id.banner)
    CarouselBanner banner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    @BindView(R.id.imgScan)
    ImageView imgScan;

    @BindView(R.id.tv_fee)
    TextView tvFee;

    @BindView(R.id.tv_auto)
    TextView tvAuto;

    @BindView(R.id.tv_ton)
    TextView tvTon;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_recommend_l)
    TextView tv_recommend_l;

    @BindView(R.id.tv_recommend_r)
    TextView tv_recommend_r;

    @BindView(R.id.errorLayout)
    EmptyLayout errorLayout;

    @BindView(R.id.list_view)
    AutoScrollListView list_view;

    @BindView(R.id.mq_home_info)
    SimpleMarqueeView mq_home_info;

    @BindView(R.id.banner01)
    VerticalBannerView banner01;

    @BindView(R.id.btn_commented)
    Button btnLookDetail;




    /**
     * Read from AppPrefs in bindViews.
     */
    public MerchantInfo merchantInfo;

    /**
     * Requests page 1 of the banners with pageSize from the base class. Success passes the records
     * to applyBanners; an error only ends the pull-to-refresh animation.
     */
    public final void loadBanners() {

        String url = "https://website.cargo.example/app/banner";
        HashMap<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(pageSize));
        params.put("current", "1");
        params.put("targetTerminal", "5");
        GetBuilder builder = OkHttpUtils.get().url(url);
        // The return value of sign is not used, so any signature it adds must land in this map
        // before the builder is given it.
        RequestSigner.sign(params);
        builder.params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<BannerListData>>(
                        this) {

                    @Override
                    public void onResponse(CommonResponse<BannerListData> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            BannerListData category = response.getData();
                            applyBanners(category.getRecords());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    // 获取文章图片
    public final void loadArticles() {

        // Asks for only three article records; they go to applyArticles.
        String url = "https://website.cargo.example/app/article";
        HashMap<String, String> params = new HashMap<>();
        params.put("size", "3");
        params.put("current", "1");
        params.put("targetTerminal", "5");
        GetBuilder builder = OkHttpUtils.get().url(url);
        RequestSigner.sign(params);
        builder.params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<BannerListData>>(
                        this) {

                    @Override
                    public void onResponse(CommonResponse<BannerListData> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            BannerListData category = response.getData();
                            applyArticles(category.getRecords());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

    }


    /**
     * 加载货源
     */
    public final void loadGoodSources() {
        // Always requests page 1 with 10 rows, sorted by sortType. renderData from the base class
        // shows the records, or receives null if reading the data throws. A null data object
        // leaves the list unchanged.
        String url = ApiEndpoints.GET_GOODS_SOURCE_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", "1");
        params.put("sort", sortType);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        RequestSigner.sign(params);
        builder.params(params).build()
                .execute(new ResponseCallback<CommonResponse<GoodSourceData>>(
                        this, getBaseActivity()) {

                    @Override
                    public void onResponse(
                            CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            try {
                                GoodSourceData category = response.getData();
                                if (category != null) {
                                    renderData(category.getRecords());
                                }
                            } catch (Exception e) {
                                renderData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * 加载快捷功能；结果为空或出错时重试一次
     */
    public final void loadShortcuts() {
        String url = "https://website.cargo.example/app/shortcutcfg/find";
        HashMap<String, String> params = new HashMap<>();
        params.put("size", "200");
        params.put("current", "1");
        params.put("targetTerminal", "5");
        GetBuilder builder = OkHttpUtils.get().url(url);
        RequestSigner.sign(params);
        builder.params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<BannerListData>>(
                        this) {
                    @Override
                    public void onResponse(CommonResponse<BannerListData> response, int id) {
                        response.toString();
                        if (!response.hasError()) {

                            BannerListData category = response.getData();
                            // An empty or missing result retries once while canRetry is true. On
                            // the retry's answer canRetry is false, so an empty list falls through
                            // and shows only the two fixed entries, while a null data object
                            // returns here.
                            if ((category == null || category.getRecords().size() == 0) && canRetry) {
                                canRetry = false;
                                loadShortcuts();
                                return;
                            }
                            if (category == null) {
                                return;
                            }
                            // Clearing first keeps repeated loads from piling up server items
                            // before the two fixed entries are inserted.
                            funcItems.clear();
                            funcItems.addAll(category.getRecords());
                            refreshFunctionGrid();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A network error also uses the single retry; a second error only ends the
                        // refresh.
                        if (canRetry) {
                            canRetry = false;
                            loadShortcuts();
                        }
                    }
                });
    }


    /**
     * 初始化车辆状态信息数据
     */
    public final void initMarqueeOrders() {
        // Five placeholder rows fill the scrolling list before the request answers. Five is odd,
        // so the check below doubles the list to 10.
        marqueeOrders = new ArrayList<>();
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        if (marqueeOrders.size() % 2 != 0) {
            marqueeOrders.addAll(marqueeOrders);
        }
        orderAdapter = new MarqueeAdapter(marqueeOrders, getActivity());
        list_view.setAdapter(orderAdapter);

        String url = ApiEndpoints.FIND_RUNNING_WAYBILLS;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        GetBuilder builder = OkHttpUtils.get().url(url);
        RequestSigner.sign(params);
        builder.params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<MarqueeOrderList>>(
                        this) {

                    @Override
                    public void onResponse(CommonResponse<MarqueeOrderList> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            MarqueeOrderList category = response.getData();

                            // The field now holds the server list. A null or empty list leaves the
                            // placeholder adapter on screen.
                            marqueeOrders = category.getRecords();
                            if (null != marqueeOrders && marqueeOrders.size() > 0) {

                                // With more than 4 records, an odd count is doubled, so 7 becomes
                                // 14. With up to 4 records, the list doubles 5 − size times, using
                                // a count fixed before the loop. One record doubles 4 times to 16,
                                // three records twice to 12, and four records once to 8.
                                if (marqueeOrders.size() > 4) {
                                    if (marqueeOrders.size() % 2 != 0) {
                                        marqueeOrders.addAll(marqueeOrders);
                                    }
                                    list_view.setAdapter(new MarqueeAdapter(marqueeOrders, getActivity()));
                                } else {
                                    int count = 5 - marqueeOrders.size();
                                    for (int i = 0; i < count; i++) {
                                        marqueeOrders.addAll(marqueeOrders);
                                    }
                                    list_view.setAdapter(new MarqueeAdapter(marqueeOrders, getActivity()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
        // Any row, whatever its position, opens OrderListAct. The listener is set again on each
        // call of this method.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityNavigator.openActivity(getActivity(), OrderListAct.class);
            }
        });
    }

    /**
     * 获取站内轮滚的消息
     */
    public final void loadMarqueeInfo() {
        // Fetches up to 100 messages and hands them to applyMarqueeInfo; an error only ends the
        // refresh.
        String url = ApiEndpoints.GET_REGISTER_CERT_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        GetBuilder builder = OkHttpUtils.get().url(url);
        RequestSigner.sign(params);
        builder.params(params)
                .build()
                .execute(new ResponseCallback<CommonResponse<MarqueeInfodata>>(
                        this) {

                    @Override
                    public void onResponse(CommonResponse<MarqueeInfodata> response, int id) {
                        response.toString();
                        if (!response.hasError()) {

                            MarqueeInfodata temp = response.getData();
                            applyMarqueeInfo(temp.getInfos());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 更新BANNER区域
     */
    public final void applyBanners(List<BannerList> banners) {
        // Image URLs are collected in list order, so a carousel position indexes straight into
        // banners. A click opens the target in a web view only if it contains "http". An empty
        // list leaves the carousel unchanged, though the click listener is still replaced.
        List<String> bannerUrls = new ArrayList<>();
        for (BannerList banner : banners) {
            String url = banner.getUrl();
            bannerUrls.add(url);
        }
        Gson gson = new Gson();
        String json = gson.toJson(banners);
        bannerUrls.size();
        banner.setOnCarouselItemClickListener(new OnCarouselItemClickListener() {
            @Override
            public void onCarouselItemClick(int position, String imageUrl) {
                if (banners.get(position).getTargetUrl().contains("http")) {
                    ActivityNavigator.openWebView(getActivity(), banners.get(position).getTargetUrl(),
                            "详情", "");
                }
            }
        });
        if (bannerUrls.size() > 0) {
            banner.initBanner(bannerUrls);
        }
    }

    /**
     * 更新文章轮播区域
     */
    public final void applyArticles(List<BannerList> banners) {

        // The vertical banner starts rotating at once over the given articles.
        ArticleBannerAdapter adapter = new ArticleBannerAdapter(banners, 0);
        banner01.setAdapter(adapter);
        banner01.start();
        // The article id is read at click time from the position returned by
        // banner01.getmPosition(), so the button opens whichever article is showing.
        btnLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebView(getActivity(), "https://truck.cargo.example/index.html#/infos/article/detail/" +
                        banners.get(banner01.getmPosition()).getId(), "详情", "");
            }
        });
    }

    /**
     * 更新滚动的消息区域
     */
    public final void applyMarqueeInfo(List<MarqueeInfo> infos) {
        // Each line is the driver name, four spaces, the status and "成功". For example, driver "A"
        // with status "S" gives "A    S成功".
        List<String> marqueeInfos = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            MarqueeInfo info = infos.get(i);
            marqueeInfos.add(info.getDriverName() + "    " + info.getStatus() + "成功");
        }
        MarqueeFactory marqueeFactory = new SimpleMF(getActivity());
        marqueeFactory.setData(marqueeInfos);
        mq_home_info.setMarqueeFactory(marqueeFactory);
        mq_home_info.startFlipping();
    }

    /**
     * 更新快捷功能区域
     */
    public final void refreshFunctionGrid() {

        // Both branches insert the same two entries at index 0. The second insert pushes the first
        // to index 1, so "物质商贸" ends at 0 and "车辆交易" at 1. With three server items the list has
        // five entries, and the server items sit at positions 2 to 4.
        if (funcItems == null || funcItems.size() == 0) {
            final BannerList info = new BannerList();
            info.setShortCutName("车辆交易");
            funcItems.add(0, info);
            final BannerList info2 = new BannerList();
            info2.setShortCutName("物质商贸");
            funcItems.add(0, info2);
        } else {
            final BannerList info = new BannerList();
            info.setShortCutName("车辆交易");
            funcItems.add(0, info);
            final BannerList info2 = new BannerList();
            info2.setShortCutName("物质商贸");
            funcItems.add(0, info2);
        }

        // The adapter keeps the funcItems list object, so the notifyDataSetChanged call at the end
        // is enough to show later changes.
        if (null == functionAdapter) {
            functionAdapter = new BannerGridAdapter(getActivity(), funcItems);
        }
        gvFunc.setAdapter(functionAdapter);
        gvFunc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the two fixed entries and open native screens. Every other
                // position opens the server item's target URL in a web view titled with its
                // shortcut name.
                if (position == 0) {
                    ActivityNavigator.openActivity(getActivity(), GoodsTradeAct.class);
                } else if (position == 1) {
                    ActivityNavigator.openActivity(getActivity(), ShipTradeAct.class);
                } else {
                    ActivityNavigator.openWebView(getActivity(), funcItems.get(position).getTargetUrl(),
                            funcItems.get(position).getShortCutName(), "");
                }
            }
        });
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = AppPrefs.getMerchant();
        if ("2".equals(AppPrefs.getRole())) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
        refreshLayout.setEnableLoadMore(false);
        Typeface dinLight = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/MeiHeiJ.ttf");
        tv_recommend_l.setTypeface(dinLight);
        tv_recommend_r.setTypeface(dinLight);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the view. This class then makes its own ButterKnife binding for
        // its fields and installs BannerImageLoader as the static carousel image loader.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder2 = ButterKnife.bind(this, view);
        BannerConfig.setImageLoader(new BannerImageLoader());
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView after the base class has torn down its part.
        unbinder2.unbind();
    }


    /**
     * 跳转货源详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The goods source's id is passed as the extra "sourceId". Role "3" opens
        // CaptainGoodsDetailAct with an extra "source" of "1", and any other role opens
        // GoodsDetailAct. Both use request code 100.
        GoodSource item = (GoodSource) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", item.getSourceId());
        if (AppPrefs.getRole().equals("3")) {
            bundle.putString("source", "1");
            ActivityNavigator.openActivityForResult(getActivity(),
                    CaptainGoodsDetailAct.class, bundle, 100);
        } else {
            ActivityNavigator.openActivityForResult(getActivity(), GoodsDetailAct.class,
                    bundle, 100);
        }
    }

    @Override
    public ItemAdapter<GoodSource> createAdapter() {
        // Uses the home-page constructor, so rows take the inline branch of
        // GoodSourceAdapter.convert.
        return new GoodSourceAdapter(this, R.layout.item_goods_source);
    }

    @Override
    public void loadData() {
        // The requests run independently, so their callbacks can finish in any order, and each
        // error path ends the refresh animation.
        loadShortcuts();
        loadBanners();
        loadArticles();
        if (!hasLoaded) {
            hasLoaded = true;
        }
        // Without a login only the public sections load, and the goods list, waybills and messages
        // keep their previous content.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        loadGoodSources();
        initMarqueeOrders();
        loadMarqueeInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The current refresh animation is ended before onRefresh starts a new one.
        finishRefreshing();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        onRefresh();
    }

    @OnClick(R.id.tv_8)
    public void ontv_10Clicked(android.view.View view) {
        ActivityNavigator.openActivity(getActivity(), OrderListAct.class);
    }

    @OnClick(R.id.imgScan)
    public void ontv_1Clicked(android.view.View view) {
        ActivityNavigator.openActivity(getActivity(), ScannerActivty.class);
    }

    @Override
    @OnClick(R.id.img_add)
    public void ontv_2Clicked(android.view.View view) {
        ActivityNavigator.openActivity(getActivity(), FindGoodSourceActivity.class);
    }

    @OnClick(R.id.imgv_right)
    public void ontv_3Clicked(android.view.View view) {
        ActivityNavigator.openActivity(getActivity(), MessageAct.class);
    }

    @OnClick(R.id.tv_fee)
    public void ontv_4Clicked(android.view.View view) {
        // Tapping the active sort resets it to "1" and un-highlights all three buttons. Tapping
        // another sort sets its value and highlights only that button. Both paths reload page 1.
        if ("2".equals(sortType)) {
            sortType = "1";
            tvFee.setBackgroundResource(R.drawable.tv_white);
            tvAuto.setBackgroundResource(R.drawable.tv_white);
            tvTon.setBackgroundResource(R.drawable.tv_white);
            loadGoodSources();
        } else {
            sortType = "2";
            tvFee.setBackgroundResource(R.drawable.tv_theme);
            tvAuto.setBackgroundResource(R.drawable.tv_white);
            tvTon.setBackgroundResource(R.drawable.tv_white);
            loadGoodSources();
        }
    }

    @OnClick(R.id.tv_auto)
    public void ontv_5Clicked(android.view.View view) {
        // Same toggle as the fee sort, using "3".
        if ("3".equals(sortType)) {
            sortType = "1";
            tvFee.setBackgroundResource(R.drawable.tv_white);
            tvAuto.setBackgroundResource(R.drawable.tv_white);
            tvTon.setBackgroundResource(R.drawable.tv_white);
            loadGoodSources();
        } else {
            sortType = "3";
            tvFee.setBackgroundResource(R.drawable.tv_white);
            tvAuto.setBackgroundResource(R.drawable.tv_theme);
            tvTon.setBackgroundResource(R.drawable.tv_white);
            loadGoodSources();
        }
    }

    @OnClick(R.id.tv_ton)
    public void ontv_6Clicked(android.view.View view) {
        // Same toggle as the fee sort, using "4".
        if ("4".equals(sortType)) {
            sortType = "1";
            tvFee.setBackgroundResource(R.drawable.tv_white);
            tvAuto.setBackgroundResource(R.drawable.tv_white);
            tvTon.setBackgroundResource(R.drawable.tv_white);
            loadGoodSources();
        } else {
            sortType = "4";
            tvFee.setBackgroundResource(R.drawable.tv_white);
            tvAuto.setBackgroundResource(R.drawable.tv_white);
            tvTon.setBackgroundResource(R.drawable.tv_theme);
            loadGoodSources();
        }
    }

    @OnClick(R.id.tv_9)
    public void ontv_7Clicked(android.view.View view) {
        ActivityNavigator.openWebView(getActivity(), "https://truck.cargo.example/index.html#/infos/WaterGate",
                "车闸待闸信息", "");
    }

    @OnClick(R.id.tv_10)
    public void ontv_8Clicked(android.view.View view) {
        ActivityNavigator.openWebView(getActivity(), "https://truck.cargo.example/index.html#/infos/watchkeeper?judge=0",
                "车闸联系电话", "");
    }

    @OnClick(R.id.tv_12)
    public void ontv_9Clicked(android.view.View view) {
        ActivityNavigator.openActivity(getActivity(), OrderListAct.class);
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // scrolling is cleared before the interrupt so the thread does not loop again after
        // waking.
        scrolling = false;
        if (null != scrollThread) {
            scrollThread.interrupt();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Resets the single shortcut retry, reloads every section, then starts a new scroll thread
        // with scrolling set true before start.
        canRetry = true;
        loadData();
        scrolling = true;
        scrollThread = new AutoScrollThread();
        scrollThread.start();
    }

    /**
     * Installed through BannerConfig in onCreateView. It loads each carousel URL into the given
     * view with ImageLoader2, bound to that view.
     */
    public class BannerImageLoader implements ImageLoader {
        @Override
        public void loadImage(String url, ImageView view) {
            ImageLoader2.with(view).load(url).into(view);
        }
    }
}
