/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): a date/time picker with year (1900-2100), month, day, hour, minute and second wheels, the ones the type switches on shown; starts at now, confirm reports the chosen Date. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    /**
     * The range is fixed here; the library's builder can change this 1900 to 2100 default through
     * setRangDate.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] minimums = {START_YEAR, 1, 1, 0, 0, 0};

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        int[] maximums = {END_YEAR, 12, 31, 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(pickerOptions.context);
            wheel.setCyclic(false);
            wheel.setAdapter(new NumericWheelAdapter(minimums[i], maximums[i]));
            wheel.setLabel(pickerOptions.labels[i]);
            wheel.setTextSize(pickerOptions.textSizeContent);
            wheel.setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (field < 2) {
                        updateDays();
                    }
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                }
            });
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        wheels[0].setCurrentItem(Math.max(0, Math.min(END_YEAR, values[0]) - START_YEAR));
        wheels[1].setCurrentItem(values[1] - 1);
        updateDays();
        for (int i = 2; i < wheels.length; i++) {
            wheels[i].setCurrentItem(values[i] - minimums[i]);
        }
    }

    private int value(int field) {
        return minimums[field] + wheels[field].getCurrentItem();
    }

    /** Keeps the day wheel to the length of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getAdapter() == null ? 0 : wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(day);
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return calendar.getTime();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
