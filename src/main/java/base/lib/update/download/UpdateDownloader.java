package base.lib.update.download;

import android.app.Activity;

import base.lib.update.config.UpdateDialogConfig;

import com.azhon.appupdate.manager.DownloadManager;

/**
 * Downloads and installs a new APK through appupdate's DownloadManager.
 */
public class UpdateDownloader {

    public final DownloadManager downloadManager;

    private UpdateDownloader(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public static UpdateDownloader with(Activity activity) {
        return new UpdateDownloader(DownloadManager.getInstance(activity));
    }

    public UpdateDownloader setFileName(String fileName) {
        downloadManager.setApkName(fileName);
        return this;
    }

    public UpdateDownloader setUrl(String url) {
        downloadManager.setApkUrl(url);
        return this;
    }

    public UpdateDownloader setNotificationIcon(int icon) {
        downloadManager.setSmallIcon(icon);
        return this;
    }

    public UpdateDownloader setShowNotification(boolean show) {
        downloadManager.setShowNewerToast(show);
        return this;
    }

    public UpdateDownloader setDialogConfig(UpdateDialogConfig dialogConfig) {
        downloadManager.setConfiguration(dialogConfig.configuration);
        return this;
    }

    public UpdateDownloader setVersionCode(int versionCode) {
        downloadManager.setApkVersionCode(versionCode);
        return this;
    }

    public UpdateDownloader setVersionName(String versionName) {
        downloadManager.setApkVersionName(versionName);
        return this;
    }

    public UpdateDownloader setDescription(String description) {
        downloadManager.setApkDescription(description);
        return this;
    }

    public void start() {
        downloadManager.download();
    }
}
