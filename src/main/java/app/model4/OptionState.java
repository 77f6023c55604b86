/*
 * Mutable holder for one enabled flag with bean-style accessors.
 */
package app.model4;

public class OptionState {

    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
