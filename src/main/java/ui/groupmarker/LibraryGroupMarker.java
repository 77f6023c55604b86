package ui.groupmarker;

import android.support.annotation.RestrictTo;

/**
 * Empty marker interface, visible to the library group only.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker { }
