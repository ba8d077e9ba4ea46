// Stand-in for SafeDK's Logger, which is not available here: it logs the line.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
