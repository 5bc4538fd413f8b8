/*
 * Gets drawables and strings by resource id from the Application stored in AppContextHolder, so
 * callers need no Context; AppContextHolder.init must already have run.
 */
package com.lorrovik.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import lib.common.util.AppContextHolder;

public class ResourceUtils {

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(AppContextHolder.getApp(), id);
    }

    public static String getString(@StringRes int id) {
        return AppContextHolder.getApp().getString(id);
    }
}
