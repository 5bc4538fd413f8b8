// Stand-in for com.haibin:calendarview (BaseView), which can't be had here: no Maven coordinates serve
// it. Paints and cell sizes shared by MonthView and WeekView; CalendarView fills items and selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paint colours are fixed here, text is 15sp and cells are 50dp high, whereas the library's
 * BaseView takes its colours and item height from the CalendarView's settings.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xffcccccc);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mSelectTextPaint = textPaint(0xffffffff);
    protected Paint mCurDayTextPaint = textPaint(0xff3f8cff);
    protected Paint mSchemePaint = paint(0xff3f8cff);
    protected Paint mSelectedPaint = paint(0xff3f8cff);
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    List<Calendar> items = new ArrayList<>();
    Calendar selected;

    public BaseView(Context context) {
        super(context);
        mItemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        }
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (fm.ascent + fm.descent) / 2);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    private static Paint textPaint(int color) {
        Paint p = paint(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (items.size() + 6) / 7 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            drawCell(canvas, items.get(i), i % 7 * mItemWidth, i / 7 * mItemHeight, items.get(i).equals(selected));
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onPreviewHook();
}
