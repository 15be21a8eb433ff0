/*
 * Shows the user's published items as two tabs over a ViewPager: one GoodsTradeListFragment and
 * one ShipTradeListFragment, both created with this activity as their argument. bindViews also
 * makes the left toolbar text visible and gives the tab layout the fragments and their titles in
 * matching order.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.module.user.entity.MerchantInfo;

import java.util.ArrayList;

public class TradesAct extends BaseActivity {
    @BindView(R.id.stlMain)
    SlidingTabLayout stlMain;
    @BindView(R.id.vpMain)
    ViewPager vpMain;
    public ArrayList<Fragment> fragments;
    public MerchantInfo merchantInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.imgvRight)
    ImageView imgvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @Override
    public int getLayoutResId() {
        return R.layout.act_trade;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "我的发布";
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvLeft.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        GoodsTradeListFragment goodsTradeFragment = GoodsTradeListFragment.newInstance(TradesAct.this);
        ShipTradeListFragment shipTradeFragment = ShipTradeListFragment.newInstance(TradesAct.this);
        fragments.add(goodsTradeFragment);
        fragments.add(shipTradeFragment);
        // The first title goes with the goods fragment and the second with the ship fragment,
        // matching the order in which they were added.
        stlMain.setViewPager(vpMain, new String[]{"物质商贸", "车辆交易"}, TradesAct.this, fragments);
    }

    public void reload(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields once the base onCreate has finished.
        ButterKnife.bind(this);
    }
}
