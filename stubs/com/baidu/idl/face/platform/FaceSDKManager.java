// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates. Entry point: holds the licence state, the config, the liveness module and the tracker.
// The licence is taken only when the file it names ships among the app's assets (none does here), so
// the liveness module then reports Error_License.
package com.baidu.idl.face.platform;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private final FaceTracker faceTracker = new FaceTracker();
    boolean initialized;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        try (InputStream licence = context.getAssets().open(licenseFileName)) {
            initialized = licenseId != null;
        } catch (IOException e) {
            // no licence file: stays uninitialized
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public ILivenessStrategy getLivenessStrategyModule() {
        return new LivenessStrategy();
    }

    public FaceTracker getFaceTracker() {
        return faceTracker;
    }
}
