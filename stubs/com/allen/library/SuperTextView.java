// Stand-in for com.github.lygttpod:SuperTextView (SuperTextView), which can't be had here: no Maven
// coordinates serve it. A row of a left icon, left text, centre text (with an optional line above
// it) and right text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIconIV;
    private final TextView leftTextView;
    private final TextView centerTopTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only the left icon and the four text strings are read from XML in this stub; the
        // library's other attributes, such as text colours and sizes, have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftIconIV = new ImageView(context);
        addView(leftIconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftTextView = text(this);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        centerTopTextView = text(center);
        centerTextView = text(center);
        rightTextView = text(this);
        leftIconIV.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
        setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
        setCenterTopString(a.getString(R.styleable.SuperTextView_sCenterTopTextString));
        setCenterString(a.getString(R.styleable.SuperTextView_sCenterTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private TextView text(LinearLayout parent) {
        TextView tv = new TextView(getContext());
        tv.setPadding(20, 0, 20, 0);
        parent.addView(tv);
        return tv;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getCenterTopTextView() {
        return centerTopTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public SuperTextView setCenterTvDrawableLeft(Drawable drawable) {
        centerTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        centerTopTextView.setText(text);
        centerTopTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }
}
