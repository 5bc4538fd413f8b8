// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), which can't be had here:
// the served jars are built on android.support, not androidx.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
