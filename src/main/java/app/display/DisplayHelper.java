/*
 * Gives cached access to the system DisplayManager: one helper per Context key, each holding the
 * application context, with lookups for one display by id, all displays, or the displays in a
 * category such as presentation.
 */
package app.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.WeakHashMap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DisplayHelper {

    public static final String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";

    /**
     * Keys are weak, so an entry goes away once its Context is collected; because the value holds
     * only the application context, an Activity key is not kept alive by its own entry.
     */
    public static final WeakHashMap<Context, DisplayHelper> INSTANCES = new WeakHashMap<>();

    @NonNull
    public static DisplayHelper getInstance(@NonNull Context context) {
        // Locking the shared map keeps two threads from each creating a helper for the same key.
        synchronized (INSTANCES) {
            DisplayHelper helper = INSTANCES.get(context);
            if (helper == null) {
                helper = new DisplayHelper(context.getApplicationContext());
                INSTANCES.put(context, helper);
            }
            return helper;
        }
    }

    public final Context context;

    public DisplayHelper(Context context) {
        this.context = context;
    }

    @Nullable
    public Display getDisplay2(int displayId) {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return manager.getDisplay(displayId);
    }

    @NonNull
    public Display[] getDisplays2() {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return manager.getDisplays();
    }

    @NonNull
    public Display[] getDisplaysByCategory(@Nullable String category) {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return manager.getDisplays(category);
    }

}
