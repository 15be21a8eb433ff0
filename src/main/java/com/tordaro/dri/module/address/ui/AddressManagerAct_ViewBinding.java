/*
 * ButterKnife-style binding for AddressManagerAct that layers on the base list binding. The
 * constructor finds btn_add and wires a debouncing click listener to act.add(). unbind clears this
 * level's references first and then delegates to the base binding.
 */
package com.tordaro.dri.module.address.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class AddressManagerAct_ViewBinding extends BaseListActivity_ViewBinding {
    public AddressManagerAct target2;

    public View addButton;

    @UiThread
    public AddressManagerAct_ViewBinding(AddressManagerAct act) {
        // Uses the window's decor view as the root to search for views.
        this(act, act.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // target2 is nulled on the first unbind, so a second call throws.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target2 = null;

            addButton.setOnClickListener(null);
            addButton = null;

            super.unbind();
        }
    }

    @UiThread
    public AddressManagerAct_ViewBinding(final AddressManagerAct act, View view) {
        super(act, view);

        target2 = act;

        // Throws if btn_add is absent from the layout; the message names the bound method.
        addButton = Utils.findRequiredView(view, R.id.btn_add, "method 'add'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                act.add();
            }
        });
    }
}
