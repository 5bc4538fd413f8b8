package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.ui.MessageListActivity;

import e.m.b.a_2;

import j.d.d.b_2;
import j.d.d.f_2;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * Popup whose content is inflated from dialog_message_tips in y. The btn_know listener is attached
 * in P, which receives that content view.
 */
public class MessageTipsDialog extends BaseLazyPopupWindow {
    public MessageTipsDialog(Context context) {
        super(context);
        c0(true);
        d0(true);
    }

    @Override
    public Animation D() {
        return b_2.a().c(f_2.o).f();
    }

    @Override
    public void P(View contentView) {
        k(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_2.m(MessageListActivity.class);
                h();
            }
        });
    }

    @Override
    public View y() {
        return g(R.layout.dialog_message_tips);
    }

    @Override
    public Animation z() {
        return b_2.a().c(f_2.s).d();
    }
}
