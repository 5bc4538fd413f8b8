/*
 * Starts the Sophix hot-patch SDK as soon as the base context is attached. attachBaseContext calls
 * initSophix, which reads the installed version name and gives the SDK its context, that version,
 * three metadata strings from resources and its logging flags. It registers onPatchLoadStatus as
 * the status callback, which ends the process after a preload or resets a hotfix preference after
 * a load.
 */
package com.galdatro.driverexam;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

import app.res.RealApplication;
import app.util.AppPrefs;

public class SophixStubApplication extends SophixApplication {
    public final String tag = "SophixStubApplication";
    @Keep
    @SophixEntry(RealApplication.class)
    public static class RealApplicationStub {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext, so getPackageManager, getPackageName and
        // getString have a base context to work with.
        initSophix();
    }

    /**
     * Only info is inspected, and only the values 12 and 1 are handled; any other info value, and
     * code, handlePatchVersion and mode, are ignored.
     */
    private void onPatchLoadStatus(int code, int info, String handlePatchVersion, int mode) {
        // 12: 补丁预加载成功，重启后生效；1: 补丁加载成功
        if (info == 12) {
            Log.i(tag,"sophix preload patch success. restart app to make effect.");
            SophixManager.getInstance().killProcessSafely();
        } else if (info == 1) {
            Log.i(tag,"sophix load patch success!");
            AppPrefs.resetHotfix();
        }
    }
    public final void initSophix() {
        // This fallback is what the SDK receives when the package lookup throws, because the catch
        // block leaves versionName unchanged.
        String versionName = "0.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0) .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // The lambda forwards all four callback arguments to onPatchLoadStatus, and initialize()
        // is chained last so it runs after every setting is applied.
        instance.setContext(this)
                .setAppVersion(versionName)
                .setSecretMetaData(getString(R.string.app_id), getString(R.string.app_secret), getString(R.string.app_rsa))
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((code, info, handlePatchVersion, mode) -> SophixStubApplication.this.onPatchLoadStatus(code, info, handlePatchVersion, mode)).initialize();
    }
}
