/*
 * Connects WaybillTrackAct to its layout by looking up required views under a source view and
 * storing them in the activity's fields. The three tabs tvBack, tvTimeline and tvTrack also get
 * debouncing click listeners that call the activity's ontv_3Clicked, ontv_1Clicked and
 * ontv_2Clicked handlers. The binding keeps its own references to those three views so that unbind
 * can detach the listeners. unbind nulls every field it set, and it may run only once per binding.
 */
package com.tordaro.dri.module.order.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class WaybillTrackAct_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks a binding that has already been cleared.
     */
    public WaybillTrackAct target;

    /**
     * Kept only so unbind can remove the listener; the same holds for the two fields below.
     */
    public View tvBackView;

    public View tvTrackView;

    public View tvTimelineView;

	@UiThread
	public WaybillTrackAct_ViewBinding(WaybillTrackAct target) {
        // With no explicit source, views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

	@UiThread
    public WaybillTrackAct_ViewBinding(final WaybillTrackAct target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the source, so a layout without any of
        // these views fails here rather than later.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        View tv_3 = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'ontv_3Clicked'");
        target.tvBack = Utils.castView(tv_3, R.id.tv_back, "field 'tvBack'", TextView.class);
        this.tvBackView = tv_3;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers the
        // handler once.
        tv_3.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.ontv_3Clicked(view);
          }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_timeline, "field 'tvTimeline' and method 'ontv_1Clicked'");
        target.tvTimeline = Utils.castView(view2, R.id.tv_timeline, "field 'tvTimeline'", TextView.class);
        this.tvTimelineView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.ontv_1Clicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_track, "field 'tvTrack' and method 'ontv_2Clicked'");
        target.tvTrack = Utils.castView(view3, R.id.tv_track, "field 'tvTrack'", TextView.class);
        this.tvTrackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.ontv_2Clicked(view);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id. rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivWatting = Utils.findRequiredViewAsType(source, R.id.iv_watting, "field 'ivWatting'", ImageView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvTrackNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_number_title, "field 'tvTrackNumberTitle'", TextView.class);
        target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillTrackAct target = this.target;
        // A second unbind call is rejected instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so any later call hits the guard
        // above.
        this.target = null;
        target.viewBg = null;
        target.tvBack = null;
        target.tvTimeline = null;
        target.tvTrack = null;
        target.rlTitle = null;
        target.ivWatting = null;
        target.tvProcess = null;
        target.tvTrackNumberTitle = null;
        target.tvTrackNumber = null;
        target.cv1 = null;
        target.contentLayout = null;
        // Removing the listeners drops the anonymous callbacks, which capture the target, from
        // views that may outlive the activity.
        this.tvBackView.setOnClickListener(null);
        this.tvBackView = null;
        this.tvTimelineView.setOnClickListener(null);
        this.tvTimelineView = null;
        this.tvTrackView.setOnClickListener(null);
        this.tvTrackView = null;
    }
}
