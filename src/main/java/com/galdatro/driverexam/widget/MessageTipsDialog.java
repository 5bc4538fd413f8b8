/*
 * Popup that slides down from the top and back up on dismissal, closes on a touch outside it, and
 * whose btn_know button opens MessageListActivity and then dismisses the popup.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.ui.MessageListActivity;

import com.blankj.utilcode.util.ActivityUtils;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * Popup whose content is inflated from dialog_message_tips in onCreateContentView. The btn_know listener is attached
 * in onViewCreated, which receives that content view.
 */
public class MessageTipsDialog extends BaseLazyPopupWindow {
    public MessageTipsDialog(Context context) {
        super(context);
        setOutSideDismiss(true);
        setOutSideTouchable(true);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    public void onViewCreated(View contentView) {
        findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new MessageListActivity and then dismisses this popup.
                ActivityUtils.startActivity(MessageListActivity.class);
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_message_tips);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss();
    }
}
