/*
 * Merges SupportMenu's additions with the platform SubMenu into one interface for library-group
 * code.
 */
package ui.menu;

import android.view.SubMenu;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SupportSubMenu extends SupportMenu, SubMenu {

}
