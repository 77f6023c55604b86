/*
 * Checks whether the device answers a ping over Wi-Fi. A one-packet ping runs on the injected
 * Handler's thread every five seconds, and each result is posted as a RecordBean of type 18 on the
 * default EventBus. start resets and begins the chain, each run reposts itself from its finally
 * block, and stop removes the pending run.
 */
package app.camera.control;

import android.os.Handler;

import app.config3.AppConfig;
import app.model.RecordBean;
import app.network2.NetworkMonitor;
import com.evmedor.seltalio.App;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import java.io.IOException;

@Singleton
public class PingMonitor {
  public Handler handler;

  public Runnable pingTask = new Runnable() {
    public long startTime = 0;
    @Override
    public void run() {
      Process p = null;
      try {
        startTime = System.currentTimeMillis();
        // "-c 1 -w 1" sends one packet and waits at most one second; waitFor blocks the handler's
        // thread until the process exits.
        p = Runtime.getRuntime().exec("ping -c 1 -w 1 " + AppConfig.deviceAddress("192.168.1.1"));
        int status = p.waitFor();

        RecordBean recordBean = new RecordBean(18);
        // The record is active only when the network type is WIFI and ping exited with 0.
        // timestamp then holds elapsed milliseconds, including process start: a start at 1000 and
        // an end at 1045 gives 45.
        if (NetworkMonitor.INSTANCE.getPublicType() == NetworkMonitor.NetworkType.WIFI && status == 0) {
          long spend = System.currentTimeMillis() - startTime;
          recordBean.active = true;
          recordBean.timestamp = spend;
        } else {
          recordBean.active = false;
        }
        EventBus.getDefault().post(recordBean);
        startTime = 0;
      } catch (Exception e) {
        RecordBean recordBean = new RecordBean(18);
        recordBean.active = false;
        EventBus.getDefault().post(recordBean);
        e.printStackTrace();
      } finally {
        if (p != null) {
          try {
            // Closing all three streams and destroying the process on every path keeps each run
            // from leaving a child process or its pipes open.
            p.getInputStream().close();
            p.getErrorStream().close();
            p.getOutputStream().close();
          } catch (IOException ignored) {
          }
          p.destroy();
        }
        //每隔5秒进行一次
        handler.postDelayed(pingTask, 5000);
      }
    }
  };

  @Inject
  public PingMonitor(@Named("cameraManager") Handler handler) {
    this.handler = handler;
    EmptyComponentImpl.builder()
        .injector(App.getAppComponent())
        .build()
        .inject(this);
  }

  public void start(){
    // Removing first keeps a single chain, so calling start twice restarts the cycle instead of
    // doubling the rate.
    handler.removeCallbacks(pingTask);
    handler.post(pingTask);
  }
  public void stop(){
    handler.removeCallbacks(pingTask);
  }
}
