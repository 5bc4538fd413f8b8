/*
 * Popup with two buttons, continue and restart, each mapped to its own callback. The listener may
 * be set before or after the content is built, because the click handlers read the field only when
 * a button is tapped.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;

import com.galdatro.driverexam.R;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * Asks whether to go on from the saved question or start over. Either button closes the popup
 * and then tells the listener.
 */
public class TopicIndexDialog extends BaseLazyPopupWindow {

    public interface OnChoiceListener {
        void onContinue();

        void onRestart();
    }

    public OnChoiceListener listener;

    public TopicIndexDialog(Context context) {
        super(context);
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.widget_topic_index_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Both buttons dismiss first and then call back; with no listener set a tap only closes
        // the popup.
        findViewById(R.id.btn_topic_continue).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onContinue();
            }
        });
        findViewById(R.id.btn_topic_restart).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRestart();
            }
        });
    }
}
