package com.tordaro.dri.module.my.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 积分明细, opened from the wallet's point row: the wallet's transaction records (each shown with
 * its unit, 元 or 积分) in the point-record layout, as one TradeRecordListFragment of all types.
 */
public class PointDetailAct extends BaseActivity {
    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.act_point_record;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "积分明细";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        fragments = new ArrayList<>();
        TradeRecordListFragment recordListFragment = TradeRecordListFragment.newInstance(PointDetailAct.this);
        recordListFragment.type = "0";
        fragments.add(recordListFragment);
        SlidingTabLayout stlMain = findViewById(R.id.stlMain);
        ViewPager vpMain = findViewById(R.id.vpMain);
        stlMain.setViewPager(vpMain, new String[]{"积分明细"}, PointDetailAct.this, fragments);
    }
}
