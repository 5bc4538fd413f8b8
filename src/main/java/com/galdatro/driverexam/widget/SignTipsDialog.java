/*
 * Popup built on first show, with a message line and a close button. The message given to the
 * constructor is only copied into the text view in onViewCreated, once the layout from
 * onCreateContentView exists.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galdatro.driverexam.R;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * Shows the sign-in result message; btn_sign_tips_know closes it.
 */
public class SignTipsDialog extends BaseLazyPopupWindow {

    public String msg;

    public SignTipsDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.widget_sign_tips_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        ((TextView) findViewById(R.id.tv_sign_tips_message)).setText(msg);
        findViewById(R.id.btn_sign_tips_know).setOnClickListener(v -> dismiss());
    }
}
