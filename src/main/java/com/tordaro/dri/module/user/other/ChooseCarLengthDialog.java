/*
 * Shows a full-width dialog of car-length options at the bottom of the screen and reports the
 * tapped one over EventBus. onCreateView styles the window, binds the views through ButterKnife
 * and rebuilds menuTabs so that each list index matches the number a click handler passes to
 * selectLength. The last cell, tvCbx, is hidden and made unclickable. selectLength updates the
 * selection flags of all tabs, posts a ChooseCarLengthEvent built from the tapped label, and
 * closes the dialog.
 */
package com.tordaro.dri.module.user.other;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.MenuTab;
import com.tordaro.dri.module.user.entity.ChooseCarLengthEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ChooseCarLengthDialog extends DialogFragment {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_cc0)
    TextView tvCc0;
    @BindView(R.id.tv_cc1)
    TextView tvCc1;
    @BindView(R.id.tv_cc2)
    TextView tvCc2;
    @BindView(R.id.tv_cc3)
    TextView tvCc3;
    @BindView(R.id.tv_cc4)
    TextView tvCc4;
    @BindView(R.id.tv_cc5)
    TextView tvCc5;
    @BindView(R.id.tv_cc6)
    TextView tvCc6;
    @BindView(R.id.tv_cc7)
    TextView tvCc7;
    @BindView(R.id.tv_cc8)
    TextView tvCc8;
    @BindView(R.id.tv_cc9)
    TextView tvCc9;
    @BindView(R.id.tv_cc10)
    TextView tvCc10;
    @BindView(R.id.tv_cc11)
    TextView tvCc11;
    @BindView(R.id.tv_cc12)
    TextView tvCc12;
    @BindView(R.id.tv_cc13)
    TextView tvCc13;
    @BindView(R.id.tv_cc14)
    TextView tvCc14;
    @BindView(R.id.tv_cc15)
    TextView tvCc15;
    @BindView(R.id.tv_cbx)
    TextView tvCbx;
    public Unbinder unbinder;
    /**
     * Positions 0 to 15 hold tvCc0 to tvCc15 and position 16 holds tvCbx. selectLength relies on
     * this order, so inserting a tab means renumbering the handlers below.
     */
    public ArrayList<MenuTab> menuTabs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the dialog gets its content view, so this
        // comes before any layout work.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the sheet reach
        // both screen edges instead of sitting inside the window's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // A ColorDrawable with no color is transparent, so it replaces the default dialog frame
        // and only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.dialog_carlength_choose, null);
        // Fills the @BindView fields; the tabs built below read those fields, so this must come
        // first.
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same instance when the view is recreated. Clearing
        // keeps the list at 17 entries tied to the new views instead of appending to stale ones.
        menuTabs.clear();
        menuTabs.add(new MenuTab(tvCc0, "1", false));
        menuTabs.add(new MenuTab(tvCc1, "2", false));
        menuTabs.add(new MenuTab(tvCc2, "3", false));
        menuTabs.add(new MenuTab(tvCc3, "4", false));
        menuTabs.add(new MenuTab(tvCc4, "5", false));
        menuTabs.add(new MenuTab(tvCc5, "6", false));
        menuTabs.add(new MenuTab(tvCc6, "7", false));
        menuTabs.add(new MenuTab(tvCc7, "8", false));
        menuTabs.add(new MenuTab(tvCc8, "9", false));
        menuTabs.add(new MenuTab(tvCc9, "10", false));
        menuTabs.add(new MenuTab(tvCc10, "11", false));
        menuTabs.add(new MenuTab(tvCc11, "12", false));
        menuTabs.add(new MenuTab(tvCc12, "13", false));
        menuTabs.add(new MenuTab(tvCc13, "14", false));
        menuTabs.add(new MenuTab(tvCc14, "15", false));
        menuTabs.add(new MenuTab(tvCc15, "16", false));
        menuTabs.add(new MenuTab(tvCbx, "0", false));

        // The last cell is a hidden placeholder.
        tvCbx.setVisibility(View.INVISIBLE);
        // This must come after ButterKnife.bind, because the binding's setOnClickListener makes
        // the view clickable again and would undo it. INVISIBLE rather than GONE keeps the cell's
        // space in the layout.
        tvCbx.setClickable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the click listeners; a second unbind on the same
        // binder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_close)
    public void ontv_1Clicked(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_cc0)
    public void ontv_2Clicked(View view) {
        selectLength(0);
    }

    @OnClick(R.id.tv_cc1)
    public void ontv_3Clicked(View view) {
        selectLength(1);
    }

    @OnClick(R.id.tv_cc2)
    public void ontv_4Clicked(View view) {
        selectLength(2);
    }

    @OnClick(R.id.tv_cc3)
    public void ontv_5Clicked(View view) {
        selectLength(3);
    }

    @OnClick(R.id.tv_cc4)
    public void ontv_6Clicked(View view) {
        selectLength(4);
    }

    @OnClick(R.id.tv_cc5)
    public void ontv_7Clicked(View view) {
        selectLength(5);
    }

    @OnClick(R.id.tv_cc6)
    public void ontv_8Clicked(View view) {
        selectLength(6);
    }

    @OnClick(R.id.tv_cc7)
    public void ontv_9Clicked(View view) {
        selectLength(7);
    }

    @OnClick(R.id.tv_cc8)
    public void ontv_10Clicked(View view) {
        selectLength(8);
    }

    @OnClick(R.id.tv_cc9)
    public void ontv_11Clicked(View view) {
        selectLength(9);
    }

    @OnClick(R.id.tv_cc10)
    public void ontv_12Clicked(View view) {
        selectLength(10);
    }

    @OnClick(R.id.tv_cc11)
    public void ontv_13Clicked(View view) {
        selectLength(11);
    }

    @OnClick(R.id.tv_cc12)
    public void ontv_14Clicked(View view) {
        selectLength(12);
    }

    @OnClick(R.id.tv_cc13)
    public void ontv_15Clicked(View view) {
        selectLength(13);
    }

    @OnClick(R.id.tv_cc14)
    public void ontv_16Clicked(View view) {
        selectLength(14);
    }

    @OnClick(R.id.tv_cc15)
    public void ontv_17Clicked(View view) {
        selectLength(15);
    }

    @OnClick(R.id.tv_cbx)
    public void ontv_18Clicked(View view) {
        selectLength(16);
    }

    /**
     * Example: tapping tv_cc3 calls selectLength(3). Index 3 flips its flag, the other 16 tabs are
     * cleared, and each tab's updateStyle runs. A label reading 4.2 would then be posted as 4.2
     * and 4.2米. The event goes out whether the tap switched the tab on or off.
     */
    public void selectLength(int i) {
        for (int j = 0; j < menuTabs.size(); j++) {
            MenuTab menuTab = menuTabs.get(j);
            if (j == i) {
                menuTab.seleced = !menuTab.seleced;
            } else {
                menuTab.seleced = false;
            }
            menuTab.updateStyle();
        }
        String str = "";
        // Index 16 is the placeholder cell, whose text is posted without the 米 unit suffix; every
        // other index gets the suffix appended.
        if (i == 16) {
            str = menuTabs.get(i).getTextView().getText().toString();
        } else {
            str = menuTabs.get(i).getTextView().getText().toString() + "米";
        }
        EventBus.getDefault().post(new ChooseCarLengthEvent(menuTabs.get(i).getTextView().getText().toString(), str));
        // Closing right after posting means a choice both notifies subscribers and ends the
        // dialog.
        dismiss();
    }
}
