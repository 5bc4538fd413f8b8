// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates.
package com.baidu.idl.face.platform.utils;

import android.os.Build;

public class APIUtils {
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
