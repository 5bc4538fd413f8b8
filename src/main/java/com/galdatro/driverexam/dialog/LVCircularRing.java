/*
 * Draws a spinning loading ring: a full background circle plus a 100-degree arc whose start angle
 * turns once per second. The constructor reads the two colours from XML attributes and builds the
 * stroke paint. onMeasure fixes size from the smaller measured side. start() runs an endless
 * animator whose updates set startAngle and invalidate, so each onDraw paints the arc at the new
 * angle. Only stopAnimator halts it, because the animator repeats without limit.
 */
package com.galdatro.driverexam.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galdatro.driverexam.R;

public class LVCircularRing extends View {
    /**
     * Both are set in onMeasure and are 0 before it runs.
     */
    public float	size = 0;
    public float	strokeWidth = 0;
    public int	backgroundColor = Color.argb(100, 245, 245, 245);		// 背景色
    public int	progressColor = Color.argb(100, 245, 245, 245);
    /**
     * Degrees from 0 to 360, rewritten on every animation frame.
     */
    public float	startAngle = 0;

    public Paint paint;

    public ValueAnimator animator;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the LVCircularRing styleable. An attribute left unset keeps the colour given as
        // the fallback.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LVCircularRing);

        // circleColor is the background, arcColor the progress.
        backgroundColor = a.getColor(R.styleable.LVCircularRing_circleColor, backgroundColor);
        progressColor = a.getColor(R.styleable.LVCircularRing_arcColor, progressColor);

        // Returns the TypedArray to the system, so it must not be read after this.
        a.recycle();

        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The line is drawn at this width of 4. The strokeWidth field set in onMeasure only insets
        // the shapes and does not change the line width.
        paint.setStrokeWidth(4);
    }

    public void start() {
        // Ends any earlier animator first. Otherwise a second start() would leave the old one
        // still updating startAngle with no reference kept to it.
        stopAnimator();

        // A value from 0 to 1 over 1000 ms, scaled by 360 in the listener, gives one full turn per
        // second.
        startAnimator(0f, 1f, 1000);
    }

    public final ValueAnimator startAnimator(float from, float to, long duration) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);// 动画执行的时间
        animator.setInterpolator(new LinearInterpolator());
        // RESTART jumps back to 0, which draws the same as 360, so each new turn continues without
        // a visible jump.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // 监听动画中
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, an animated value of 0.25 gives startAngle 90, so the arc begins at
                // the bottom of the ring, since Canvas angles run clockwise from three o'clock.
                startAngle = (Float) animation.getAnimatedValue() * 360;// 赋值
                invalidate();// 开始绘制
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });


        if (!animator.isRunning()) {
            animator.start();
        }

        return animator;
    }

    public void stopAnimator() { // 停止动画
        if (animator != null) {
            clearAnimation();
            animator.setRepeatCount(1);
            animator.cancel();// 取消动画
            animator.end();
        }
    }

    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 画背景圆圈
        paint.setColor(backgroundColor);
        // Centred in the size square with radius size/2 - strokeWidth. For example, size 100 and
        // strokeWidth 5 give centre (50,50) and radius 45.
        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeWidth, paint);

        // 画动态圆环
        paint.setColor(progressColor);
        // The box is the same square inset by strokeWidth on every side. With size 100 it spans 5
        // to 95, so the arc has radius 45 and lies on the background circle.
        RectF arcf = new RectF(strokeWidth, strokeWidth, size - strokeWidth,
                size - strokeWidth);
        //arc:扇形所在矩形
        // startAngle: 起始角度
        //sweepAngle:从起始角度旋转的度数
        canvas.drawArc(arcf, startAngle, 100f, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the smaller side so the ring fits a non-square view. The ring is drawn from the
        // top-left corner of the view, not centred in it.
        size = getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth();
        strokeWidth = 5;
    }
}
