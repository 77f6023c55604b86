/*
 * Samples this app's UID traffic on a background HandlerThread and reports the growth between
 * readings to SpeedMeter. Callers pair start3 with stop. The first start posts MSG_SAMPLE, which
 * samples and then reposts itself every INTERVAL_MS, and the last stop posts MSG_STOP. startTime
 * and lastTotalBytes carry the previous reading from one sample to the next.
 */
package app.traffic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * 定期采样本应用 UID 的流量, 并上报给 SpeedMeter
 */
@Deprecated
public class TrafficSampler {
    public final SpeedMeter meter;
    public static final long INTERVAL_MS = 1000;
    public AtomicInteger activeCount;
    public HandlerThread thread;
    public Handler handler;
    public long startTime;
    public long lastTotalBytes = -1;

    public static class InstanceHolder {
        public static final TrafficSampler INSTANCE = new TrafficSampler(SpeedMeter.getInstance());
    }

    /**
     * The thread is started before asking for its looper, because HandlerThread supplies the
     * looper only once it runs; the singleton's thread starts the first time getInstance is used.
     */
    public TrafficSampler(SpeedMeter meter) {
        this.meter = meter;
        activeCount = new AtomicInteger();
        thread = new HandlerThread("ParseThread");
        thread.start();
        handler = new SampleHandler(thread.getLooper());
    }


    public static TrafficSampler getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Reference counted: only the first caller starts sampling and resets startTime and the last
     * reading; later calls just add to the count.
     */
    public void start3() {
        if (activeCount.getAndIncrement() == 0) {
            startTime = SystemClock.elapsedRealtime();
            lastTotalBytes = -1;
            handler.sendEmptyMessage(SampleHandler.MSG_SAMPLE);
        }
    }

    /**
     * Only the call that brings the count to 0 stops sampling.
     */
    public void stop() {
        if (activeCount.decrementAndGet() == 0) {
            handler.sendEmptyMessage(SampleHandler.MSG_STOP);
        }
    }

    public boolean isActive() {
        return activeCount.get() != 0;
    }

    public class SampleHandler extends Handler {

        public static final int MSG_SAMPLE = 1;
        public static final int MSG_STOP = 2;

        public SampleHandler(Looper looper) {
            super(looper);

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAMPLE:
                    sample();
                    sendEmptyMessageDelayed(MSG_SAMPLE, INTERVAL_MS);
                    break;
                // Takes a last sample, cancels the pending repeat, and restarts the loop if start3
                // ran again before this message was handled.
                case MSG_STOP:
                    sample();
                    removeMessages(MSG_SAMPLE);
                    if (isActive()) {
                        sendEmptyMessage(MSG_SAMPLE);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown what=" + msg.what);
            }
        }

        public final void sample() {
            // What the total for this app's UID grew by since the last reading is passed on; -1
            // means no reading.
            long newTotalBytes = UidTrafficStats.getInstance().getTrafficBytes(
                            Process.myUid());
            synchronized (this) {
                long currentTime = SystemClock.elapsedRealtime();
                // The first reading after start3 only sets the baseline, because lastTotalBytes is
                // still -1.
                if (newTotalBytes != -1 && lastTotalBytes != -1) {
                    meter.report(newTotalBytes - lastTotalBytes, currentTime - startTime);
                }
                lastTotalBytes = newTotalBytes;
                // Resetting startTime makes each report cover only the time since the previous
                // sample. For example, totals of 10000 and then 15000 bytes one second apart
                // report 5000 bytes over 1000 ms, which SpeedMeter turns into 40.
                startTime = currentTime;
            }
        }
    }
}
