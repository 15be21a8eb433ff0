/*
 * Binds eight views of an AllotFragment on top of the views its BaseDeleteListFragment_ViewBinding
 * parent binds, then clears them again in reverse order on unbind. Only the two-argument
 * constructor exists, so the caller must pass the fragment's inflated root view. No click handlers
 * are set here.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListFragment_ViewBinding;
import com.tordaro.dri.widget.empty.EmptyLayout;

public class AllotFragment_ViewBinding extends BaseDeleteListFragment_ViewBinding {
  public AllotFragment target;

  @UiThread
  public AllotFragment_ViewBinding(final AllotFragment target, View source) {
    // The parent binding runs first, as Java requires, so its fields are filled before these
    // lookups; a missing id in either class throws before construction finishes.
    super(target, source);

    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", EmptyLayout.class);
    // lv_content is typed as a plain ListView, so any ListView subclass at that id passes the type
    // check.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.btn_base_back, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotFragment target = this.target;
    // Checked before super.unbind runs, so a repeated call fails on this class's own target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.listView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;

    // Runs last, after this class's fields are cleared; the @CallSuper annotation requires the
    // call.
    super.unbind();
  }
}
