/*
 * Finds AccountManagementActivity's list, add button, error layout and toolbar views by id and
 * assigns them to the activity's fields, on top of the fields bound by
 * BaseListActivity_ViewBinding. The constructor lets the base binding run first and then fills its
 * own fields. unbind reverses that order, clearing its own fields before calling super.unbind.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.widget.empty.EmptyLayout;

public class AccountManagementActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public AccountManagementActivity target;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    // The base list fields are bound before the fields of this class, and they are released last
    // in unbind.
    super(target, source);

    // Kept so that unbind can null the activity's fields; a null target marks the bindings as
    // already cleared.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    target.mButAdd = Utils.findRequiredViewAsType(source, R.id.but_add_s, "field 'mButAdd'", Button.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mButAdd = null;
    target.errorLayout = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgvRight = null;
    target.refreshLayout = null;

    // The base fields are cleared only after the fields of this class, which mirrors the
    // constructor's order.
    super.unbind();
  }
}
