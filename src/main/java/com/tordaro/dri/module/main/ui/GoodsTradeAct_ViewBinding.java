/*
 * Binds the trade screen's banner and search field into the activity after the parent list
 * binding. Clicks on the search button go to onViewClicked through a listener that drops rapid
 * repeat clicks. unbind clears the fields, detaches that listener and then unbinds the parent.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;
import com.youth.banner.Banner;

public class GoodsTradeAct_ViewBinding extends BaseListActivity_ViewBinding {
    public GoodsTradeAct target;

    public View viewTradeSearch;

    @UiThread
    public GoodsTradeAct_ViewBinding(GoodsTradeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsTradeAct_ViewBinding(final GoodsTradeAct target, View source) {
        super(target, source);

        this.target = target;

        target.banner_trade = Utils.findRequiredViewAsType(source, R.id.banner_trade, "field 'banner_trade'", Banner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The button view is kept in this object rather than on the activity, so unbind can remove
        // its listener.
        viewTradeSearch = Utils.findRequiredView(source, R.id.btn_trade_search, "method 'onViewClicked'");
        viewTradeSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GoodsTradeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_trade = null;
        target.etSearch = null;

        // The listener holds the activity, so leaving it on the view would keep the activity
        // reachable.
        viewTradeSearch.setOnClickListener(null);
        viewTradeSearch = null;

        super.unbind();
    }
}
