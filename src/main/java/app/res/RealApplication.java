package app.res;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lorrovik.base.component.AppDelegate;

import org.litepal.LitePal;

import app.util.GeoFenceHelper;
import app.util.VersionChecker;
import base.lib.util.ActivityHolder;
import lib.common.util.AppContextHolder;

/**
 * The application the hot-fix SDK hands control to (named by @SophixEntry in SophixStubApplication).
 * It runs on the stub's base context, so getApplicationContext() is the running application.
 */
public class RealApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = (Application) getApplicationContext();
        AppContextHolder.init(app);
        ActivityHolder.init(app);
        Utils.init(app);
        LitePal.initialize(app);
        for (Application.ActivityLifecycleCallbacks callbacks : new AppDelegate(app).lifecycleCallbacks) {
            app.registerActivityLifecycleCallbacks(callbacks);
        }
        VersionChecker.registerVersionCallback();
        GeoFenceHelper.initClient();
    }
}
