/*
 * Shows one image in a dialog that fills the screen; setImage loads a URL into it with Glide and
 * tapping the image closes the dialog.
 */
package com.galdatro.driverexam.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdatro.driverexam.R;

/**
 * Full-screen preview of a question image; a tap closes it.
 */
public class PreviewDialog extends Dialog {

    public ImageView ivImage;

    public PreviewDialog(Context context) {
        // The theme passed to super provides the full screen without a title bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.widget_preview_dialog);
        ivImage = findViewById(R.id.iv_preview_image);
        ivImage.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        show();
    }

    public void setImage(String url) {
        Glide.with(ivImage).load(url).into(ivImage);
    }
}
