/*
 * Holds an enabled flag and a text message. getMessage and setMessage turn null into an empty
 * string, but the two-argument constructor stores null as given.
 */
package app.model2;

public class StatusMessage {
    public boolean enabled;
    public String message;

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public StatusMessage() {

    }

    public StatusMessage(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
