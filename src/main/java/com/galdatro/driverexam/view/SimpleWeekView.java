/*
 * Week-row day cell painter for the calendar library. It draws the same outlined scheme circle,
 * selected circle and day number as the month cell, but with no row offset, so every circle and
 * every line of text sits at a fixed height in the single row.
 */
package com.galdatro.driverexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

public class SimpleWeekView extends WeekView {

    /**
     * Set in onPreviewHook and shared by both circle hooks; it is 0 until that hook has run.
     */
    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Computed once per preview; a 50 by 80 cell gives 50 / 5 * 2 = 20.
        radius = Math.min(mItemWidth, mItemHeight);
        radius = radius / 5 * 2;//计算圆形半径
        mSchemePaint.setStyle(Paint.Style.STROKE);//绘制空心圆
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // There is no row y here, so the vertical centre is always mItemHeight / 2.
        canvas.drawCircle(x + (mItemWidth / 2), mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + (mItemWidth / 2), mItemHeight / 2, radius, this.mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is mTextBaseLine alone because no row y is passed to the week hooks.
        float top = this.mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Selected wins over scheme. Unselected days use mCurDayTextPaint whenever calendar.isCurrentDay() is true.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);//选中和未选中的文字颜色
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? this.mSchemeTextPaint : this.mSchemeTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint));
        }
    }
}
