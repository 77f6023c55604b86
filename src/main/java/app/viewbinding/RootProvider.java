/*
 * Contract for objects that expose a non-null root View.
 */
package app.viewbinding;

import android.view.View;

import android.support.annotation.NonNull;

public interface RootProvider {
    @NonNull View getRoot();
}
