/*
 * Shows the trade records as four tabs over a ViewPager. Each tab holds a TradeRecordListFragment
 * that is told which record type to list through its type field. bindViews builds the fragments
 * and hands them, with their titles, to the SlidingTabLayout, and onCreate binds the annotated
 * views after the base setup.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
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

public class TradeRecordAct2 extends BaseActivity {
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
        return R.layout.act_point_record;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "交易记录";
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The fragments are added in the same order as the four titles below, so tab i shows
        // fragment i; for example the third tab shows the fragment with type "2", and the fourth
        // the one with type "7".
        fragments = new ArrayList<>();
        TradeRecordListFragment tradeRecordListFragment0 = TradeRecordListFragment.newInstance(TradeRecordAct2.this);
        // type is set right after newInstance, so each fragment is configured before it is handed
        // to the tab layout.
        tradeRecordListFragment0.type = "0";
        TradeRecordListFragment tradeRecordListFragment1 = TradeRecordListFragment.newInstance(TradeRecordAct2.this);
        tradeRecordListFragment1.type = "1";
        TradeRecordListFragment tradeRecordListFragment2 = TradeRecordListFragment.newInstance(TradeRecordAct2.this);
        tradeRecordListFragment2.type = "2";
        TradeRecordListFragment tradeRecordListFragment3 = TradeRecordListFragment.newInstance(TradeRecordAct2.this);
        tradeRecordListFragment3.type = "7";
        fragments.add(tradeRecordListFragment0);
        fragments.add(tradeRecordListFragment1);
        fragments.add(tradeRecordListFragment2);
        fragments.add(tradeRecordListFragment3);
        // Titles and fragments are paired by index here, so both lists need the same count and
        // order.
        stlMain.setViewPager(vpMain, new String[]{"全部", "现结", "月结", "提现"}, TradeRecordAct2.this, fragments);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields after the base class has run its own onCreate.
        ButterKnife.bind(this);
    }

}
