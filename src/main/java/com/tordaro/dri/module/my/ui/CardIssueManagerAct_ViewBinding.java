/*
 * Butter Knife style view binding for CardIssueManagerAct: after the base binding runs, it finds
 * btn_add and attaches a debouncing click listener that calls add. unbind detaches that listener
 * and clears its references before calling the base unbind.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class CardIssueManagerAct_ViewBinding extends BaseListActivity_ViewBinding {
    public CardIssueManagerAct target12;
    public View addButton;

    @UiThread
    public CardIssueManagerAct_ViewBinding(CardIssueManagerAct target12) {
        // Uses the window's decor view as the root, so findRequiredView searches the whole
        // activity layout.
        this(target12, target12.getWindow().getDecorView());
    }

    @UiThread
    public CardIssueManagerAct_ViewBinding(final CardIssueManagerAct target12, View source){
        super(target12, source);
        this.target12 = target12;
        View view;

        view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
        addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target12.add();
            }
        });
    }
    @Override
    public void unbind(){
        // A second unbind throws, because the first one sets target12 to null.
        if( target12== null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target12 = null;
        // The listener is removed before the reference is dropped, so the button no longer holds
        // the anonymous listener that calls target12.add.
        addButton.setOnClickListener(null);
        addButton = null;
        super.unbind();
    }

}
