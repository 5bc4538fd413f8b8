// Stand-in for com.haibin:calendarview (Calendar), which can't be had here: no Maven coordinates serve
// it. One day of the grid; month is 1-based.
package com.haibin.calendarview;

public class Calendar {
    public int year;
    public int month;
    public int day;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
