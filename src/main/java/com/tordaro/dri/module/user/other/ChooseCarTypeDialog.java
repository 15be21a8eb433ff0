/*
 * Shows a full-width dialog of car-type options at the bottom of the screen and reports the tapped
 * one over EventBus, in the same way as the length dialog. onCreateView styles the window, binds
 * the views and rebuilds menuTabs so that the index each handler passes to selectType names the
 * right tab. tvXbx, at index 9, is hidden and made unclickable, and tvbgqyc follows it at index
 * 10. selectType updates every tab's flag, posts a ChooseCarTypeEvent and closes the dialog.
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
import com.tordaro.dri.module.user.entity.ChooseCarTypeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ChooseCarTypeDialog extends DialogFragment {
    @BindView(R.id.tv_pb)
    TextView tvPb;
    @BindView(R.id.tv_gl)
    TextView tvGl;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_jzx)
    TextView tvJzx;
    @BindView(R.id.tv_gc)
    TextView tvGc;
    @BindView(R.id.tv_xs)
    TextView tvXs;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_xbx)
    TextView tvXbx;
    @BindView(R.id.tv_bgqyc)
    TextView tvbgqyc;
    public Unbinder unbinder;

    /**
     * The order is tvPb through tvQt at 0 to 8, tvXbx at 9 and tvbgqyc at 10; the click handlers
     * hard-code these positions.
     */
    public ArrayList<MenuTab> menuTabs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.dialog_cartype_choose, null);
        // Binding must happen before menuTabs is filled, since the tabs are built from the bound
        // TextView fields, which are null until then.
        unbinder = ButterKnife.bind(ChooseCarTypeDialog.this, view);

        // Reset so that a recreated view does not leave the list with stale tabs or more than
        // eleven entries.
        menuTabs.clear();
        menuTabs.add(new MenuTab(tvPb, "1", false));
        menuTabs.add(new MenuTab(tvGl, "2", false));
        menuTabs.add(new MenuTab(tvLc, "3", false));
        menuTabs.add(new MenuTab(tvJzx, "4", false));
        menuTabs.add(new MenuTab(tvGc, "5", false));

        menuTabs.add(new MenuTab(tvXs, "6", false));
        menuTabs.add(new MenuTab(tvZx, "7", false));
        menuTabs.add(new MenuTab(tvCg, "8", false));
        menuTabs.add(new MenuTab(tvQt, "9", false));
        menuTabs.add(new MenuTab(tvXbx, "0", false));
        menuTabs.add(new MenuTab(tvbgqyc, "10", false));
        // The "0" cell is a hidden placeholder.
        tvXbx.setVisibility(View.INVISIBLE);
        // Comes after the bind call so that the listener ButterKnife attached does not make the
        // cell clickable again.
        tvXbx.setClickable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_pb)
    public void ontv_1Clicked(View view) {
        selectType(0);
    }

    @OnClick(R.id.tv_gl)
    public void ontv_2Clicked(View view) {
        selectType(1);
    }

    @OnClick(R.id.tv_lc)
    public void ontv_3Clicked(View view) {
        selectType(2);
    }

    @OnClick(R.id.tv_jzx)
    public void ontv_4Clicked(View view) {
        selectType(3);
    }

    @OnClick(R.id.tv_gc)
    public void ontv_5Clicked(View view) {
        selectType(4);
    }

    @OnClick(R.id.tv_xs)
    public void ontv_6Clicked(View view) {
        selectType(5);
    }

    @OnClick(R.id.tv_zx)
    public void ontv_7Clicked(View view) {
        selectType(6);
    }

    @OnClick(R.id.tv_cg)
    public void ontv_8Clicked(View view) {
        selectType(7);
    }

    @OnClick(R.id.tv_qt)
    public void ontv_9Clicked(View view) {
        selectType(8);
    }

    @OnClick(R.id.tv_xbx)
    public void ontv_10Clicked(View view) {
        selectType(9);
    }

    @OnClick(R.id.tv_bgqyc)
    public void ontv_11Clicked(View view) {
        selectType(10);
    }

    /**
     * tv_close has a click handler but no bound field, and it only dismisses the dialog.
     */
    @OnClick(R.id.tv_close)
    public void ontv_12Clicked(View view) {
        dismiss();
    }

    /**
     * Example: tapping tv_cg calls selectType(7), the eighth tab, built with "8". Its flag flips
     * and the other ten are cleared. The event then carries the tab's text and its getVal value,
     * with no unit suffix added. Index 9 is not reached by a tap while tvXbx stays unclickable.
     */
    public void selectType(int i) {
        for (int j = 0; j < menuTabs.size(); j++) {
            MenuTab menuTab = menuTabs.get(j);
            if (j == i) {
                menuTab.seleced = !menuTab.seleced;
            } else {
                menuTab.seleced = false;
            }
            menuTab.updateStyle();
        }
        EventBus.getDefault().post(new ChooseCarTypeEvent(menuTabs.get(i).getTextView().getText().toString(),
                menuTabs.get(i).getVal()));
        dismiss();
    }
}
