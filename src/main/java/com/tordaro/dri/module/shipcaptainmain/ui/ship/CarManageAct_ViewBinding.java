/*
 * Binds CarManageAct's toolbar views, swipe list, refresh and empty layouts, and the search field
 * and button, on top of what BaseDeleteListActivity_ViewBinding binds. Construction runs the base
 * binding first, then the lookups here. Each lookup is required, so a missing id or a view of the
 * wrong class makes Butter Knife's Utils throw. Its layout uses listView and error_layout as the
 * ids for the list and the empty state, so it cannot share a layout with screens that use other
 * ids for those fields. unbind clears these fields, then hands over to the base class.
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

public class CarManageAct_ViewBinding extends BaseDeleteListActivity_ViewBinding {
  public CarManageAct target;

  @UiThread
  public CarManageAct_ViewBinding(CarManageAct target) {
    // The decor view root means the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageAct_ViewBinding(final CarManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManageAct target = this.target;
    // Once target is null, any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.errorLayout = null;
    target.mButSeek = null;
    target.mEtSeek = null;

    // Base fields are cleared after this class's own, the constructor order in reverse.
    super.unbind();
  }
}
