package pie;

/**
 * One slice of a PieView: its value, and the colour, share and angle the view lays out for it.
 */
public class PieSlice {
    private final float value;
    private int color;
    private float percentage;
    private float angle;

    public PieSlice(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
