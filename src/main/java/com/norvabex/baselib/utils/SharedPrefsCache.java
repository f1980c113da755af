/*
 * Stores ints, longs, strings, booleans and serializable objects in one private SharedPreferences
 * file named by PREF_NAME. Getters read with a caller-given default. Setters commit with apply(),
 * which updates the in-memory values at once and writes to disk in the background. Objects go
 * through Java serialization and are kept as an uppercase hex string: bytesToHex is used on the
 * way in and hexToBytes on the way out. For that reason, a key written with putObject must be read
 * back with getObject.
 */
package com.norvabex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharedPrefsCache {
    /**
     * Every method opens this same file in MODE_PRIVATE, so all keys share one namespace. Writing
     * an int and then an object under the same key replaces the first value.
     */
    public static final String PREF_NAME = "NBYDJGCache";

    /* ================================= Int Getter & Setter =================================*/

    public static int getInt(final Context context, final String key, final int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(final Context context, final String key, final int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).apply();
    }

    /* ================================= Long Getter & Setter =================================*/

    public static long getLong(final Context context, final String key, final long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    public static void putLong(final Context context, final String key, final long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).apply();
    }

    /* ================================= String Getter & Setter =================================*/

    public static String getString(final Context context, final String key, final String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static void putString(final Context context, final String key, final String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    /* ================================= Boolean Getter & Setter =================================*/

    public static boolean getBoolean(final Context context, final String key,
                                      final boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(final Context context, final String key,
                                   final boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    /*存储对象，将对象转为16进制字符存入缓存*/
    public static void putObject(final Context context, final String key, final Object value) {
        // The value must be serializable. Otherwise writeObject throws an IOException, the trace
        // is printed and nothing is stored under the key.
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            //将Java对象序列化成的字节数组转换为16进制的字符串，再存入SharedPreferences
            editor.putString(key, bytesToHex(bos.toByteArray()));
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /*删除 */
    public static void remove(final Context context, final String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().remove(key).apply();
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes
     * @return String
     */
    public static String bytesToHex(byte[] bytes) {
        // null maps to null and an empty array to an empty string. Otherwise each byte becomes
        // exactly two uppercase digits: for example, 10 gives "0A" and -1 gives "FF".
        if (bytes == null) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        } else {
            StringBuffer buf = new StringBuffer(bytes.length);

            for (int i = 0; i < bytes.length; ++i) {
                // Masking with 255 first turns a negative byte into 0..255. Without it, -1 would
                // print as ffffffff.
                String hex = Integer.toHexString(bytes[i] & 255);
                if (hex.length() < 2) {
                    // Single-digit values get a leading zero so every byte takes two characters,
                    // which the pairwise parsing in hexToBytes depends on.
                    buf.append(0);
                }

                buf.append(hex.toUpperCase());
            }

            return buf.toString();
        }
    }



    /**
     * Returns null for a missing key or an empty stored string, and also when one of the caught
     * exceptions is thrown. The caller casts the result to the type that was stored.
     */
    public static Object getObject(final Context context, final String key) {
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            /*判断 cache 中是否有指定key*/
            if (pref.contains(key)) {
                String objectStr = pref.getString(key, "");
                if (TextUtils.isEmpty(objectStr)) {
                    return null;
                }
                //将16进制的字符串转为字节数组，再根据字节数组反序列化成对象返回
                byte[] buffer = hexToBytes(objectStr);
                ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
                ObjectInputStream ois = new ObjectInputStream(bis);
                // The stored object's class must still be loadable; otherwise
                // ClassNotFoundException is caught below and null is returned.
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param str
     * @return byte[]
     */
    public static byte[] hexToBytes(String str) {

        // Upper-casing first lets lowercase hex through. Trimming drops surrounding whitespace
        // before the length check.
        str = str.toUpperCase().trim();
        int size = str.length();

        // Odd length, like any non-hex character below, gives null rather than a partial array.
        if (size % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i++) {
            int cb = str.charAt(i);
            // 0~9
            if (cb >= 48 && cb <= 57) {

                cb = (cb - 48) * 16;
                // A~F
            } else if (cb >= 65 && cb <= 70) {
                cb = (cb - 65 + 10) * 16;
            } else {
                return null;
            }

            // The pre-increment consumes the second digit of the pair, and the loop's own i++ then
            // moves to the next pair. After this line i is odd, so i / 2 is the index of the pair.
            int ce = str.charAt(++i);
            // 0~9
            if (ce >= 48 && ce <= 57) {
                ce = ce - 48;
            } else if (ce >= 65 && ce <= 70) {
                ce = ce - 65 + 10;
            } else {
                return null;
            }
            // Example: for "0A", cb is 0 * 16 = 0 and ce is 10, giving 10. "FF" gives 240 + 15 =
            // 255, which the cast stores as -1.
            bytes[i / 2] = (byte) (cb + ce);
        }
        return bytes;
    }

}
