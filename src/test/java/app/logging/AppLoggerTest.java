package app.logging;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The file log App starts: every line written goes to the session's .txt file, the first one too. */
@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    private static String logged(File dir) throws Exception {
        StringBuilder all = new StringBuilder();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".txt"));
        for (File f : files == null ? new File[0] : files) {
            all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return all.toString();
    }

    @Test
    public void linesReachTheSessionFileInOrder() throws Exception {
        AppLogger.write("link", "first line %d", 1);
        AppLogger.log("second line");
        File dir = LogStorage.getLogDir(RuntimeEnvironment.getApplication());
        String text = "";
        for (int i = 0; i < 60 && !text.contains("second line"); i++) {
            Thread.sleep(50);
            text = logged(dir);
        }
        assertTrue(text, text.contains("first line 1"));
        assertTrue(text, text.indexOf("first line 1") < text.indexOf("second line"));
    }
}
