/*
 * Fills TradesAct's tab strip, view pager, toolbar and toolbar title, right text, right image and
 * left text from its layout by id. unbind nulls the same fields. It uses the same ids as the
 * trade-record binding and attaches no listeners. A missing or wrongly typed view stops
 * construction with an exception.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;

public class TradesAct_ViewBinding implements Unbinder {
  public TradesAct target;

  @UiThread
  public TradesAct_ViewBinding(TradesAct target) {
    // Delegates with the window's decor view, which exists only once the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradesAct_ViewBinding(final TradesAct target, View source) {
    this.target = target;

    // Each required lookup also checks the view's class, so a tab strip that is not a
    // SlidingTabLayout throws here.
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stlMain, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgvRight, "field 'imgvRight'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradesAct target = this.target;
    // unbind may be called only once. The null check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMain = null;
    target.vpMain = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.tvLeft = null;
  }
}
