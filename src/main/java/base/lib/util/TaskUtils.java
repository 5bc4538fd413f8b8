package base.lib.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, int delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * Runs doInBackground on a worker thread and hands its result to onResult on the main thread.
     * When doInBackground throws, the error is logged and onResult is not called.
     */
    public static <T> void executeAsync(TaskCallback<T> callback) {
        executor.execute(() -> {
            try {
                T result = callback.doInBackground();
                mainHandler.post(() -> callback.onResult(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface TaskCallback<T> {
        T doInBackground() throws IOException;

        void onResult(T result);
    }
}
