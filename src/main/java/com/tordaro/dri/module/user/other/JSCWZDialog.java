/*
 * onCreateView styles the dialog window, fills two parallel lists with the labels and codes, and
 * shows the labels on a non-cyclic wheel starting at position. onClick then reads the wheel's
 * current index, takes the code and the label at that same index, and posts both in one event on
 * EventBus's default bus. The lists are refilled on every view creation, so their order fixes
 * which code each wheel row submits.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.dri.R;
import com.tordaro.dri.module.user.entity.JSCWZEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored picker of the cab position (驾驶舱位置), laid out like CarTypePickerDialog.
 * Confirm sends the chosen position as a JSCWZEvent (code "1" front, "2" rear); cancel only closes.
 */
public class JSCWZDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    /**
     * Position shown first on the wheel.
     */
    public int position;
    public final List<String> positionList = new ArrayList<>();
    public final List<String> codeList = new ArrayList<>();

    public JSCWZDialog() {
    }

    /**
     * The no-arg constructor leaves position at 0, so the wheel opens on the first entry; a
     * fragment rebuilt by the system through that constructor also starts there.
     */
    public JSCWZDialog(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            int index = wheelView.getCurrentItem();
            // Example: with position 1 and no scrolling, index is 1 and the event carries code "2"
            // with label "后置".
            org.greenrobot.eventbus.EventBus.getDefault().post(new JSCWZEvent(codeList.get(index), positionList.get(index)));
            dismiss();
        } else if (R.id.tv_cancel == view.getId()) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // An empty ColorDrawable is transparent, so it replaces the default dialog background.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.pay_rota_dialog, null);

        // Clearing first keeps the lists at two entries if the view is created again.
        positionList.clear();
        codeList.clear();
        positionList.add("前置");
        codeList.add("1");
        positionList.add("后置");
        codeList.add("2");

        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(positionList));
        wheelView.setCurrentItem(position);

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
