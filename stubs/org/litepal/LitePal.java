// Stand-in for LitePal (org.litepal.guolindev:core), which can't be had here: no Maven coordinates
// serve it. Keeps each model class in its own table of an Android SQLite database: one column per
// non-static field of type int/long/boolean/float/double/String not marked @Column(ignore = true),
// plus an "id" key. Rows are mapped back to objects by reflection.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePal {
    private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(int.class, long.class, boolean.class,
            float.class, double.class, String.class);
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), conditions.length == 0 ? null : conditions[0], args(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                model.save();
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** The fields stored as columns, from the model class up to LitePalSupport. */
    public static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Column column = f.getAnnotation(Column.class);
                    if (!Modifier.isStatic(f.getModifiers()) && COLUMN_TYPES.contains(f.getType())
                            && (column == null || !column.ignore())) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            FIELDS.put(modelClass, list);
        }
        return list;
    }

    /** The table of the model class, created (with its indexes) on first use. */
    public static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        if (!FIELDS.containsKey(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + name + " (id integer primary key autoincrement");
            for (Field f : fields(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " text" : t == float.class || t == double.class ? " real" : " integer");
            }
            getDatabase().execSQL(sql.append(")").toString());
            for (Field f : fields(modelClass)) {
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.index()) {
                    getDatabase().execSQL("create index if not exists " + name + "_" + f.getName() + " on " + name + " (" + f.getName() + ")");
                }
            }
        }
        return name;
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String limit) {
        String[] selected = null;
        if (columns != null) {
            selected = Arrays.copyOf(columns, columns.length + 1);
            selected[columns.length] = "id";
        }
        Cursor cursor = getDatabase().query(table(modelClass), selected, conditions == null ? null : conditions[0],
                args(conditions), null, null, "id", limit);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T row = newInstance(modelClass);
                if (row instanceof LitePalSupport) {
                    ((LitePalSupport) row).assignBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
                }
                for (Field f : fields(modelClass)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    f.set(row, t == String.class ? cursor.getString(i) : t == int.class ? (Object) cursor.getInt(i)
                            : t == long.class ? (Object) cursor.getLong(i) : t == boolean.class ? (Object) (cursor.getInt(i) != 0)
                            : t == float.class ? (Object) cursor.getFloat(i) : (Object) cursor.getDouble(i));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Builds a row object through its constructor with the fewest parameters, given default values. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            values[i] = Array.get(Array.newInstance(params[i], 1), 0);
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(values));
    }
}
