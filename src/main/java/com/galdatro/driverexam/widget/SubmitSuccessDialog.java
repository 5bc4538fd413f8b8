package com.galdatro.driverexam.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galdatro.driverexam.R;

/**
 * Tells that the exam booking was submitted; the button closes it.
 */
public class SubmitSuccessDialog extends Dialog {

    public SubmitSuccessDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_submit_success_dialog);
        findViewById(R.id.btn_submit_success_ok).setOnClickListener(v -> dismiss());
    }
}
