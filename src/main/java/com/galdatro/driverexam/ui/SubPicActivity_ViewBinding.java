/*
 * Binds SubPicActivity's five view fields by id from a source view and clears them on unbind. Each
 * lookup also checks the view type and fails with the quoted field name when the id is absent or
 * belongs to another type. unbind drops the target first and throws if it was already dropped, so
 * it can run only once.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubPicActivity_ViewBinding implements Unbinder {
    public SubPicActivity target;

    public SubPicActivity_ViewBinding(SubPicActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", RelativeLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    public void unbind() {
        SubPicActivity target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeat call hit the check above.
        this.target = null;

        target.titleBar = null;
        target.iv = null;
        target.remove = null;
        target.add = null;
        target.tip = null;
    }
}
