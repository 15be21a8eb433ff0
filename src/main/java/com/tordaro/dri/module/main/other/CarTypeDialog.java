/*
 * Shows a full-width panel anchored to the bottom of the screen with eleven selectable TextViews.
 * Each TextView is wrapped in a MenuTab that carries a value code. An optional "carIndex" argument
 * preselects the matching tab when the view is built. A tap on an option toggles that tab, clears
 * the rest, and posts a CarTypeEvent on the default EventBus before dismissing. The event carries
 * the tab's value and label, or two empty strings if the tap deselected it. The close control
 * dismisses without posting anything.
 */
package com.tordaro.dri.module.main.other;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.CarTypeEvent;
import com.tordaro.dri.module.main.entity.MenuTab;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CarTypeDialog extends DialogFragment {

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
     * Holds a value code in the same form as the MenuTab values, "0" to "10"; it stays null when
     * the argument is absent.
     */
    public String carIndex;
    /**
     * Positions in this list are the indexes used by updateTabSelection and selectCarType.
     * Positions 0 to 8 hold values "1" to "9", position 9 holds "0" and position 10 holds "10".
     */
    public ArrayList<MenuTab> menuTabs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asked for before the inflated view becomes the dialog's content, since Android rejects
        // window features requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        if (getArguments() != null && getArguments().containsKey("carIndex")) {
            carIndex = getArguments().getString("carIndex");
        }
        // Zero decor padding, MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity together
        // make the panel span the full screen width at the bottom edge. A default ColorDrawable,
        // which is transparent, then replaces the window's own background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // Inflated with a null parent, so the root's layout params from XML are ignored and the
        // size comes from the window attributes set above.
        View view = inflater.inflate(R.layout.dialog_cartype_choose, null);
        // Binding must happen before the tabs are built, otherwise the TextView fields passed to
        // MenuTab would still be null.
        unbinder = ButterKnife.bind(this, view);
        // The order of these additions must match the indexes hard-coded in the click handlers
        // below.
        menuTabs.add(new MenuTab(tvPb,"1",false));
        menuTabs.add(new MenuTab(tvGl,"2",false));
        menuTabs.add(new MenuTab(tvLc,"3",false));
        menuTabs.add(new MenuTab(tvJzx,"4",false));
        menuTabs.add(new MenuTab(tvGc,"5",false));
        menuTabs.add(new MenuTab(tvXs,"6",false));
        menuTabs.add(new MenuTab(tvZx,"7",false));
        menuTabs.add(new MenuTab(tvCg,"8",false));
        menuTabs.add(new MenuTab(tvQt,"9",false));
        menuTabs.add(new MenuTab(tvXbx,"0",false));
        menuTabs.add(new MenuTab(tvbgqyc,"10",false));
        // Value codes map to list positions. "0" selects position 9, "10" selects position 10, and
        // any other code selects its number minus one, so "4" gives 3 (tvJzx). "11" also lands on
        // 10, while "12" gives 11, which matches no tab. A non-numeric code makes Integer.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(carIndex)) {
            if ("0".equals(carIndex)) {
                updateTabSelection(9);
            } else if ("10".equals(carIndex)) {
                updateTabSelection(10);
            } else {
                updateTabSelection(Integer.valueOf(carIndex) - 1);
            }
        }
        return view;
    }

    /**
     * Toggles the tab at selectIndex and clears the others, restyling each one. On freshly built
     * tabs, which are all unselected, this selects exactly one. An index outside 0..10 leaves
     * every tab unselected.
     */
    public void updateTabSelection(int selectIndex) {
        for (int i = 0; i < menuTabs.size(); i++) {
            MenuTab tab = menuTabs.get(i);
            if (i == selectIndex) {
                tab.seleced = !tab.seleced;
            } else {
                tab.seleced = false;
            }
            tab.updateStyle();
        }
    }

    /**
     * Applies the same toggle as updateTabSelection and then reports the outcome. Tapping the tab
     * that is already selected flips it back to unselected, so the event sent is the empty one.
     * type must be 0..10, or menuTabs.get throws IndexOutOfBoundsException.
     */
    public void selectCarType(int type) {
        for (int i = 0; i < menuTabs.size(); i++) {
            MenuTab tab = menuTabs.get(i);
            if (i == type) {
                tab.seleced = !tab.seleced;
            } else {
                tab.seleced = false;
            }
            tab.updateStyle();
        }
        if (menuTabs.get(type).seleced){
            // The value comes from the MenuTab's code and the label from the TextView's current
            // text.
            CarTypeEvent event = new CarTypeEvent(menuTabs.get(type).getVal(),menuTabs.get(type).textView.getText().toString());
            EventBus.getDefault().post(event);
            dismiss();
        }else {
            // Empty value and label tell subscribers that no option is chosen.
            CarTypeEvent event = new CarTypeEvent("","");
            EventBus.getDefault().post(event);
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners once the dialog's view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_pb)
    public void ontv_1Clicked(View view) {
        selectCarType(0);
    }

    @OnClick(R.id.tv_gl)
    public void ontv_2Clicked(View view) {
        selectCarType(1);
    }

    @OnClick(R.id.tv_lc)
    public void ontv_3Clicked(View view) {
        selectCarType(2);
    }

    @OnClick(R.id.tv_jzx)
    public void ontv_4Clicked(View view) {
        selectCarType(3);
    }

    @OnClick(R.id.tv_gc)
    public void ontv_5Clicked(View view) {
        selectCarType(4);
    }

    @OnClick(R.id.tv_xs)
    public void ontv_6Clicked(View view) {
        selectCarType(5);
    }

    @OnClick(R.id.tv_zx)
    public void ontv_7Clicked(View view) {
        selectCarType(6);
    }

    @OnClick(R.id.tv_cg)
    public void ontv_8Clicked(View view) {
        selectCarType(7);
    }

    @OnClick(R.id.tv_qt)
    public void ontv_9Clicked(View view) {
        selectCarType(8);
    }

    @OnClick(R.id.tv_xbx)
    public void ontv_10Clicked(View view) {
        selectCarType(9);
    }

    @OnClick(R.id.tv_bgqyc)
    public void ontv_11Clicked(View view) {
        selectCarType(10);
    }
    /**
     * Dismisses without posting a CarTypeEvent, so subscribers keep whatever choice they last
     * received.
     */
    @OnClick({R.id.tv_close})
    public void ontv_12Clicked(View view) {
        dismiss();
    }
}
