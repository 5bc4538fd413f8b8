/*
 * Draws a full-view white overlay with a transparent circular hole and a blue ring around it,
 * framing a face seen through the hole. onLayout derives the circle's center and radius from the
 * view size, onDraw uses them, and the first layout records the circle's bounding Rect for
 * getFaceRoundRect. setDashedVisible switches the ring between dashed and solid.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class FaceDetectRoundView extends View {

    private static final String TAG = FaceDetectRoundView.class.getSimpleName();
    private static final int WHITE = Color.parseColor("#FFFFFF");
    private static final int WHITE_STROKE = Color.parseColor("#FFFFFF");
    private static final int BLUE = Color.parseColor("#FF2469F2");

    private float centerX, centerY, round;

    private Paint strokePaint, clearPaint, fillPaint, whiteStrokePaint;
    private PathEffect dashEffect = null;
    private boolean dashedVisible = true;
    private Rect faceRoundRect, faceRoundRectOuter;

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases the white fill
        // to transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float onLineLen = SizeUtils.dp2px(16.0F);
        float offLineLen = SizeUtils.dp2px(16.0F);
        // Screens under 1000 pixels tall get 12dp gaps instead of 16dp; dashes stay 16dp.
        if (dm.heightPixels < 1000.0f) {
            offLineLen = SizeUtils.dp2px(12.0F);
        }

        dashEffect = new DashPathEffect(new float[]{onLineLen, offLineLen}, 1);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);//抗锯齿
        fillPaint.setDither(true);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(BLUE);
        strokePaint.setStrokeWidth(SizeUtils.dp2px(4.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);//抗锯齿
        strokePaint.setDither(true);

        whiteStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whiteStrokePaint.setColor(WHITE_STROKE);
        whiteStrokePaint.setStrokeWidth(SizeUtils.dp2px(4.0F));
        whiteStrokePaint.setStyle(Paint.Style.STROKE);
        whiteStrokePaint.setAntiAlias(true);//抗锯齿
        whiteStrokePaint.setDither(true);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(BLUE);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
    }

    /**
     * Oval framing without a view: half-width is 67% of w/2, capped at h/2, centered horizontally
     * at h/2; the vertical half-extent is 1.2 times that, centered 10% above the middle of ivH.
     * Example: w 1080, h 1080, ivH 1920 give (178, 429, 901, 1298).
     */
    public static Rect computeFaceRect(int w, int h, int ivH) {
        // w / 2 is integer division, so an odd width loses half a pixel before the float math.
        final float x = w / 2;
        float ovalWidth = x - x * 0.33f;

        float cx = h / 2;
        float cy = ivH / 2;
        float cY2 = cy - cy * 0.1f;


        ovalWidth = cx > ovalWidth ? ovalWidth : cx;
        int left = (int) (cx - ovalWidth);
        int top = (int) (cY2 - (ovalWidth + ovalWidth * 0.2f));
        int right = (int) (cx + ovalWidth);
        int bottom = (int) (cY2 + (ovalWidth + ovalWidth * 0.2f));
        return new Rect(left, top, right, bottom);
    }

    public void setDashedVisible(boolean dashedVisible) {
        this.dashedVisible = dashedVisible;
        postInvalidate();
    }

    public Rect getFaceRoundRect() {
        // Null until the first layout; each call logs the rect at error level.
        if (faceRoundRect != null) {
            Log.e(TAG, faceRoundRect.toString());
        }
        return faceRoundRect;
    }

    public float getRound() {
        return round;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawPaint(fillPaint);
        // The path effect is chosen on every draw, so setDashedVisible shows on the frame it
        // posts.
        strokePaint.setPathEffect(dashedVisible ? dashEffect : null);
        // The ring is drawn first at radius round + 5 pixels; the hole then clears everything
        // within round, including any part of the ring inside it.
        canvas.drawCircle(centerX, centerY, round + 5, strokePaint);
        canvas.drawCircle(centerX, centerY, round, clearPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: a 1080 x 1920 view gives center (540, 864) and radius 361.8; the center sits
        // 10% of half the height above the middle.
        centerX = (right - left) / 2.0f;

        float centerY2 = (bottom - top) / 2.0f;
        centerY = centerY2 - centerY2 * 0.1f;

        round = centerX - centerX * 0.33f;
        // The rects are built only on the first layout; later layouts move the circle but keep the
        // rects as first computed.
        if (faceRoundRect == null) {
            faceRoundRect = new Rect(
                    (int) (centerX - round),
                    (int) (centerY - round),
                    (int) (centerX + round),
                    (int) (centerY + round)
            );
        }
        if (faceRoundRectOuter == null) {
            float outRound = round + (round * 0.2f);
            faceRoundRectOuter = new Rect(
                    (int) (centerX - round),
                    (int) (centerY - outRound),
                    (int) (centerX + round),
                    (int) (centerY + outRound)
            );
        }
    }
}
