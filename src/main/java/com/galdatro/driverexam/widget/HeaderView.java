/*
 * Header row that inflates view_header into itself and keeps its tv_count text view, whose text
 * setCount replaces with the "共：" prefix followed by the number.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galdatro.driverexam.R;

public class HeaderView extends LinearLayoutCompat {

    private AppCompatTextView countView;

    public HeaderView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        // The lookup runs once here, so setCount depends on view_header containing tv_count.
        this.countView = view.findViewById(R.id.tv_count);
    }

    public void setCount(int count) {
        this.countView.setText("共：" + count);
    }
}
