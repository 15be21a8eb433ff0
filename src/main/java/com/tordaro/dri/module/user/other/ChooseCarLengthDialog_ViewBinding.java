/*
 * Connects ChooseCarLengthDialog to its inflated layout and later undoes that connection. The
 * constructor, run through ButterKnife.bind, handles eighteen ids in turn. For each one it finds
 * the view, casts it into the matching TextView field on the dialog, keeps the raw view in its own
 * field, and attaches a debounced listener that forwards the click to the dialog's handler. unbind
 * reverses all of this once: it drops the target, nulls the dialog's fields, removes each listener
 * and forgets the views, after which the dialog's view fields are null.
 */
package com.tordaro.dri.module.user.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ChooseCarLengthDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind checks it to reject a second call.
     */
    public ChooseCarLengthDialog target;

    /**
     * Kept apart from the dialog's fields so that unbind can still reach each view and remove its
     * listener after those fields have been nulled.
     */
    public View closeView;
    public View cc0View;
    public View cc1View;
    public View cc2View;
    public View cc3View;
    public View cc4View;
    public View cc5View;
    public View cc6View;
    public View cc7View;
    public View cc8View;
    public View cc9View;
    public View cc10View;
    public View cc11View;
    public View cc12View;
    public View cc13View;
    public View cc14View;
    public View cc15View;
    public View cbxView;

    /**
     * Has to run on the UI thread, since it sets listeners on views.
     */
    @UiThread
    public ChooseCarLengthDialog_ViewBinding(final ChooseCarLengthDialog target, View source) {
        this.target = target;

        // Reused for every id. Each block reassigns it before use, so the blocks are independent
        // of one another.
        View view;
        // Throws IllegalStateException naming this field and method if the layout has no view with
        // this id, so a renamed or removed id fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'ontv_1Clicked'");
        // Fails in the same way if the view is present but is not a TextView.
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The close cell only dismisses the dialog; no event is posted.
                target.ontv_1Clicked(v);
            }
        });

        // Example of the mapping: tv_cc0 leads to ontv_2Clicked, which calls selectLength(0). Each
        // following cell raises the handler number by one, ending with tv_cbx, which leads to
        // ontv_18Clicked and index 16.
        view = Utils.findRequiredView(source, R.id.tv_cc0, "field 'tvCc0' and method 'ontv_2Clicked'");
        target.tvCc0 = Utils.castView(view, R.id.tv_cc0, "field 'tvCc0'", TextView.class);
        cc0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc1, "field 'tvCc1' and method 'ontv_3Clicked'");
        target.tvCc1 = Utils.castView(view, R.id.tv_cc1, "field 'tvCc1'", TextView.class);
        cc1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc2, "field 'tvCc2' and method 'ontv_4Clicked'");
        target.tvCc2 = Utils.castView(view, R.id.tv_cc2, "field 'tvCc2'", TextView.class);
        cc2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc3, "field 'tvCc3' and method 'ontv_5Clicked'");
        target.tvCc3 = Utils.castView(view, R.id.tv_cc3, "field 'tvCc3'", TextView.class);
        cc3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_5Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc4, "field 'tvCc4' and method 'ontv_6Clicked'");
        target.tvCc4 = Utils.castView(view, R.id.tv_cc4, "field 'tvCc4'", TextView.class);
        cc4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_6Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc5, "field 'tvCc5' and method 'ontv_7Clicked'");
        target.tvCc5 = Utils.castView(view, R.id.tv_cc5, "field 'tvCc5'", TextView.class);
        cc5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_7Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc6, "field 'tvCc6' and method 'ontv_8Clicked'");
        target.tvCc6 = Utils.castView(view, R.id.tv_cc6, "field 'tvCc6'", TextView.class);
        cc6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_8Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc7, "field 'tvCc7' and method 'ontv_9Clicked'");
        target.tvCc7 = Utils.castView(view, R.id.tv_cc7, "field 'tvCc7'", TextView.class);
        cc7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_9Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc8, "field 'tvCc8' and method 'ontv_10Clicked'");
        target.tvCc8 = Utils.castView(view, R.id.tv_cc8, "field 'tvCc8'", TextView.class);
        cc8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_10Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc9, "field 'tvCc9' and method 'ontv_11Clicked'");
        target.tvCc9 = Utils.castView(view, R.id.tv_cc9, "field 'tvCc9'", TextView.class);
        cc9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_11Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc10, "field 'tvCc10' and method 'ontv_12Clicked'");
        target.tvCc10 = Utils.castView(view, R.id.tv_cc10, "field 'tvCc10'", TextView.class);
        cc10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_12Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc11, "field 'tvCc11' and method 'ontv_13Clicked'");
        target.tvCc11 = Utils.castView(view, R.id.tv_cc11, "field 'tvCc11'", TextView.class);
        cc11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_13Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc12, "field 'tvCc12' and method 'ontv_14Clicked'");
        target.tvCc12 = Utils.castView(view, R.id.tv_cc12, "field 'tvCc12'", TextView.class);
        cc12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_14Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc13, "field 'tvCc13' and method 'ontv_15Clicked'");
        target.tvCc13 = Utils.castView(view, R.id.tv_cc13, "field 'tvCc13'", TextView.class);
        cc13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_15Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc14, "field 'tvCc14' and method 'ontv_16Clicked'");
        target.tvCc14 = Utils.castView(view, R.id.tv_cc14, "field 'tvCc14'", TextView.class);
        cc14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_16Clicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cc15, "field 'tvCc15' and method 'ontv_17Clicked'");
        target.tvCc15 = Utils.castView(view, R.id.tv_cc15, "field 'tvCc15'", TextView.class);
        cc15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_17Clicked(v);
            }
        });

        // Attaching this listener makes tv_cbx clickable; the dialog switches that off again only
        // after bind returns.
        view = Utils.findRequiredView(source, R.id.tv_cbx, "field 'tvCbx' and method 'ontv_18Clicked'");
        target.tvCbx = Utils.castView(view, R.id.tv_cbx, "field 'tvCbx'", TextView.class);
        cbxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_18Clicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind have to call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the dialog's fields can still be cleared after this.target is
        // nulled.
        ChooseCarLengthDialog target = this.target;
        // A null target means unbind already ran, so a second call is an error rather than a
        // no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so that, even if a later step throws, this binder counts
        // as used.
        this.target = null;

        // Nulling these lets the dialog drop its references to the destroyed view hierarchy; any
        // use of these fields after this point hits null.
        target.tvClose = null;
        target.tvCc0 = null;
        target.tvCc1 = null;
        target.tvCc2 = null;
        target.tvCc3 = null;
        target.tvCc4 = null;
        target.tvCc5 = null;
        target.tvCc6 = null;
        target.tvCc7 = null;
        target.tvCc8 = null;
        target.tvCc9 = null;
        target.tvCc10 = null;
        target.tvCc11 = null;
        target.tvCc12 = null;
        target.tvCc13 = null;
        target.tvCc14 = null;
        target.tvCc15 = null;
        target.tvCbx = null;

        // Removing each listener breaks the link from the views back to the dialog, which the
        // anonymous listeners hold by capturing target.
        closeView.setOnClickListener(null);
        closeView = null;
        cc0View.setOnClickListener(null);
        cc0View = null;
        cc1View.setOnClickListener(null);
        cc1View = null;
        cc2View.setOnClickListener(null);
        cc2View = null;
        cc3View.setOnClickListener(null);
        cc3View = null;
        cc4View.setOnClickListener(null);
        cc4View = null;
        cc5View.setOnClickListener(null);
        cc5View = null;
        cc6View.setOnClickListener(null);
        cc6View = null;
        cc7View.setOnClickListener(null);
        cc7View = null;
        cc8View.setOnClickListener(null);
        cc8View = null;
        cc9View.setOnClickListener(null);
        cc9View = null;
        cc10View.setOnClickListener(null);
        cc10View = null;
        cc11View.setOnClickListener(null);
        cc11View = null;
        cc12View.setOnClickListener(null);
        cc12View = null;
        cc13View.setOnClickListener(null);
        cc13View = null;
        cc14View.setOnClickListener(null);
        cc14View = null;
        cc15View.setOnClickListener(null);
        cc15View = null;
        // The placeholder cell is detached like the others, even though the dialog set it
        // unclickable.
        cbxView.setOnClickListener(null);
        cbxView = null;
    }
}
