// Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix), which can't be had
// here: no Maven coordinates serve it, and its patch service is out of reach. SDK setting read by the support check
// (com.taobao.sophix.e.k_2): true lets API-23 devices with JIT on be patched.
package com.taobao.sophix.b;

public class b_2 {
    public static boolean f;
}
