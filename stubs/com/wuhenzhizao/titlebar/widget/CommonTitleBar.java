// Stand-in for com.wuhenzhizao:titlebar (CommonTitleBar), which can't be had here: no Maven
// coordinates serve it. A horizontal bar: optional back button, left text, centre text, right text,
// optional right custom view; clicks are reported to the OnTitleBarListener.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galdatro.driverexam.R;

public class CommonTitleBar extends LinearLayout implements View.OnClickListener {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final ImageView backButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        backButton = new AppCompatImageView(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setPadding(24, 24, 24, 24);
        backButton.setVisibility(a.getBoolean(R.styleable.CommonTitleBar_showBack, false) ? VISIBLE : GONE);
        backButton.setOnClickListener(this);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        leftTextView = addText(a.getString(R.styleable.CommonTitleBar_leftText), 16, 0);
        centerTextView = addText(a.getString(R.styleable.CommonTitleBar_centerText), 18, 1);
        addText(a.getString(R.styleable.CommonTitleBar_rightText), 15, 0);
        int customLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        if (customLayout != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(customLayout, this, false);
            addView(rightCustomView);
        }
        a.recycle();
    }

    private TextView addText(CharSequence text, int sp, float weight) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(24, 0, 24, 0);
        if (weight == 0) {
            tv.setOnClickListener(this);
        }
        addView(tv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int action = v == backButton ? ACTION_LEFT_BUTTON : v == leftTextView ? ACTION_LEFT_TEXT : ACTION_RIGHT_TEXT;
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
