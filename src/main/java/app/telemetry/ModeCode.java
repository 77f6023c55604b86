/*
 * Wraps a single integer code that is set at construction but left as a public field.
 */
package app.telemetry;

public class ModeCode {
    public int code;

    public ModeCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
