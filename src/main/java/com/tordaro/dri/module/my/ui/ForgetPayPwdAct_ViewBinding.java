/*
 * Binds ForgetPayPwdAct's name, id-card input, title and content views by id and wires the next
 * button to onViewClicked. unbind nulls all five fields and detaches the click listener.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class ForgetPayPwdAct_ViewBinding implements Unbinder {
  public ForgetPayPwdAct target;

  public View viewBtnNext;

  @UiThread
  public ForgetPayPwdAct_ViewBinding(ForgetPayPwdAct target) {
    // Looks up every id inside the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdAct_ViewBinding(final ForgetPayPwdAct target, View source) {
    this.target = target;

    View view;
    // The field etName is bound to the id tv_name with type TextView, so the layout's view there
    // must be a TextView or a subclass of it.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // The view is fetched once and used both for the btnNext field and for its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener ignores repeated taps until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPwdAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.btnNext = null;
    target.tvNameTitle = null;
    target.llContent = null;

    // The listener is removed through the kept view, since the activity's btnNext field was
    // already nulled above.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
