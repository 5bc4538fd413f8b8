/*
 * Wires FeedBackActivity's titleBar field to the title_bar view and clears it again on unbind.
 */
package com.galdatro.driverexam.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
