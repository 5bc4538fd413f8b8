// Stand-in for azhon appupdate (UpdateConfiguration), which can't be had here: no Maven coordinates
// serve it. Holds the download settings; the colours and notification flags are kept but unused, as
// this stand-in shows no dialog or notification.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public boolean enableLog;
    public int dialogButtonColor;
    public int dialogProgressBarColor;
    public int dialogButtonTextColor;
    public boolean showNotification;
    public boolean showBgdToast;
    public boolean forcedUpgrade;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int color) {
        dialogButtonColor = color;
        return this;
    }

    public UpdateConfiguration setDialogProgressBarColor(int color) {
        dialogProgressBarColor = color;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        dialogButtonTextColor = color;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
