/*
 * Text view that disables itself and counts down once a second by reposting itself as a Runnable.
 * When the count ends it puts back the text it had before and re-enables itself.
 */
package com.galdatro.driverexam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    public int totalTime = 60;

    public int remainingSeconds;

    public CharSequence savedText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        savedText = getText();
        setEnabled(false);
        remainingSeconds = totalTime;
        // The first tick runs at once, so with 60 the label goes from 59 down to 0 a second apart,
        // and the old text returns one second after 0.
        post(this);
    }

    public void restoreText() {
        setText(savedText);
        setEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending tick so nothing stays posted for a detached view.
        removeCallbacks(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        if (remainingSeconds == 0) {
            restoreText();
            return;
        }
        remainingSeconds --;
        setText(remainingSeconds + " 秒");
        postDelayed(this, 1000);
    }

    /**
     * 设置倒计时时长（单位：秒），默认 60s
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
