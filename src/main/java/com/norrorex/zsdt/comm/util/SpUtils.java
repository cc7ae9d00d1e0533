/*
 * Typed access to SharedPreferences. get reads a Boolean, Integer, Long, Float, String or String
 * Set based on the class passed in. put picks the write method from the value's runtime type and
 * commits. Both use the private file "share_file" unless one is named. The result is an unchecked
 * cast, so clazz, the default and the stored type must agree.
 */
package com.norrorex.zsdt.comm.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SpUtils {
    public static String defaultSpFile = "share_file";

    public static <T> T get(Context context, String key, final Class<?> clazz, final T def) {
        return get(context, defaultSpFile, key, clazz, def);
    }

    public static <T> T get(Context context, String spFile, String key,
                            final Class<?> clazz, final T def) {

        Object result = null;
        SharedPreferences sp;
        sp = context.getSharedPreferences(spFile, Context.MODE_PRIVATE);

        // The read happens only when clazz is exactly the default's class; Integer.class with a
        // Long default returns null, and a null def throws NullPointerException here.
        if (clazz == def.getClass()) {
            if (clazz == Boolean.class) {
                result = sp.getBoolean(key, (Boolean)def);
            } else if (clazz == Integer.class) {
                // If the key holds another type, SharedPreferences throws ClassCastException.
                result = sp.getInt(key, (Integer)def);
            } else if (clazz == Long.class) {
                result = sp.getLong(key, (Long)def);
            } else if (clazz == Float.class) {
                result = sp.getFloat(key, (Float)def);
            } else if (clazz == String.class) {
                result = sp.getString(key, (String)def);
            } else {
                // getInterfaces lists only the interfaces the class itself declares, so a Set type
                // inheriting Set only through its superclass yields null.
                Class<?>[] interfaces = clazz.getInterfaces();
                if (hasInterface(interfaces, Set.class)) {
                    @SuppressWarnings("unchecked")
                    Set<String> ret = sp.getStringSet(key, (Set<String>)def);
                    result =  ret;
                }
            }
        }

        // 强转由调用者确保，"(T)result"不会抛出运行时异常
        return (T)result;
    }



    public static <T> void put(Context context, String key, T value) {
        put(context, defaultSpFile, key, value);
    }

    public static <T> void put(Context context, String spFile, String key, T value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spFile, Context.MODE_PRIVATE).edit();

        // Values are matched against the types in this order.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer)value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long)value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float)value);
        } else if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Set<?>
                && (((Set<?>)value).isEmpty() || ((Set<?>)value).iterator().next()  instanceof String)) {
            // A Set is written if it is empty or its first element is a String; other elements are
            // not checked.
            @SuppressWarnings("unchecked")
            Set<String> ret = (Set<String>)value;
            editor.putStringSet(key, ret);
        } else {
            // Null and unsupported types write nothing, though the empty edit is still committed.
            editor.commit();
            return;
        }

        // commit writes synchronously, blocking the calling thread until the file is saved.
        editor.commit();
    }

    /**
     * Compares Class objects by identity against each listed interface.
     */
    private static boolean hasInterface(Class<?>[] interfaces, Class<?> item) {
        for (Class<?> i : interfaces) {
            if (item == i) {
                return true;
            }
        }

        return false;
    }
}
