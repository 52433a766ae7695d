/*
 * Exercises SaveDoc on Robolectric's external storage. Texts saved under one name must read back
 * through Decrypt in order, each followed by a newline, while the bytes on disk must differ from
 * that text. An empty name must write nothing and decode to an empty string.
 */
package com.example.administrator.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveDocTest {
    @Test
    public void savedTextsComeBackInOrderAndAreEncodedOnDisk() throws Exception {
        SaveDoc.CreateFile("level=3", "save.json");
        SaveDoc.CreateFile("gold=120", "save.json");
        assertEquals("level=3\ngold=120\n", SaveDoc.Decrypt("save.json"));
        File saved = new File(Environment.getExternalStorageDirectory(), ".Tenmoveald/save.json");
        assertNotEquals("level=3\ngold=120\n", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void emptyNameWritesNothing() throws Exception {
        SaveDoc.CreateFile("level=3", "");
        // Not even the folder may be created for an empty name.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".Tenmoveald").exists());
        assertEquals("", SaveDoc.Decrypt(""));
    }
}
