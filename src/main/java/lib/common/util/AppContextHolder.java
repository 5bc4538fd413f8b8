package lib.common.util;

import android.app.Application;

/**
 * Holds the Application for code that has no Context at hand. The Application sets it first
 * thing in onCreate through init.
 */
public class AppContextHolder {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
