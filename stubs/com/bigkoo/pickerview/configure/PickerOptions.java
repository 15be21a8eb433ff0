/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the settings a builder collects for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public boolean isDialog;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textSizeContent = 18;

    public OnOptionsSelectListener optionsSelectListener;
    public int option1;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
}
