/*
 * Holds one shared geofence client and routes its broadcasts to a receiver. initClient has to run
 * before the other methods, because client starts null and they use it directly.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;

import lib.common.util.AppContextHolder;

import java.util.List;

public class GeoFenceHelper {
    /**
     * Bitwise OR of the enter, exit and stay flags, so the client reports all three kinds of fence
     * event.
     */
    public static int activateAction = GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED;
    public static GeoFenceClient client = null;

    public static void addFence(List<DPoint> fences, String customId) {
        client.addGeoFence(fences, customId);
    }

    public static void initClient() {
        // The lock is taken only while client is still null, and the second check inside it keeps
        // two threads from both creating a client.
        if (client == null) {
            synchronized (GeoFenceHelper.class) {
                if (client == null) {
                    client = new GeoFenceClient(AppContextHolder.getApp());
                    client.setActivateAction(activateAction);
                }
            }
        }
    }

    public static void registerFenceReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // The filter and the pending intent use the same action string, which is what delivers
        // fence broadcasts to this receiver.
        filter.addAction("com.galdatro.driverexam.geofence");
        AppContextHolder.getApp().registerReceiver(receiver, filter);
        client.createPendingIntent("com.galdatro.driverexam.geofence");
    }

    public static void removeFences() {
        client.removeGeoFence();
    }

    public static void unregisterFenceReceiver(BroadcastReceiver receiver) {
        try {
            AppContextHolder.getApp().unregisterReceiver(receiver);
        } catch (Exception e) {
            // ignore
        }
    }
}
