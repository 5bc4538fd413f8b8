// Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix), which can't be had
// here: no Maven coordinates serve it, and its patch service is out of reach. SDK logger: tag, method name, then the
// values to print (b debug, c info, e error).
package com.taobao.sophix.e;

import android.util.Log;

import java.util.Arrays;

public class e_2 {
    public static void b(String tag, String method, Object... args) {
        Log.d(tag, method + " " + Arrays.toString(args));
    }

    public static void c(String tag, String method, Object... args) {
        Log.i(tag, method + " " + Arrays.toString(args));
    }

    public static void e(String tag, String method, Object... args) {
        Log.e(tag, method + " " + Arrays.toString(args));
    }
}
