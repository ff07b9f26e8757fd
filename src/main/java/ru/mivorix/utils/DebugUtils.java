/*
 * Debug hooks gated by the compile-time constant DEBUG_MODE; since it is false, sendEmail and
 * writeLog return at once without touching their arguments.
 */
package ru.mivorix.utils;

import android.content.Context;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class DebugUtils {
    public static final boolean DEBUG_MODE = false;

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public static void sendEmail(Context ctx) throws IOException {
        if (!DEBUG_MODE)
            return;

    }

    public static void writeLog(Context ctx, String txt) {
        if (!DEBUG_MODE)
            return;

    }
}
