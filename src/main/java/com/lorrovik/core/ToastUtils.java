/*
 * Shows toasts through the Application context from AppContextHolder. All five public methods lead
 * to one private show, which decides by thread: on the main thread the toast is made at once,
 * anywhere else the same call is posted to the main looper.
 */
package com.lorrovik.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import lib.common.util.AppContextHolder;

/**
 * s, show and showShort show a short toast; r and showLong a long one. Callable from any thread.
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void s(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void r(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        // Toast needs a thread with a Looper, so calls from other threads are posted and shown
        // later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextHolder.getApp(), text, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(AppContextHolder.getApp(), text, duration).show());
        }
    }
}
