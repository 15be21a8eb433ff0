/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): a one-wheel options picker; confirm reports the chosen row. */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheelOptions1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheelOptions1 = new WheelView(pickerOptions.context);
        wheelOptions1.setCyclic(false);
        wheelOptions1.setTextSize(pickerOptions.textSizeContent);
        wheelsLayout.addView(wheelOptions1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(List<T> optionsItems) {
        wheelOptions1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        if (mPickerOptions.option1 >= 0 && mPickerOptions.option1 < optionsItems.size()) {
            wheelOptions1.setCurrentItem(mPickerOptions.option1);
        }
    }

    @Override
    protected void returnData() {
        // Here the listener is called only once a non-empty list is set, and rows two and three
        // always come back as 0; the library's picker calls it whenever a listener is set.
        if (mPickerOptions.optionsSelectListener != null && wheelOptions1.getAdapter() != null
                && wheelOptions1.getAdapter().getItemsCount() > 0) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheelOptions1.getCurrentItem(), 0, 0, clickView);
        }
    }
}
