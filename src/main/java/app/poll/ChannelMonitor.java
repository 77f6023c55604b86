/*
 * Polls the device's channel values every 25 ms on one background thread and forwards them with a
 * debounce. Each pass reads device.getChannels(). If any value differs from the stored copy, the
 * values are sent at once; otherwise they are sent only on every fourth unchanged pass. Sending
 * posts a RecordBean(28) on the EventBus and calls ChannelSender.send. Passes are skipped while
 * the third mode is on without the first, when no supported device is set, or when handle or ROV
 * mode is enabled and the network address contains 192.168.1.
 */
package app.poll;

import android.text.TextUtils;

import app.calibration.VehicleClass;
import app.config3.AppConfig;
import app.drone.core.DroneDevice;
import app.model.RecordBean;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.utils.AppUtils;
import app.control.ChannelSender;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 通道值
 */
public class ChannelMonitor {
    @Inject
    public ChannelMonitor() {
    }

    /**
     * 发送间隔（毫秒）
     */
    public static final int INTERVAL_MS = 25;
    /**
     * 连续稳定 N 次再发（防抖）
     */
    public static final int STABLE_COUNT = 4;
    /**
     * The F1 control screen's first and third control modes (set by F1ControlActivity).
     */
    public static boolean isFirstModeOn = false;
    public static boolean isThirdModeOn = false;

    /**
     * Copy of the last channel values seen. It is replaced by a new array when the length changes.
     */
    public int[] lastValues;
    /**
     * Counts unchanged passes since the last send; it is reset on each send and in start.
     */
    public int counter = 0;
    public DroneDevice device;

    public ScheduledExecutorService executor;

    public void setDevice(DroneDevice device) {
        this.device = device;
        // 若 start() 已运行，这里会立刻生效
    }

    public synchronized void start() {
        // Calling start again while the executor is alive does nothing. After stop, a new executor
        // is created.
        if (executor != null && !executor.isShutdown()) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(poller, 0, INTERVAL_MS, TimeUnit.MILLISECONDS);
        // Resetting here gives a restart a fresh debounce count. lastValues is kept, so values
        // unchanged since before stop count as unchanged.
        counter = 0;
    }

    public synchronized void stop() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow cancels the schedule and interrupts a pass that is running.
            executor.shutdownNow();
            executor = null;
        }
    }

    public final Runnable poller = new Runnable() {
        @Override
        public void run() {
            try {
                if (isThirdModeOn && !isFirstModeOn) {
                    Logger.i(" 拦截通道值123 ");
                    return;
                }
                if (device == null || !VehicleClass.isSupported(device.getType())) {
                    return;
                }
                int[] globalSingleParams = device.getChannels();
                // Returns without touching counter, so a null read neither advances nor resets the
                // debounce.
                if (globalSingleParams == null) return;
                String address = AppUtils.getNetworkIpAddress(App.getAppContext());
                if ((AppConfig.isHandleEnabled || AppConfig.isRovSelected) && !TextUtils.isEmpty(address) && address.contains("192.168.1.")) {
                    return;
                }
                // 数组有变化
                boolean isChanged = false;
                // On the first pass, or after a length change, the values are copied but isChanged
                // stays false. They are therefore treated as unchanged and first sent on the
                // fourth such pass, about 75 ms later, unless a change comes sooner.
                if (lastValues == null || lastValues.length != globalSingleParams.length) {
                    lastValues = new int[globalSingleParams.length];
                    System.arraycopy(globalSingleParams, 0, lastValues, 0, globalSingleParams.length);
                } else {
                    for (int i = 0; i < lastValues.length; i++) {
                        if (lastValues[i] != globalSingleParams[i]) {
                            isChanged = true;
                            // On the first differing index, the whole array is copied, not just
                            // that entry.
                            System.arraycopy(globalSingleParams, 0, lastValues, 0, globalSingleParams.length);
                            break;
                        }
                    }
                }
                if (!isChanged) {
                    counter++;
                    // With STABLE_COUNT 4, counter values 1 to 3 return, and the fourth unchanged
                    // pass sends. Steady values are therefore resent about every 100 ms plus run
                    // time.
                    if (counter < STABLE_COUNT) return; // 还没达到防抖阈值
                }

                //  本次发送（变化或达到稳定阈值）
                counter = 0;

                // 同时把数据发给其他消费者
                RecordBean beanChannel = new RecordBean(28);
                // The lastValues array itself is handed on, and later passes write into it in
                // place with arraycopy unless the length changes.
                beanChannel.setData(lastValues);
                EventBus.getDefault().post(beanChannel);

                // 发送通道值
                ChannelSender.send(device, lastValues);

            } catch (Exception ex) {
                // Catching here keeps the schedule alive; an exception escaping a
                // scheduleWithFixedDelay task cancels all later runs.
                ex.printStackTrace();
            }
        }
    };
}
