package app.config4;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "me.dkzwm.widget.srl.ext.horizontal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "1.6.6.8";
  public static final String LIBRARY_PACKAGE_NAME = "me.dkzwm.widget.srl.ext.horizontal";
}
