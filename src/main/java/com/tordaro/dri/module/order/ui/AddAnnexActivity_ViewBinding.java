/*
 * Connects AddAnnexActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id under a source view, assigns it to the activity field and,
 * for clickable views, keeps a reference and installs a click listener that calls the matching
 * handler. unbind reverses this and may be called only once, since it clears target first and a
 * second call throws.
 */
package com.tordaro.dri.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AddAnnexActivity_ViewBinding implements Unbinder {
  /**
   * These references let unbind detach the listeners after the activity's own fields have been set
   * to null.
   */
  public View viewIvZm;

  public View viewLlZm;

  public View viewIvFm;

  public View viewLlFm;

  public View viewIvThree;

  public View viewLlThree;

  public View viewBtnNext;

  public View viewIvFour;

  public View viewLlFour;

  public View viewIvFive;

  public View viewLlFive;

  public AddAnnexActivity target;

  @UiThread
  public AddAnnexActivity_ViewBinding(AddAnnexActivity target) {
    // The window's decor view serves as the root, so the activity's layout must already be set
    // when this runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAnnexActivity_ViewBinding(final AddAnnexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description string, which
    // names the field and method, goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    viewIvZm = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // cannot open the picker or send the submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    viewLlZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    viewIvFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    viewLlFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_fmClicked();
      }
    });
    // These handler names do not follow the view ids, but each slot's two handlers behave the
    // same, so the image and the placeholder still act alike; the four and five slots below match
    // in the same way.
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onll_scClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    viewIvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'oniv_scClicked'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    viewLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_scClicked();
      }
    });
    // llYyzz and rlRoot are bound without click handling, so no view reference is kept for them
    // and unbind only clears the fields.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_nextClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onll_fourClicked'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    viewIvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_fourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'oniv_sfourClicked'");
    target.llFour = Utils.castView(view, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    viewLlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_sfourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onll_fiveClicked'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    viewIvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_fiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'oniv_sfiveClicked'");
    target.llFive = Utils.castView(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    viewLlFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_sfiveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAnnexActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views once unbound.
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.ivThree = null;
    target.llThree = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;
    target.ivFour = null;
    target.llFour = null;
    target.ivFive = null;
    target.llFive = null;

    // Each listener captures the activity, so removing it from the view breaks that link before
    // the reference is dropped.
    viewIvZm.setOnClickListener(null);
    viewIvZm = null;
    viewLlZm.setOnClickListener(null);
    viewLlZm = null;
    viewIvFm.setOnClickListener(null);
    viewIvFm = null;
    viewLlFm.setOnClickListener(null);
    viewLlFm = null;
    viewIvThree.setOnClickListener(null);
    viewIvThree = null;
    viewLlThree.setOnClickListener(null);
    viewLlThree = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvFour.setOnClickListener(null);
    viewIvFour = null;
    viewLlFour.setOnClickListener(null);
    viewLlFour = null;
    viewIvFive.setOnClickListener(null);
    viewIvFive = null;
    viewLlFive.setOnClickListener(null);
    viewLlFive = null;
  }
}
