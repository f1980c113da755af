// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called on submit with the date the wheels show. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
