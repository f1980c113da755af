/*
 * Opens the app's picker dialogs and reports the user's choice through small listener interfaces
 * declared in this class. Most methods parse optional text arguments with TimeUtils into Calendar
 * bounds and an initial wheel position, configure a bigkoo TimePickerBuilder or
 * OptionsPickerBuilder, and show it at once. The list and number pickers hand their work to
 * BottomSelectDialog and TimeDurationDialog. The landscape date picker and the three start/end
 * range pickers use custom layouts with their own Finish and Cancel buttons and keep their working
 * values in static fields, so only one such picker is tracked at a time. Each of those show
 * methods resets the shared fields before building, and Finish or Cancel clears them again.
 */
package com.lordevo.environment.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.dialog.BottomSelectDialog;
import com.lordevo.environment.dialog.TimeDurationDialog;
import com.norvabex.baselib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 弹窗统一处理类
 */
public class DialogUtils {

    // 横屏时间选择器当前滚动到的日期
    private static Date pickedDate;
    /**
     * Holds the picker built by showLandscapeDatePicker or by one of the three range pickers. Each
     * of those methods overwrites it, and their Finish and Cancel handlers dismiss whatever it
     * refers to at click time and then set it back to null. Only one such picker can be referenced
     * at a time, because a new show call replaces the reference.
     */
    private static TimePickerView pickerView;

    /**
     * 时间选择 横屏
     *
     * @param activity
     * @param startTime 初始选中日期
     * @param endTime   可选的最晚日期
     * @param listener
     */
    public static void showLandscapeDatePicker(Activity activity, String startTime, String endTime, final DateSelectListener listener) {
        // Cleared first so the field does not point at an earlier picker while this one is being
        // built; the builder's result is stored back into it below.
        pickerView = null;
        // Initial wheel position: startTime parsed by toCalendar, or when it is empty,
        // TimeUtils.getDefaultStart(1) converted with toDayText and then parsed.
        Calendar selectedDate;//选中时间
        if (TextUtils.isEmpty(startTime)) {
            selectedDate = TimeUtils.toCalendar(TimeUtils.toDayText(TimeUtils.getDefaultStart(1)));
        } else
            selectedDate = TimeUtils.toCalendar(startTime);
        // Without this seed, pressing Finish before any scroll would deliver whatever date an
        // earlier picker left in the static field.
        pickedDate = selectedDate.getTime();

        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate;//终止时间
        // Latest selectable day is endTime, or TimeUtils.getToday() when endTime is empty, both
        // parsed by toCalendar.
        if (TextUtils.isEmpty(endTime)) {
            endDate = TimeUtils.toCalendar(TimeUtils.getToday());
        } else
            endDate = TimeUtils.toCalendar(endTime);
        // Earliest selectable day is the first day of 2000, because Calendar months are zero-based
        // and 0 is January. Only year, month and day are set, so the hour and minute from
        // getInstance remain.
        startDate.set(2000, 0, 1);

        // The builder's own select callback does nothing here. The date reaches the caller only
        // through the custom Finish button below, which reads pickedDate as kept current by the
        // change listener.
        pickerView = new TimePickerBuilder(activity, (date, v) -> {
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                //当前选择时间
                if (date != null) {
                    // pickedDate is static and is set to the initial date when a picker opens.
                    // Finish passes whatever it last held.
                    pickedDate = date;
                }
            }
        }).setLayoutRes(R.layout.pickerview_landscape_custom_time,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // customLayout receives the inflated pickerview_landscape_custom_time
                        // view. The results of findViewById are used without null checks, so both
                        // button views have to exist in that layout.
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        // 完成
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        // Finish notifies the listener first and dismisses afterwards, so the
                        // listener runs while the picker is still on screen.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In this method onDateSelected receives pickedDate. The other
                                // DateSelectListener callers here pass only non-null dates.
                                if (listener != null)
                                    listener.onDateSelected(pickedDate);
                                // If dismiss throws, the exception is printed and pickerView keeps
                                // its reference, because the null assignment after it is skipped.
                                // The listener has already been notified by that point.
                                try {
                                    pickerView.dismiss();
                                    pickerView = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        // 取消
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses the picker and clears pickerView before calling
                                // listener.cancel(), so the caller's cancel code runs with the
                                // picker already closed.
                                pickerView.dismiss();
                                pickerView = null;
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择时间").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .isDialog(false).build();
        // show is called only after pickerView has been assigned, because the button handlers read
        // the static field when they are clicked and need to find this picker.
        pickerView.show();
    }

    /**
     * Receives the three wheel indices from showAreaPicker. The caller maps them back into the
     * province, city and district lists it passed in.
     */
    public interface AreaSelectListener {
        void onAreaSelected(int option1, int option2, int option3);
    }


    /**
     * 号段选择
     *
     * @param activity
     * @param startNumber
     * @param endNumber
     * @param listener
     */
    public static void showNumberPicker(Activity activity, int startNumber, int endNumber, final NumberSelectListener listener) {

        // Both numbers are passed straight to TimeDurationDialog. Its TimeSelectListener result is
        // forwarded as the min and max of NumberSelectListener without being reordered or checked.
        TimeDurationDialog dialog = new TimeDurationDialog(activity, startNumber, endNumber);
        dialog.setTimeListener(new TimeDurationDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(int startTime, int endTime) {

                if (listener != null) {
                    listener.onNumberSelected(startTime, endTime);
                }
            }
        });

        dialog.show();
    }

    /**
     * 文字选择
     * <p>
     * 自定义list
     *
     * @param activity
     * @param title
     * @param data
     * @param selectedIndex
     * @param listener
     */
    public static void showStringPicker(Activity activity, String title, List<String> data, int selectedIndex, final OptionSelectListener listener) {

        // Title, items and selectedIndex go unchanged to BottomSelectDialog. This method only adds
        // a null check on the listener before forwarding the chosen index and text.
        BottomSelectDialog dialog = new BottomSelectDialog(activity, title, data, selectedIndex);
        dialog.setItemListener(new BottomSelectDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if (listener != null) {
                    listener.onItemSelected(index, item);
                }
            }
        });

        dialog.show();
    }

    /**
     * 时间选择
     * <p>
     * 精确到分，分钟可选 0、15、30、45
     *
     * @param activity
     * @param maxTime  初始选中时间
     * @param minTime  可选的最晚时间
     * @param listener
     */
    public static void showDateTimePicker(Activity activity, String maxTime, String minTime, final DateSelectListener listener) {

        // This local Calendar hides the static Date field of the same name, so the method leaves
        // the range-picker state alone. It becomes the initial wheel position: maxTime parsed at
        // minute precision, or the current time when maxTime is empty.
        Calendar startDate = Calendar.getInstance();
        if (TextUtils.isEmpty(maxTime)) {
            startDate = Calendar.getInstance();
        } else
            startDate = TimeUtils.toMinuteCalendar(maxTime);

        // The first day of 2000, keeping the current hour and minute, is passed as the start of
        // the selectable range.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2000, 0, 1);

        // minTime, or TimeUtils.getNow() when minTime is empty, both parsed by toMinuteCalendar.
        // The order in setRangDate below matters: endDate is passed as the start of the range and
        // selectedDate as its end, so this value is the latest time that can be picked.
        Calendar selectedDate;
        if (TextUtils.isEmpty(minTime)) {
            selectedDate = TimeUtils.toMinuteCalendar(TimeUtils.getNow());
        } else
            selectedDate = TimeUtils.toMinuteCalendar(minTime);

        // Only non-null dates are forwarded. cancel() is never called by this picker, so closing
        // it without confirming produces no callback. setMinuteList below limits the minute wheel
        // to 0, 15, 30 and 45.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null)
                    if (listener != null)
                        listener.onDateSelected(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择时间").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setMinuteList((ArrayList<Integer>) new ArrayList<Integer>(Arrays.asList(0, 15, 30, 45)))
                .setDate(startDate).setRangDate(endDate, selectedDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true).isDialog(false)
                .build().show();

    }


    /**
     * Shared by the single-date pickers. Only showLandscapeDatePicker calls cancel(); every other
     * method that takes this listener calls only onDateSelected.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);

        void cancel();
    }

    /**
     * Used by showStringPicker and showOptionsPicker. index is the position in the list that was
     * passed in, and item is the text at that position.
     */
    public interface OptionSelectListener {
        void onItemSelected(int index, String item);
    }

    /**
     * min and max are whatever TimeDurationDialog reports as its start and end values.
     */
    public interface NumberSelectListener {
        void onNumberSelected(int min, int max);
    }


    /**
     * 文字选择，关闭时回调
     */
    public static void showStringPickerWithDismiss(Activity activity, String title,
                                                   List<String> data, int selectedIndex,
                                                   boolean isScale,
                                                   final OptionDismissListener listener) {
        // isScale is passed through to BottomSelectDialog's five-argument constructor, and its
        // effect is decided by that dialog.
        BottomSelectDialog dialog = new BottomSelectDialog(activity, title, data, selectedIndex, isScale);
        dialog.setItemListener(new BottomSelectDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if (listener != null) {
                    listener.onItemSelected(index, item);
                }
            }
        });
        // 弹窗关闭时通知监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // dismiss() is reported through Android's OnDismissListener on every close of the
            // dialog, whatever caused it, and independently of whether onItemSelected was called.
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });

        // Both listeners are registered before show, so no selection or close can happen before
        // they are in place.
        dialog.show();
    }


    /**
     * Combines item selection with a close notification. Neither method is called when the
     * listener passed in is null.
     */
    public interface OptionDismissListener {
        void onItemSelected(int index, String item);

        void dismiss();
    }

    /**
     * 文字选择
     * <p>
     * 自定义list
     */
    public static void showOptionsPicker(Activity activity, List<String> list, final OptionSelectListener listener) {
        // Single-level options picker. The lambda receives three wheel indices, but only options1
        // is used, to look up the chosen text in list. Tapping outside does not close the picker
        // because setOutSideCancelable is false.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onItemSelected(options1, list.get(options1));
            }
        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .isDialog(false).build();

        // setPicker with a single list fills only the first wheel, which matches the callback's
        // use of options1 alone. The data is attached after build and before show.
        pvOptions.setPicker(list);//一级选择器

        pvOptions.show();

    }


    /**
     * 行政区域选择
     *
     * @param activity
     * @param provinceOptions
     * @param cityOptions
     * @param districttOptions
     * @param initProvince
     * @param initCity
     * @param initDistrict
     * @param listener
     */
    public static void showAreaPicker(Activity activity, List<CompanySelection.SelectionData.DivisionArea> provinceOptions,
                                      List<List<CompanySelection.SelectionData.DivisionArea>> cityOptions,
                                      List<List<List<CompanySelection.SelectionData.DivisionArea>>> districttOptions,
                                      int initProvince, int initCity, int initDistrict, final AreaSelectListener listener) {
        // Three linked wheels. setSelectOptions sets the starting indices before build, and
        // setPicker below supplies the data. The callback passes the three indices straight to
        // AreaSelectListener.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onAreaSelected(options1, options2, options3);
            }
        })
                .setOutSideCancelable(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .isDialog(false).setLabels("", "", "")
                .setCancelText("取消").setSubmitText("确定")
                .setLineSpacingMultiplier(2f).setContentTextSize(15).setTitleSize(16)
                .setTitleText("行政区划").setSelectOptions(initProvince, initCity, initDistrict).build();
        // The three lists must line up: cityOptions.get(i) holds the cities of
        // provinceOptions.get(i), and districttOptions.get(i).get(j) holds the districts of that
        // city.
        pvOptions.setPicker(provinceOptions, cityOptions, districttOptions);
        pvOptions.show();

    }

    /**
     * 时间选择（精确到分）
     * <p>
     * 可选范围截止到 2050 年
     *
     * @param activity
     * @param selectedTime 初始选中时间
     * @param listener
     */
    public static void showFutureTimePicker(Activity activity, String selectedTime, final DateSelectListener listener) {
        // Initial position: selectedTime, or the current time when selectedTime is empty, both
        // parsed at minute precision by toMinuteCalendar.
        Calendar selectedDate = TextUtils.isEmpty(selectedTime) ? TimeUtils.toMinuteCalendar(TimeUtils.getNow()) : TimeUtils.toMinuteCalendar(selectedTime);
        // Lower bound comes from TimeUtils.getEarliestTime(3), parsed at minute precision in the
        // same way.
        Calendar startDate = TimeUtils.toMinuteCalendar(TimeUtils.getEarliestTime(3));
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February. The upper bound is
        // therefore the first of February 2050, with the current hour and minute kept because only
        // year, month and day are set.
        endDate.set(2050, 1, 1);

        // Only non-null dates are forwarded to a non-null listener. Closing the picker without
        // confirming produces no callback.
        new TimePickerBuilder(activity, (date, v) -> {
            if (date != null && listener != null) {
                listener.onDateSelected(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择时间").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true).isDialog(false)
                .build().show();
    }

    /**
     * The two text views that show the chosen start and end. They are assigned in customLayout and
     * read by the wheel listeners, which check them for null before writing text.
     */
    private static TextView startTimeView, endTimeView;
    /**
     * The chosen start and end of a range picker. Local Calendar variables with the same names in
     * the single-date methods hide these fields, so only the range pickers and closeRangePicker
     * touch them.
     */
    private static Date startDate, endDate;
    private static int selectionMode = 1;  // 1 表示选择起始日期，2 表示选择结束日期

    /** Dismisses the open range picker and clears its dates, mode and views (Finish and Cancel). */
    private static void closeRangePicker() {
        // dismiss runs before any reset. If it throws, for example with a NullPointerException
        // when pickerView is already null, none of the fields below are cleared. The Finish
        // handlers wrap this call in a try block.
        pickerView.dismiss();
        // Resetting the mode to 1 and dropping the view references keeps the next range picker
        // from starting in end mode or writing into views of a closed layout.
        startDate = null;
        endDate = null;
        selectionMode = 1;
        startTimeView = null;
        endTimeView = null;
        // pickerView is shared with showLandscapeDatePicker, so clearing it here also clears the
        // reference that picker's buttons would use.
        pickerView = null;
    }

    /**
     * 日期范围选择器
     * <p>
     * 开始日期和结束日期
     *
     * @param activity
     * @param startTime(开始时间，格式为 yyyy-MM-dd)
     * @param EndTime(结束时间，格式为 yyyy-MM-dd)
     * @param defaultEndtime
     * @param listener
     */
    public static void showDateRangePicker(Activity activity, String startTime, String EndTime, String defaultEndtime, final DateRangeListener listener) {
        // 重置日期和选择模式
        startDate = null;
        // These fields may still hold values from an earlier picker whose cleanup did not run.
        // The reset keeps old dates out of this picker.
        endDate = null;
        selectionMode = 1;
        // pickerView is cleared here and assigned again when build returns below.
        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        // 初始化选中日期，startTime 为空时取默认值
        Calendar calendarStartDate = TextUtils.isEmpty(startTime) ? TimeUtils.toCalendar(TimeUtils.toDayText(TimeUtils.getDefaultStart(1))) : TimeUtils.toCalendar(startTime);

        // 初始化日期范围
        Calendar startRangeDate = Calendar.getInstance(); // 起始范围
        // The wheels run from the first day of 2000 to defaultEndtime, or to today when
        // defaultEndtime is empty, both parsed by toCalendar.
        startRangeDate.set(2000, 0, 1);

        // 终止范围
        Calendar endRangeDate = TextUtils.isEmpty(defaultEndtime) ? TimeUtils.toCalendar(TimeUtils.getToday()) : TimeUtils.toCalendar(defaultEndtime);

        // 年月日文字样式
        String year = "年";
        // The hour, minute and second labels are passed to setLabel, but the setType flags below
        // show only the year, month and day wheels.
        String month = "月";
        String day = "日";
        String hour = "时";
        String min = "分";
        String sec = "秒";
        // This select callback and the change listener below do the same work. The field that
        // selectionMode points at takes the wheel's date, and its text view shows that date after
        // TimeUtils.formatDate and toDayText. The change listener fires as the wheel moves, so the
        // displayed value follows the scroll.
        pickerView = new TimePickerBuilder(activity, (selectedDate, view) -> {
            // 根据选择模式更新开始时间或结束时间
            if (selectionMode == 1) {
                // The date is stored before the null check, so it is recorded even when the text
                // view is not yet available.
                startDate = selectedDate;
                if (startTimeView != null) {
                    String time = TimeUtils.formatDate(startDate);
                    startTimeView.setText(TimeUtils.toDayText(time));
                }
            }
            // This is a separate if rather than else-if. selectionMode holds only one value, so at
            // most one of the two branches runs.
            if (selectionMode == 2) {
                endDate = selectedDate;
                if (endTimeView != null) {
                    String time = TimeUtils.formatDate(endDate);
                    endTimeView.setText(TimeUtils.toDayText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5)
                .setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setLineSpacingMultiplier(2.0f).setDate(calendarStartDate)
                .setRangDate(startRangeDate, endRangeDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Example: with selectionMode 2, scrolling to another day sets endDate to that
                    // Date and rewrites endTimeView, while startDate keeps its earlier value.
                    @Override
                    public void onTimeSelectChanged(Date selectedDate) {
                        // 根据选择模式更新开始时间或结束时间
                        if (selectionMode == 1) {
                            startDate = selectedDate;
                            if (startTimeView != null) {
                                String time = TimeUtils.formatDate(startDate);
                                startTimeView.setText(TimeUtils.toDayText(time));
                            }
                        }
                        if (selectionMode == 2) {
                            endDate = selectedDate;
                            if (endTimeView != null) {
                                String time = TimeUtils.formatDate(endDate);
                                endTimeView.setText(TimeUtils.toDayText(time));
                            }
                        }
                    }
                }) // 选择日期时的监听器

                .setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {
                    // customLayout takes the buttons and the two value fields from
                    // pickerview_custom_time_start_end and stores the fields in the static view
                    // references that the wheel listeners use.
                    @Override
                    public void customLayout(View v) {
                        // 获取自定义布局中的控件
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);
                        // 显示传入的开始日期和结束日期，并更新选择日期
                        if (!TextUtils.isEmpty(startTime)) {
                            // A given startTime is shown as-is and, with a midnight time appended,
                            // parsed into startDate, so Finish can succeed without any scrolling.
                            // When startTime is empty, startDate stays null until the wheel moves
                            // in mode 1, and Finish asks for a start time.
                            startTimeView.setText(startTime);
                            startDate = TimeUtils.toDate(startTime + " 00:00:00");
                        }
                        // EndTime only fills the end field and endDate. The wheel itself starts at
                        // the start date, so switching to mode 2 does not move the wheel to
                        // EndTime.
                        if (!TextUtils.isEmpty(EndTime)) {
                            endTimeView.setText(EndTime);
                            endDate = TimeUtils.toDate(EndTime + " 00:00:00");
                        }

                        // 设置开始时间点击事件
                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Changing mode only swaps the highlight colours. The wheel keeps
                                // its position, and the next scroll writes its date into the newly
                                // chosen field.
                                selectionMode = 1;  // 设置选择模式为1，表示选择开始时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_333));// 设置“开始时间”文字颜色为黑色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_999)); // 设置“结束时间”文字颜色为灰色
                            }
                        });

                        // 设置结束时间点击事件
                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectionMode = 2;  // 设置选择模式为2，表示选择结束时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_999));  // 设置“开始时间”文字颜色为灰色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_333));  // 设置“结束时间”文字颜色为黑色
                            }
                        });

                        // 完成按钮点击事件
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 验证开始时间和结束时间是否合法
                                if (startDate == null) {
                                    // Each failed check shows a toast and returns, leaving the
                                    // picker open with its state unchanged.
                                    ToastUtils.showToast("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.showToast("请选择结束时间");
                                    return;
                                }
                                // The range is accepted only when TimeUtils.compareDate(startDate,
                                // endDate) returns 1 or 0. Any other result shows the
                                // start-after-end toast and keeps the picker open.
                                if (TimeUtils.compareDate(startDate, endDate) != 1 && TimeUtils.compareDate(startDate, endDate) != 0) {
                                    ToastUtils.showToast("开始时间不能大于结束时间");
                                } else {
                                    // 通过回调返回开始时间和结束时间
                                    if (listener != null) {
                                        // The listener receives the Date objects before
                                        // closeRangePicker sets the fields to null. Clearing the
                                        // fields does not change the references already handed
                                        // over.
                                        listener.onRangeSelected(startDate, endDate);
                                    }

                                    // 清理资源
                                    try {
                                        closeRangePicker();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // 取消按钮点击事件
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears the shared state before notifying, so
                                // listener.cancel() runs with no range picker tracked.
                                closeRangePicker();
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(15).setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(year, month, day, hour, min, sec)
                .isDialog(false).setOutSideCancelable(false)
                .setItemVisibleCount(4).setBgColor(Color.WHITE).build();

        // pickerView is assigned before show, which the Finish and Cancel handlers rely on when
        // they call closeRangePicker.
        pickerView.show();
    }


    /**
     * Used by the three start/end pickers. onRangeSelected fires only after Finish passes its
     * checks, and cancel only from the Cancel button, because taps outside these pickers are
     * ignored.
     */
    public interface DateRangeListener {
        void onRangeSelected(Date startDate, Date endDate);

        void cancel();
    }

    /**
     * 时间范围选择
     * <p>
     * 精确到分
     *
     * @param activity
     * @param min
     * @param startTime
     * @param endTime
     * @param max
     * @param listener
     */
    public static void showDateTimeRangeSelector(Activity activity, String min, String startTime, String endTime, String max, final DateRangeListener listener) {
        // 重置日期和选择模式
        startDate = null;
        // This method uses the same reset as showDateRangePicker because both share these static
        // fields and closeRangePicker.
        endDate = null;
        selectionMode = 1;
        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        // 初始化开始日期
        Calendar calendarStartDate = TextUtils.isEmpty(startTime) ? TimeUtils.toMinuteCalendar(TimeUtils.toMinuteText(TimeUtils.getDefaultStart(1))) : TimeUtils.toMinuteCalendar(startTime);

        // 初始化日期范围
        Calendar startRangeDate = Calendar.getInstance(); // 最小日期
        // Lower bound is min at minute precision, or the current moment when min is empty. The
        // upper bound below is max, or TimeUtils.getNow() when max is empty. With both empty, both
        // bounds fall at the current time: one comes from new Date() and the other is parsed at
        // minute precision.
        if (!TextUtils.isEmpty(min))
            startRangeDate = TimeUtils.toMinuteCalendar(min);
        else {
            startRangeDate.setTime(new Date());
        }

        Calendar endRangeDate = TextUtils.isEmpty(max) ? TimeUtils.toMinuteCalendar(TimeUtils.getNow()) : TimeUtils.toMinuteCalendar(max); // 最大日期

        // 年月日文字样式
        String year = "年";
        String month = "月";
        String day = "日";
        String hour = "时";
        String min1 = "分";
        // Labels are set for all six wheels, but setType below shows year through minute and hides
        // the seconds wheel.
        String sec = "秒";

        // 创建日期时间选择器
        pickerView = new TimePickerBuilder(activity, (selectedDate, view) -> {
            // 根据选择模式更新开始时间或结束时间
            if (selectionMode == 1) {
                // This picker displays values through toMinuteText instead of toDayText, so the
                // fields keep the hour and minute.
                startDate = selectedDate;
                if (startTimeView != null) {
                    String time = TimeUtils.formatDate(startDate);
                    startTimeView.setText(TimeUtils.toMinuteText(time));
                }
            }
            if (selectionMode == 2) {
                endDate = selectedDate;
                if (endTimeView != null) {
                    String time = TimeUtils.formatDate(endDate);
                    endTimeView.setText(TimeUtils.toMinuteText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5)
                .setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setLineSpacingMultiplier(2.0f).setDate(calendarStartDate)
                .setRangDate(startRangeDate, endRangeDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date selectedDate) {
                        // 根据选择模式更新开始时间或结束时间
                        if (selectionMode == 1) {
                            startDate = selectedDate;
                            if (startTimeView != null) {
                                String time = TimeUtils.formatDate(startDate);
                                startTimeView.setText(TimeUtils.toMinuteText(time));
                            }
                        }
                        if (selectionMode == 2) {
                            endDate = selectedDate;
                            if (endTimeView != null) {
                                String time = TimeUtils.formatDate(endDate);
                                endTimeView.setText(TimeUtils.toMinuteText(time));
                            }
                        }
                    }
                }) // 选择日期时的监听器

                .setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // 获取自定义布局中的控件
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);
                        // 显示传入的开始日期和结束日期，并更新选择日期
                        if (!TextUtils.isEmpty(startTime)) {
                            startTimeView.setText(startTime);
                            // startTime is the same minute-level text that toMinuteCalendar parsed
                            // above. Appending ":00" adds the seconds part before TimeUtils.toDate
                            // parses it, and endTime is handled the same way.
                            startDate = TimeUtils.toDate(startTime + ":00");
                        }
                        if (!TextUtils.isEmpty(endTime)) {
                            endTimeView.setText(endTime);
                            endDate = TimeUtils.toDate(endTime + ":00");
                        }

                        // 设置开始时间点击事件
                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectionMode = 1;  // 设置选择模式为1，表示选择开始时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_333));  // 设置“开始时间”文字颜色为黑色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_999));  // 设置“结束时间”文字颜色为灰色

                            }
                        });

                        // 设置结束时间点击事件
                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectionMode = 2;  // 设置选择模式为2，表示选择结束时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_999));  // 设置“开始时间”文字颜色为灰色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_333));  // 设置“结束时间”文字颜色为黑色
                            }
                        });

                        // 完成按钮点击事件
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 验证开始时间和结束时间是否合法
                                if (startDate == null) {
                                    ToastUtils.showToast("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.showToast("请选择结束时间");
                                    return;
                                }
                                // Same acceptance rule as the date-only range picker: compareDate
                                // must return 1 or 0.
                                if (TimeUtils.compareDate(startDate, endDate) != 1 && TimeUtils.compareDate(startDate, endDate) != 0) {
                                    ToastUtils.showToast("开始时间不能大于结束时间");
                                } else {
                                    // 通过回调返回开始时间和结束时间
                                    if (listener != null) {
                                        listener.onRangeSelected(startDate, endDate);
                                    }

                                    // 清理资源
                                    try {
                                        closeRangePicker();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // 取消按钮点击事件
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeRangePicker();
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(15).setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(year, month, day, hour, min1, sec)
                .isDialog(false).setOutSideCancelable(false).setItemVisibleCount(4).setBgColor(Color.WHITE).build();

        pickerView.show();
    }


    /**
     * 时间选择
     * <p>
     * 精确到分
     * <p>
     * 分钟按照传入的集合
     */
    public static void showDateTimeWithMinutes(Activity activity, String maxTime, String minTime, ArrayList<Integer> list, final DateSelectListener listener) {

        // Bounds follow showDateTimePicker. The local startDate (maxTime, or now) is the initial
        // position, the local endDate (first day of 2000) is passed as the range start, and
        // selectedDate (minTime, or now) is passed as the range end.
        Calendar startDate = Calendar.getInstance();
        if (TextUtils.isEmpty(maxTime)) {
            startDate = Calendar.getInstance();
        } else
            startDate = TimeUtils.toMinuteCalendar(maxTime);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2000, 0, 1);

        Calendar selectedDate;
        if (TextUtils.isEmpty(minTime)) {
            selectedDate = TimeUtils.toMinuteCalendar(TimeUtils.getNow());
        } else
            selectedDate = TimeUtils.toMinuteCalendar(minTime);

        // The minute wheel shows the caller's list instead of fixed quarter hours. The list goes
        // to setMinuteList unchanged, so its contents decide which minutes can be chosen.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null)
                    if (listener != null)
                        listener.onDateSelected(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择时间").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setMinuteList(list)
                .setDate(startDate).setRangDate(endDate, selectedDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true).isDialog(false)
                .build().show();

    }

    /**
     * 按年月选择
     */
    public static void showYearMonthPicker(Activity activity, final DateSelectListener listener) {

        // All three Calendars start at the current time. endDate is then replaced by today parsed
        // from TimeUtils.getToday(), and startDate is moved to the first day of 2000, so the
        // picker opens at the present month.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        endDate = TimeUtils.toCalendar(TimeUtils.getToday());

        startDate.set(2000, 0, 1);

        // Only the year and month wheels are shown, per the setType flags. Only non-null dates are
        // forwarded.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择年月").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "").isCenterLabel(true)
                .isDialog(false).build().show();
    }

    /**
     * 按年月选择
     * <p>
     * 初始选中传入的年月
     */
    public static void showMonthPicker(Activity activity, String maxTime, int min, final DateSelectListener listener) {

        // maxTime is year-month text. Appending "-01 00:00:00" turns it into the first day of that
        // month at midnight before toCalendar parses it. When maxTime is empty, the picker opens
        // at the current time.
        Calendar selectedDate = Calendar.getInstance();
        if (TextUtils.isEmpty(maxTime)) {
            selectedDate = Calendar.getInstance();
        } else
            selectedDate = TimeUtils.toCalendar(maxTime + "-01 00:00:00");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // The latest selectable month comes from TimeUtils.getLatestMonth(min), parsed with
        // toCalendar; min is used nowhere else.
        Calendar endDate = TimeUtils.toCalendar(TimeUtils.getLatestMonth(min));

        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择年月").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "").isCenterLabel(true)
                .isDialog(false).build().show();
    }

    /**
     * 按年月选择
     * <p>
     * 初始选中传入的年月
     */
    public static void showYearMonthPickerFrom(Activity activity, String startTime, final DateSelectListener listener) {

        // The initial month is parsed the same way as in showMonthPicker, but the upper bound here
        // is today rather than a value from getLatestMonth.
        Calendar selectedDate = Calendar.getInstance();
        if (TextUtils.isEmpty(startTime)) {
            selectedDate = Calendar.getInstance();
        }else
            selectedDate = TimeUtils.toCalendar(startTime+"-01 00:00:00");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = TimeUtils.toCalendar(TimeUtils.getToday());

        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择年月").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "").isCenterLabel(true)
                .isDialog(false).build().show();
    }

    /**
     * 日期选择
     * <p>
     * 初始选中日期和可选的最晚日期
     */
    public static void showDatePickerWithRange(Activity activity, String defaultStartTime, String defaultEndTime, final DateSelectListener listener) {

        // Initial day, bounds and parsing match showLandscapeDatePicker. This picker uses the
        // library's own buttons instead of a custom layout, so there is no shared state and no
        // cancel callback.
        Calendar selectedDate = TextUtils.isEmpty(defaultStartTime) ? TimeUtils.toCalendar(TimeUtils.toDayText(TimeUtils.getDefaultStart(1))) : TimeUtils.toCalendar(defaultStartTime);

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = TextUtils.isEmpty(defaultEndTime) ? TimeUtils.toCalendar(TimeUtils.getToday()) : TimeUtils.toCalendar(defaultEndTime);

        startDate.set(2000, 0, 1);

        // Dates are forwarded only when the date is non-null and a listener exists.
        new TimePickerBuilder(activity, (date, v) -> {
            if (date != null && listener != null) {
                listener.onDateSelected(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2f).setTitleText("选择时间").setOutSideCancelable(true)
                .isCyclic(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .isDialog(false).build().show();

    }

    /**
     * 时间范围（最大多少天）
     *
     * @param activity
     * @param startTime(开始时间，格式为 yyyy-MM-dd)
     * @param EndTime(结束时间，格式为 yyyy-MM-dd)
     * @param defaultEndtime
     * @param dayCount
     * @param listener
     */
    public static void showDateRangeWithMaxDays(Activity activity, String startTime, String EndTime, String defaultEndtime, int dayCount,final DateRangeListener listener) {
        // 重置日期和选择模式
        startDate = null;
        // Resets the shared range state as showDateRangePicker does. This method differs only in
        // the day-count check on Finish.
        endDate = null;
        selectionMode = 1;
        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        // 初始化选中日期，startTime 为空时取默认值
        Calendar calendarStartDate = TextUtils.isEmpty(startTime) ? TimeUtils.toCalendar(TimeUtils.toDayText(TimeUtils.getDefaultStart(1))) : TimeUtils.toCalendar(startTime);

        // 初始化日期范围
        Calendar startRangeDate = Calendar.getInstance(); // 起始范围
        // startRangeDate is also the lower bound of the day-count check on Finish. The anonymous
        // listener captures it there, so Java requires it to stay effectively final after this
        // point.
        startRangeDate.set(2000, 0, 1);

        // 终止范围
        Calendar endRangeDate = TextUtils.isEmpty(defaultEndtime) ? TimeUtils.toCalendar(TimeUtils.getToday()) : TimeUtils.toCalendar(defaultEndtime);

        // 年月日文字样式
        String year = "年";
        String month = "月";
        String day = "日";
        String hour = "时";
        String min = "分";
        String sec = "秒";
        // Wheel handling is the same as in showDateRangePicker: selectionMode chooses which field
        // takes the scrolled date and which text view shows it as day text.
        pickerView = new TimePickerBuilder(activity, (selectedDate, view) -> {
            // 根据选择模式更新开始时间或结束时间
            if (selectionMode == 1) {
                startDate = selectedDate;
                if (startTimeView != null) {
                    String time = TimeUtils.formatDate(startDate);
                    startTimeView.setText(TimeUtils.toDayText(time));
                }
            }
            if (selectionMode == 2) {
                endDate = selectedDate;
                if (endTimeView != null) {
                    String time = TimeUtils.formatDate(endDate);
                    endTimeView.setText(TimeUtils.toDayText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5)
                .setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999)
                .setLineSpacingMultiplier(2.0f).setDate(calendarStartDate)
                .setRangDate(startRangeDate, endRangeDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date selectedDate) {
                        // 根据选择模式更新开始时间或结束时间
                        if (selectionMode == 1) {
                            startDate = selectedDate;
                            if (startTimeView != null) {
                                String time = TimeUtils.formatDate(startDate);
                                startTimeView.setText(TimeUtils.toDayText(time));
                            }
                        }
                        if (selectionMode == 2) {
                            endDate = selectedDate;
                            if (endTimeView != null) {
                                String time = TimeUtils.formatDate(endDate);
                                endTimeView.setText(TimeUtils.toDayText(time));
                            }
                        }
                    }
                }) // 选择日期时的监听器

                .setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // 获取自定义布局中的控件
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);
                        // 显示传入的开始日期和结束日期，并更新选择日期
                        if (!TextUtils.isEmpty(startTime)) {
                            startTimeView.setText(startTime);
                            // The midnight time is appended so the yyyy-MM-dd text parses into a
                            // full Date, in the same way as the end value just below.
                            startDate = TimeUtils.toDate(startTime + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(EndTime)) {
                            endTimeView.setText(EndTime);
                            endDate = TimeUtils.toDate(EndTime + " 00:00:00");
                        }

                        // 设置开始时间点击事件
                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectionMode = 1;  // 设置选择模式为1，表示选择开始时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_333));// 设置“开始时间”文字颜色为黑色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_999)); // 设置“结束时间”文字颜色为灰色
                            }
                        });

                        // 设置结束时间点击事件
                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectionMode = 2;  // 设置选择模式为2，表示选择结束时间
                                startTimeView.setTextColor(UIUtils.getColor(R.color.color_999));  // 设置“开始时间”文字颜色为灰色
                                endTimeView.setTextColor(UIUtils.getColor(R.color.color_333));  // 设置“结束时间”文字颜色为黑色
                            }
                        });

                        // 完成按钮点击事件
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 验证开始时间和结束时间是否合法
                                if (startDate == null) {
                                    ToastUtils.showToast("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.showToast("请选择结束时间");
                                    return;
                                }
                                // This order check runs before the day-count rule, so a start
                                // after the end is reported first.
                                if (TimeUtils.compareDate(startDate, endDate) != 1 && TimeUtils.compareDate(startDate, endDate) != 0) {
                                    ToastUtils.showToast("开始时间不能大于结束时间");
                                } else {
                                    // The end must lie between the first day of 2000 and startDate
                                    // plus dayCount days, as computed by TimeUtils.addDays.
                                    // Example: with dayCount 7, an end eight days after the start
                                    // fails and shows the toast naming 7. Whether an end exactly
                                    // seven days later passes depends on how isBetween treats its
                                    // bounds.
                                    if (TimeUtils.isBetween(endDate, startRangeDate.getTime(), TimeUtils.addDays(startDate, dayCount))) {//结束时间是否在允许的天数范围内
                                        // 通过回调返回开始时间和结束时间
                                        if (listener != null) {
                                            listener.onRangeSelected(startDate, endDate);
                                        }

                                        // 清理资源
                                        try {
                                            // The picker closes only after a range passes both
                                            // checks. After a failed check, the picker and its
                                            // fields stay as they are.
                                            closeRangePicker();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showToast("最多选择" + dayCount + "天");
                                        return;
                                    }
                                }
                            }
                        });

                        // 取消按钮点击事件
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the other range pickers, the shared state is cleared
                                // before the caller is told about the cancel.
                                closeRangePicker();
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(15).setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(year, month, day, hour, min, sec)
                .isDialog(false).setOutSideCancelable(false)
                .setItemVisibleCount(4).setBgColor(Color.WHITE).build();

        // show follows the assignment of pickerView, which the Cancel and Finish handlers read
        // through closeRangePicker.
        pickerView.show();
    }
}
