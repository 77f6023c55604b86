/*
 * Counts seconds upward from a starting value. start sets the count and, when the model or version
 * check passes, runs a daemon Timer that adds one each second and passes the formatted count to
 * the TickListener on the timer thread. The ClockHost is told of the start and shown the initial
 * time on the caller's thread, and stop cancels the timer and notifies the host.
 */
package app.clock;

import app.config3.AppConfig;
import app.config3.AppSettings;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ClockTicker {
    public ClockHost host;
    public Timer timer = null;
    public TickListener listener;
    public int count;
    public SimpleDateFormat timeFormat;
    public Date now;

    public ClockTicker(ClockHost host) {
        this.timeFormat =new SimpleDateFormat("hh:mm:ss");
        this.now = new Date();
        this.host = host;
    }

    public void start(int defaultTime) {
        this.count=defaultTime;
        // The count advances only when the last connected model equals 100 or the device version
        // number is below the alternate default; the host is notified either way.
        if (AppSettings.getLastConnectModel() == 100 || AppUtils.versionToNumber(AppConfig.deviceModel) < AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION_ALT)) {
            if (timer != null) {
                timer.cancel();
            }
            // Any earlier timer is cancelled first, so a restart does not leave a second task
            // incrementing count.
            this.timer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    count++;
                    if (ClockTicker.getHost(ClockTicker.this) != null) {
                        String time_str = DateUtils.formatHmsPadded(ClockTicker.getCount(ClockTicker.this));
                        if (ClockTicker.getListener(ClockTicker.this) != null) {
                            ClockTicker.getListener(ClockTicker.this).onTick(time_str);
                        }
                    }
                }
            };
            // With delay 0 the first tick runs at once: start(5) shows 5 to the host, then the
            // listener gets 6, 7 and so on, each formatted.
            timer.schedule(task, 0, 1000);
        }
        if (host != null) {
            host.onClockStarted();
            host.showTime(DateUtils.formatHmsPadded(defaultTime));
        }
    }

    public void stop() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.host != null) {
            this.host.onClockStopped();
        }
    }

    public static int getCount(ClockTicker clockTicker) {
        return clockTicker.count;
    }

    public static ClockHost getHost(ClockTicker clockTicker) {
        return clockTicker.host;
    }

    public static TickListener getListener(ClockTicker clockTicker) {
        return clockTicker.listener;
    }

    public void setListener(TickListener tickListener) {
        this.listener = tickListener;
    }

    public static int takeCount(ClockTicker clockTicker) {

        // Post-increment: returns the count from before one is added.
        return clockTicker.count++;
    }

    public interface TickListener {
        void onTick(String time);
    }
}
