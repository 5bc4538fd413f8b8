/*
 * Fills VersionActivity's five bound views by id from the source view and nulls them on unbind.
 * Each lookup checks that the view is present and of the right class, and the quoted field name
 * ends up in the error when either check fails. The target is held only between construction and
 * unbind, and a repeated unbind throws instead of passing silently.
 */
package com.galdatro.driverexam.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class VersionActivity_ViewBinding implements Unbinder {
    public VersionActivity target;

    public VersionActivity_ViewBinding(VersionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", SuperButton.class);
    }

    @Override
    public void unbind() {
        VersionActivity target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference before the five fields are released is what triggers the
        // already-cleared check on any later call.
        this.target = null;

        target.titleBar = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnCheck = null;
    }
}
