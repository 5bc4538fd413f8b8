package app.driver.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.StyleRes;

/**
 * Dialog showing a content view built by the caller (pay, result, buy and word popups). A width
 * or height of 0 fills the screen, so the content's own backdrop covers it.
 */
public class PayPopupDialog extends Dialog {

    public PayPopupDialog(Context context, int width, int height, View contentView, @StyleRes int theme) {
        super(context, theme);
        setContentView(contentView);
        Window window = getWindow();
        window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
