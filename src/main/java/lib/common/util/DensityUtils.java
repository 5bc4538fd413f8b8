package lib.common.util;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * Screen adaptation to a design width, carried out by utilcode's AdaptScreenUtils.
 */
public class DensityUtils {

    public static Resources adaptWidth(Resources resources, int designWidth) {
        return AdaptScreenUtils.adaptWidth(resources, designWidth);
    }

    public static Resources adaptHeight(Resources resources, int designHeight) {
        return AdaptScreenUtils.adaptHeight(resources, designHeight);
    }
}
