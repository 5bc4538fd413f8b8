/*
 * Decides whether the current device is supported by checking a static list of model and sdk
 * entries plus a few system properties. Entries are added through a(String, int); a() answers true
 * when the flag a is set or b() finds no rule that rejects the device. The checks in b() run in
 * order, and the first one that hits returns true.
 */
package com.taobao.sophix.e;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public static class a_2 {
        public String a;
        public int b;

        public a_2(String modelName, int sdkVersion) {
            this.a = modelName;
            this.b = sdkVersion;
        }
    }

    private static boolean a;
    private static List<a_2> b = new ArrayList<>();

    public static void a(String modelName, int sdkVersion) {
        e_2.b("SupportUtils", "addModelToBlackList", "modelName", modelName, "sdkVersion", sdkVersion);
        a_2 entry = new a_2(modelName, sdkVersion);
        b.add(entry);
    }

    public static boolean a() {
        return a || !b();
    }

    private static boolean b() {
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 14) {
            e_2.e("SupportUtils", "isInBlackList", "don't support sdk " + sdkVersion);
            return true;
        }
        // an entry with sdk version 0 matches the model on every sdk
        for (a_2 entry : b) {
            // Model comparison is exact and case-sensitive; the first matching entry ends the
            // scan.
            if ((sdkVersion == entry.b || entry.b == 0) && model.equals(entry.a)) {
                return true;
            } else {
                continue;
            }
        }
        Method method;
        try {
            // Properties are read by reflection on SystemProperties.get(String); any exception
            // here is caught below, and the device is then treated as supported.
            method = h_2.a(Class.forName("android.os.SystemProperties"), "get", String.class);
            String yunOsVersion = (String) method.invoke(null, "ro.yunos.version");
            if (!TextUtils.isEmpty(yunOsVersion)) {
                e_2.c("SupportUtils", "isInBlackList", "yun os version", yunOsVersion);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    e_2.e("SupportUtils", "isInBlackList", "don't support this yun os device");
                    return true;
                }
            }
            // Only on API 23, and only when b_2.f is false, a dalvik.vm.usejit value of exactly
            // "true" rejects the device.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                if (!com.taobao.sophix.b.b_2.f) {
                    String jitValue = (String) method.invoke(null, "dalvik.vm.usejit");
                    if (!TextUtils.isEmpty(jitValue) && jitValue.equals("true")) {
                        e_2.e("SupportUtils", "isInBlackList", "don't support art device with jit enabled of low version");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e_2.b("SupportUtils", "isInBlackList", e);
        }
        return false;
    }
}
