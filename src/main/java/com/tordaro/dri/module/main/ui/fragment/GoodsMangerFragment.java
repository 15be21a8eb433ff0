package com.tordaro.dri.module.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tordaro.dri.R;
import com.tordaro.dri.app.Constant;
import com.tordaro.dri.common.data.prefs.AppPreferencesHelper;
import com.tordaro.dri.common.ui.fragment.BaseViewPagerFragment;
import com.tordaro.dri.common.utils.UIHelper;
import com.tordaro.dri.module.my.ui.ScannerActivty;

public class GoodsMangerFragment extends BaseViewPagerFragment {
    private ImageView mIvAdd;

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        mIvAdd = (ImageView) root.findViewById(R.id.img_add);
        // The add button is hidden for role "3" from preferences or role "4" from
        // Constant.getRole. Every other role sees it.
        if ("3".equals(AppPreferencesHelper.getInstance().getRole()) || Constant.getRole(getActivity()).equals("4")) {
            mIvAdd.setVisibility(View.GONE);
        } else {
            mIvAdd.setVisibility(View.VISIBLE);
        }
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.go2OtherPage(getActivity(), FindGoodSourceActivity.class);
            }
        });

        root.findViewById(R.id.iv_scaner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.go2OtherPage(getActivity(), ScannerActivty.class);
            }
        });
    }

    @Override
    protected PagerInfo[] getPagers() {
        // Tab order here sets page order: the goods hall comes first, then the goods waiting to be
        // discussed.
        return new PagerInfo[]{
                new PagerInfo("货源大厅", IndexFragment.class, new Bundle()),
                new PagerInfo("待沟通货源", WaitLinkGoodsFragment.class, new Bundle())
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_base_viewpager;

    }
}
