package com.galdatro.driverexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;

import e.g.a.b_2;

public class SimpleWeekView extends WeekView {

    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void p() {
        // Same sizing as the month view: a minimum of 48 gives a radius of 18.
        radius = Math.min(q, p);
        radius = radius / 5 * 2;//计算圆形半径
        h.setStyle(Paint.Style.STROKE);//绘制空心圆
    }

    @Override
    public void u(Canvas canvas, b_2 calendar, int x) {
        // There is no row y here, so the vertical centre is always p / 2.
        canvas.drawCircle(x + (q / 2), p / 2, radius, h);
    }

    @Override
    public boolean v(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + (q / 2), p / 2, radius, this.i);
        return false;
    }

    @Override
    public void w(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        float top = this.r;
        int cx = x + q / 2;
        // Selected wins over scheme. Unselected days use l whenever calendar.o() is true.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, top, k);//选中和未选中的文字颜色
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, top,
                    calendar.o() ? l : (calendar.p() ? this.j : this.j));
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, top,
                    calendar.o() ? l : (calendar.p() ? b : b));
        }
    }
}
