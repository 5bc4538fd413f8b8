/*
 * Bottom sheet for picking a date on year and month wheels, plus a day wheel when the builder's
 * pickerCount is 2. onViewCreated turns the builder's minimum, maximum and selected dates into
 * three calendars, each defaulting to the current moment. Each wheel gets an adapter whose range
 * and offset are worked out from those calendars on every call. Wheel listeners write the chosen
 * value back into selectedCalendar, and a month change rebuilds the day list, so the lower wheels
 * follow the upper ones. OK hands selectedCalendar's time to the listener and dismisses; Cancel
 * only dismisses.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galdatro.driverexam.R;

import com.blankj.utilcode.util.ClickUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateBottomSheet extends BaseBottomSheet {

    public static class Builder {
        public Context context;
        public OnDateSelectedListener listener;
        public Date maxDate;
        public Date minDate;
        public Date selectedDate;
        /**
         * Only the value 2 adds a day wheel; the default 0 and any other value give year and month
         * wheels only.
         */
        public int pickerCount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setSelectedDate(Date selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setPickerCount(int pickerCount) {
            this.pickerCount = pickerCount;
            return this;
        }

        public DateBottomSheet build() {
            return new DateBottomSheet(context, this);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /**
     * Wheel entry: type 0 is a year, 1 a zero-based Calendar month, and 2 a day of month.
     */
    public static class DateItem implements PickerView.PickerItem {

        public int type;
        public int value;

        public DateItem(int type, int value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String getText() {
            switch (type) {
            case 0:
                return String.format(Locale.getDefault(), "%d", value);
            case 1:
                // Months are stored as Calendar stores them, from 0, so value 0 shows as 01 and 11
                // as 12.
                return String.format(Locale.getDefault(), "%02d", value + 1);
            case 2:
                return String.format(Locale.getDefault(), "%02d", value);
            default:
                // Any other type shows an empty label.
                return "";
            }
        }
    }

    public Builder builder;

    public PickerViewGroup pickerGroup;

    public AppCompatTextView cancelButton;

    public AppCompatTextView okButton;

    /**
     * Set in onViewCreated; the isSame helpers read them, and the adapters call those helpers.
     */
    public Calendar minCalendar;
    public Calendar maxCalendar;
    public Calendar selectedCalendar;

    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;

    public DateBottomSheet(Context context) {
        super(context);
    }

    public DateBottomSheet(Context context, Builder builder) {
        this(context);
        this.builder = builder;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.bottom_sheet_date);
    }

    @Override
    public void onViewCreated(View anchor) {
        pickerGroup = findViewById(R.id.picker_date);
        cancelButton = findViewById(R.id.thomas_btn_cancel);
        okButton = findViewById(R.id.thomas_btn_ok);

        ClickUtils.applyPressedViewScale(okButton, cancelButton);

        ClickUtils.applySingleDebouncing(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Debounced like Cancel, so a double tap delivers one date.
        ClickUtils.applySingleDebouncing(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    // The wheels change only year, month and day. The time of day comes from
                    // selectedDate, or from the moment onViewCreated ran.
                    builder.listener.onDateSelected(selectedCalendar.getTime());
                }
                dismiss();
            }
        });

        // Null builder dates leave a calendar at now. So with no dates at all, min, max and
        // selected match, and each wheel holds a single entry: this year, this month and today.
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();

        if (builder.minDate != null) {
            minCalendar.setTime(builder.minDate);
        }
        if (builder.maxDate != null) {
            maxCalendar.setTime(builder.maxDate);
        }
        if (builder.selectedDate != null) {
            selectedCalendar.setTime(builder.selectedDate);
        }

        yearPicker = new PickerView(anchor.getContext());
        monthPicker = new PickerView(anchor.getContext());
        yearPicker.setCyclic(false);//关闭循环
        monthPicker.setCyclic(false);//关闭循环
        // Wheels are added to the group in this order: year, month, then day.
        pickerGroup.settlePickerView(yearPicker);//添加子控件
        pickerGroup.settlePickerView(monthPicker);//添加子控件

        if (builder.pickerCount == 2) {
            dayPicker = new PickerView(anchor.getContext());
            dayPicker.setCyclic(false);//关闭循环
            pickerGroup.settlePickerView(dayPicker);//添加子控件
        }

        yearPicker.setAdapter(new PickerView.PickerAdapter<DateItem>() {
            @Override
            public int getCount() {
                // Min 2020 and max 2024 give 5 entries, 2020 to 2024. When the max year is
                // before the min year, the count comes from getMaxCount() instead.
                int yearCount = maxCalendar.get(Calendar.YEAR) - minCalendar.get(Calendar.YEAR);
                if (yearCount >= 0) {
                    return maxCalendar.get(Calendar.YEAR) - minCalendar.get(Calendar.YEAR) + 1;
                } else {
                    return yearPicker.getMaxCount();
                }
            }

            @Override
            public DateItem getItem(int position) {
                // Position 0 is the min year, so position 3 with min 2020 gives 2023.
                return new DateItem(0, position + minCalendar.get(Calendar.YEAR));
            }
        });

        monthPicker.setAdapter(new PickerView.PickerAdapter<DateItem>() {

            // In the min year the list starts at the min month; for example, a min in March (2)
            // gives offset 2.
            public final int monthOffset() {
                return isSameYearAsMin() ? minCalendar.get(Calendar.MONTH) : 0;
            }

            @Override
            public int getCount() {
                // With min March 2023 and a selected year of 2023: a max of August 2023 (7) gives
                // 7 - 2 + 1 = 6 months, March to August. A max in a later year gives 12 - 2 = 10
                // months, March to December.
                return isSameYearAsMax() ? (maxCalendar.get(Calendar.MONTH) - monthOffset() + 1)
                        : (12 - monthOffset());
            }

            @Override
            public DateItem getItem(int position) {
                return new DateItem(1, position + monthOffset());
            }
        });

        if (dayPicker != null) {
            dayPicker.setAdapter(new PickerView.PickerAdapter<DateItem>() {

                public final int dayOffset() {
                    // In the min month the list starts at the min day; min day 10 gives offset 9,
                    // so position 0 is day 10.
                    return isSameMonthAsMin() ? minCalendar.get(Calendar.DAY_OF_MONTH) - 1 : 0;
                }

                @Override
                public int getCount() {
                    // Outside the max month the length comes from selectedCalendar's month. For
                    // example, a selected April has 30 days, and with min day 10 that gives 30 - 9
                    // = 21 entries, days 10 to 30.
                    int maxDay = isSameMonthAsMax() ? maxCalendar.get(Calendar.DAY_OF_MONTH)
                            : (selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    return maxDay - dayOffset();
                }

                @Override
                public DateItem getItem(int position) {
                    return new DateItem(2, position + dayOffset() + 1);
                }
            });
        }

        // Initial positions subtract the same offsets the adapters use. With min 2020-03-10, a
        // selected 2020-03-15 gives year 0, month 0 and day 5 (the 15th). A selected 2021-05-07
        // gives year 1, month 4 and day 6.
        int yearPosition = selectedCalendar.get(Calendar.YEAR) - minCalendar.get(Calendar.YEAR);
        int monthPosition = selectedCalendar.get(Calendar.MONTH);
        int dayPosition = 0;
        if (yearPosition == 0) {
            monthPosition = monthPosition - minCalendar.get(Calendar.MONTH);
            if (monthPosition == 0) {
                dayPosition = selectedCalendar.get(Calendar.DAY_OF_MONTH) - minCalendar.get(Calendar.DAY_OF_MONTH);
            } else {
                dayPosition = selectedCalendar.get(Calendar.DAY_OF_MONTH) - 1;
            }
        } else {
            dayPosition = selectedCalendar.get(Calendar.DAY_OF_MONTH) - 1;
        }

        yearPicker.setSelectedItemPosition(yearPosition);//设置当前位置
        monthPicker.setSelectedItemPosition(monthPosition);//设置当前位置
        if (dayPicker != null) dayPicker.setSelectedItemPosition(dayPosition);

        // Listeners are attached only after the initial positions are set, so those first settings
        // do not pass through them.
        yearPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {
            @Override
            public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                DateItem dateItem = (DateItem) pickerView.getAdapter().getItem(newPosition);
                // The month and day adapters derive their offsets from selectedCalendar on every
                // call; the month wheel then reports what it shows, so the calendar keeps to it.
                selectedCalendar.set(Calendar.YEAR, dateItem.value);
                monthPicker.notifyDataSetChanged();
            }
        });
        monthPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {

            // Given to dayPicker.setItems below as its item callback.
            private void setDay(DateItem dateItem) {
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dateItem.value);
            }

            @Override
            public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                DateItem dateItem = (DateItem) pickerView.getAdapter().getItem(newPosition);
                // The month comes from the item, not the raw position, so the min-year offset is
                // already applied.
                selectedCalendar.set(Calendar.MONTH, dateItem.value);

                // Day is set to 1 before getActualMaximum, with or without a day wheel. Calendar
                // resolves fields lazily, so Jan 31 moved to February would otherwise roll into
                // March and report 31 days.
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                if (dayPicker != null) {
                    //计算当前选择的月份对应的天数
                    int totalDays = isSameMonthAsMax() ? maxCalendar.get(Calendar.DAY_OF_MONTH)
                            : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    List<DateItem> dayItemList = new ArrayList<>();
                    for (int i = isSameMonthAsMin() ? minCalendar.get(Calendar.DAY_OF_MONTH) - 1 : 0; i < totalDays; ++i) {
                        dayItemList.add(new DateItem(2, i + 1));
                    }
                    // Like the day adapter, the rebuilt list runs from the min day in the min
                    // month and to the max day in the max month, else from 1 to the month's
                    // length, e.g. 29 entries for February 2024. selectedCalendar keeps day 1
                    // until the day wheel reports a change.
                    dayPicker.setItems(dayItemList, this::setDay);
                    dayPicker.notifyDataSetChanged();
                }
            }
        });
        if (dayPicker != null) {
            // Writes the chosen day straight into selectedCalendar, which OK later reads.
            dayPicker.setOnSelectedItemChangedListener(new PickerView.OnItemSelectedListener() {

                @Override
                public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition) {
                    DateItem dateItem = (DateItem) pickerView.getAdapter().getItem(newPosition);
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, dateItem.value);
                }
            });
        }
    }

    /**
     * Decides the month wheel's starting offset; it compares years only.
     */
    public final boolean isSameYearAsMin() {
        return selectedCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR);
    }

    public final boolean isSameYearAsMax() {
        // maxCalendar is null only before onViewCreated runs.
        return (maxCalendar != null) && (selectedCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR));
    }

    /**
     * True only when both year and month match the minimum. It sets the day offset and the first
     * day of a rebuilt day list.
     */
    public final boolean isSameMonthAsMin() {
        return selectedCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR)
                && selectedCalendar.get(Calendar.MONTH) == minCalendar.get(Calendar.MONTH);
    }

    /**
     * Caps the day count at the max day. In the max year but a different month, the full month
     * length is used instead.
     */
    public final boolean isSameMonthAsMax() {
        return (maxCalendar != null) && (selectedCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR))
                && (selectedCalendar.get(Calendar.MONTH) == maxCalendar.get(Calendar.MONTH));
    }
}
