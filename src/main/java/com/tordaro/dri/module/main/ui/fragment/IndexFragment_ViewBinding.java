/*
 * Binds IndexFragment's layout views to its fields with Butter Knife, sends clicks on eight of
 * them to the fragment's handlers, and undoes both in unbind. The constructor looks up each id in
 * the source hierarchy and fails fast if a view is absent or of the wrong type. It keeps each
 * clicked view so that unbind can detach its listener. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment_ViewBinding;

public class IndexFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public IndexFragment target;

  /**
   * view14 to view21 hold the exact views that get click listeners, in lookup order, so unbind can
   * detach those listeners without searching the hierarchy again.
   */
  public View view14;

  public View view15;

  public View view16;

  public View view17;

  public View view18;

  public View view19;

  public View view20;

  public View view21;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    // Runs the base class binding on the same source before this class's own lookups, and unbind
    // reverses this by calling super.unbind() last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if tv_start is
    // absent from source. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'ontv_1Clicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view14 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets, so a
    // fast double tap runs ontv_1Clicked once. The listener captures the constructor's target
    // parameter, not this.target, so it keeps calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'ontv_2Clicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'ontv_3Clicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_3Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f_1, "field 'tv_f_1' and method 'ontv_4Clicked'");
    // tv_f_1 to tv_f_3 must be Button instances in the layout, unlike the TextView casts above.
    target.tv_f_1 = Utils.castView(view, R.id.tv_f_1, "field 'tv_f_1'", Button.class);
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_4Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f_2, "field 'tv_f_2' and method 'ontv_5Clicked'");
    target.tv_f_2 = Utils.castView(view, R.id.tv_f_2, "field 'tv_f_2'", Button.class);
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_5Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f_3, "field 'tv_f_3' and method 'ontv_6Clicked'");
    target.tv_f_3 = Utils.castView(view, R.id.tv_f_3, "field 'tv_f_3'", Button.class);
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_6Clicked(v);
      }
    });
    // These two views get no listener, so no view field keeps them.
    target.mRvWarnIndex = Utils.findRequiredViewAsType(source, R.id.mRvWarnIndex, "field 'mRvWarnIndex'", RecyclerView.class);
    target.ruleLayout = Utils.findRequiredViewAsType(source, R.id.rule_layout, "field 'ruleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dele_view, "field 'deleView' and method 'dele'");
    target.deleView = Utils.castView(view, R.id.dele_view, "field 'deleView'", RelativeLayout.class);
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // dele and go2RulePage take no argument, so the clicked view is not passed on.
        target.dele();
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'go2RulePage'");
    target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2RulePage();
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind ends here, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its hierarchy is gone.
    target.tvStart = null;
    target.tvEnd = null;
    target.tvCarType = null;
    target.tv_f_1 = null;
    target.tv_f_2 = null;
    target.tv_f_3 = null;
    target.mRvWarnIndex = null;
    target.ruleLayout = null;
    target.deleView = null;
    target.ruleTv = null;

    // Removing each listener breaks the reference from the view to the fragment that the anonymous
    // listener holds through the captured target.
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view21.setOnClickListener(null);
    view21 = null;

    super.unbind();
  }
}
