package com.android.staytusguestapp.mpEventBus;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

class ProcessHelper {

    /**
     * Return the process name on which the current instance is running.
     *
     * @param context context
     * @return Process name
     */
    static String getCurrentProcess(Context context) {
        // Finds this process by matching its own pid. Returns null when the pid is not among the
        // running processes.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * Verify that the current intent's receiver is running on the current process.
     *
     * @param currentProcess Current process
     * @param intent         Intent to check for
     * @param context        context
     * @return is the broadcast receiver running in same process
     */
    static boolean hasBroadcastReceiver(String currentProcess, Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Returns true as soon as any receiver that resolves the intent declares the given process
        // name. A null currentProcess never matches, so the result is false.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        int receiversCount = receivers.size();
        for (int i = 0; i < receiversCount; i++) {
            ResolveInfo receiver = receivers.get(i);
            if (receiver.activityInfo.processName.equals(currentProcess)) {
                return true;
            }
        }
        return false;
    }
}
