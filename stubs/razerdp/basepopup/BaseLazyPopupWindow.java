// Stand-in for BaseLazyPopupWindow of BasePopup (io.github.razerdp:BasePopup), which can't be had here:
// the served 3.x has no such class. A BasePopupWindow whose content view is built by
// onCreateContentView() on first show, so subclasses can set their fields before it is built. Also
// keeps two BasePopup 2.x setters that the app calls, on top of their 3.x equivalents.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

public abstract class BaseLazyPopupWindow extends BasePopupWindow {
    public BaseLazyPopupWindow(Context context) {
        super(context);
    }

    public abstract View onCreateContentView();

    /** A tap outside dismisses the popup. */
    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        return setOutSideDismiss(dismiss);
    }

    /** The popup takes the touches outside it, instead of passing them to the window below. */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean intercept) {
        return setOutSideTouchable(!intercept);
    }

    private void buildContent() {
        if (getContentView() == null) {
            setContentView(onCreateContentView());
        }
    }

    @Override
    public void showPopupWindow() {
        buildContent();
        super.showPopupWindow();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        buildContent();
        super.showPopupWindow(anchorView);
    }

    @Override
    public void showPopupWindow(int x, int y) {
        buildContent();
        super.showPopupWindow(x, y);
    }
}
