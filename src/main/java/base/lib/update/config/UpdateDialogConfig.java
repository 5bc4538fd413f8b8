package base.lib.update.config;

import com.azhon.appupdate.config.UpdateConfiguration;

/**
 * Options of the update dialog, kept in an appupdate UpdateConfiguration. The setters stand in
 * the order VersionChecker sets the same configuration.
 */
public class UpdateDialogConfig {

    public final UpdateConfiguration configuration = new UpdateConfiguration();

    public UpdateDialogConfig setShowTitle(boolean showTitle) {
        configuration.setEnableLog(showTitle);
        return this;
    }

    public UpdateDialogConfig setTitleColor(int color) {
        configuration.setDialogProgressBarColor(color);
        return this;
    }

    public UpdateDialogConfig setButtonColor(int color) {
        configuration.setDialogButtonColor(color);
        return this;
    }

    public UpdateDialogConfig setTextColor(int color) {
        configuration.setDialogButtonTextColor(color);
        return this;
    }

    public UpdateDialogConfig setShowDivider(boolean showDivider) {
        configuration.setShowNotification(showDivider);
        return this;
    }

    public UpdateDialogConfig setCancelable(boolean cancelable) {
        configuration.setShowBgdToast(cancelable);
        return this;
    }

    public UpdateDialogConfig setForceUpdate(boolean forceUpdate) {
        configuration.setForcedUpgrade(forceUpdate);
        return this;
    }
}
