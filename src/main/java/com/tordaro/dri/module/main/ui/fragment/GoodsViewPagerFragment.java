/*
 * Hosts two tabs, "货源大厅" backed by IndexFragment and "待沟通货源" backed by WaitLinkGoodsFragment,
 * under a header with an add button that opens FindGoodSourceActivity and a scan icon that opens
 * ScannerActivty. The add button is hidden for roles "3" and "4".
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ScannerActivty;

import app.prefs.AppPrefs;
import tabs.BaseTabFragment;

public class GoodsViewPagerFragment extends BaseTabFragment {
    public GoodsViewPagerFragment() {
    }

    public ImageView addButton;

    @Override
    public int getLayoutId() {
        return R.layout.goods_base_viewpager;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        //添加按钮
        addButton = v.findViewById(R.id.img_add);
        String role = AppPrefs.getRole();
        // Any other role, including a missing one, sees the add button.
        if ("3".equals(role) || AppPrefs.getRole().equals("4")) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        //添加按钮
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(getActivity(), FindGoodSourceActivity.class);
            }
        });
        //扫码
        v.findViewById(R.id.iv_scaner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(getActivity(), ScannerActivty.class);
            }
        });
    }

    @Override
    public TabInfo[] createTabs() {
        // Tab order here is the order the tabs appear on screen, each given an empty Bundle.
        return new TabInfo[]{
                new TabInfo("货源大厅", IndexFragment.class, new Bundle()),
                new TabInfo("待沟通货源", WaitLinkGoodsFragment.class, new Bundle()),
        };
    }

    /**
     * The int argument is ignored; this builds the same fragment as the no-argument constructor.
     */
    public GoodsViewPagerFragment(int i) {
    }
}
