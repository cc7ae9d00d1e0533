/*
 * Debug logging that takes its tag from the caller's class name, cut at "$", and prefixes each
 * message with "(File.java:line)" of the caller. Nothing is logged when debug is false.
 */
package com.norrorex.zsdt.comm.util;

import android.util.Log;

public class LogUtils {
    public static boolean debug = true;

    private static String getCallerTag() {
        // Index 4 is logDebug's caller only on the path caller → logDebug → getCallerTag; any
        // wrapper in between shifts it.
        StackTraceElement s = Thread.currentThread().getStackTrace()[4];
        String cls = s.getClassName();
        String tag = cls.substring(cls.lastIndexOf(".") + 1);
        int end = tag.indexOf("$");
        if (end != -1) {
            return tag.substring(0, end);
        }
        return tag;
    }

    public static void logDebug(String msg) {
        logWithTag(getCallerTag(), msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (debug) {
            Log.d(tag, buildLogMessage(msg));
        }
    }

    private static String buildLogMessage(String msg) {
        // One frame deeper than getCallerTag's index, because the path here is logDebug →
        // logWithTag → buildLogMessage.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[5];
        String cls = caller.getClassName();
        String className = cls.substring(cls.lastIndexOf('.') + 1) + ".java";
        int line = caller.getLineNumber();
        // An unknown line number, which is negative, is shown as 0.
        line = line < 0 ? 0 : line;

        return "(" + className + ":" + line + ") " + msg;
    }
}
