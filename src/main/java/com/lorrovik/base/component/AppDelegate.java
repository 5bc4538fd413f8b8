/*
 * Loads the modules found by ManifestParser and lets each, in list order, add its components and
 * activity lifecycle callbacks to the two shared lists, all during construction.
 */
package com.lorrovik.base.component;

import android.app.Application;
import android.content.Context;

import lib.common.base.config.Module;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate {

    public List<?> components = new ArrayList<>();
    public List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();
    public List<Module> modules;
    public AppDelegate(Context context) {
        this.modules = new ManifestParser(context).parse();
        for (Module module : modules) {
            module.registerComponents(context, this.components);
            module.registerLifecycleCallbacks(context, this.lifecycleCallbacks);
        }
    }


}
