/*
 * Tracks open activities in one static list and starts or finishes them without the caller passing
 * a Context. init must run first: it stores the application used as fallback context and registers
 * the callbacks that fill the list. Creation and resume move an activity to the front, and
 * destruction removes it; pause and stop leave the order alone. The start methods all end in
 * startActivity(Bundle, Class), and the single-activity finish methods end in
 * finishActivity(Activity, boolean).
 */
package base.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open activities, newest or last resumed at the front, through lifecycle callbacks
 * registered by init, and starts and finishes activities without a Context argument.
 */
public class ActivityHolder {

    /**
     * Each activity appears at most once, because moveToTop removes it before re-adding it.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Null until init runs, and used only when no activity is open.
     */
    private static Application app;

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing an activity that is not in the list leaves the list unchanged.
                activities.remove(activity);
            }
        });
    }

    /**
     * For example, with [B, A] and A resumed, the remove gives [B] and addFirst gives [A, B].
     */
    private static void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.addFirst(activity);
    }

    public static Activity getTopActivity() {
        // Null when no activity is open.
        return activities.peekFirst();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static void startActivity(Class<?> cls) {
        startActivity(null, cls);
    }

    public static void startActivityOf(Class<?> cls) {
        startActivity(null, cls);
    }

    public static void startActivityWithBundle(Bundle extras, Class<?> cls) {
        startActivity(extras, cls);
    }

    /**
     * Starts from the top activity, or from the application in a new task when none is open.
     */
    public static void startActivity(Bundle extras, Class<?> cls) {
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-Activity context such as the
        // application.
        Activity top = getTopActivity();
        Context context = top != null ? top : app;
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        finishActivity(activity, true);
    }

    public static void finishCurrent(Activity activity) {
        finishActivity(activity, true);
    }

    public static void closeActivity(Activity activity, boolean withAnimation) {
        finishActivity(activity, withAnimation);
    }

    /**
     * Without animation the exit transition is switched off.
     */
    public static void finishActivity(Activity activity, boolean withAnimation) {
        // overridePendingTransition after finish replaces the exit animation; 0, 0 means none.
        activity.finish();
        if (!withAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void finishActivitiesOf(Class<?> cls) {
        // Loops over a snapshot copy, so the list may change meanwhile without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only; subclasses of cls are left open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        // finish only asks for closing; each activity leaves the list later, in
        // onActivityDestroyed.
        List<Activity> open = new ArrayList<>(activities);
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
