/*
 * Feeds article entries to the vertical banner view, each shown as a single title row. Tapping a
 * row opens a web page titled 详情 whose address is built from the entry's id. The list is held,
 * counted and passed to listeners by the base adapter.
 */
package com.tordaro.dri.module.main.other;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.main.entity.BannerList;

import java.util.List;

public class ArticleBannerAdapter extends VerticalBannerAdapter<BannerList> {

    public List<BannerList> banners;

    public ArticleBannerAdapter(List<BannerList> items) {
        super(items);
    }

    @Override
    public View createView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_banner_tv, null);
    }

    @Override
    public void bindView(View itemView, BannerList item) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is the fixed prefix with the id appended, so an entry whose id is 42
                // opens the page whose path ends in /detail/42.
                String url = "https://app.example/index.html#/infos/article/detail/" + item.getId();
                ActivityNavigator.openWebPage(itemView.getContext(), url, "详情", "");
            }
        });
    }

    /**
     * Takes an untyped list and does not use type, so construction behaves the same as the typed
     * constructor above.
     */
    public ArticleBannerAdapter(List items, int type) {
        super(items);
    }
}
