/*
 * Keeps one private SharedPreferences file per name behind cached SpStore objects that offer typed
 * put and get calls. getInstance(name) looks the store up in a static map under the class lock. It
 * builds a new store when none is cached, or when the cached one holds a different
 * SharedPreferences object than the current application now returns for that name. That way a
 * store is never left writing through an earlier application's preferences. Every put ends with
 * apply, so this object sees the value at once while the disk write happens later.
 */
package lib.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file per name. A missing int or long reads as 0 and a missing String
 * as "".
 */
public class SpStore {

    /**
     * Keyed by file name; read and written only inside the synchronized getInstance(String).
     */
    private static final Map<String, SpStore> stores = new HashMap<>();

    private final SharedPreferences sp;

    private SpStore(String name) {
        sp = AppContextHolder.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default file "spUtils", the one utilcode's SPUtils.getInstance() uses, so code on either
     * sees the same values (collectIds, for one).
     */
    public static SpStore getInstance() {
        return getInstance("spUtils");
    }

    public static synchronized SpStore getInstance(String name) {
        SpStore store = stores.get(name);
        // The identity check replaces a store cached while AppContextHolder returned another
        // application object; a name that matches alone is not enough.
        if (store == null || store.sp != AppContextHolder.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)) {
            store = new SpStore(name);
            stores.put(name, store);
        }
        return store;
    }

    public void put(String key, String value) {
        // Each put opens and applies its own editor, so several puts in a row are separate writes,
        // not one batch.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getIntValue(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
