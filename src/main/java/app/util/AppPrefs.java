/*
 * Keeps app-wide flags in key-value stores. The hotfix counter and first-open flag live in a store
 * named after the current version name, so a new version starts them over, while agreement
 * acceptance sits in a fixed store and carries across updates.
 */
package app.util;

import lib.common.util.AppInfo;
import lib.common.util.SpStore;

/**
 * 保存程序的公共配置
 */
public class AppPrefs {
    public static void incrementHotfix() {
        SpStore.getInstance(AppInfo.getVersionName()).put("hotfix", SpStore.getInstance(AppInfo.getVersionName()).getInt("hotfix") + 1);
    }

    public static int getHotfixVersion() {
        return SpStore.getInstance(AppInfo.getVersionName()).getInt("hotfix", 0);
    }

    public static boolean shouldShowAgreement() {
        // True until setAgreed has run, since a missing flag reads as false.
        return !SpStore.getInstance("agreement").getBoolean("is_agreement", false);
    }

    public static boolean shouldShowGuide() {
        return !SpStore.getInstance(AppInfo.getVersionName()).getBoolean("is_first_open", false);
    }

    public static void resetHotfix() {
        SpStore.getInstance(AppInfo.getVersionName()).put("hotfix", 0);
    }

    public static void setAgreed() {
        SpStore.getInstance("agreement").put("is_agreement", true);
    }

    public static void setFirstOpened() {
        SpStore.getInstance(AppInfo.getVersionName()).put("is_first_open", true);
    }
}
