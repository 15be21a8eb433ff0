/*
 * Connects AgentConfirmCarAct's fields and confirm click to views looked up by id, layered on the
 * base list binding. The constructor finds each required view and attaches a debouncing click
 * listener that calls btnConfirm(). unbind nulls the fields, removes that listener and then
 * unbinds the base class.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class AgentConfirmCarAct_ViewBinding extends BaseListActivity_ViewBinding {
  public AgentConfirmCarAct target;

  public View btnConfirmView;

  @UiThread
  public AgentConfirmCarAct_ViewBinding(AgentConfirmCarAct target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentConfirmCarAct_ViewBinding(final AgentConfirmCarAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm();
      }
    });
    target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
    target.mButSeek = Utils.findRequiredViewAsType(source, R.id.but_seek, "field 'mButSeek'", Button.class);
  }

  @Override
  public void unbind() {
    AgentConfirmCarAct target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.mEtSeek = null;
    target.mButSeek = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
