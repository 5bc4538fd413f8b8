/*
 * Connects the text page's title bar and WebView fields to the views found by id in its layout.
 * Construction fails if either view is missing or of the wrong type, and unbind clears both
 * fields.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WebContentActivity_ViewBinding implements Unbinder {
  public WebContentActivity target;

  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webContent = null;
  }
}
