/*
 * Compile-time build constants: debug flag off, application id and release build type.
 */
package app.net.agency;

public final class AngencyBuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evmedor.angency";

  public static final String BUILD_TYPE = "release";
}
