package com.galdatro.driverexam.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import c.c.c_2;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the title bar and web view of WebContentActivity. Unbind nulls both and may run only once.
 */
public class WebContentActivity_ViewBinding implements Unbinder {
  public WebContentActivity target;

  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    target.titleBar = c_2.c(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.webContent = c_2.c(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // The target field doubles as the bound flag: null means already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webContent = null;
  }
}
