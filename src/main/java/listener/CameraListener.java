package listener;

/**
 * The camera settings panel as the host of its tab pages (SettingFragmentSwitcher).
 */
public interface CameraListener {
}
