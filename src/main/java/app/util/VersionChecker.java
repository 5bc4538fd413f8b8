/*
 * Asks the server for the current app version and starts a download when one is due.
 * registerVersionCallback hooks each activity resume except the splash screen, so a version
 * request goes out every time such an activity comes to the front. The reply is compared by
 * version name, and a different name leads to a download only when the server marks it forced or
 * the resumed activity is the version page; the download manager then shows the dialog and
 * progress.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;
import lib.common.util.AppContextHolder;
import lib.common.util.AppInfo;
import com.blankj.utilcode.util.ColorUtils;

public class VersionChecker {

    public static void checkVersion(Activity activity) {
        checkVersionUpdate(activity);
    }

    public static void checkVersionUpdate(Activity activity) {
        RetrofitFactory.createApi(ApiService.class).getVersion()
                .enqueue(new RetrofitCallback<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean result) {
                        // Any difference in name counts, not only a higher one; an exact string
                        // match is the only case that skips the update.
                        if (AppInfo.getVersionName().equals(result.getVersion())) {
                            return;
                        }
                        // Example: the server says 1.2.0, the app is 1.1.0 and is_force is 0, so
                        // nothing happens on an ordinary screen, while on the version page an
                        // optional update dialog opens. With is_force 1 it opens on any screen and
                        // setForcedUpgrade makes it mandatory.
                        if (result.getIs_force() == 1 || "VersionActivity".equals(activity.getClass().getSimpleName())) {
                            UpdateConfiguration config = new UpdateConfiguration()
                                    .setEnableLog(true)
                                    .setDialogButtonColor(ColorUtils.getColor(R.color.app))
                                    .setDialogProgressBarColor(ColorUtils.getColor(R.color.app))
                                    .setDialogButtonTextColor(ColorUtils.getColor(android.R.color.white))
                                    .setShowNotification(true)
                                    .setShowBgdToast(false)
                                    .setForcedUpgrade(result.getIs_force() == 1);
                            DownloadManager.getInstance(activity).setApkName("掌上驾考.apk")
                                    .setApkUrl(result.getUrl()).setSmallIcon(R.mipmap.login)
                                    .setShowNewerToast(true).setConfiguration(config).setApkVersionCode(toVersionCode(result.getVersion()))
                                    .setApkVersionName(result.getVersion()).setApkDescription(result.getDesc())
                                    .download();
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }

    public static void registerVersionCallback() {
        AppContextHolder.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Matched by simple class name, so any activity class called SplashActivity is
                // skipped.
                if (!"SplashActivity".equals(activity.getClass().getSimpleName())) {
                    checkVersion(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static int toVersionCode(String version) {
        return parseVersionCode(version);
    }

    public static int parseVersionCode(String name) {
        // Removes every dot and parses the rest: 1.2.3 becomes 123 and 1.10.0 becomes 1100. A name
        // with letters or other non-digits makes parseInt throw NumberFormatException.
        return Integer.parseInt(name.replace(".", ""));
    }
}
