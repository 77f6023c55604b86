/*
 * A process-wide singleton, created lazily by the holder class, that turns a byte count over a
 * time span into a speed for one listener.
 */
package app.traffic;

/**
 * Meter that can report speed from UID traffic deltas.
 *
 */
@Deprecated
public class SpeedMeter {
    public static final int BITS_PER_BYTE = 8;
    public static final long MIN_RATE = 10;
    public SpeedListener listener;
    public static class InstanceHolder {
        public static final SpeedMeter INSTANCE = new SpeedMeter();
    }
    public SpeedMeter() {}
    public static SpeedMeter getInstance() {
        return InstanceHolder.INSTANCE;
    }
    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public interface SpeedListener {
        public void onSpeed(double speed);
    }

    /**
     * Speed is in bits per millisecond. 1000 bytes in 500 ms gives 16 and is reported, while 100
     * bytes in 1000 ms gives 0.8 and is dropped as below MIN_RATE. A zero span is ignored.
     */
    public synchronized void report(long bytes,long spanTime) {
        if(spanTime==0) return;
        double speed = (bytes * 1.0 / spanTime) * BITS_PER_BYTE; // bits per ms
        if(speed < MIN_RATE) return;
        if(listener!=null) listener.onSpeed(speed);

    }

    

  
    
}
