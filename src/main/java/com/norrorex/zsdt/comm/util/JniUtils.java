/*
 * Loads the native library "future-lib" when the class initializes, so the two native methods can
 * bind.
 */
package com.norrorex.zsdt.comm.util;

public class JniUtils {

    static {
        System.loadLibrary("future-lib");
    }

    public native String getFuture(Object activity);

    public native String getParamsFuture(Object activity);
}
