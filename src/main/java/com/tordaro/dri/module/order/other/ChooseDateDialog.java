/*
 * Shows a dialog pinned to the bottom of the screen that offers today's and tomorrow's dates as
 * yyyy-MM-dd text. onCreateView sizes the window, inflates the layout, binds both views with
 * ButterKnife and fills them; onDestroyView releases that binding. Tapping either date posts a
 * ChoseDateEvent carrying the displayed text on the default EventBus, then closes the dialog.
 */
package com.tordaro.dri.module.order.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.module.order.entity.ChoseDateEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ChooseDateDialog extends DialogFragment {

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_tommrow)
    TextView tvTommrow;

    public Unbinder unbinder;
    public String dateText = "";
    public String timeText = "";

    /**
     * Hides the soft keyboard for whichever view has focus in the host activity, and does nothing
     * when no view is focused. It needs an attached activity, since getActivity() is dereferenced.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        //判断当前Activity是否获得了焦点
        if (view != null) {
            //获取系统的InputMethodManager服务
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                    (view.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal must be requested before the dialog's content is installed, so it comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getArguments();
        Window dialogWindow = getDialog().getWindow();
        View decorView = dialogWindow.getDecorView();
        // Clearing the decor padding together with MATCH_PARENT width lets the dialog span the
        // full screen width, and BOTTOM gravity anchors it to the lower edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        // An empty ColorDrawable is transparent, so the default dialog frame is replaced and only
        // the inflated layout shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        View v = inflater.inflate(R.layout.choose_date_dialog, null);
        Calendar today = Calendar.getInstance();
        unbinder = ButterKnife.bind(this, v);
        int tYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: the third month reads 2, becomes 3, and
        // is then padded to "03".
        int tMonth = today.get(Calendar.MONTH) + 1;
        // Values below ten get a leading zero, so 9 becomes "09" while 12 stays "12".
        String mMonth = tMonth >= 10 ? String.valueOf(tMonth) : "0" + String.valueOf(tMonth);
        int tDay = today.get(Calendar.DAY_OF_MONTH);
        String mDay = tDay >= 10 ? String.valueOf(tDay) : "0" + String.valueOf(tDay);
        Calendar anDay = Calendar.getInstance();
        // A separate Calendar is advanced one day so that month and year roll over correctly; on
        // the last day of a year, tomorrow's year is one higher than today's.
        anDay.add(Calendar.DATE, 1);
        int tomYear = anDay.get(Calendar.YEAR);
        int tomMonth = anDay.get(Calendar.MONTH) + 1;
        String tomMMonth = tomMonth >= 10 ? String.valueOf(tomMonth) : "0" + String.valueOf(tomMonth);
        int tomDay = anDay.get(Calendar.DAY_OF_MONTH);
        String tomDDay = tomDay >= 10 ? String.valueOf(tomDay) : "0" + String.valueOf(tomDay);
        tvToday.setText(String.format("%1$d-%2$s-%3$s", tYear, mMonth, mDay));
        tvTommrow.setText(String.format("%1$d-%2$s-%3$s", tomYear, tomMMonth, tomDDay));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_today)
    public void ontv_1Clicked(View view) {
        // The event carries the text shown in the view, so changing the display format changes
        // what subscribers receive.
        EventBus.getDefault().post(new ChoseDateEvent(tvToday.getText().toString()));
        dismiss();
    }

    @OnClick(R.id.tv_tommrow)
    public void ontv_2Clicked(View view) {
        EventBus.getDefault().post(new ChoseDateEvent(tvTommrow.getText().toString()));
        dismiss();
    }
}
