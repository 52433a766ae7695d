/*
 * Reports memory figures for the running app and the device as display strings. The constructor
 * resolves the ActivityManager once from the given Context. Every method that uses it returns
 * "Unavailable", or "" for the log report, when that manager is null. The /proc/meminfo total
 * needs no Context at all. Process figures come from matching running process names against the
 * package name, then querying Debug.MemoryInfo for the matched pid.
 */
package com.dralara.util.getmemory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class GetMemory {

    /**
     * Returns the total private dirty memory of this app's process, in MB,
     * or "Unavailable" if it cannot be determined.
     */
    public String getCurrentProcessMemory() {
        // This stays the result when no running process name equals the package name or no memory
        // info comes back.
        String result = "Unavailable";
        if (appActivityManager == null) {
            return result;
        }
        String currentPackageName = appContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcessList = appActivityManager
                .getRunningAppProcesses();
        if (appProcessList != null && !appProcessList.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
                // The match is exact equality, so only the main process counts and a secondary
                // process such as "<package>:remote" is ignored. The first match returns at once.
                if (appProcessInfo.processName.equals(currentPackageName)) {
                    int[] memoryPids = { appProcessInfo.pid };
                    Debug.MemoryInfo[] memoryInfoArray = appActivityManager
                            .getProcessMemoryInfo(memoryPids);
                    if (memoryInfoArray != null && memoryInfoArray.length > 0) {
                        if (memoryInfoArray[0] != null) {
                            // getTotalPrivateDirty is in kB, so dividing by 1024 gives MB; for
                            // example, 51200 kB becomes "50.00MB".
                            float memory = memoryInfoArray[0]
                                    .getTotalPrivateDirty() / 1024.0F;
                            return String.format("%.2f", memory) + "MB";
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the total physical memory read from /proc/meminfo, in GB,
     * or "Unavailable" if it cannot be read.
     */
    public String getTotalMemory() {
        String result = "Unavailable";
        float totalMemory = 0.0F;
        BufferedReader memoryFileReader;
        try {
            memoryFileReader = new BufferedReader(new FileReader(FILENAME_PROC_MEMINFO), 8192);
            // read the first line of the /proc/meminfo
            String totalMemoryLine = memoryFileReader.readLine();
            if (totalMemoryLine != null && !totalMemoryLine.isEmpty()) {
                // The first line of /proc/meminfo has the form "MemTotal:  3882048 kB", so
                // splitting on runs of whitespace puts the kB count at index 1.
                String[] memoryArray = totalMemoryLine.split("\\s+");
                if (memoryArray != null && memoryArray.length > 0) {
                    // 1.048576E06 is 1024 × 1024, which converts kB to GB. For example, 3882048 /
                    // 1048576 ≈ 3.70 gives "3.70GB".
                    totalMemory = Integer.parseInt(memoryArray[1]) / 1.048576E06F;
                }
                memoryFileReader.close();
                result = String.format("%.2f", totalMemory) + "GB";
            }
            // A missing or empty first line falls through with "Unavailable" still set.
            return result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is reached only when opening or reading the file threw. FileNotFoundException has
        // to be caught before its superclass IOException.
        return "Unavailable";
    }

    /**
     * Returns the available system memory as a formatted size,
     * or "Unavailable" if it cannot be determined.
     */
    public String getAvailMemory() {
        if (appContext == null || appActivityManager == null) {
            return "Unavailable";
        }

        // getMemoryInfo fills the passed object in place, and availMem is in bytes. formatFileSize
        // picks the unit and formats it for the Context's locale.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        appActivityManager.getMemoryInfo(mi);
        return Formatter.formatFileSize(appContext, mi.availMem);
    }

    /**
     * Returns the total system memory as a formatted size,
     * or "Unavailable" if it cannot be determined.
     */
    public String getTotalMemory2() {
        if (appContext == null || appActivityManager == null) {
            return "Unavailable";
        }

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        appActivityManager.getMemoryInfo(mi);
        // This runs the same query as getAvailMemory but reads totalMem. Unlike getTotalMemory, it
        // needs a Context and lets formatFileSize choose the unit instead of fixing it to GB.
        return Formatter.formatFileSize(appContext, mi.totalMem);
    }

    /**
     * Always returns an empty string.
     */
    public String getTotalPss() {
        return "";
    }

    /**
     * Returns the total PSS of the app's processes if isPSS is set, otherwise
     * a detailed memory report that is also written to the log.
     */
    public String getMemoryInfoLog(boolean isPSS) {
        if (appActivityManager == null) {
            return "";
        }
        String message = "";
        List<ActivityManager.RunningAppProcessInfo> appProcessList = appActivityManager
                .getRunningAppProcesses();
        // While scanning, the name and pid of every running process are printed to standard
        // output, whether they match or not.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
            System.out.println(appProcessInfo.processName
                    + String.format(",pid = %d", appProcessInfo.pid));
            String packageName = appContext.getPackageName();
            // This is a substring match, unlike getCurrentProcessMemory, so processes like
            // "<package>:remote" also match. Because message is overwritten on each match, the
            // last matching process is the one returned.
            if (appProcessInfo.processName.indexOf(packageName) != -1) {
                int[] memoryPids = { appProcessInfo.pid };
                Debug.MemoryInfo[] memoryInfoArray = appActivityManager
                        .getProcessMemoryInfo(memoryPids);

                if (isPSS) {
                    // getTotalPss is in kB. The continue skips building and logging the detailed
                    // report.
                    message = String.valueOf(memoryInfoArray[0].getTotalPss());
                    continue;
                }

                StringBuffer sb = new StringBuffer();
                sb.append(" proccess Name:" + appProcessInfo.processName)
                        .append("\n pid:" + appProcessInfo.pid)
                        .append("\n dalvikPrivateDirty:"
                                + memoryInfoArray[0].dalvikPrivateDirty)
                        .append("\n dalvikPss:"
                                + memoryInfoArray[0].dalvikPss)
                        .append("\n dalvikSharedDirty:"
                                + memoryInfoArray[0].dalvikSharedDirty)
                        .append("\n nativePrivateDirty:"
                                + memoryInfoArray[0].nativePrivateDirty)
                        .append("\n nativePss:"
                                + memoryInfoArray[0].nativePss)
                        .append("\n nativeSharedDirty:"
                                + memoryInfoArray[0].nativeSharedDirty)
                        .append("\n otherPrivateDirty:"
                                + memoryInfoArray[0].otherPrivateDirty)
                        .append("\n otherPss:" + memoryInfoArray[0].otherPss)
                        .append("\n otherSharedDirty:"
                                + memoryInfoArray[0].otherSharedDirty)
                        .append("\n TotalPrivateDirty:"
                                + memoryInfoArray[0].getTotalPrivateDirty())
                        .append("\n TotalPss:"
                                + memoryInfoArray[0].getTotalPss())
                        .append("\n TotalSharedDirty:"
                                + memoryInfoArray[0].getTotalSharedDirty());
                // Only the detailed branch writes to the log, at verbose level.
                Log.v("GetMemory:", sb.toString());
                message = sb.toString();
            }

        }
        // This is empty when no process name contains the package name.
        return message;
    }

    // Constructor
    public GetMemory(Context context, Activity activity) {
        this.appContext = context;
        this.appActivity = activity;
        if (context != null) {
            // Without a Context the manager stays null, which makes every ActivityManager-based
            // method return early.
            this.appActivityManager = (ActivityManager) this.appContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
        }
    }

    private ActivityManager appActivityManager = null;
    private Context appContext = null;
    private Activity appActivity = null;

    private static final String FILENAME_PROC_MEMINFO = "/proc/meminfo";
}
