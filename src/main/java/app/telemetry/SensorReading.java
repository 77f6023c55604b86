/*
 * Groups a sensor id, a scalar value, a validity flag and a three-component vector. The
 * no-argument constructor leaves vector null and valid false.
 */
package app.telemetry;

public class SensorReading {
    public float value;
    public int id;
    public boolean valid;
    public Vector3 vector;

    public SensorReading() {
    }

    public SensorReading(int id, float value, Vector3 vector, boolean valid) {
        this.id = id;
        this.value = value;
        this.valid = valid;
        this.vector = vector;
    }

    public float getValue() {
        return this.value;
    }

    public int getId() {
        return this.id;
    }

    public Vector3 getVector() {
        return this.vector;
    }

    public boolean isValid() {
        return this.valid;
    }

    /**
     * Vector3 is an inner, non-static class, so creating one needs an enclosing instance, as in
     * reading.new Vector3().
     */
    public class Vector3 {
        public float xComponent;
        public float yComponent;
        public float zComponent;

        public Vector3() {
        }
    }
}
