package lib.framework.util;

import android.app.Activity;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import lib.common.util.AppContextHolder;

/**
 * Status and navigation bar colours and the status bar text mode. Text mode true means dark
 * text and icons, for a light bar.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    public static void setColorWithTextMode(Activity activity, int color, boolean darkText) {
        setColor(activity, color);
        if (canSetTextMode(activity)) {
            setTextMode(activity, darkText);
        }
    }

    public static boolean canSetTextMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isDarkTextSupported(Activity activity) {
        return canSetTextMode(activity);
    }

    public static void setTextMode(Activity activity, boolean darkText) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setDarkText(Activity activity, boolean darkText) {
        setTextMode(activity, darkText);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText) {
        setTextMode(activity, darkText);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkText) {
        setTextMode(activity, darkText);
    }

    /**
     * True when the device shows an on-screen navigation bar (no hardware menu or back key).
     */
    public static boolean shouldTintNavigationBar() {
        return !ViewConfiguration.get(AppContextHolder.getApp()).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static boolean shouldTint() {
        return shouldTintNavigationBar();
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * Lets the view take the status bar height as top padding (fitsSystemWindows). A null view
     * (an activity without a layout) is left alone.
     */
    public static void applyStatusBarPadding(View view, boolean apply) {
        if (view == null) {
            return;
        }
        view.setFitsSystemWindows(apply);
        view.requestApplyInsets();
    }
}
