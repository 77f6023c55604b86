/*
 * Compile-time build constants: debug off, release build type, empty flavor, and version code 21
 * paired with version name 6.0.3.
 */
package app.video.build;

public final class VideoBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "shuyu.com.androidvideocache";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "6.0.3";
}
