// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates. A tracked face: its width and centre in pixels.
package com.baidu.idl.facesdk;

public class FaceInfo {
    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;
}
