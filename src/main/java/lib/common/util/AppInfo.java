package lib.common.util;

import android.app.Application;
import android.content.pm.PackageManager;

public class AppInfo {

    /**
     * The installed versionName, or "" when the package cannot be read.
     */
    public static String getVersionName() {
        Application app = AppContextHolder.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
