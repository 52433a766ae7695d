/*
 * Pins down two static helpers of GetDeviceInfo: GetTemp, which scales a raw thermal reading by
 * zone type, and Getlinetype, which returns a file's first line.
 */
package com.example.administrator.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GetDeviceInfoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void temperatureIsScaledByZoneType() {
        // 47500 / 1000 = 47.5 for cpu-thermal; for tsens_tz_sensor3, 455 / 10 = 45.5 while 85
        // stays 85; an unlisted type such as battery gives 0.
        assertEquals(47.5f, GetDeviceInfo.GetTemp("47500", "cpu-thermal"), 0f);
        assertEquals(85f, GetDeviceInfo.GetTemp("85", "tsens_tz_sensor3"), 0f);
        assertEquals(45.5f, GetDeviceInfo.GetTemp("455", "tsens_tz_sensor3"), 0f);
        assertEquals(0f, GetDeviceInfo.GetTemp("455", "battery"), 0f);
    }

    @Test
    public void firstLineOfAZoneFileOrNullWhenMissing() throws Exception {
        File type = folder.newFile("type");
        Files.write(type.toPath(), "cpu-thermal\n41000\n".getBytes());
        assertEquals("cpu-thermal", GetDeviceInfo.Getlinetype(type.getPath()));
        // A missing file gives null rather than throwing.
        assertNull(GetDeviceInfo.Getlinetype(new File(folder.getRoot(), "none").getPath()));
    }
}
