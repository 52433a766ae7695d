/*
 * Checks the strings GetMemory builds from the app's ActivityManager under Robolectric, with fixed
 * inputs so each expected value can be worked out by hand. The nested shadow answers
 * getProcessMemoryInfo with one preset Debug.MemoryInfo, and the first test sets device memory on
 * the shadowed ActivityManager. Only the total-memory figure comes from the host's own
 * /proc/meminfo.
 */
package com.dralara.util.getmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.format.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.BufferedReader;
import java.io.FileReader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GetMemoryTest.ProcessMemory.class)
public class GetMemoryTest {
    /** Robolectric gives no per-process memory; this plays Android's answer for the app's process. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Private dirty sums to 20480 + 30720 = 51200 kB, expected as TotalPrivateDirty:51200
            // and, divided by 1024, as 50.00MB.
            info.dalvikPrivateDirty = 20480;
            info.nativePrivateDirty = 30720;
            // PSS sums to 100 + 200 + 300 = 600, expected from getMemoryInfoLog(true) and as
            // TotalPss:600.
            info.dalvikPss = 100;
            info.nativePss = 200;
            info.otherPss = 300;
            return new Debug.MemoryInfo[]{info};
        }
    }

    @Test
    public void figuresForTheRunningAppAndDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo device = new ActivityManager.MemoryInfo();
        device.availMem = 512L * 1000 * 1000;
        device.totalMem = 4L * 1000 * 1000 * 1000;
        // The shadow returns this MemoryInfo from getMemoryInfo, so available and total device
        // memory are 512,000,000 and 4,000,000,000 bytes.
        shadowOf(manager).setMemoryInfo(device);
        GetMemory memory = new GetMemory(app, null);

        assertEquals("50.00MB", memory.getCurrentProcessMemory());
        try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
            // The host's /proc/meminfo starts with total memory in kB; stripping non-digits leaves
            // that number, and dividing by 1048576 gives GB, e.g. 16777216 kB gives 16.00GB. The
            // test needs that file on the machine running it.
            long kB = Long.parseLong(meminfo.readLine().replaceAll("\\D", ""));
            assertEquals(String.format("%.2fGB", kB / 1048576f), memory.getTotalMemory());
        }
        // Expected text comes from Formatter itself, so rounding and unit base follow the platform
        // rather than a hard-coded string.
        assertEquals(Formatter.formatFileSize(app, device.availMem), memory.getAvailMemory());
        assertEquals(Formatter.formatFileSize(app, device.totalMem), memory.getTotalMemory2());
        assertEquals("600", memory.getMemoryInfoLog(true));
        String report = memory.getMemoryInfoLog(false);
        assertTrue(report, report.startsWith(" proccess Name:com.dralara.dnf.test\n"));
        assertTrue(report, report.contains("\n TotalPrivateDirty:51200\n TotalPss:600\n"));
    }

    @Test
    public void withoutAContextEveryFigureIsUnavailable() {
        GetMemory memory = new GetMemory(null, null);
        assertEquals("Unavailable", memory.getCurrentProcessMemory());
        assertEquals("Unavailable", memory.getAvailMemory());
        assertEquals("Unavailable", memory.getTotalMemory2());
        assertEquals("", memory.getMemoryInfoLog(true));
        assertEquals("", memory.getMemoryInfoLog(false));
    }
}
