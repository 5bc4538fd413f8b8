// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates.
package com.baidu.idl.facesdk;

public class FaceSDK {
    public enum ImgType {
        ARGB
    }
}
