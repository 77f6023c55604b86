/*
 * Holds fixed compile-time constants for the player package; it has no state or behaviour.
 */
package media2;

public final class PlayerConfig {
    public static final boolean ENABLED = true;
    public static final String PACKAGE_NAME = "cn.jzvd";
    public static final String BUILD_VARIANT = "debug";
}
