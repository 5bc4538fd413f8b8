package com.galdatro.driverexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import e.g.a.b_2;

public class SimpleMonthView extends MonthView {

    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void p(int x, int y) {
    }

    @Override
    public void q() {
        // Integer division truncates before doubling: a minimum of 48 gives 48 / 5 * 2 = 18, not
        // 19.
        radius = Math.min(q, p);
        radius = radius / 5 * 2;//计算圆形半径
        h.setStyle(Paint.Style.STROKE);//绘制空心圆
    }

    @Override
    public void u(Canvas canvas, b_2 calendar, int x, int y) {
        // The centre is shifted by half of q and half of p, so x 100 with q 60 gives 130.
        canvas.drawCircle(x + (q / 2), y + (p / 2), radius, h);
    }

    @Override
    public boolean v(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + (q / 2), y + (p / 2), radius, this.i);
        return false;
    }

    @Override
    public void w(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int top = y + r;
        // Colour precedence is selected first, then scheme, then neither.
        if (isSelected) {//选中和未选中的文字颜色
            canvas.drawText(String.valueOf(calendar.d()), cx, top, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, top,
                    calendar.o() ? l : (calendar.p() ? this.j : c));
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, top,
                    calendar.o() ? l : (calendar.p() ? b : c));
        }
    }
}
