package com.example.administrator.hlq.utils;

import android.app.Activity;
import android.os.Process;

/**
 * Leaves the app: closes the task's activities and ends the process.
 */
public class AppUtils {

    public static void killProcess(Activity activity) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
