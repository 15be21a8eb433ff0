/*
 * Looks up the agent management screen's views by id in a given root view and stores them into the
 * activity's fields, after the parent binding has bound its own views. unbind reverses this: it
 * clears the ten fields, detaches the target and then lets the parent clear its part. A binding is
 * meant to be unbound once; a second call throws.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity_ViewBinding;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentManageAct_ViewBinding extends BaseDeleteListActivity_ViewBinding {
    public AgentManageAct target;

    @UiThread
    public AgentManageAct_ViewBinding(AgentManageAct target) {
        // With no root given, the window's decor view is searched, so any view in the activity's
        // whole layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentManageAct_ViewBinding(AgentManageAct target, View source) {
        // The parent binding runs first, so its views are in place before the fields below are
        // filled.
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException, naming the field from the quoted text, if the
        // id is missing in source or the view is not of the requested class.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
        target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
        target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
    }

    @Override
    public void unbind() {
        AgentManageAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail the check above.
        this.target = null;

        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.listView = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.mEtSeek = null;
        target.mButSeek = null;

        // The parent is cleared last, mirroring the constructor order.
        super.unbind();
    }
}
