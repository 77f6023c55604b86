/*
 * Compile-time build constants: debug off, release type, empty flavor, and version 67 named
 * 1.6.6.8. The deprecated LIBRARY_PACKAGE_NAME holds the same string as APPLICATION_ID.
 */
package app.widget.build;

public final class WidgetBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.dkzwm.widget.srl.ext.utils";
  /**
   * @deprecated APPLICATION_ID should be used instead.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "me.dkzwm.widget.srl.ext.utils";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "1.6.6.8";
}
