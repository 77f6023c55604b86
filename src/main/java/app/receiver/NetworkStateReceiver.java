/*
 * Reports connectivity changes as tagged EventBus events. For each broadcast it lists every
 * network the ConnectivityManager knows, posts a mobile event for each connected network whose
 * type name is "MOBILE" and a wifi event for any other connected one, and posts a disconnect event
 * when none is connected. The EventBus is injected in the constructor from the app-wide component.
 * After posting, notifyNetChanged runs, which returns at once while the app is in the foreground.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import app.model.TaggedValue;

import javax.inject.Inject;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Inject
    public EventBus eventBus;

    public NetworkStateReceiver() {
        DaggerNetworkStateReceiverComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取所有的连接
        Network[] networks = cm.getAllNetworks();

        boolean flag = false;
        //获取当前的网络链接
        if (networks.length > 1) {
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo ni = cm.getNetworkInfo(networks[i]);
                if (ni != null && ni.isConnected()) {
                    // Only the type name "MOBILE" counts as mobile; every other connected type,
                    // such as Ethernet, is reported with the wifi tag.
                    if ("MOBILE".equals(ni.getTypeName())) {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected.mobile"));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected.wifi"));
                    }
                    flag = true;
                }
            }
            // The disconnect event goes out only when the loop found no connected network at all.
            if (!flag) {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.disconnect.net"));
            }
        } else if (networks.length == 1) {
            //获取当前网络的详细信息
            NetworkInfo ni = cm.getNetworkInfo(networks[0]);
            if (ni != null && ni.isConnected()) {
                if ("MOBILE".equals(ni.getTypeName())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected.mobile"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected.wifi"));
                }
            } else {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.disconnect.net"));
            }
        } else {
            // An empty network list is treated the same as a single disconnected network.
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.disconnect.net"));
        }
        notifyNetChanged(context);
    }

    /**
     * Returns early while the app is in the foreground; otherwise, on Android O and later, it
     * builds an Intent carrying the extra param=net_changed.
     */
    public final void notifyNetChanged(Context context) {
        boolean isInForeground = App.isAppInForeground();
        if (isInForeground) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.putExtra("param", "net_changed");
        }
    }
}
