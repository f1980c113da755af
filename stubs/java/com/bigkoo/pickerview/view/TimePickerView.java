// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Time picker: one wheel for each of year, month, day, hour, minute and second that setType
 * switches on (the others are hidden and keep the value of the initial date). The wheels offer
 * only values inside setRangDate, and the minute wheel only the minutes of setMinuteList when one
 * is given. Moving a wheel reports the new date to the OnTimeSelectChangeListener; submit hands
 * it to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> items = new ArrayList<>();
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;
    private boolean refreshing;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = fields(options.startDate, 1900, 1, 1, 0, 0, 0);
        end = fields(options.endDate, 2100, 12, 31, 23, 59, 59);
        int[] initial = fields(options.date != null ? options.date : Calendar.getInstance(), 0, 0, 0, 0, 0, 0);
        System.arraycopy(initial, 0, values, 0, 6);

        LinearLayout row = initLayout("timepicker");
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};
        for (int i = 0; i < 6; i++) {
            final int index = i;
            items.add(new ArrayList<>());
            wheels[i] = wheel(row, WHEEL_IDS[i]);
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(position -> onWheelMoved(index, position));
        }
        refresh();
    }

    /** The date the wheels show, with the hidden fields taken from the initial date. */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    /** Submits: the OnTimeSelectListener receives the date the wheels show. */
    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    private void onWheelMoved(int index, int position) {
        if (refreshing) {
            return;
        }
        List<Integer> list = items.get(index);
        if (position < 0 || position >= list.size()) {
            return;
        }
        values[index] = list.get(position);
        refresh();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /**
     * Works out each wheel's values from the fields before it: a field is bounded by the range
     * only while all visible fields before it sit on the range's first (or last) value.
     */
    private void refresh() {
        refreshing = true;
        boolean atStart = true;
        boolean atEnd = true;
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < 6; i++) {
            int natMin = i == 0 ? start[0] : (i == 1 || i == 2) ? 1 : 0;
            int natMax = i == 0 ? end[0] : i == 1 ? 12 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
            List<Integer> list = new ArrayList<>();
            if (!type[i]) {
                if (i > 0) {
                    values[i] = Math.max(natMin, Math.min(values[i], natMax));
                }
                list.add(values[i]);
                atStart = false;
                atEnd = false;
            } else {
                int lo = atStart ? Math.max(natMin, start[i]) : natMin;
                int hi = atEnd ? Math.min(natMax, end[i]) : natMax;
                if (lo > hi) {
                    lo = hi;
                }
                List<Integer> minutes = mPickerOptions.minutes;
                if (i == 4 && minutes != null && !minutes.isEmpty()) {
                    for (Integer m : minutes) {
                        if (m != null && m >= lo && m <= hi && !list.contains(m)) {
                            list.add(m);
                        }
                    }
                    if (list.isEmpty()) {
                        for (Integer m : minutes) {
                            if (m != null && !list.contains(m)) {
                                list.add(m);
                            }
                        }
                    }
                    Collections.sort(list);
                } else {
                    for (int v = lo; v <= hi; v++) {
                        list.add(v);
                    }
                }
                values[i] = nearest(list, values[i]);
                atStart = atStart && values[i] == start[i];
                atEnd = atEnd && values[i] == end[i];
            }
            items.set(i, list);
            wheels[i].setItems(list);
            wheels[i].setCurrentItem(list.indexOf(values[i]));
        }
        refreshing = false;
    }

    /** The largest value of the list not above value, or the first one. */
    private static int nearest(List<Integer> list, int value) {
        int picked = list.get(0);
        for (int v : list) {
            if (v <= value) {
                picked = v;
            }
        }
        return picked;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        if (c == null) {
            return new int[]{y, mo, d, h, mi, s};
        }
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }
}
