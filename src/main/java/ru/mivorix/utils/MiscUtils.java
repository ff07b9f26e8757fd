/*
 * Small app helpers: building an archive path, checking external storage and Wi-Fi state, and
 * converting a sum into lots.
 */
package ru.mivorix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class MiscUtils {
 
    public static String getArchivePath(String table, String board, String code, String interval) {
        // Joins the four parts with '/', e.g. "a", "b", "c", "d" gives "a/b/c/d"; a null part
        // appears as "null".
        return table+"/"+board+"/"+code + "/" + interval;
    }

    public static boolean hasSDCard()
    {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

    }

    public static boolean isWifi(Context ctx){

        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo =  connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network, background data is allowed, it is Wi-Fi and
        // it is connected.
        if (activeNetInfo != null
                && connectivityManager.getBackgroundDataSetting()
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
            return activeNetInfo.isConnected();
        }
        return false;
    }

    public static double getLots(double sum, int lotSize) {
        // Plain double division, so a lotSize of 0 gives Infinity or NaN instead of throwing.
        return  (double)sum / lotSize;
    }
}
