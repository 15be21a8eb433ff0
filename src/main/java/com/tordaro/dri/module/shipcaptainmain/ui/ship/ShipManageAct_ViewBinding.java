/*
 * Binds ShipManageAct's toolbar, refresh layout, swipe list, empty-state layout and the
 * ll_free_add container, after BaseDeleteListActivity_ViewBinding has bound its own fields in the
 * super constructor. The ids here differ from the other list screens (img_v_right, refresh_layout,
 * lv_home, rl_exception), so this screen's layout must declare exactly these. Each lookup is
 * required, and Butter Knife's Utils throws on a missing id or a view of another class. No
 * listeners are attached; unbind nulls the fields bound here and then calls super.unbind().
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity_ViewBinding;
import com.tordaro.dri.widget.empty.EmptyLayout;

public class ShipManageAct_ViewBinding extends BaseDeleteListActivity_ViewBinding {
  public ShipManageAct target;

  @UiThread
  public ShipManageAct_ViewBinding(ShipManageAct target) {
    // Searches the window's decor view, so call it only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipManageAct_ViewBinding(final ShipManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.img_v_right, "field 'imgvRight'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'listView'", SwipeListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.rl_exception, "field 'errorLayout'", EmptyLayout.class);
    target.mLLFreeAdd = Utils.findRequiredViewAsType(source, R.id.ll_free_add, "field 'mLLFreeAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipManageAct target = this.target;
    // Guard for repeated unbind: the first call nulls target, and the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.toolbarTitle = null;
    target.imgvRight = null;
    target.refreshLayout = null;
    target.listView = null;
    target.errorLayout = null;
    target.mLLFreeAdd = null;

    // Cleanup of the base bindings comes after this class's own.
    super.unbind();
  }
}
