// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), which can't be had here:
// the served jars are built on android.support, not androidx. Holds the list; pulling it down past its top starts
// a refresh, pulling it up past its end starts a load-more, each until the matching finish call.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean busy;
    private float downY;
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        busy = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        busy = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && listener != null && !busy) {
            float dy = ev.getY() - downY;
            // The pull is measured from where the list reached its edge.
            if (content.canScrollVertically(dy > 0 ? -1 : 1)) {
                downY = ev.getY();
            } else if (Math.abs(dy) > 60 * getResources().getDisplayMetrics().density) {
                if (dy > 0 && enableRefresh) {
                    busy = true;
                    listener.onRefresh(this);
                } else if (dy < 0 && enableLoadMore) {
                    busy = true;
                    listener.onLoadMore(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
