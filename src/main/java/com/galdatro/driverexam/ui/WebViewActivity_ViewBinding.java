package com.galdatro.driverexam.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import c.c.c_2;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the title bar and web view for WebViewActivity. Unbind nulls both.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleBar = c_2.c(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.webView = c_2.c(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
