/*
 * Binds the views of an AddAuthCBYYZActivity to its fields and sends their clicks to its handler
 * methods, then undoes both on unbind. The constructor looks up each view by id under a root view,
 * casts it into the activity's field, keeps its own reference in a view* field, and attaches a
 * debouncing click listener that calls one activity method. unbind reverses this: it clears the
 * activity's fields, removes each listener, drops each reference, and may run only once per
 * binding.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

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

public class AddAuthCBYYZActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields and handlers are wired; unbind sets it to null, which marks the
	 * binding as cleared.
	 */
	public AddAuthCBYYZActivity target;

	/**
	 * Each view* field keeps a clicked view so unbind can remove its listener; the activity's own
	 * fields are cleared separately.
	 */
	public View viewIvZm;

	public View viewIvFm;

	public View viewLlZm;

	public View viewLlFm;

	public View viewBtnNext;

	public View viewIvMy;

	public View viewLlMy;

	public View viewTvCbsyqzs;

	@UiThread
	public AddAuthCBYYZActivity_ViewBinding(AddAuthCBYYZActivity target) {
		// Searches under the window's decor view, so every id must already be in the activity's
		// content; construct only after the layout is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddAuthCBYYZActivity_ViewBinding(final AddAuthCBYYZActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, and the quoted text names the field and
		// method in the error, so a layout missing any of these ids fails here rather than on a
		// later click.
		view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
		target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
		viewIvZm = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been handled,
		// so a quick double tap runs the handler once.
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
		// ll_yyzz and rl_root are bound as fields only; they get no listener and no view*
		// reference.
		target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
		target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
		viewBtnNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.ontv_9Clicked(v);
			}
		});
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onll_scClicked'");
		target.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
		viewIvMy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onll_scClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'oniv_scClicked'");
		target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
		viewLlMy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.oniv_scClicked();
			}
		});
		// tv_cbsyqzs is wired for its click only; no activity field receives it, so unbind just
		// removes its listener.
		view = Utils.findRequiredView(source, R.id.tv_cbsyqzs, "method 'ontv_10Clicked'");
		viewTvCbsyqzs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.ontv_10Clicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddAuthCBYYZActivity target = this.target;
		// A second unbind throws IllegalStateException instead of passing silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call hit the check above.
		this.target = null;
		target.ivZm = null;
		target.llZm = null;
		target.ivFm = null;
		target.llFm = null;
		target.llYyzz = null;
		target.btnNext = null;
		target.rlRoot = null;
		target.ivMy = null;
		target.llMy = null;

		// Removing the listeners stops the views from reaching the activity through the anonymous
		// listeners after unbind.
		viewIvZm.setOnClickListener(null);
		viewIvZm = null;
		viewLlZm.setOnClickListener(null);
		viewLlZm = null;
		viewIvFm.setOnClickListener(null);
		viewIvFm = null;
		viewLlFm.setOnClickListener(null);
		viewLlFm = null;
		viewBtnNext.setOnClickListener(null);
		viewBtnNext = null;
		viewIvMy.setOnClickListener(null);
		viewIvMy = null;
		viewLlMy.setOnClickListener(null);
		viewLlMy = null;
		viewTvCbsyqzs.setOnClickListener(null);
		viewTvCbsyqzs = null;
	}
}
