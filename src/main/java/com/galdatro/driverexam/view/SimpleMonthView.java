/*
 * Month-grid day cell painter for the calendar library. It sizes a circle once per preview. It
 * then draws an outlined circle for days with a scheme and a circle in the selected paint for the
 * selected day. The day number is drawn in a paint chosen from selection, scheme, today and month.
 */
package com.galdatro.driverexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class SimpleMonthView extends MonthView {

    /**
     * Set in onPreviewHook; it stays 0 until that hook has run.
     */
    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public void onPreviewHook() {
        // Integer division drops the remainder first: a 60 by 70 cell gives min 60, 60 / 5 = 12,
        // times 2 = 24.
        radius = Math.min(mItemWidth, mItemHeight);
        radius = radius / 5 * 2;//计算圆形半径
        mSchemePaint.setStyle(Paint.Style.STROKE);//绘制空心圆
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The centre is shifted by half of mItemWidth and half of mItemHeight, so x 100 with mItemWidth 60 gives 130.
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), radius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), radius, this.mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y + mTextBaseLine;
        // Selection takes precedence. Otherwise today gets mCurDayTextPaint, days of the shown
        // month get the scheme or current-month paint, and all other days get
        // mOtherMonthTextPaint.
        if (isSelected) {//选中和未选中的文字颜色
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? this.mSchemeTextPaint : mOtherMonthTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }
}
