/*
 * Builds one to three scrolling pickers for year, month and day, chosen by the mode attribute or
 * by setType, and keeps them in step with one mutable selectedDate held between startDate and an
 * optional endDate. The adapters compute their ranges on demand from those three Calendars, so a
 * change to any of them shows once a picker is notified. The setters adjust bounds and selection,
 * then refreshPickers positions each picker from the selection with its listeners detached and
 * reattaches them. Scroll listeners write back into selectedDate and notify the picker below,
 * using the flags bits to tell a child that its parent just changed.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galdatro.driverexam.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class DatePickerView extends PickerViewGroup {

    // 只显示年份（格式：年）
    public static final int MIN_YMD = 0;
    // 显示年月（格式：年月）
    public static final int MIN_YM = 1;
    // 标准模式（格式：年月日）
    public static final int YMD = 2;

    /**
     * 年份标记位
     */
    private static final int FLAG_CHANGE_YEAR = 0;
    /**
     * 月份标记位
     */
    private static final int FLAG_CHANGE_MONTH = 1;
    /**
     * 日期标记位
     */
    private static final int FLAG_CHANGE_DAY = 2;

    /**
     * 年历
     */
    private PickerView yearPicker;
    /**
     * 月历
     */
    private PickerView monthPicker;
    /**
     * 日历
     */
    private PickerView dayPicker;

    /**
     * 对话框类型
     */
    private int type;

    /**
     * 最小日期
     */
    private Calendar startDate;
    /**
     * 最大日期
     */
    private Calendar endDate;

    /**
     * 当前选中的日期
     */
    private Calendar selectedDate;

    /**
     * 日期选取标记位
     */
    private int flags;

    private OnSelectedDateChangedListener dateListener;

    /**
     * Picker item holding a raw Calendar field value; the adapters pass type 0 for years, 1 for
     * months and 2 for days.
     */
    public static class DateItem implements PickerView.PickerItem {

        /**
         * 日期类型标记
         */
        public int type;

        /**
         * 当前值
         */
        public int value;

        public DateItem(int type, int value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String getText() {
            // Month values are 0-based as in Calendar.MONTH and are shown 1-based, so value 0
            // reads "01" and 11 reads "12"; days are zero-padded as they are, years are not
            // padded, and any other type gives an empty string.
            String text = "";
            switch (type) {
                case 0:
                    text = String.format(Locale.getDefault(), "%d", value);
                    break;
                case 1:
                    text = String.format(Locale.getDefault(), "%02d", value + 1);
                    break;
                case 2:
                    text = String.format(Locale.getDefault(), "%02d", value);
                    break;
            }
            return text;
        }
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView);
        // 设置工作模式，默认是三个控件都显示的标准模式（格式：年 月 日）
        type = typedArray.getInt(R.styleable.DatePickerView_pickerMode, YMD);
        typedArray.recycle();
        // 默认最小日期和选中日期为今天，控件创建时即可同步
        startDate = Calendar.getInstance();
        // The selection is a separate copy, so moving it never shifts the start bound; endDate
        // stays null until setEndDate, which makes the year count fall back to the picker's max
        // count and removes every end-of-range limit.
        selectedDate = (Calendar) startDate.clone();
        createPickers(context);
    }

    /**
     * Throws NullPointerException carrying msg when value is null, otherwise returns the same
     * reference.
     */
    private <T> T requireNonNullArg(T value, String msg) {
        return Objects.requireNonNull(value, msg);
    }

    // <editor-fold desc="Public">

    /**
     * 获取当前选中的日期
     *
     * @return 日期
     */
    public Calendar getSelectedDate() {
        // Returns the live field, not a copy: the picker listeners mutate this object in place as
        // the user scrolls.
        return selectedDate;
    }

    /**
     * 设置最大日期
     *
     * @param calendar 日期
     */
    public void setEndDate(Calendar calendar) {
        // Set the start first: compareDates reads startDate and selectedDate, which start as
        // today. An end before the start becomes a copy of the start, and a selection past the
        // end is pulled back to a copy of the end.
        this.endDate = requireNonNullArg(calendar, "endDate == null");
        if (compareDates(startDate, endDate) > 0) {
            this.endDate = (Calendar) startDate.clone();
        }
        if (compareDates(endDate, selectedDate) < 0) {
            this.selectedDate = (Calendar) endDate.clone();
        }
        refreshPickers();
    }

    /**
     * 回调监听
     *
     * @param dateListener 监听器
     */
    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 设置当前显示的日期
     *
     * @param calendar 日期
     */
    public void setSelectedDate(Calendar calendar) {
        // The caller's Calendar is stored without copying, so later scrolling changes that object
        // too; a selection before the start pulls the start back to a copy of it.
        this.selectedDate = requireNonNullArg(calendar, "selectedDate == null");
        if (compareDates(startDate, selectedDate) > 0) {
            this.startDate = (Calendar) selectedDate.clone();
        }
        refreshPickers();
    }

    /**
     * 设置最小日期
     *
     * @param calendar 日期
     */
    public void setStartDate(Calendar calendar) {
        this.startDate = requireNonNullArg(calendar, "startDate == null");
        // A start after the selection also moves the selection to a copy of the start.
        if (compareDates(startDate, selectedDate) > 0) {
            this.selectedDate = (Calendar) startDate.clone();
        }
        refreshPickers();
    }

    /**
     * 设置对话框工作模式
     *
     * @param type 类型
     */
    public void setType(int type) {
        // Discards the current pickers and builds the set for the new mode; the selection and both
        // bounds carry over.
        this.type = type;
        createPickers(getContext());
    }

    // </editor-fold>

    // <editor-fold desc="Private">

    /**
     * 追加日期标记位
     *
     * @param flag 标记位
     */
    private void addFlag(int flag) {
        // Records that a level changed for its child: a year change sets bit 1 and a month change
        // sets bit 2, while a day change sets nothing because no picker sits below days.
        switch (flag) {
            case FLAG_CHANGE_YEAR:
                this.flags |= 1;
                break;
            case FLAG_CHANGE_MONTH:
                this.flags |= 2;
                break;
            default:
                break;
        }
    }

    /**
     * 创建日期控件
     *
     * @param context android context.
     */
    private void createPickers(Context context) {
        // Only the three mode constants create pickers; any other type leaves the picker fields as
        // they were after all views are removed.
        removeAllViews();
        switch (type) {
            case MIN_YM:
                this.yearPicker = new PickerView(context);
                this.monthPicker = new PickerView(context);
                this.dayPicker = null;
                break;
            case MIN_YMD:
                this.yearPicker = new PickerView(context);
                this.monthPicker = null;
                this.dayPicker = null;
                break;
            case YMD:
                this.yearPicker = new PickerView(context);
                this.monthPicker = new PickerView(context);
                this.dayPicker = new PickerView(context);
                break;
            default:
                break;
        }
        // setupAdapters ends in refreshPickers, so newly built pickers open on the current
        // selection.
        setupAdapters();
    }

    /**
     * 当前选取日期的年份是否为结束日期
     *
     * @return true: 是，false: 不是
     */
    private boolean isSameYearAsEnd() {
        // With no end date this is false, so month and day lists are never cut at an end.
        return endDate != null && selectedDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR);
    }

    /**
     * 当前选取日期的年月是否为结束日期
     *
     * @return true: 是，false: 不是
     */
    private boolean isSameMonthAsEnd() {
        return endDate != null && selectedDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR) && selectedDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH);
    }

    /**
     * 清除标记位
     */
    private void clearFlags() {
        this.flags = 0;
    }

    /**
     * 当前选取日期的年份是否为开始日期
     *
     * @return true: 是，false: 不是
     */
    private boolean isSameYearAsStart() {
        return selectedDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR);
    }

    /**
     * 当前选取日期的年月是否为开始日期
     *
     * @return true: 是，false: 不是
     */
    private boolean isSameMonthAsStart() {
        return selectedDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR) && selectedDate.get(Calendar.MONTH) == startDate.get(Calendar.MONTH);
    }

    /**
     * 判断上一级日期是否变动过
     *
     * @param flag 标记位
     * @return true: 已变动，false: 未变动
     */
    private boolean hasFlag(int flag) {
        // Asks whether the parent of the given level changed: the month query reads the year bit
        // and the day query reads the month bit.
        switch (flag) {
            case FLAG_CHANGE_MONTH:
                return (flags & 1) != 0;
            case FLAG_CHANGE_DAY:
                return (flags & 2) != 0;
            default:
                return false;
        }
    }

    /**
     * 设置日期对话框适配器
     */
    private void setupAdapters() {
        settlePickerView(yearPicker);
        settlePickerView(monthPicker);
        settlePickerView(dayPicker);
        // 年历适配器
        yearPicker.setAdapter(new PickerView.IPickerAdapter<DateItem>() {
            @Override
            public int getItemCount() {
                // Years span both bounds inclusively, e.g. start 2020 and end 2025 give 6 items
                // with 2020 at position 0; without an end, or with an end before the start, the
                // picker's own max count is used.
                return endDate != null && compareDates(startDate, endDate) <= 0 ? (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR) + 1) : yearPicker.getMaxCount();
            }

            @Override
            public DateItem getItem(int position) {
                return new DateItem(0, startDate.get(Calendar.YEAR) + position);
            }
        });
        // 月历适配器
        if (monthPicker != null) {
            monthPicker.setAdapter(new PickerView.IPickerAdapter<DateItem>() {
                /**
                 * @return 最小月份
                 */
                private int startOffset() {
                    int offset = 0;
                    // Months before the start month are hidden only while the selected year is the
                    // start year.
                    if (isSameYearAsStart()) {
                        offset = startDate.get(Calendar.MONTH);
                    }
                    return offset;
                }

                @Override
                public int getItemCount() {
                    int count = 12;
                    // Example: start March 2024 (MONTH 2), end October 2024 (MONTH 9), selection
                    // in 2024: offset 2, count 9 - 2 + 1 = 8, values 2..9 shown as 03..10; a year
                    // between the bounds keeps all 12.
                    if (isSameYearAsEnd()) {
                        count = endDate.get(Calendar.MONTH) - startOffset() + 1;
                    } else {
                        count -= startOffset();
                    }
                    return count;
                }

                @Override
                public DateItem getItem(int position) {
                    return new DateItem(1, position + startOffset());
                }
            });
        }
        // 日历适配器
        if (dayPicker != null) {
            dayPicker.setAdapter(new PickerView.IPickerAdapter<DateItem>() {
                /**
                 * @return 最小日期
                 */
                private int startOffset() {
                    int offset = 0;
                    // Days before the start day are hidden only in the start year and month; the
                    // -1 turns the 1-based start day into the number of skipped days.
                    if (isSameMonthAsStart()) {
                        offset = startDate.get(Calendar.DAY_OF_MONTH) - 1;
                    }
                    return offset;
                }

                @Override
                public int getItemCount() {
                    int count;
                    // The last day is the end day in the end month, otherwise the selected month's
                    // length; e.g. start 15 January with a January selection of that year gives 31
                    // - 14 = 17 items, values 15..31.
                    if (isSameMonthAsEnd()) {
                        count = endDate.get(Calendar.DAY_OF_MONTH);
                    } else {
                        count = selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                    return count - startOffset();
                }

                @Override
                public DateItem getItem(int position) {
                    // Adds 1 back so item values are real day numbers, the form
                    // selectedDate.set(DAY_OF_MONTH) takes.
                    return new DateItem(2, position + startOffset() + 1);
                }
            });
        }
        // 刷新控件
        refreshPickers();
    }

    /**
     * 解析位置（防止越界）
     *
     * @param pickerView 日期选取控件
     * @param position   当前位置
     * @return 安全位置
     */
    private int resolvePosition(PickerView pickerView, int position) {
        // Maps a Calendar value (month index or day number) to a position in this picker's current
        // list, clamping below to the first item and above to the last; e.g. month items 2..9 give
        // position 3 for month 5, 0 for month 1 and 7 for month 11.
        DateItem firstItem = (DateItem) pickerView.getAdapter().getItem(0);
        DateItem lastItem = (DateItem) pickerView.getAdapter().getLastItem();
        int minValue = firstItem.value;
        int maxValue = lastItem.value;
        int safePosition = 0;
        if (position > minValue) {
            if (position >= maxValue) {
                safePosition = pickerView.getAdapter().getItemCount() - 1;
            } else {
                safePosition = position - minValue;
            }
        }
        return safePosition;
    }

    /**
     * 刷新控件
     */
    private void refreshPickers() {
        // Positions are set before the year list is notified, and flags are cleared last so the
        // next scroll starts with no pending parent change.
        syncPickers();
        if (yearPicker != null) {
            yearPicker.notifyDataSetChanged();
        }
        clearFlags();
    }

    /**
     * 比较日期
     *
     * @param d1 日期1
     * @param d2 日期2
     * @return 大小判断值
     */
    private int compareDates(Calendar d1, Calendar d2) {
        // Compares full instants in milliseconds, so two Calendars on the same day at different
        // times are not equal.
        final long t1 = d1.getTimeInMillis();
        final long t2 = d2.getTimeInMillis();
        if (t1 == t2) {
            return 0;
        }
        return t1 > t2 ? 1 : -1;
    }

    /**
     * 数据同步
     */
    private void syncPickers() {

        // 移除滑动监听
        yearPicker.setOnSelectedItemChangedListener(null);
        if (monthPicker != null) {
            monthPicker.setOnSelectedItemChangedListener(null);
        }
        if (dayPicker != null) {
            dayPicker.setOnSelectedItemChangedListener(null);
        }

        // Positions are offsets from the first item of each list, matching the adapters' start
        // offsets; e.g. start 15 March 2024 and selection 20 March 2024 give year 0, month 0, day
        // 5, while 20 May 2024 gives month 2 and day 19.
        int yearOffset = selectedDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);

        int monthOffset = selectedDate.get(Calendar.MONTH);
        int dayOffset;
        if (yearOffset == 0) {
            monthOffset = monthOffset - startDate.get(Calendar.MONTH);
            if (monthOffset == 0) {
                dayOffset = selectedDate.get(Calendar.DAY_OF_MONTH) - startDate.get(Calendar.DAY_OF_MONTH);
            } else {
                dayOffset = selectedDate.get(Calendar.DAY_OF_MONTH) - 1;
            }
        } else {
            dayOffset = selectedDate.get(Calendar.DAY_OF_MONTH) - 1;
        }

        // Listeners are still detached here, so positioning the pickers cannot write back into
        // selectedDate.
        yearPicker.setSelectedItemPosition(yearOffset);
        if (monthPicker != null) {
            monthPicker.setSelectedItemPosition(monthOffset);
        }
        if (dayPicker != null) {
            dayPicker.setSelectedItemPosition(dayOffset);
        }

        yearPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {
            @Override
            public void onSelectedItemChanged(PickerView picker, int oldPos, int newPos) {
                DateItem dateItem = (DateItem) picker.getAdapter().getItem(newPos);
                // 闰年2月29日换到平年时先退到28日，免得宽松的Calendar滚进3月
                Calendar tempDate = (Calendar) selectedDate.clone();
                tempDate.set(Calendar.DAY_OF_MONTH, 1);
                tempDate.set(Calendar.YEAR, dateItem.value);
                selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(selectedDate.get(Calendar.DAY_OF_MONTH), tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                selectedDate.set(Calendar.YEAR, dateItem.value);
                // Marks the year change so the month listener snaps to the selected month instead
                // of taking whatever position now sits under the wheel.
                addFlag(FLAG_CHANGE_YEAR);
                if (monthPicker != null) {
                    monthPicker.notifyDataSetChanged();
                }
            }
        });

        if (monthPicker != null) {
            monthPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {
                @Override
                public void onSelectedItemChanged(PickerView picker, int oldPos, int newPos) {

                    int position = newPos;
                    // After a year change the month list may have shifted, so the selected month
                    // is mapped to its new position; if that differs from newPos, the picker is
                    // moved there and selectedDate is left alone.
                    if (hasFlag(FLAG_CHANGE_MONTH)) {
                        position = resolvePosition(picker, selectedDate.get(Calendar.MONTH));
                    }

                    if (newPos != position) {
                        monthPicker.setSelectedItemPosition(position);
                    } else {
                        DateItem dateItem = (DateItem) picker.getAdapter().getItem(newPos);
                        // 没有日历时按当前选中日期判断
                        int selectedDay = dayPicker != null
                                ? ((DateItem) dayPicker.getAdapter().getItem(dayPicker.getSelectedItemPosition())).value
                                : selectedDate.get(Calendar.DAY_OF_MONTH);
                        // Clamps the day to the target month's length before the month is set,
                        // e.g. 31 March moved to April becomes 30 April instead of rolling into
                        // May.
                        Calendar tempDate = (Calendar) selectedDate.clone();
                        tempDate.set(Calendar.DAY_OF_MONTH, 1);
                        tempDate.set(Calendar.MONTH, dateItem.value);
                        int maxDay = tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (maxDay < selectedDay) {
                            selectedDate.set(Calendar.DAY_OF_MONTH, maxDay);
                        }
                        selectedDate.set(Calendar.MONTH, dateItem.value);
                        // The month bit makes the day listener map the kept day number back to a
                        // position; it reaches that listener only if it runs before clearFlags
                        // below.
                        addFlag(FLAG_CHANGE_MONTH);
                        if (dayPicker != null) {
                            dayPicker.notifyDataSetChanged();
                        }
                        // 年月变动已传到下级，清除标记位，下次滑动按新位置取值
                        clearFlags();
                    }
                }
            });
        }

        if (dayPicker != null) {
            dayPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {
                @Override
                public void onSelectedItemChanged(PickerView picker, int oldPos, int newPos) {

                    int position = newPos;
                    // Same snap-back as for months: after a month change the kept day number is
                    // mapped to its position in the rebuilt list.
                    if (hasFlag(FLAG_CHANGE_DAY)) {
                        position = resolvePosition(picker, selectedDate.get(Calendar.DAY_OF_MONTH));
                    }

                    if (newPos != position) {
                        dayPicker.setSelectedItemPosition(position);
                    } else {
                        DateItem dateItem = (DateItem) picker.getAdapter().getItem(newPos);
                        // Item values are day numbers, so this sets the day directly; addFlag
                        // ignores the day level.
                        selectedDate.set(Calendar.DAY_OF_MONTH, dateItem.value);
                        addFlag(FLAG_CHANGE_DAY);
                    }
                }
            });
        }
    }

    // </editor-fold>

    public interface OnSelectedDateChangedListener {

    }
}
