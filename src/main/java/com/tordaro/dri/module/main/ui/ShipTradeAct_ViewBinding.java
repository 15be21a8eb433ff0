/*
 * Connects ShipTradeAct's layout to its fields and click handlers. The constructor looks up the
 * radio group and banner by id and wires four layouts to ontv_1Clicked through ontv_4Clicked with
 * debouncing listeners. Each clicked view is kept in view2 to view5 so unbind can detach its
 * listener. unbind also nulls the target fields and then calls the base unbind, and a second call
 * throws IllegalStateException.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;
import com.youth.banner.Banner;

public class ShipTradeAct_ViewBinding extends BaseListActivity_ViewBinding {
  public ShipTradeAct target;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public ShipTradeAct_ViewBinding(ShipTradeAct target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipTradeAct_ViewBinding(final ShipTradeAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rg_shiptrade = Utils.findRequiredViewAsType(source, R.id.rg_shiptrade, "field 'rg_shiptrade'", RadioGroup.class);
    target.banner_trade = Utils.findRequiredViewAsType(source, R.id.banner_trade, "field 'banner_trade'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_shiptrade_type, "method 'ontv_1Clicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiptrade_weight, "method 'ontv_2Clicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiptrade_price, "method 'ontv_3Clicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_3Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiptrade_search, "method 'ontv_4Clicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_4Clicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShipTradeAct target = this.target;
    // target is cleared first, so any later unbind call hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_shiptrade = null;
    target.banner_trade = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;

    super.unbind();
  }
}
