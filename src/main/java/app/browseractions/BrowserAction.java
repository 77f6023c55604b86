/*
 * Immutable description of one custom browser-actions menu item: a title, the PendingIntent fired
 * when it is chosen, and an optional icon resource. The menu adapter and the click handler read it
 * through its getters.
 */
package app.browseractions;

import android.app.PendingIntent;

import annotations.DrawableId;
import annotations.NonNullArg;

/**
 * Describes a custom item on the browser actions UI.
 */
public class BrowserAction {
    @DrawableId
    public final int iconRes;
    public final String title;
    public final PendingIntent intent;

    public BrowserAction(@NonNullArg String title, @NonNullArg PendingIntent action,
            @DrawableId int iconResId) {
        this.title = title;
        this.intent = action;
        this.iconRes = iconResId;
    }

    /**
     * Passes 0 as the icon, which the adapter treats as no icon and uses to clear the row's image.
     */
    public BrowserAction(@NonNullArg String title, @NonNullArg PendingIntent action) {
        this(title, action, 0);
    }

    /**
     * Gets the {@link PendingIntent} representing the action
     */
    public PendingIntent getAction() {
        return intent;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
