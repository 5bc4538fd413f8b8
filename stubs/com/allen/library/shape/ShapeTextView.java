// Stand-in for com.github.lygttpod:SuperTextView (shape.ShapeTextView), which can't be had here: no
// Maven coordinates serve it. The app only sets its text and visibility.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
