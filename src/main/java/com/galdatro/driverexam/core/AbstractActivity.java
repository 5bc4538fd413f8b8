/*
 * Shared activity base that sets density adaptation to a 360-unit design width, styles the status
 * and navigation bars, binds views, finds an optional title bar, owns a loading dialog and manages
 * event-bus registration. It overrides BaseActivity hooks: initContentView binds views and creates
 * the dialog, and initStatusBar styles the bars per screen. onStart registers for events when
 * useEventBus returns true, and onDestroy unregisters, closes the dialog and then calls super.
 */
package com.galdatro.driverexam.core;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.dialog.LoadingDialog;
import com.lorrovik.base.ui.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.EventHelper;
import base.lib.util.ActivityHolder;
import com.blankj.utilcode.util.ColorUtils;
import lib.framework.util.StatusBarUtils;

public abstract class AbstractActivity extends BaseActivity {

    public CommonTitleBar titleBar;
    public LoadingDialog loadingDialog;
    /**
     * Both fields point to this activity itself, so subclasses and their inner classes can reach
     * it without qualifying this.
     */
    public AppCompatActivity mActivity = this;
    public AppCompatActivity context = this;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // 按当前页面设置状态栏颜色
        final String simpleName = ActivityHolder.getCurrentActivity().getClass().getSimpleName();
        if ("SplashActivity".equals(simpleName) || "HomeActivity".equals(simpleName)) {
            StatusBarUtils.setColor(this, ColorUtils.getColor(android.R.color.transparent));
        } else if ("GradesActivity".equals(simpleName) || "OrderListActivity".equals(simpleName)) {
            StatusBarUtils.setColor(this, ColorUtils.getColor(R.color.app));
        } else {
            // Every other screen gets a white bar; the flag is false only for LoginActivity, and
            // any other name passes true.
            StatusBarUtils.setColorWithTextMode(this, ColorUtils.getColor(android.R.color.white), !"LoginActivity".equals(simpleName));
        }
        if (StatusBarUtils.canSetTextMode(this)) {
            // isStatusBarDark returns false here, so setTextMode gets false unless a subclass
            // overrides it.
            StatusBarUtils.setTextMode(this, isStatusBarDark());
        }
        // The navigation bar turns black only when the helper allows tinting and the API level is
        // at least 21.
        if (StatusBarUtils.shouldTintNavigationBar() && Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.setNavigationBarColor(this, ContextCompat.getColor(this, android.R.color.black));
        }
       // Applied on every screen, whichever colour branch ran above.
       StatusBarUtils.applyStatusBarPadding(contentView, true);
    }

    /**
     * Together with getDesignWidth, this opts every subclass into density adaptation against a
     * design 360 units wide.
     */
    @Override
    public boolean shouldAdaptDensity() {
        return true;
    }

    @Override
    public int getDesignWidth() {
        return 360;
    }

    /**
     * Subclasses returning true are registered with EventHelper in onStart and unregistered in
     * onDestroy.
     */
    public abstract boolean useEventBus();

    @Override
    public boolean isStatusBarDark() {
        return false;
    }

    @Override
    public void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // title_bar is optional: a layout without it leaves titleBar null and the bold-title step
        // is skipped.
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        }
        // The dialog is created only here, so every loading method below does nothing before
        // initContentView has run, because each one checks for null.
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Empty default, so subclasses override onThomasClick only when they need it.
     */
    @Override
    public void onThomasClick(View view) {
    }


    public void dismissLoading(){
        // Closes the dialog only when it exists and is showing, so repeated calls have no effect.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public void showLoading(){
        // Uses the default message and stays cancelable: showLoading goes to
        // showLoadingMessage(default), which calls showLoadingDialog(default, true).
        showLoadingMessage("\u52a0\u8f7d\u4e2d...");
    }


    public void showLoadingMessage(String msg){
        showLoadingDialog(msg,true);
    }

    public void showLoadingDialog(String msg,boolean isCancel){
        // Ignored while the dialog is already showing, so a second call with a new message or
        // cancel flag does not update the dialog on screen.
        if(loadingDialog!=null && !loadingDialog.isShowing()){
            // A null or empty msg keeps whatever message the dialog already holds.
            if (!TextUtils.isEmpty(msg)) {
                loadingDialog.setMessage(msg);
            }
            loadingDialog.setCancelable(isCancel);
            loadingDialog.show();
        }
    }

    public void showLoadingCancelable(boolean isCancel){
        // Same default text as showLoading, but the caller decides whether the dialog can be
        // cancelled.
        showLoadingDialog("\u52a0\u8f7d\u4e2d...",isCancel);
    }


    @Override
    public void onDestroy() {
        // Unregisters and dismisses before super.onDestroy, the reverse of onStart, which
        // registers only after super.onStart.
        if (useEventBus()) {
            EventHelper.unregisterEvent(this);
        }
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useEventBus()) {
            EventHelper.registerEvent(this);
        }
    }
}
