/*
 * Binds UserInfoActivity's title bar and its six SuperTextView rows by id from the source view,
 * and releases them on unbind. The constructor is the only place these seven fields are filled,
 * and each lookup requires the view to exist with the stated type. unbind nulls the stored target
 * and all seven fields, and a second call throws IllegalStateException.
 */
package com.galdatro.driverexam.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.stvUserName = Utils.findRequiredViewAsType(source, R.id.stv_user_name, "field 'stvUserName'", SuperTextView.class);
        target.stvUserSex = Utils.findRequiredViewAsType(source, R.id.stv_user_sex, "field 'stvUserSex'", SuperTextView.class);
        target.stvUserId = Utils.findRequiredViewAsType(source, R.id.stv_user_id, "field 'stvUserId'", SuperTextView.class);
        target.stvUserPhone = Utils.findRequiredViewAsType(source, R.id.stv_user_phone, "field 'stvUserPhone'", SuperTextView.class);
        target.stvUserSchool = Utils.findRequiredViewAsType(source, R.id.stv_user_school, "field 'stvUserSchool'", SuperTextView.class);
        target.stvLogout = Utils.findRequiredViewAsType(source, R.id.stv_logout, "field 'stvLogout'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Makes unbind single-use. The target is copied into a local before the field is cleared,
        // so the views can still be nulled through it.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.stvUserName = null;
        target.stvUserSex = null;
        target.stvUserId = null;
        target.stvUserPhone = null;
        target.stvUserSchool = null;
        target.stvLogout = null;
    }
}
