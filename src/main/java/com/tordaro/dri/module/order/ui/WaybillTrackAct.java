/*
 * Shows the tracking page for one order. It reads the serialized order from the intent, shows the
 * order code and a status label, and hosts a log fragment and a track fragment in one container,
 * switched by two tabs. initParams fills orderDetail and orderId, which bindViews passes to both
 * fragments as arguments, so initParams must run first. Each tab switch goes through the shared
 * fragmentManager with a fresh transaction.
 */
package com.tordaro.dri.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.order.track.WaybillLogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.module.main.entity.OrderDetail;
import app.order.track.WaybillTrackFragment;

public class WaybillTrackAct extends BaseActivity {
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_timeline)
    TextView tvTimeline;
    @BindView(R.id.tv_track)
    TextView tvTrack;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.tv_track_number_title)
    TextView tvTrackNumberTitle;
    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;
    @BindView(R.id.iv_watting)
    ImageView ivWatting;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    /**
     * Defaults to an empty string so the fragment bundle carries a non-null id when no order is
     * passed.
     */
    public String orderId = ""; // 订单编号
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    public WaybillLogFragment timeLineFragment;
    public WaybillTrackFragment trackFragment;
    public OrderDetail orderDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    public int getLayoutResId() {
        return R.layout.act_waybill_track;
    }

    @Override
    public void initParams() {
        // Nothing is read unless extras exist and contain the "order" key; if the deserialized
        // order is null, orderId keeps its default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("order")) {
                orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("order");
                if (orderDetail != null) {
                    orderId = orderDetail.getOrderId();
                }

            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // 获取FragmentManager
        fragmentManager = getSupportFragmentManager();
        // 获取 FragmentTransaction
        fragmentTransaction = fragmentManager.beginTransaction();
        // One Bundle instance is given to both fragments; mmsi and orderState are put as null when
        // there is no order.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("mmsi", orderDetail != null ? orderDetail.getMmsi() : null);
        bundle.putString("orderState", orderDetail != null ? orderDetail.getOrderState() : null);
        // 初始化物流信息fragment
        timeLineFragment = new WaybillLogFragment();
        timeLineFragment.setArguments(bundle);
        trackFragment = new WaybillTrackFragment();
        trackFragment.setArguments(bundle);
        //将物流信息Frag放到FrameLayout布局
        fragmentTransaction.add(R.id.content_layout, timeLineFragment, "waybillTimeLineFragment");
        fragmentTransaction.commit();
        if (orderDetail != null) {
            tvTrackNumber.setText(orderDetail.getCode());

            // Maps the state code to a fixed label; a code outside "1" to "8" leaves tvProcess
            // unchanged. For "6" the driver cancel flag is checked before the merchant flag, so an
            // order with both set to "1" shows the driver label.
            String orderState = orderDetail.getOrderState();
            // 待装货
            if ("1".equals(orderState)) {
                tvProcess.setText("待装货");
            } else if ("2".equals(orderState)) {// 运输中
                tvProcess.setText("运输中");

            } else if ("3".equals(orderState)) {// 已卸货
                tvProcess.setText("已卸货");

            } else if ("4".equals(orderState)) {// 已签收
                tvProcess.setText("已签收");

            } else if ("5".equals(orderState)) {// 已完成
                tvProcess.setText("已完成");

            } else if ("6".equals(orderState)) {// 已取消
                if ("1".equals(orderDetail.getDriverCancelState())) {
                    tvProcess.setText("司机已取消");

                } else if ("1".equals(orderDetail.getMerCancelState())) {
                    tvProcess.setText("企业已取消");

                } else {
                    tvProcess.setText("已取消");

                }

            } else if ("7".equals(orderState)) {
                tvProcess.setText("已取消");

            } else if ("8".equals(orderState)) {// 待企业结算
                tvProcess.setText("待企业结算");
            }
        }
    }

    @OnClick(R.id.tv_timeline)
    public void ontv_1Clicked(View v) {
        // A committed transaction cannot be reused, so each tab switch begins a new one; replace
        // swaps whatever fragment is in content_layout for the log fragment.
        fragmentTransaction = fragmentManager.beginTransaction();

        // The two tabs swap border drawables and text colours so the pair shows which fragment is
        // current.
        tvTimeline.setBackgroundResource(R.drawable.tab_left_unselect_border);
        tvTimeline.setTextColor(getResources().getColor(R.color.colorPrimary));

        tvTrack.setBackgroundResource(R.drawable.tab_right_select_border);
        tvTrack.setTextColor(getResources().getColor(R.color.white));

        fragmentTransaction.replace(R.id.content_layout, timeLineFragment, "waybillTimeLineFragment");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.tv_track)
    public void ontv_2Clicked(View v) {
        // Mirror of the log tab: a fresh transaction replaces the container's fragment with the
        // track fragment, reusing the same instance each time.
        fragmentTransaction = fragmentManager.beginTransaction();

        tvTimeline.setBackgroundResource(R.drawable.tab_left_select_border);
        tvTimeline.setTextColor(getResources().getColor(R.color.white));

        tvTrack.setBackgroundResource(R.drawable.tab_right_unselect_border);
        tvTrack.setTextColor(getResources().getColor(R.color.colorPrimary));

        fragmentTransaction.replace(R.id.content_layout, trackFragment, "waybillTrackFragment");
        fragmentTransaction.commit();
    }


    @OnClick({R.id.tv_back})
    public void ontv_3Clicked(View v) {
        finish();
    }


    @Override
    public void onDestroy() {
        // releaseMap runs only if trackFragment exists, which is true once bindViews has run, even
        // if the track tab was never opened.
        super.onDestroy();
        if (trackFragment != null) {
            trackFragment.releaseMap();
        }

    }
}
