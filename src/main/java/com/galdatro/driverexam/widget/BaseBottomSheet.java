package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import e.m.b.ScreenUtils;

import j.d.d.b_2;
import j.d.d.f_2;

import razerdp.basepopup.BaseLazyPopupWindow;

public abstract class BaseBottomSheet extends BaseLazyPopupWindow {

    public BaseBottomSheet(Context context) {
        super(context);

        // The divisor is 2 or 3, so 1200 gives 600 or 400. W and Y get the same value, as do X and
        // Z.
        if (ScreenUtils.d()) {
            W(ScreenUtils.b() / 2);
            Y(ScreenUtils.b() / 2);
            X(ScreenUtils.b());
            Z(ScreenUtils.b());
        } else {
            W(ScreenUtils.b() / 3);
            Y(ScreenUtils.b() / 3);
            X(ScreenUtils.c());
            Z(ScreenUtils.c());
        }
    }

    @Override
    public void h0() {
        super.h0();

        // These run after super.h0(), so they are the last calls applied.
        T(false);

        U(false);

        f0(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public Animation D() {
        return b_2.a().c(f_2.q).f();
    }

    @Override
    public Animation z() {
        return b_2.a().c(f_2.u).d();
    }
}
