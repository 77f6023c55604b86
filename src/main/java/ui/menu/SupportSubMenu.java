package ui.menu;

import android.view.SubMenu;

import annotation.LibraryRestriction;

/**
 * Joins SupportMenu and SubMenu, so a sub-menu carries the shared menu constants.
 */
@LibraryRestriction(LibraryRestriction.Scope.LIBRARY_GROUP)
public interface SupportSubMenu extends SupportMenu, SubMenu {

}
