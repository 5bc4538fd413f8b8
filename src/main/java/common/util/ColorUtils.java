package common.util;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import lib.common.util.AppContextHolder;

public class ColorUtils {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppContextHolder.getApp(), id);
    }
}
