package ui.groupmarker;

import annotation.LibraryRestriction;

/**
 * Empty marker interface, visible to the library group only.
 */
@LibraryRestriction(LibraryRestriction.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker { }
