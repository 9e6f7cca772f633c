/*
 * Exercises the library's key-value settings store, its pixel/dp conversion and its zip
 * extraction, each after Alib.init has been given the test application. Stored values are read
 * back after a second init to show they outlive it, and extraction is checked for both its
 * returned flag and the file it writes.
 */
package com.pelmebex.alib.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.pelmebex.alib.Alib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SpSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, since each one relies on the library being initialised with the
     * application first.
     */
    @Before
    public void init() {
        Alib.init(app);
    }

    @Test
    public void keepsAValueAndAnObjectAcrossReads() {
        // LinkedHashSet keeps insertion order, so the set read back can be compared as an ordered
        // list.
        LinkedHashSet<String> history = new LinkedHashSet<>(List.of("甄嬛", "庆余年"));
        SpSettings.put("count", 3);
        SpSettings.putObject("search_history", history);
        // An absent key yields null rather than an empty set.
        assertNull(SpSettings.getObject("missing", new TypeToken<LinkedHashSet<String>>() {}.getType()));

        // Initialising again before reading shows the values are still there after a re-init.
        Alib.init(app);
        assertEquals(3, SpSettings.getInt("count", 0));
        LinkedHashSet<String> back = SpSettings.getObject("search_history", new TypeToken<LinkedHashSet<String>>() {}.getType());
        assertEquals(List.of("甄嬛", "庆余年"), List.copyOf(back));
        // reverse flips the stored boolean and returns the new value: with nothing stored and
        // default false it stores and returns true, and the next call returns false.
        assertTrue(SpSettings.reverse("flag", false));
        assertFalse(SpSettings.reverse("flag", false));
    }

    /**
     * xhdpi means a density of 2, so 40 px is 20 dp and 20 dp is 40 px; the 1.5 font scale must
     * not change either result.
     */
    @Test
    @Config(fontScale = 1.5f, qualifiers = "xhdpi")
    public void pxToDpFollowsTheScreenNotTheFontSize() {
        assertEquals(20, Res.px2dp(40));
        assertEquals(40, Res.dp2px(20));
    }

    @Test
    public void unzipReportsSuccessOnlyWhenEveryEntryIsWritten() throws Exception {
        File zip = new File(app.getCacheDir(), "a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry's name includes a folder, so extraction has to create d before it writes
            // a.txt.
            out.putNextEntry(new ZipEntry("d/a.txt"));
            out.write("内容".getBytes("UTF-8"));
        }
        File dir = new File(app.getCacheDir(), "out");
        assertTrue(Alib.unZipFile(zip.getPath(), dir.getPath()));
        assertEquals("内容", new String(Files.readAllBytes(new File(dir, "d/a.txt").toPath()), "UTF-8"));

        // A zip that does not exist gives false.
        assertFalse(Alib.unZipFile(new File(app.getCacheDir(), "none.zip").getPath(), dir.getPath()));
        File blocked = new File(app.getCacheDir(), "blocked");
        assertTrue(blocked.createNewFile());            // a file where the entry's folder should go
        // The entry needs a folder d under blocked, which cannot be made while blocked is a plain
        // file, so the call reports false.
        assertFalse(Alib.unZipFile(zip.getPath(), blocked.getPath()));
    }
}
