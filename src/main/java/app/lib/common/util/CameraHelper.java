/*
 * Releases the given camera; a null camera is ignored without error.
 */
package app.lib.common.util;

import android.hardware.Camera;

public class CameraHelper {

    public static void close(Camera camera) {
        if (camera != null) {
            camera.release();
        }
    }
}
