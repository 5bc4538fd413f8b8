package com.galdatro.driverexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lays its wheels side by side, each taking an equal share of the width.
 */
public class PickerViewGroup extends LinearLayout {

    public PickerViewGroup(Context context) {
        this(context, null);
    }

    public PickerViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加一个滚轮控件（null 时忽略）
     */
    public void settlePickerView(PickerView pickerView) {
        if (pickerView != null) {
            addView(pickerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
