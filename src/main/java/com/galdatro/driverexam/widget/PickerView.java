/*
 * Draws a vertical wheel of text rows whose whole scroll state is one float, offset, in pixels;
 * the row at offset / itemHeight, rounded, sits on the centre line and is the selection. A drag
 * changes offset directly, and a release either flings through the OverScroller or snaps.
 * computeScroll copies the scroller position into offset each frame and calls snap when the
 * scroller finishes, so motion ends on a whole row, where updateSelection sets selectedPosition
 * and notifies the listeners. In cyclic mode positions wrap and offset has no bounds; otherwise
 * offset stays between the first and last row.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.List;

/**
 * Wheel picker: a vertical list of VISIBLE_COUNT rows, the middle one being the selection. It
 * scrolls by drag or fling and always comes to rest on a row.
 */
public class PickerView extends View {

    public interface PickerItem {
        String getText();
    }

    public interface IPickerAdapter<T extends PickerItem> {
        int getItemCount();

        T getItem(int position);

        default T getLastItem() {
            return getItem(getItemCount() - 1);
        }
    }

    /**
     * The same adapter, counted by getCount.
     */
    public abstract static class PickerAdapter<T extends PickerItem> implements IPickerAdapter<T> {
        /**
         * Subclasses implement only getCount; getItemCount forwards to it.
         */
        public abstract int getCount();

        @Override
        public int getItemCount() {
            return getCount();
        }
    }

    public interface OnItemSelectedListener {
        /**
         * oldPosition and newPosition can be equal when the call comes from notifyDataSetChanged.
         */
        void onSelectedItemChanged(PickerView pickerView, int oldPosition, int newPosition);
    }

    public interface OnItemPickedListener<T extends PickerItem> {
        void onItemPicked(T item);
    }

    // 可见行数（奇数，中间一行为选中项）
    private static final int VISIBLE_COUNT = 5;
    // 非循环时年份等列表的最大条数
    private static final int MAX_COUNT = 100;

    private IPickerAdapter<? extends PickerItem> adapter;
    /**
     * Changing it only redraws: selectedPosition and offset keep their values until the next
     * clamp.
     */
    private boolean cyclic;
    private int selectedPosition;
    private OnItemSelectedListener selectedListener;
    /**
     * The internal listener built by setItems; setAdapter clears it so a new adapter is never
     * reported through an old item list.
     */
    private OnItemSelectedListener itemListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous touch event, so each ACTION_MOVE applies only the change since then.
     */
    private float lastY;
    // 滚动距离：offset / itemHeight 即当前所在行
    private float offset;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setStrokeWidth(1);
        // Row height is 2.4 times the text size: 18sp at density 2 is 36 px, giving round(86.4) =
        // 86 px.
        itemHeight = Math.round(paint.getTextSize() * 2.4f);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(IPickerAdapter<? extends PickerItem> adapter) {
        this.adapter = adapter;
        itemListener = null;
        scroller.forceFinished(true);
        // clamp already sees the new adapter's count: selection 7 with 5 new items becomes 4, or 2
        // when cyclic. No listener is told.
        selectedPosition = clamp(selectedPosition);
        offset = selectedPosition * itemHeight;
        invalidate();
    }

    public IPickerAdapter<? extends PickerItem> getAdapter() {
        return adapter;
    }

    public int getMaxCount() {
        return MAX_COUNT;
    }

    /**
     * Shows the given items; the listener gets the item the wheel stops on.
     */
    public <T extends PickerItem> void setItems(final List<T> items, final OnItemPickedListener<T> listener) {
        setAdapter(new PickerAdapter<T>() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public T getItem(int position) {
                return items.get(position);
            }
        });
        // Set after setAdapter, which would otherwise clear it; newPosition has already been
        // clamped into the list's range.
        itemListener = (pickerView, oldPosition, newPosition) -> listener.onItemPicked(items.get(newPosition));
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        // A non-cyclic wheel of 10 rows given position 15 goes to row 9; updateSelection then
        // reports only if that differs from the old selection.
        offset = clamp(position) * itemHeight;
        updateSelection();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setOnSelectedItemChangedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * The item count may have changed: the selection is kept in range and reported again.
     */
    public void notifyDataSetChanged() {
        scroller.forceFinished(true);
        int oldPosition = selectedPosition;
        selectedPosition = clamp(selectedPosition);
        offset = selectedPosition * itemHeight;
        // The selection is reported whenever there are items, even if it did not change.
        if (getCount() > 0) {
            dispatchSelected(oldPosition);
        }
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int position) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // floorMod wraps negatives too: with 5 items, -1 gives 4 and 7 gives 2.
            return Math.floorMod(position, count);
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private void dispatchSelected(int oldPosition) {
        if (selectedListener != null) {
            selectedListener.onSelectedItemChanged(this, oldPosition, selectedPosition);
        }
        if (itemListener != null) {
            itemListener.onSelectedItemChanged(this, oldPosition, selectedPosition);
        }
    }

    /**
     * Takes the row under the centre as the selection and reports it when it changed.
     */
    private void updateSelection() {
        int oldPosition = selectedPosition;
        // With itemHeight 86, offset 130 gives 1.51, which rounds to row 2.
        selectedPosition = clamp(Math.round(offset / itemHeight));
        if (getCount() > 0 && oldPosition != selectedPosition) {
            dispatchSelected(oldPosition);
        }
    }

    private float minOffset() {
        return cyclic ? -Float.MAX_VALUE : 0;
    }

    private float maxOffset() {
        // Non-cyclic, the last row's offset is the limit: 10 rows of 86 px give 774.
        return cyclic ? Float.MAX_VALUE : Math.max(0, getCount() - 1) * (float) itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows plus padding; a fixed parent size still overrides this.
        int height = resolveSize(itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 中间选中行的上下分割线
        paint.setColor(Color.parseColor("#E5E5E5"));
        // Two lines half a row above and below the centre frame the selection row; they are drawn
        // even when the list is empty.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (count == 0) {
            return;
        }
        int centerRow = (int) Math.floor(offset / itemHeight);
        int half = VISIBLE_COUNT / 2 + 1;
        // With half = 3 this scans centerRow - 3 to centerRow + 4, enough to cover rows partly
        // visible at both edges while scrolling.
        for (int row = centerRow - half; row <= centerRow + half + 1; row++) {
            int position = row;
            if (cyclic) {
                position = Math.floorMod(row, count);
            } else if (row < 0 || row >= count) {
                continue;
            }
            // A row is centred when its own offset equals the scroll: offset 172, itemHeight 86
            // puts row 2 exactly on centreY.
            float y = centerY + row * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > half) {
                continue;
            }
            paint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // setAlpha must follow setColor, which replaces the alpha. Fading is linear with a
            // floor of 0.2: one row away gives 170, 2.5 rows gives 51.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / half)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(adapter.getItem(position).getText(), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            // Returning false leaves touches on an empty wheel to other views.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, including the final up, is added before the switch so the velocity includes
        // the last movement.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down lowers offset, bringing earlier rows to the centre;
                // non-cyclic values are held to the first and last row.
                offset = Math.max(minOffset(), Math.min(maxOffset(), offset - (event.getY() - lastY)));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                    // The velocity is negated because offset grows opposite to the finger; cyclic
                    // bounds are half the int range.
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, min, max);
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Scrolls to the nearest row; the selection is taken once it is reached.
     */
    private void snap() {
        // Offset 130 with itemHeight 86 gives target 172, a 200 ms scroll of 42 px.
        int target = Math.round(offset / itemHeight) * itemHeight;
        if (target == offset) {
            updateSelection();
            invalidate();
            return;
        }
        // The selection is not taken here; when this scroll ends computeScroll calls snap again,
        // finds target equal to offset and runs updateSelection.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Without this return, snap would run on every frame while idle, and its invalidate would
        // keep redrawing.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        if (scroller.isFinished()) {
            snap();
        }
    }
}
