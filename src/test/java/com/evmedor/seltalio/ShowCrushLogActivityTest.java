/*
 * Marks the application debuggable, writes a crash.log into the app's files directory and stores
 * 101 as the last model. It then opens ShowCrushLogActivity through Driver and checks the texts on
 * screen, that the file is gone and that the stored model is now 999.
 */
package com.evmedor.seltalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config3.AppSettings;
import start.Driver;

/** A debug build shows the crash log left by CrashHandler once, in a dialog, then forgets it. */
@RunWith(RobolectricTestRunner.class)
public class ShowCrushLogActivityTest {

    @Test
    public void crashLogIsShownOnceAndTheModelForgotten() throws Exception {
        // The flag is set on the application's own ApplicationInfo before the screen opens, since
        // the log is shown only in a debuggable build.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
        try (FileWriter w = new FileWriter(log)) {
            w.write("java.lang.IllegalStateException: boom\n\tat App.onCreate\n");
        }
        // The model starts at a value other than 999, so the final check shows the screen rewrote
        // it.
        AppSettings.setG2LastConnectModel(101);

        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), ShowCrushLogActivity.class));
        List<String> texts = driver.texts();
        // Only the first line of the log is checked; the stack line is not.
        assertTrue(texts.toString(), texts.contains("java.lang.IllegalStateException: boom"));
        assertTrue(texts.toString(), texts.contains("Exit"));
        assertFalse(log.exists());
        assertEquals(999, AppSettings.getG2LastConnectModel());
    }
}
