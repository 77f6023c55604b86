/*
 * Wraps the platform drag-and-drop permission object. The object is stored as a plain Object and
 * is only cast or used behind an SDK 24 check, so older devices get null from
 * requestDragPermissions and a no-op from release2.
 */
package app.drag;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

public final class DragPermissions {
    public Object permissions;

    public DragPermissions(Object dragAndDropPermissions) {
        this.permissions = dragAndDropPermissions;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @Nullable
    public static DragPermissions requestDragPermissions(Activity activity, DragEvent dragEvent) {
        // Returns null below SDK 24, and also when the framework grants no permissions for this
        // event.
        if (Build.VERSION.SDK_INT >= 24) {
            DragAndDropPermissions requestDragAndDropPermissions = activity.requestDragAndDropPermissions(dragEvent);
            if (requestDragAndDropPermissions != null) {
                return new DragPermissions(requestDragAndDropPermissions);
            }
        }
        return null;
    }

    public void release2() {
        if (Build.VERSION.SDK_INT >= 24) {
            ((DragAndDropPermissions) this.permissions).release();
        }
    }
}
