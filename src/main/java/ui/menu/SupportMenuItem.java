/*
 * Extends the platform MenuItem for library-group code. It adds a support ActionProvider and
 * redeclares the action-view, tooltip, icon-tint and modifier-shortcut methods, so that
 * implementations provide them on every platform level.
 */
package ui.menu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SupportMenuItem extends MenuItem {

  /**
   * Returns SupportMenuItem so that calls can be chained without a cast.
   */
  SupportMenuItem setSupportActionProvider(ActionProvider provider);
  ActionProvider getSupportActionProvider();

  @Override
  boolean expandActionView();
  @Override
  boolean collapseActionView();
  @Override
  boolean isActionViewExpanded();

  @Override
  android.view.MenuItem setActionView(int resId);

  @Override
  android.view.MenuItem setActionView(View view);

  @Override
  View getActionView();

  @Override
  int getAlphabeticModifiers();

  /**
   * Narrows the return type to SupportMenuItem, unlike the MenuItem-returning setters, so that
   * chained calls keep the support methods.
   */
  SupportMenuItem setContentDescription(CharSequence contentDescription);

  @Override
  CharSequence getContentDescription();

  SupportMenuItem setTooltipText(CharSequence contentDescription);

  @Override
  CharSequence getTooltipText();

  @Override
  MenuItem setIconTintList(ColorStateList iconTintList);
  @Override
  ColorStateList getIconTintList();

  @Override
  MenuItem setIconTintMode(PorterDuff.Mode iconTintMode);
  @Override
  PorterDuff.Mode getIconTintMode();

  @Override
  MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);

  @Override
  android.view.MenuItem setNumericShortcut(char numericChar, int numericModifiers);

  @Override
  int getNumericModifiers();

  @Override
  android.view.MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

  @Override
  void setShowAsAction(int actionEnum);

  @Override
  MenuItem setShowAsActionFlags(int actionEnum);

  /**
   * Each flag is a separate bit, so flags combine with OR. For example, SHOW_AS_IF_ROOM_FLAG |
   * SHOW_WITH_TEXT_FLAG gives 5.
   */
  public static final int
    LB_NO_ACTION_FLAGS = 0,
          SHOW_AS_IF_ROOM_FLAG = 1,
          SHOW_AS_ALWAYS_FLAG = 1 << 1,
          SHOW_WITH_TEXT_FLAG = 1 << 2,
          SHOW_AS_COLLAPSE_FLAG = 1 << 3;
}
