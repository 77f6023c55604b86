/*
 * Wraps a single on/off flag that is set in the constructor.
 */
package app.telemetry;

public class ToggleState {
    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
