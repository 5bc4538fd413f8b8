// Stand-in for com.haibin:calendarview (WeekView), which can't be had here: no Maven coordinates serve
// it. Draws one week row through the hooks a subclass overrides.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, false, isSelected);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
