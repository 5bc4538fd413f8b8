/*
 * Gives every view in the array the one listener they then share.
 */
package lib.common.util;

import android.view.View;

public class ViewUtils {

    public static void setOnClickListener(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
