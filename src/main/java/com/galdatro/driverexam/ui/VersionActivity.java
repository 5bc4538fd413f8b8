/*
 * Shows the installed version and checks the server for a newer one. The check button opens a
 * loading dialog and asks the presenter for version data; showVersion or showError closes the
 * dialog. If the server version string equals the local version name, only a toast is shown.
 * Otherwise an update dialog is configured and the download manager starts with the server's APK
 * URL, its description and a numeric code derived from the version string.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.ui.contract.VersionContract;
import com.galdatro.driverexam.ui.presenter.VersionPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;
import lib.common.util.AppInfo;
import com.blankj.utilcode.util.ColorUtils;

public class VersionActivity extends AbstractMvpActivity<VersionPresenter> implements VersionContract.View {


    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.iv_logo)
    public AppCompatImageView ivLogo;
    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvContent;
    @BindView(R.id.btn_check)
    public SuperButton btnCheck;

    /**
     * Set in showVersion from the shared instance for this activity, and only on the update path.
     */
    public DownloadManager downloadManager;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back action closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(activity, true);
                }
            }
        });

        bindClickListeners(btnCheck);

        // Both title and content show the local version name; nothing here replaces them with
        // server data.
        tvTitle.setText("当前版本" + AppInfo.getVersionName());
        tvContent.setText("当前版本" + AppInfo.getVersionName());
    }



    @Override
    public void onThomasClick(View v) {
        if (v == btnCheck) {
            showLoadingDialog("检查中...", false);
            presenter.checkVersion();
        }
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter();
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        dismissLoading();
        // Exact string comparison: "1.2" and "1.2.0" count as different, so any mismatch, older or
        // newer, leads to the update path.
        if (AppInfo.getVersionName().equals(versionBean.getVersion())) {
            ToastUtils.s("已是最新版本");
        } else {
            // Dialog colors follow the app color. is_force == 1 is the only value that forces the
            // upgrade; any other value leaves it optional.
            UpdateConfiguration dialogConfig = new UpdateConfiguration().setEnableLog(true)
                    .setDialogProgressBarColor(ColorUtils.getColor(R.color.app))
                    .setDialogButtonColor(ColorUtils.getColor(R.color.app))
                    .setDialogButtonTextColor(ColorUtils.getColor(android.R.color.white))
                    .setShowNotification(true)
                    .setShowBgdToast(false)
                    .setForcedUpgrade(versionBean.getIs_force() == 1);

            // setApkVersionCode receives the dotted version flattened by parseVersionCode, so
            // "2.0.1" becomes 201.
            downloadManager = DownloadManager.getInstance(this);
            downloadManager.setApkName("掌上驾考.apk")
                    .setApkUrl(versionBean.getUrl())
                    .setSmallIcon(R.mipmap.login)
                    .setShowNewerToast(true)
                    .setConfiguration(dialogConfig)
                    .setApkVersionCode(parseVersionCode(versionBean.getVersion()))
                    .setApkVersionName(versionBean.getVersion())
                    .setApkDescription(versionBean.getDesc()).download();
        }
    }

    // Drops the dots of a version name, e.g. "1.2.3" becomes 123
    public static int parseVersionCode(String version) {
        // Integer.parseInt throws NumberFormatException if anything other than digits remains once
        // the dots are removed, for example for "1.2-beta".
        return Integer.parseInt(version.replace(".", ""));
    }

    @Override
    public void showError(Object tag, String msg) {
        // Unlike the fixed toast on other screens, the presenter's message is shown as given.
        dismissLoading();
        ToastUtils.r(msg);
    }
}
