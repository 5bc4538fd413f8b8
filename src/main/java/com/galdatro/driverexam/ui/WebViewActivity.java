/*
 * Opens a remote page in a WebView. initParams stores the "url" extra. initView wires the back
 * button, enables JavaScript, script-opened windows and DOM storage, then loads that path appended
 * to a fixed server address. initData does nothing because the load already starts in initView, so
 * url must be set before initView runs.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;

public class WebViewActivity extends AbstractActivity {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.webView)
    public WebView webView;

    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // the back button closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(context, true);
                }
            }
        });

        WebSettings settings = webView.getSettings();
        // Webview支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 允许窗口打开
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否启用DOM缓存
        settings.setDomStorageEnabled(true);
        // Cached responses are used when their HTTP cache headers allow it; otherwise the page
        // comes from the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");

        // Plain string concatenation: a url of "video/12" loads that path on the server, and a
        // missing extra appends the text "null".
        webView.loadUrl("https://exam-server.example/" + url);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
        url = extras.getString("url");
    }
}
