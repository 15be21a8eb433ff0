/*
 * Binds UserManageAct's toolbar views, refresh layout, search field and button, swipe list and
 * empty-state layout, building on BaseDeleteListActivity_ViewBinding, whose constructor runs
 * first. Most ids here are camel case (toolbarTitle, tvLeft, imgvRight, refreshLayout,
 * errorLayout), while tv_right, but_seek and et_seek keep underscores, and the list sits under
 * R.id.folder; the layout must use these exact ids. Every lookup is required, so Butter Knife's
 * Utils throws on a missing id or a wrong view class. unbind clears the fields bound here, then
 * calls super.unbind().
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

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

public class UserManageAct_ViewBinding extends BaseDeleteListActivity_ViewBinding {
  public UserManageAct target;

  @UiThread
  public UserManageAct_ViewBinding(UserManageAct target) {
    // The decor view root requires setContentView to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManageAct_ViewBinding(final UserManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgvRight, "field 'imgvRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.folder, "field 'listView'", SwipeListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManageAct target = this.target;
    // The first unbind nulls target; a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvLeft = null;
    target.imgvRight = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.mButSeek = null;
    target.mEtSeek = null;
    target.listView = null;
    target.errorLayout = null;

    // Base bindings are released after these, the reverse of construction order.
    super.unbind();
  }
}
