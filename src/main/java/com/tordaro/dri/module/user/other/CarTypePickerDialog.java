/*
 * Shows a full-width picker pinned to the bottom of the screen, with a wheel of fixed vehicle-type
 * labels. On confirm it posts the chosen label as a CBLXEvent on the default EventBus and closes.
 * onCreateView styles the window, fills typeList and binds the wheel and both buttons. onClick
 * then reads the wheel position back through the same list, so the list must stay in step with
 * what the adapter was given.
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

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.dri.R;
import com.tordaro.dri.module.user.entity.CBLXEvent;

import java.util.ArrayList;
import java.util.List;

public class CarTypePickerDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    public String selectedType;
    public final List<String> typeList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            // The label comes from the wheel's current index rather than the selectedType field,
            // so confirming without scrolling sends the first entry in the list.
            selectedType = typeList.get(wheelView.getCurrentItem());
            org.greenrobot.eventbus.EventBus.getDefault().post(new CBLXEvent(selectedType));
            dismiss();
        } else if (R.id.tv_cancel == view.getId()) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog的title
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // An empty ColorDrawable is transparent, so the layout's own background shows. With the
        // zero decor padding and MATCH_PARENT width, the sheet spans the whole screen width.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.pay_rota_dialog, null);

        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);

        // Clearing first keeps the list at nine entries if the view is created again for the same
        // fragment instance.
        typeList.clear();
        typeList.add("散货车");
        typeList.add("自卸车");
        typeList.add("普通货车");
        typeList.add("集装箱车");
        typeList.add("滚装车");
        typeList.add("载驳货车");
        typeList.add("兼用车");
        typeList.add("多用途车");
        typeList.add("干货车");

        wheelView.setAdapter(new ArrayWheelAdapter<>(typeList));

        wheelView.setOnItemSelectedListener(index -> selectedType = typeList.get(index));

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
