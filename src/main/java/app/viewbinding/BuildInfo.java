/*
 * Build-time constants for the view binding library's release build.
 */
package app.viewbinding;

public final class BuildInfo {
  // Fields from build type: release
  public static final java.lang.String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final java.lang.String VIEW_BINDING_LIBRARY = "android.viewbinding";
}
