/*
 * Binds the today and tomorrow texts of ChooseDateDialog and sends their taps to ontv_1Clicked and
 * ontv_2Clicked, passing the tapped view each time. Only the two-argument constructor exists, so
 * the caller must supply the dialog's root view. unbind clears both fields and both listeners,
 * once.
 */
package com.tordaro.dri.module.order.other;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class ChooseDateDialog_ViewBinding implements Unbinder {
  public ChooseDateDialog target;

  /**
   * Held so that unbind can remove each text's click listener.
   */
  public View viewTvToday;
  public View viewTvTommrow;

  @UiThread
  public ChooseDateDialog_ViewBinding(final ChooseDateDialog target, View source) {
    this.target = target;

    View view;
    // One required lookup provides both the tvToday field and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'ontv_1Clicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    // The id, field and handler names here must match the layout and the dialog class exactly as
    // written.
    view = Utils.findRequiredView(source, R.id.tv_tommrow, "field 'tvTommrow' and method 'ontv_2Clicked'");
    target.tvTommrow = Utils.castView(view, R.id.tv_tommrow, "field 'tvTommrow'", TextView.class);
    viewTvTommrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateDialog target = this.target;
    // Throws on a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvTommrow = null;

    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvTommrow.setOnClickListener(null);
    viewTvTommrow = null;
  }
}
