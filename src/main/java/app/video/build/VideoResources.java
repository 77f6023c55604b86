/*
 * Holds one compile-time style resource id, THEME_ID, in the nested Style class.
 */
package app.video.build;

public final class VideoResources {
  public static final class Style {
    public static final int THEME_ID=2131755097;
  }
}
