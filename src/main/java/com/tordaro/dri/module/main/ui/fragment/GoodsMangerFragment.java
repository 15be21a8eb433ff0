/*
 * Hosts a two-tab pager, the goods source hall and the goods awaiting contact, under a header with
 * a scan button and an add button. The add button is hidden for roles "3" and "4"; for other roles
 * it opens FindGoodSourceActivity. The scan button opens ScannerActivty.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tordaro.dri.R;
import app.prefs.AppPrefs;
import tabs.BaseTabFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ScannerActivty;

public class GoodsMangerFragment extends BaseTabFragment {
    private ImageView mIvAdd;

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        mIvAdd = root.findViewById(R.id.img_add);
        // The role is checked once, when the views are bound, so a later role change shows up only
        // after the views are bound again.
        if ("3".equals(AppPrefs.getRole()) || AppPrefs.getRole().equals("4")) {
            mIvAdd.setVisibility(View.GONE);
        } else {
            mIvAdd.setVisibility(View.VISIBLE);
        }
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(getActivity(), FindGoodSourceActivity.class);
            }
        });

        root.findViewById(R.id.iv_scaner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(getActivity(), ScannerActivty.class);
            }
        });
    }

    @Override
    public TabInfo[] createTabs() {
        // Each tab pairs a title with its fragment class and an empty argument Bundle.
        return new TabInfo[]{
                new TabInfo("货源大厅", IndexFragment.class, new Bundle()),
                new TabInfo("待沟通货源", WaitLinkGoodsFragment.class, new Bundle())
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_base_viewpager;

    }
}
