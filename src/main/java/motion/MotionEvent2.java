/*
 * An immutable snapshot of both sticks. The four axes are final and set once by the constructor,
 * and the getters only return them, so a listener that keeps an event sees the values it was
 * created with.
 */
package motion;

/**
 * One motion report of the BLE gamepad's two sticks (GamepadHandler), each axis -1..1.
 */
public class MotionEvent2 {
    public final float leftX;
    public final float leftY;
    public final float rightX;
    public final float rightY;

    public MotionEvent2(float leftX, float leftY, float rightX, float rightY) {
        this.leftX = leftX;
        this.leftY = leftY;
        this.rightX = rightX;
        this.rightY = rightY;
    }

    public float getLeftX() {
        return leftX;
    }

    public float getLeftY() {
        return leftY;
    }

    public float getRightX() {
        return rightX;
    }

    public float getRightY() {
        return rightY;
    }
}
