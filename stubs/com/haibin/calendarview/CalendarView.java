// Stand-in for com.haibin:calendarview (CalendarView), which can't be had here: no Maven coordinates
// serve it. Shows one month through the MonthView subclass named by attr monthView (weekView likewise
// for the one-week form). A tap selects a day; a vertical swipe switches between month and week form.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galdatro.driverexam.R;

public class CalendarView extends FrameLayout {
    private final BaseView monthView;
    private final BaseView weekView;
    private int year;
    private int month;
    private Calendar selected;
    private boolean weekMode;
    private float downY;
    private OnCalendarSelectListener selectListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthView = create(context, a.getString(R.styleable.CalendarView_monthView));
        weekView = create(context, a.getString(R.styleable.CalendarView_weekView));
        a.recycle();
        addView(monthView);
        if (weekView != null) {
            weekView.setVisibility(GONE);
            addView(weekView);
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static BaseView create(Context context, String className) {
        if (className == null) {
            return null;
        }
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /**
     * Shows the month of the given day (month 1-based) and selects that day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar today = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int cells = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        monthView.items.clear();
        for (int i = 0; i < cells; i++) {
            Calendar cal = new Calendar();
            cal.year = c.get(java.util.Calendar.YEAR);
            cal.month = c.get(java.util.Calendar.MONTH) + 1;
            cal.day = c.get(java.util.Calendar.DAY_OF_MONTH);
            cal.currentMonth = cal.year == year && cal.month == month;
            cal.currentDay = cal.year == today.get(java.util.Calendar.YEAR)
                    && cal.month == today.get(java.util.Calendar.MONTH) + 1
                    && cal.day == today.get(java.util.Calendar.DAY_OF_MONTH);
            if (cal.currentMonth && cal.day == day) {
                selected = cal;
            }
            monthView.items.add(cal);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.selected = selected;
        if (weekView != null) {
            int start = monthView.items.indexOf(selected) / 7 * 7;
            weekView.items.clear();
            weekView.items.addAll(monthView.items.subList(start, start + 7));
            weekView.selected = selected;
            weekView.invalidate();
        }
        monthView.requestLayout();
        monthView.invalidate();
    }

    /**
     * Only vertical swipes and taps are handled here, unlike the library's CalendarView, whose
     * month pager changes month on a horizontal swipe; in this stub the month changes only through
     * scrollToCalendar or a tap on a day of the next or previous month shown in the grid.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            BaseView shown = weekMode ? weekView : monthView;
            float dy = event.getY() - downY;
            if (weekView != null && Math.abs(dy) > shown.mItemHeight / 2f) {
                if (weekMode != dy < 0) {
                    weekMode = dy < 0;
                    monthView.setVisibility(weekMode ? GONE : VISIBLE);
                    weekView.setVisibility(weekMode ? VISIBLE : GONE);
                    if (viewChangeListener != null) {
                        viewChangeListener.onViewChange(!weekMode);
                    }
                }
                return true;
            }
            int column = Math.min(6, (int) (event.getX() / Math.max(1, shown.mItemWidth)));
            int index = (int) (event.getY() / shown.mItemHeight) * 7 + column;
            if (index >= 0 && index < shown.items.size()) {
                Calendar day = shown.items.get(index);
                scrollToCalendar(day.year, day.month, day.day);
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected, true);
                }
            }
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls onCalendarOutOfRange, which the library
         * calls when a day outside the set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
