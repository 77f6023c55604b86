/*
 * Mutable holder for one int, readable and writable through the public field or the accessors.
 */
package app.model;

public class IntBean {
    public int value;

    public IntBean(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
