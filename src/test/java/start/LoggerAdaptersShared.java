package start;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.orhanobut.logger.Logger;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: Logger's printer is one for the whole run, and each test's App adds its log
 * adapter to the printer's plain list while threads left by earlier tests' Apps log through it.
 * Such a thread then dies of a ConcurrentModificationException, and the crash reporter that App
 * starts ends the test JVM. The list is made one that may be read while it grows.
 */
public class LoggerAdaptersShared implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field printerField = Logger.class.getDeclaredField("printer");
            printerField.setAccessible(true);
            Object printer = printerField.get(null);
            List<?> adapters = (List<?>) MainPosterReset.get(printer, "logAdapters");
            if (!(adapters instanceof CopyOnWriteArrayList)) {
                MainPosterReset.set(printer, "logAdapters", new CopyOnWriteArrayList<>(adapters));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
