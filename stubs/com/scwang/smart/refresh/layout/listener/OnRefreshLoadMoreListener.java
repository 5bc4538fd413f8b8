// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), which can't be had here:
// the served jars are built on android.support, not androidx.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
