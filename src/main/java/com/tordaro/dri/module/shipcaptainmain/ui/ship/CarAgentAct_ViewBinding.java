/*
 * Binds the car-agent list screen's toolbar, search box and button, swipe list, empty-state layout
 * and refresh layout into CarAgentAct's fields. It builds on BaseDeleteListActivity_ViewBinding:
 * the super constructor binds first, then this class fills its own fields. unbind reverses that
 * order by clearing its own fields before calling super.unbind(). Every lookup is required, so a
 * layout without one of these ids, or with a view of another class under it, makes Butter Knife's
 * Utils throw during construction. No click listeners are set here.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class CarAgentAct_ViewBinding extends BaseDeleteListActivity_ViewBinding {
  public CarAgentAct target;

  @UiThread
  public CarAgentAct_ViewBinding(CarAgentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAgentAct_ViewBinding(final CarAgentAct target, View source) {
    // Must stay first; Java requires the super call before any other statement, so base bindings
    // always exist before these ones.
    super(target, source);

    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
    target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", SwipeListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.ej_error_layoutt, "field 'errorLayout'", EmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAgentAct target = this.target;
    // Nulls target so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.mEtSeek = null;
    target.mButSeek = null;
    target.listView = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Runs last, so base cleanup follows once this class's own fields are cleared.
    super.unbind();
  }
}
