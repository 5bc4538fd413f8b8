// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates. There is no face detector here, so no face is ever tracked.
package com.baidu.idl.facesdk;

public class FaceTracker {
    public enum ActionType {
        RECOGNIZE
    }

    public void clearTrackedFaces() {
    }

    public void prepare_data_for_verify(int[] pixels, int height, int width, int imgType, int actionType) {
    }

    public FaceInfo[] get_TrackedFaceInfo() {
        return null;
    }
}
