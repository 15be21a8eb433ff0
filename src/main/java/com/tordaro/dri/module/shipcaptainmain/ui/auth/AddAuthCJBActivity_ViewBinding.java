/*
 * Binds the views of an AddAuthCJBActivity to its fields and sends their clicks to its handler
 * methods, then undoes both on unbind. The constructor finds each view by id under a root, casts
 * it into the activity's field where there is one, stores it in a view* field when it is
 * clickable, and attaches a debouncing listener that calls one activity method. unbind clears the
 * activity's fields, removes every listener and drops every stored view, and may run only once.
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

public class AddAuthCJBActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value means the binding has already been cleared.
	 */
	public AddAuthCJBActivity target;

	/**
	 * The view* fields exist only so unbind can remove each click listener.
	 */
	public View viewIvZm;

	public View viewLlZm;

	public View viewIvFm;

	public View viewLlFm;

	public View viewBtnNext;

	public View viewTvSkzs;

	public View viewTvZyxm;

	@UiThread
	public AddAuthCJBActivity_ViewBinding(AddAuthCJBActivity target) {
		// Uses the window's decor view as the search root, so the content layout must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddAuthCJBActivity_ViewBinding(final AddAuthCJBActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing, naming the field and method in the
		// message, so a layout without any of these ids fails here instead of at click time.
		view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
		target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
		viewIvZm = view;
		// The debouncing listener ignores further clicks until the current one is handled, so a
		// double tap calls oniv_zmClicked once.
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
		// ll_yyzz and rl_root are plain field bindings with no listener or view* reference.
		target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_3Clicked'");
		target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
		viewBtnNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.ontv_3Clicked(v);
			}
		});
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
		// tv_skzs and tv_zyxm are bound for clicks only; no activity field holds them.
		view = Utils.findRequiredView(source, R.id.tv_skzs, "method 'ontv_4Clicked'");
		viewTvSkzs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.ontv_4Clicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_zyxm, "method 'ontv_5Clicked'");
		viewTvZyxm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.ontv_5Clicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddAuthCJBActivity target = this.target;
		// Calling unbind twice throws IllegalStateException.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.ivZm = null;
		target.llZm = null;
		target.ivFm = null;
		target.llFm = null;
		target.llYyzz = null;
		target.btnNext = null;
		target.rlRoot = null;

		// Removing each listener stops the views from reaching the activity through the anonymous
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
		viewTvSkzs.setOnClickListener(null);
		viewTvSkzs = null;
		viewTvZyxm.setOnClickListener(null);
		viewTvZyxm = null;
	}
}
