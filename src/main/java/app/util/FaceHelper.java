/*
 * Sets up the face SDK and runs face detection behind a permission check. initFaceSdk passes the
 * app context and two license strings read from resources. Both detection methods request the
 * camera and storage groups together, and only when they are granted does a detector built on the
 * current top activity receive the callback.
 */
package app.util;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.blankj.utilcode.util.PermissionUtils;
import com.galdatro.driverexam.R;
import com.lorrovik.core.ToastUtils;

import app.face.FaceDetectCallback;
import app.face.FaceDetectFacade;
import lib.common.util.AppContextHolder;
import base.lib.util.ActivityHolder;
import com.lorrovik.core.ResourceUtils;

public class FaceHelper {

    public static void initFaceSdk() {
        FaceSDKManager.getInstance().initialize(AppContextHolder.getApp(), ResourceUtils.getString(R.string.license_id),
                ResourceUtils.getString(R.string.license_name));
    }

    /**
     * Uses the mode 0 detector; verifyFace is the same flow with the mode 1 detector.
     */
    public static void registerFace(FaceDetectCallback callback) {
        PermissionUtils.permission("CAMERA", "STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        FaceDetectFacade.detectorForActivityMode0(ActivityHolder.getTopActivity()).detect(callback);
                    }

                    @Override
                    public void onDenied() {
                        // On denial the callback is never called; a long toast asks the user to
                        // enable storage and camera permissions, and the app's settings page
                        // opens.
                        ToastUtils.showLong("请到设置中打开存储和相机权限");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                }).request();
    }

    public static void verifyFace(FaceDetectCallback callback) {
        PermissionUtils.permission("CAMERA", "STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        FaceDetectFacade.detectorForActivityMode1(ActivityHolder.getTopActivity()).detect(callback);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong("请到设置中打开存储和相机权限");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                }).request();
    }
}
