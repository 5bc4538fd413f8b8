/*
 * Keeps question-bank state: flags and counters in the key-value store named topic, and
 * per-question rows read through LitePal.
 */
package app.util;

import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicRecordBean;

import lib.common.util.SpStore;

import org.litepal.LitePal;

/**
 * 答题相关存储
 */
public class TopicStore {

    public static boolean isTopicLoaded() {
        return SpStore.getInstance("topic").getBoolean("loadStatus", false);
    }

    public static TopicRecordBean findTopicRecord(int topicId) {
        // LitePal takes where arguments as strings, so the id is turned into text; findFirst gives
        // null when no row has that topicId.
        return LitePal.where("topicId = ? ", topicId + "").findFirst(TopicRecordBean.class);
    }

    public static TopicBean findTopic(int topicId) {
        return LitePal.where("topicId = ? ", topicId + "").findFirst(TopicBean.class);
    }

    /**
     * Any counter key reads as 0 until saveTopicInt writes it.
     */
    public static int getTopicInt(String key) {
        return SpStore.getInstance("topic").getInt(key, 0);
    }

    public static int getTopicType() {
        return SpStore.getInstance("topic").getInt("type", 0);
    }

    public static String getVehicleType() {
        // Falls back to C1/C2/C3 when no vehicle type has been saved.
        return SpStore.getInstance("topic").getString("veh", "C1/C2/C3");
    }

    public static void setTopicLoaded(boolean flag) {
        SpStore.getInstance("topic").put("loadStatus", flag);
    }

    public static void saveTopicInt(String key, int value) {
        SpStore.getInstance("topic").put(key, value);
    }

    public static void setTopicType(int type) {
        SpStore.getInstance("topic").put("type", type);
    }

    public static void setVehicleType(String vehicleType) {
        SpStore.getInstance("topic").put("veh", vehicleType);
    }
}
