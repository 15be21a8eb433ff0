/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): told the chosen time when the time picker is confirmed, with the view it was shown for. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
