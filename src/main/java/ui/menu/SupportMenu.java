/*
 * Extends the platform Menu for library-group code and defines masks that split an int into a
 * category part and a user part.
 */
package ui.menu;

import android.view.Menu;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SupportMenu extends Menu {

  @Override
  void setGroupDividerEnabled(boolean groupDividerEnabled);

  /**
   * For example, 0x00020005 masked with CATEGORY_MASK and shifted right by 16 gives 2, and masked
   * with USER_MASK gives 5.
   */
  public static final int
    CATEGORY_MASK    = 0xffff0000,
          CATEGORY_SHIFT   = 16,
          USER_MASK        = 0x0000ffff,
          USER_SHIFT       = 0,
          SUPPORTED_MODIFIERS_MASK = 0x1100f,
          SUPPORT_MENU_FLAG = 4;
}
