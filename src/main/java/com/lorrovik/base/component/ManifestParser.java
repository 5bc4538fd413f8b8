/*
 * Builds Module instances from the application's manifest meta-data. parse reads the meta-data of
 * the app's own package, keeps the keys whose value is exactly "Module" and creates each through
 * parseModule by reflection. Any failure, a package that cannot be read, a missing class or
 * constructor, or a class that is not a Module, becomes a RuntimeException naming the cause.
 */
package com.lorrovik.base.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import lib.common.base.config.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the application's meta-data entries whose value is "Module"; each entry's name is the
 * class name of a Module with a public no-argument constructor:
 * {@code <meta-data android:name="com.example.SomeModule" android:value="Module" />}
 */
public class ManifestParser {

    public static final String MODULE_VALUE = "Module";

    public Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<Module> parse() {
        List<Module> modules = new ArrayList<>();
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to read the manifest meta-data", e);
        }
        // metaData is null when the application declares no meta-data, which yields an empty list.
        if (appInfo.metaData != null) {
            for (String key : appInfo.metaData.keySet()) {
                if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                    modules.add(parseModule(key));
                }
            }
        }
        return modules;
    }

    public static Module parseModule(String className) {
        try {
            // The cast throws ClassCastException for a class that is not a Module; it is wrapped
            // together with the class name.
            return (Module) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Unable to instantiate Module " + className, e);
        }
    }
}
