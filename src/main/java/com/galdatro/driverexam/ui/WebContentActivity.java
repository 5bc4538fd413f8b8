/*
 * Shows a titled page of text rendered as HTML in a WebView, with the title and body taken from
 * the "title" and "content" extras. initParams stores both values, initView puts the title in the
 * bar and wires the back button, and initData loads the body.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;

public class WebContentActivity extends AbstractActivity {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.web_content)
    public WebView webContent;

    public String title;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_content;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Relies on initParams having already set title; otherwise the bar shows no text.
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // the back button closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(context, true);
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
        title = extras.getString("title");
        content = extras.getString("content");
    }

    @Override
    public void initData() {
        // Only CRLF pairs become <br> tags, so "a\r\nb" renders a and b on two lines, while a lone
        // \n shows as a space in HTML. content must be non-null here, and the null base URL makes
        // the page load as about:blank.
        webContent.loadDataWithBaseURL(null, content.replace("\r\n", "<br>"), "text/html", "utf-8", null);
    }
}
