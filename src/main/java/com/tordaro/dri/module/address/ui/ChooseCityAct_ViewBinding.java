/*
 * Binds ChooseCityAct's toolbar views and its three lists (province, city and area) from a source
 * view, failing on any missing or wrongly typed view. No click handlers are set here. unbind nulls
 * all eight fields and clears the target, so a second call throws.
 */
package com.tordaro.dri.module.address.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class ChooseCityAct_ViewBinding implements Unbinder {
  public ChooseCityAct target;

  @UiThread
  public ChooseCityAct_ViewBinding(ChooseCityAct target) {
    // Without an explicit source, the lookup root is the activity window's decor view, so the
    // content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityAct_ViewBinding(final ChooseCityAct target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    // The province, city and area lists are all required, so a layout lacking any one of them
    // makes this constructor throw with that field's description.
    target.lvProvice = Utils.findRequiredViewAsType(source, R.id.Listview_province, "field 'lvProvice'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.Listview_city, "field 'lvCity'", ListView.class);
    target.lvArea = Utils.findRequiredViewAsType(source, R.id.Listview_area, "field 'lvArea'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.lvProvice = null;
    target.lvCity = null;
    target.lvArea = null;
  }
}
