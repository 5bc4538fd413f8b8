package com.galdatro.driverexam.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.c_2;

import com.galdatro.driverexam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Fills the activity's bound views from the inflated layout and clears them again on unbind.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  public VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    target.titleBar = c_2.c(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvContent = c_2.c(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = c_2.c(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;
  }
}
