package start;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: EventBus's main-thread poster is one for the whole run, and a test that ends
 * with posts queued leaves it marked busy while Robolectric drops its looper message, so no later
 * test would get a main-thread event. The poster is set idle and its leftover posts dropped.
 */
public class MainPosterReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            Object bus = instance.get(null);
            Object poster = bus == null ? null : get(bus, "mainThreadPoster");
            if (poster == null) {
                return;
            }
            synchronized (poster) {
                set(poster, "handlerActive", false);
                Object queue = get(poster, "queue");
                set(queue, "head", null);
                set(queue, "tail", null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object get(Object owner, String name) throws ReflectiveOperationException {
        return field(owner, name).get(owner);
    }

    static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        field(owner, name).set(owner, value);
    }
}
