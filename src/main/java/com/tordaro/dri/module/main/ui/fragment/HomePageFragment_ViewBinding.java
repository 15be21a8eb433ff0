/*
 * Binds the home page fragment's toolbar, list, refresh, banner, marquee and recommendation views
 * from a source view, and wires ten clickable views to its ontv_1Clicked through ontv_10Clicked
 * handlers. It builds on the list-fragment binding. The base constructor runs first with the same
 * target and source, and this unbind clears its own state before calling the base unbind. The View
 * fields keep each clickable view so unbind can detach its listener, including four layouts the
 * fragment has no field for. A binding can be unbound only once.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.hacknife.carouselbanner.CarouselBanner;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment_ViewBinding;
import com.tordaro.dri.module.main.other.VerticalBannerView;
import com.tordaro.dri.widget.AutoScrollListView;
import com.tordaro.dri.widget.NoScrollGridView;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Reference to the same fragment the base binding receives, typed as HomePageFragment so its
     * own fields and handlers can be reached; it is null after unbind.
     */
    public HomePageFragment homePageFragment;

    /**
     * There is one field per click target, held so unbind can remove the listener. viewChuanzha,
     * viewDianhua, viewOrderMore and viewOrder are the only references this binding keeps to their
     * layouts.
     */
    public View viewImgAdd;
    public View viewImgScan;
    public View viewImgvRight;
    public View viewTvFee;
    public View viewTvAuto;
    public View viewTvTon;
    public View viewChuanzha;
    public View viewDianhua;
    public View viewOrderMore;
    public View viewOrder;

    /**
     * Any missing id or wrong view type throws from the ButterKnife helper, with the quoted
     * description in its message. So the layout given as source must contain every id below.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        // The base binding is built first, so its work on the fragment is done before this class
        // fills in its own fields.
        super(target, source);

        this.homePageFragment = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CarouselBanner.class);
        // Handler numbers do not follow binding order: img_add calls ontv_2Clicked, while
        // img_scan, bound next, calls ontv_1Clicked. When changing a handler, match it by id, not
        // by position.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'ontv_2Clicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        viewImgAdd = view;
        // The debouncing listener ignores a tap that comes too soon after another, so a quick
        // double tap on img_add reaches ontv_2Clicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'ontv_1Clicked'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        viewImgScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_1Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_right, "field 'imgvRight' and method 'ontv_3Clicked'");
        target.imgvRight = Utils.castView(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        viewImgvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });
        target.gvFunc = Utils.findRequiredViewAsType(source, R.id.gv_func, "field 'gvFunc'", NoScrollGridView.class);
        target.banner01 = Utils.findRequiredViewAsType(source, R.id.banner_01, "field 'banner01'", VerticalBannerView.class);
        target.btnLookDetail = Utils.findRequiredViewAsType(source, R.id.btn_look_detail, "field 'btnLookDetail'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'ontv_4Clicked'");
        target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
        viewTvFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'ontv_5Clicked'");
        target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        viewTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_5Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ton, "field 'tvTon' and method 'ontv_6Clicked'");
        target.tvTon = Utils.castView(view, R.id.tv_ton, "field 'tvTon'", TextView.class);
        viewTvTon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_6Clicked(v);
            }
        });
        // list_view and listView are separate fields bound from two different ids, list_view and
        // listView.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", AutoScrollListView.class);
        target.mq_home_info = Utils.findRequiredViewAsType(source, R.id.mq_home_info, "field 'mq_home_info'", SimpleMarqueeView.class);
        target.tv_recommend_l = Utils.findRequiredViewAsType(source, R.id.tv_recommend_l, "field 'tv_recommend_l'", TextView.class);
        target.tv_recommend_r = Utils.findRequiredViewAsType(source, R.id.tv_recommend_r, "field 'tv_recommend_r'", TextView.class);
        // From here on the views are bound only for their clicks, and the fragment gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.ll_home_chuanzha, "method 'ontv_7Clicked'");
        viewChuanzha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_7Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_dianhua, "method 'ontv_8Clicked'");
        viewDianhua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_8Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_order_more, "method 'ontv_9Clicked'");
        viewOrderMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_9Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_order, "method 'ontv_10Clicked'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_10Clicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because homePageFragment is already null. The
     * order is own fields, then own listeners, then the base unbind.
     */
    @Override
    public void unbind() {
        HomePageFragment target = this.homePageFragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the second-call check holds even if a later step fails.
        this.homePageFragment = null;

        // Fragment fields are nulled so the fragment no longer holds the views once the binding is
        // released.
        target.toolbar = null;
        target.listView = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.banner = null;
        target.imgAdd = null;
        target.imgScan = null;
        target.imgvRight = null;
        target.gvFunc = null;
        target.banner01 = null;
        target.btnLookDetail = null;
        target.tvFee = null;
        target.tvAuto = null;
        target.tvTon = null;
        target.list_view = null;
        target.mq_home_info = null;
        target.tv_recommend_l = null;
        target.tv_recommend_r = null;

        // Each listener is removed before its view reference is dropped. Doing it the other way
        // round would lose the only handle on layouts such as ll_home_order.
        viewImgAdd.setOnClickListener(null);
        viewImgAdd = null;
        viewImgScan.setOnClickListener(null);
        viewImgScan = null;
        viewImgvRight.setOnClickListener(null);
        viewImgvRight = null;
        viewTvFee.setOnClickListener(null);
        viewTvFee = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
        viewTvTon.setOnClickListener(null);
        viewTvTon = null;
        viewChuanzha.setOnClickListener(null);
        viewChuanzha = null;
        viewDianhua.setOnClickListener(null);
        viewDianhua = null;
        viewOrderMore.setOnClickListener(null);
        viewOrderMore = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;

        // The base unbind runs last, the reverse of the constructor, where the base ran first.
        super.unbind();
    }
}
