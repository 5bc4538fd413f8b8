/*
 * Lets a caller hear volume changes: it registers a receiver for the system volume-changed
 * broadcast, passes each one to a callback, and unregisters it when asked.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class VolumeMonitor {

    /**
     * Returns the receiver for later unregistering. If registration throws, including on a null
     * context, the error is printed and the receiver is still returned even though it is not
     * registered.
     */
    public static BroadcastReceiver registerVolumeReceiver(Context context, VolumeCallback callback) {
        VolumeReceiver receiver = null;
        try {
            receiver = new VolumeReceiver(callback);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            context.registerReceiver(receiver, filter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return receiver;
    }

    public static void unregisterVolumeReceiver(Context context, BroadcastReceiver receiver) {
        // A null context or receiver does nothing, and unregistering a receiver that is not
        // registered throws IllegalArgumentException, which is caught and printed.
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface VolumeCallback {
        void onVolumeChanged();
    }

    public static class VolumeReceiver extends BroadcastReceiver {

        public VolumeCallback listener;

        public VolumeReceiver(VolumeCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                // A null callback drops the event before logging; otherwise each broadcast is
                // logged at error level under TAG and passed on.
                if (listener == null) {
                    return;
                }
                Log.e(TAG, "android.media.VOLUME_CHANGED_ACTION");
                listener.onVolumeChanged();
            }
        }
    }

    public static final String TAG = "VolumeMonitor";
}
