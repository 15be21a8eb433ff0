/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): told the time each time a wheel of the time picker settles. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
