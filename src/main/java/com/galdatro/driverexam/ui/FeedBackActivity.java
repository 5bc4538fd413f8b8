/*
 * Shows a feedback screen: the title-bar back button closes it, and the submit button shows a
 * loading dialog, waits two seconds, then reports success and closes the screen.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class FeedBackActivity extends AbstractActivity {
    /**
     * Filled by FeedBackActivity_ViewBinding from the title_bar view, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityUtils.finishActivity(activity, true);
                }
            }
        });
        findViewById(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在提交...", false);
                // The 2000 ms delay runs on the UI thread, so dismissing the dialog, showing the
                // toast and finishing all touch views from the main thread.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.s("提交成功");
                        ActivityUtils.finishActivity(activity);
                    }
                }, 2000L);
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle savedInstanceState) {

    }
}
