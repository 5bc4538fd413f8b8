// Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix), which can't be had
// here: no Maven coordinates serve it, and its patch service is out of reach. SDK reflection helper: finds a method,
// declared on the class or a superclass, and makes it accessible.
package com.taobao.sophix.e;

import java.lang.reflect.Method;

public class h_2 {
    public static Method a(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }
}
