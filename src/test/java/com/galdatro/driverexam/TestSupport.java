package com.galdatro.driverexam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.galdatro.driverexam.face.FaceDetectActivity;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.ExamServer;

/** Shared test helpers: the server stand-in, the main looper, and the activities the app starts. */
public final class TestSupport {
    private static int port;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /**
     * Starts the server stand-in with fresh state on one port that the app's RetrofitFactory keeps.
     * Also re-arms ButterKnife's click debounce, which a previous test's reset main looper left off,
     * and clears PictureSelector's last-open time, which is ahead of the clock Robolectric restarts.
     */
    public static void freshServer() throws IOException {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        if (port == 0) {
            port = ExamServer.start(0);
            System.setProperty("driverexam.server", "http://localhost:" + port + "/");
        } else {
            ExamServer.start(port);
        }
    }

    /** A front camera, and the test's own call marking the face SDK licensed or not (no licence ships). */
    public static void faceCheck(boolean licensed) {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        ReflectionHelpers.setField(FaceSDKManager.getInstance(), "initialized", licensed);
    }

    /** Feeds full-size camera frames (NV21, 640x480) to the face check until it lets the camera go. */
    public static void feedFrames(FaceDetectActivity face) {
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 100 && face.mCamera != null; i++) {
            shadowOf(face.mCamera).invokePreviewCallback(frame);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 30 s");
    }

    /** The intent of the activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity the app asked for, as the host would, and checks its class. */
    public static <T extends Activity> T launchNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent);
    }

    /** Sets the activity up as the host would, and keeps it for closeAll. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** Re-creates the activity as the host does on a rotation: its fragments come back from saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not launched: " + activity);
    }

    /**
     * Ends what a test opened, so that none of it is laid out or answered in the next test: the
     * app's requests get their replies, then its screens are destroyed, newest first, and any
     * window still shown (a popup) is removed. Each test class calls it after each test.
     */
    public static void closeAll() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(RetrofitFactory.class, "retrofit");
        if (retrofit != null) {
            Dispatcher requests = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            BooleanSupplier answered = () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0;
            do {
                waitFor(answered);
                shadowOf(Looper.getMainLooper()).idle();
            } while (!answered.getAsBoolean());
        }
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.remove(i).close();
        }
        for (View window : WindowInspector.getGlobalWindowViews()) {
            window.getContext().getSystemService(WindowManager.class).removeViewImmediate(window);
        }
    }
}
