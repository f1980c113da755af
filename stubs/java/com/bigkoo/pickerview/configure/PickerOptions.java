// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.List;

/**
 * Everything a builder collects for its picker view.
 */
public class PickerOptions {
    public Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** A layout of the app to show instead of the default one (0 = default), and its callback. */
    public int layoutRes;
    public CustomListener customListener;

    // time picker: which of year, month, day, hour, minute, second get a wheel
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** The minutes the minute wheel offers; null offers 0 to 59. */
    public List<Integer> minutes;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;

    // options picker
    public String label1, label2, label3;
    public int option1, option2, option3;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;

    public boolean isCenterLabel = true;
    public boolean cyclic;
    public boolean isDialog;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
