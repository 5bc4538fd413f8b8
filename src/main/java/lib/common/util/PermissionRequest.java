package lib.common.util;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permission request by permission group ("CAMERA", "STORAGE", ...), carried out by
 * utilcode's PermissionUtils.
 */
public class PermissionRequest {

    private final String[] groups;
    private PermissionCallback callback;

    private PermissionRequest(String... groups) {
        this.groups = groups;
    }

    public static PermissionRequest permission(String... groups) {
        return new PermissionRequest(groups);
    }

    public static PermissionRequest of(String... groups) {
        return new PermissionRequest(groups);
    }

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(groups).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (callback != null) {
                    callback.onDenied();
                }
            }
        }).request();
    }

    public static void openAppSettings() {
        PermissionUtils.launchAppDetailsSettings();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
