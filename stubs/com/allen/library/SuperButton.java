// Stand-in for com.github.lygttpod:SuperTextView (SuperButton), which can't be had here: no Maven
// coordinates serve it. The app only sets and reads its text and visibility.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
