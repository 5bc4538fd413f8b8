/*
 * Base for popups that sit at the bottom of the screen, sliding up when shown and down when
 * dismissed. The constructor fixes the sheet's size from the screen as it is at construction time.
 * showPopupWindow then turns off outside-touch dismissal and touch interception and pins the
 * gravity to bottom centre.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ScreenUtils;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BaseLazyPopupWindow;

public abstract class BaseBottomSheet extends BaseLazyPopupWindow {

    public BaseBottomSheet(Context context) {
        super(context);

        // The divisor is 2 or 3, so 1200 gives 600 or 400. Max and min height get the same value, as do
        // max and min width.
        if (ScreenUtils.isLandscape()) {
            setMaxHeight(ScreenUtils.getScreenHeight() / 2);
            setMinHeight(ScreenUtils.getScreenHeight() / 2);
            // In landscape the width is set to the screen height, so a 1920 by 1080 landscape
            // screen gives a sheet 1080 wide and 540 high.
            setMaxWidth(ScreenUtils.getScreenHeight());
            setMinWidth(ScreenUtils.getScreenHeight());
        } else {
            setMaxHeight(ScreenUtils.getScreenHeight() / 3);
            setMinHeight(ScreenUtils.getScreenHeight() / 3);
            setMaxWidth(ScreenUtils.getScreenWidth());
            setMinWidth(ScreenUtils.getScreenWidth());
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        // These run after super.showPopupWindow(), so they are the last calls applied.
        setAllowDismissWhenTouchOutside(false);

        setAllowInterceptTouchEvent(false);

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }
}
