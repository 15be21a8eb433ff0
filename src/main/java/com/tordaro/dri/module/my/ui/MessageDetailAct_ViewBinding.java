/*
 * Binds MessageDetailAct's toolbar views and the message title, content and time by id, and wires
 * the right toolbar image to delete. unbind clears the eight fields and then detaches that
 * listener.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class MessageDetailAct_ViewBinding implements Unbinder {
  public MessageDetailAct target;

  /**
   * Holds the delete icon view so that unbind can remove its listener after target's fields are
   * nulled.
   */
  public View viewImgvRight;

  @UiThread
  public MessageDetailAct_ViewBinding(MessageDetailAct target) {
    // Searches the decor view of the activity's window for all the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAct_ViewBinding(final MessageDetailAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or has the wrong type, and the message names the
    // field concerned.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // imgv_right is looked up once, then cast into imgvRight and given the listener.
    view = Utils.findRequiredView(source, R.id.imgv_right, "field 'imgvRight' and method 'delete'");
    target.imgvRight = Utils.castView(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    viewImgvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // delete takes no argument, and debouncing keeps a double tap from calling it twice.
        target.delete();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAct target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.toolbar = null;

    // The listener is removed through the kept view, because target.imgvRight has already been set
    // to null.
    viewImgvRight.setOnClickListener(null);
    viewImgvRight = null;
  }
}
