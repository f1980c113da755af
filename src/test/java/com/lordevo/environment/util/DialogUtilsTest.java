/*
 * Checks DialogUtils' pickers on a bare Robolectric activity by reading the latest shown dialog
 * and moving its WheelViews directly. Each test opens one picker with a start, an end and a
 * listener, then checks what the wheels first show or offer. It moves wheels with setCurrentItem,
 * presses the submit or finish view, and asserts the Date or item handed to the listener. Wheels
 * are found by id or by the tags btnSubmit and options1, and date wheel items are read as
 * Integers.
 */
package com.lordevo.environment.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lordevo.environment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The pickers of DialogUtils, driven as a user would: move the wheels, then press the button. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private Activity activity;
    /**
     * Collects the dates handed to dateListener; JUnit builds a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<Date> picked = new ArrayList<>();

    private final DialogUtils.DateSelectListener dateListener = new DialogUtils.DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            picked.add(date);
        }

        @Override
        public void cancel() {
        }
    };

    @Before
    public void setUp() {
        // A plain Activity is enough to host the dialogs, and each test gets a fresh one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static View pickerRoot() {
        // This is the most recent dialog Robolectric recorded; it must still be showing, so a
        // picker dismissed too early fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a picker dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** How many items the wheel holds. */
    private static int count(WheelView wheel) {
        // Counts by probing indices until getItem returns null, so it relies on the wheel
        // answering null past its last item. Each call rescans from zero.
        int n = 0;
        while (wheel.getItem(n) != null) n++;
        return n;
    }

    /** Moves the wheel to the item whose text starts with value. */
    private static void select(WheelView wheel, int value) {
        // Matches only when the item's whole string form equals the number's, so 4 does not match
        // 14. The index found is set as the current item, where a user's scroll would land.
        for (int i = 0; i < count(wheel); i++) {
            if (String.valueOf(wheel.getItem(i)).equals(String.valueOf(value))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        // Failing here means the picker's range left the value out.
        throw new AssertionError("wheel does not offer " + value);
    }

    private static int shown(WheelView wheel) {
        // The cast holds only for wheels whose items are Integers, as the year, month, day and
        // hour wheels are here.
        return (Integer) wheel.getItem(wheel.getCurrentItem());
    }

    /** As INDayLogFragment calls it: the day shown first is the one passed in, the picked day comes back. */
    @Test
    public void datePickerHandsThePickedDayToTheScreen() {
        // The start 2024-03-10 sets where the wheels first stand, and a GONE hour wheel marks a
        // date-only picker.
        DialogUtils.showDatePickerWithRange(activity, "2024-03-10", "2024-12-31", dateListener);
        View root = pickerRoot();
        WheelView year = root.findViewById(R.id.year);
        WheelView month = root.findViewById(R.id.month);
        WheelView day = root.findViewById(R.id.day);
        assertEquals(2024, shown(year));
        assertEquals(3, shown(month));
        assertEquals(10, shown(day));
        assertEquals(View.GONE, root.findViewById(R.id.hour).getVisibility());

        // April 15 lies inside a range that ends on 2024-12-31, and the year is left at 2024.
        select(month, 4);
        select(day, 15);
        root.findViewWithTag("btnSubmit").performClick();

        // Exactly one callback arrives, carrying 2024-04-15, and the dialog closes on submit.
        assertEquals(1, picked.size());
        assertEquals("2024-04-15", format("yyyy-MM-dd", picked.get(0)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The range ends on the given last day: later months and days are not offered. */
    @Test
    public void datePickerOffersOnlyDaysInsideTheRange() {
        DialogUtils.showDatePickerWithRange(activity, "2024-03-10", "2024-03-20", dateListener);
        View root = pickerRoot();
        WheelView month = root.findViewById(R.id.month);
        WheelView day = root.findViewById(R.id.day);
        // 2000 through 2024 inclusive is 25 years. With the end on 2024-03-20, the months stop at
        // March (3 items) and the days at the 20th (20 items), so the start day trims nothing in
        // this month.
        assertEquals(25, count(root.findViewById(R.id.year))); // 2000-2024
        assertEquals(3, count(month));
        assertEquals(20, count(day));
    }

    /** As the real-time data screens call it: only the minutes passed in are offered. */
    @Test
    public void dateTimePickerOffersOnlyTheGivenMinutes() {
        // With four allowed minutes, the minute wheel holds 4 items instead of 60, and the hour
        // starts at 8 from the 08:00 start.
        ArrayList<Integer> minutes = new ArrayList<>(Arrays.asList(0, 15, 30, 45));
        DialogUtils.showDateTimeWithMinutes(activity, "2024-03-10 08:00", "2050-01-01 00:00", minutes, dateListener);
        View root = pickerRoot();
        WheelView hour = root.findViewById(R.id.hour);
        WheelView min = root.findViewById(R.id.min);
        assertEquals(4, count(min));
        assertEquals(8, shown(hour));

        // Only the hour and minute move, so the date stays 2024-03-10 and picking 17 and 45 yields
        // 2024-03-10 17:45.
        select(hour, 17);
        select(min, 45);
        root.findViewWithTag("btnSubmit").performClick();

        assertEquals("2024-03-10 17:45", format("yyyy-MM-dd HH:mm", picked.get(0)));
    }

    /** As INPersonPlanFragment calls it: the end day is picked in the app's own layout. */
    @Test
    public void rangePickerShowsAndReturnsBothDays() {
        // A two-element array lets the anonymous listener store both dates for the assertions.
        final Date[] range = new Date[2];
        DialogUtils.showDateRangePicker(activity, "2024-03-01", "2024-03-05", "2050-01-01", new DialogUtils.DateRangeListener() {
            @Override
            public void onRangeSelected(Date startDate, Date endDate) {
                range[0] = startDate;
                range[1] = endDate;
            }

            @Override
            public void cancel() {
            }
        });
        View root = pickerRoot();
        TextView start = root.findViewById(R.id.tv_start_time);
        TextView end = root.findViewById(R.id.tv_end_time);
        assertEquals("2024-03-01", start.getText().toString());
        assertEquals("2024-03-05", end.getText().toString());

        // Tapping the end row points the wheels at the end date. Moving the day to 20 rewrites the
        // end text at once from 2024-03-05 to 2024-03-20, while the start stays 2024-03-01.
        root.findViewById(R.id.ll_end_time).performClick();
        select((WheelView) root.findViewById(R.id.day), 20);
        assertEquals("2024-03-20", end.getText().toString());
        assertEquals("2024-03-01", start.getText().toString());

        // tv_finish hands back both dates in one callback.
        root.findViewById(R.id.tv_finish).performClick();
        assertEquals("2024-03-01", format("yyyy-MM-dd", range[0]));
        assertEquals("2024-03-20", format("yyyy-MM-dd", range[1]));
    }

    /** A one-level options picker hands back the index and the item. */
    @Test
    public void optionsPickerHandsBackThePickedItem() {
        final String[] result = new String[1];
        // The lambda records the index and the item joined by a colon, so setting the wheel to
        // index 2 of the three items yields 2:三号线.
        DialogUtils.showOptionsPicker(activity, Arrays.asList("一号线", "二号线", "三号线"), (index, item) -> result[0] = index + ":" + item);
        View root = pickerRoot();
        WheelView wheel = (WheelView) root.findViewWithTag("options1");
        assertEquals(3, count(wheel));
        wheel.setCurrentItem(2);
        root.findViewWithTag("btnSubmit").performClick();
        assertEquals("2:三号线", result[0]);
    }
}
