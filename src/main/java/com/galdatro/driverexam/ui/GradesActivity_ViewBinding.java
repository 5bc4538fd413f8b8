/*
 * Binds six views of GradesActivity's layout to its public fields by id, and clears them again in
 * unbind. The constructor has to run before GradesActivity reads any of those fields. A required
 * view missing from the layout makes the lookup fail during construction.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GradesActivity_ViewBinding implements Unbinder {
  public GradesActivity activity;

  public GradesActivity_ViewBinding(GradesActivity activity, View source) {
    this.activity = activity;
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    activity.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    GradesActivity activity = this.activity;
    // unbind works once per binding: the first call drops the activity reference, so a second call
    // reaches this check and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleBar = null;
    activity.ivHead = null;
    activity.recyclerView = null;
    activity.smartRefreshLayout = null;
    activity.name = null;
    activity.type = null;
  }
}
