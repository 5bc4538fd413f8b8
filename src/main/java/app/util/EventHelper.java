/*
 * Wraps the default EventBus: step names travel as NameHolder events, and both registration calls
 * check isRegistered first, so repeated register or unregister calls do nothing instead of
 * reaching EventBus with a bad state.
 */
package app.util;

import app.model.NameHolder;
import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    public static void postEvent(String name) {
        NameHolder holder = new NameHolder();
        holder.setName(name);
        EventBus.getDefault().post(holder);
    }

    public static void registerEvent(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEvent(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
