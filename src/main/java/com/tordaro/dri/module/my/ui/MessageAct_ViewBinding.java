/*
 * Binds MessageAct's tab strip, view pager and toolbar views by id and wires the right toolbar
 * text to onClickRight. unbind nulls all seven fields and then removes that one listener through
 * the view kept in viewTvRight.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;

public class MessageAct_ViewBinding implements Unbinder {
  public MessageAct target;

  /**
   * Holds the right toolbar text view so that unbind can detach its listener after the activity's
   * fields are cleared.
   */
  public View viewTvRight;

  @UiThread
  public MessageAct_ViewBinding(MessageAct target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAct_ViewBinding(final MessageAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has another type, which stops binding
    // at the first missing view.
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Fetches tv_right once, so the same view becomes tvRight and also carries the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Repeat taps are debounced, so onClickRight runs once for a quick double tap.
        target.onClickRight();
      }
    });
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAct target = this.target;
    // Calling unbind again throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMain = null;
    target.vpMain = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
