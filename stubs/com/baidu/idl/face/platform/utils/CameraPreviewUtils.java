// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates.
package com.baidu.idl.face.platform.utils;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraPreviewUtils {
    /**
     * The supported preview size whose shape is nearest the screen's (long side over short side),
     * the largest of those that is not bigger than the screen; 640x480 if the camera lists none.
     */
    public static Point getBestPreview(Camera.Parameters parameters, Point screen) {
        float screenRatio = (float) Math.max(screen.x, screen.y) / Math.max(1, Math.min(screen.x, screen.y));
        Point best = new Point(640, 480);
        float bestDiff = Float.MAX_VALUE;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - screenRatio);
                boolean fits = (long) size.width * size.height <= (long) screen.x * screen.y;
                if (fits && (diff < bestDiff || diff == bestDiff && size.width * size.height > best.x * best.y)) {
                    best = new Point(size.width, size.height);
                    bestDiff = diff;
                }
            }
        }
        return best;
    }
}
