/*
 * Finds a view by id beneath the direct children of a root view.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;

public class ViewFinder {
    /**
     * The root itself is never matched; children are searched in order and the first hit is
     * returned, or null when root is not a ViewGroup or nothing matches. The cast to T is
     * unchecked.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View root, @IdRes int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) root;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            View view = child.findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
