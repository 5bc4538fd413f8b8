/*
 * Binds VideoDetailActivity's title bar, player and two text views by id from the source view, and
 * releases them in unbind. Each field is assigned only in the constructor, and each lookup
 * requires a view of the stated class. unbind may run once: it clears the target and then the four
 * fields, and a second call throws.
 */
package com.galdatro.driverexam.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    public VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", JzvdStd.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // Reached on a repeat unbind, since the first call set target to null below.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.player = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
