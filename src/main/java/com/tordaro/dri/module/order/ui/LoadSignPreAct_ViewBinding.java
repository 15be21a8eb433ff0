/*
 * Binds LoadSignPreAct's toolbar parts, the llSingle and llDouble containers and the content
 * layout. It also binds three sets of gh and fth inputs with their flag texts (unsuffixed, 1 and
 * 2) and the sign button, whose taps go to onViewClicked. The constructor fills every activity
 * field from the layout by id. unbind nulls all twenty-one fields and detaches the one listener.
 * Every lookup is required, so each view must exist in the layout whether or not it is visible.
 */
package com.tordaro.dri.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class LoadSignPreAct_ViewBinding implements Unbinder {
  public LoadSignPreAct target;

  /**
   * The sign button view is held only so that unbind can remove its listener.
   */
  public View viewBtnSign;

  @UiThread
  public LoadSignPreAct_ViewBinding(LoadSignPreAct target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadSignPreAct_ViewBinding(final LoadSignPreAct target, View source) {
    this.target = target;

    View view;
    // These toolbar ids use underscores (tv_left, toolbar_title), unlike the camel-case ids in the
    // trade bindings, so each layout must use its own spelling.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // llSingle and llDouble are both bound unconditionally. Which one is shown is up to the
    // activity.
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    target.etGh = Utils.findRequiredViewAsType(source, R.id.et_gh, "field 'etGh'", EditText.class);
    target.etFth = Utils.findRequiredViewAsType(source, R.id.et_fth, "field 'etFth'", EditText.class);
    target.tvGhFlag = Utils.findRequiredViewAsType(source, R.id.tv_gh_flag, "field 'tvGhFlag'", TextView.class);
    target.tvFthFlag = Utils.findRequiredViewAsType(source, R.id.tv_fth_flag, "field 'tvFthFlag'", TextView.class);
    target.llDouble = Utils.findRequiredViewAsType(source, R.id.ll_double, "field 'llDouble'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // A single lookup provides both the btnSign field and the view that receives the debounced
    // onViewClicked listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The sets suffixed 1 and 2 are separate views from etGh, etFth and their flags. Each has its
    // own required id.
    target.etGh1 = Utils.findRequiredViewAsType(source, R.id.et_gh1, "field 'etGh1'", EditText.class);
    target.etFth1 = Utils.findRequiredViewAsType(source, R.id.et_fth1, "field 'etFth1'", EditText.class);
    target.tvGh1Flag = Utils.findRequiredViewAsType(source, R.id.tv_gh1_flag, "field 'tvGh1Flag'", TextView.class);
    target.tvFth1Flag = Utils.findRequiredViewAsType(source, R.id.tv_fth1_flag, "field 'tvFth1Flag'", TextView.class);
    target.etGh2 = Utils.findRequiredViewAsType(source, R.id.et_gh2, "field 'etGh2'", EditText.class);
    target.etFth2 = Utils.findRequiredViewAsType(source, R.id.et_fth2, "field 'etFth2'", EditText.class);
    target.tvGh2Flag = Utils.findRequiredViewAsType(source, R.id.tv_gh2_flag, "field 'tvGh2Flag'", TextView.class);
    target.tvFth2Flag = Utils.findRequiredViewAsType(source, R.id.tv_fth2_flag, "field 'tvFth2Flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadSignPreAct target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.llSingle = null;
    target.etGh = null;
    target.etFth = null;
    target.tvGhFlag = null;
    target.tvFthFlag = null;
    target.llDouble = null;
    target.llContent = null;
    target.btnSign = null;
    target.etGh1 = null;
    target.etFth1 = null;
    target.tvGh1Flag = null;
    target.tvFth1Flag = null;
    target.etGh2 = null;
    target.etFth2 = null;
    target.tvGh2Flag = null;
    target.tvFth2Flag = null;

    // The listener is removed through the kept view, because btnSign on the activity is already
    // null.
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
  }
}
