package app.lib.common.face;

import app.util.FaceHelper;

/**
 * Initialises the face SDK (licence) once, before the detection screen reads its config.
 */
public class FaceSdkInitializer {

    private static boolean initialized;

    public static synchronized void init() {
        if (!initialized) {
            FaceHelper.initFaceSdk();
            initialized = true;
        }
    }
}
