/*
 * Callback receiving the clicks that the fragment bases forward from registered views.
 */
package lib.common.base.ui;

import android.view.View;

public interface ClickHandler {

    void onThomasClick(View v);
}
