/*
 * Listens for Bluetooth adapter state broadcasts and forwards them as tagged events. The
 * constructor pulls its EventBus from the app-wide component, so that component must exist before
 * the system creates the receiver. Turning off updates BleConnectManager's live data, resets its
 * connection and then posts a close event; turning on posts only an open event. Every other action
 * or state is ignored.
 */
package app.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.handjoy.BleConnectManager;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import app.model.TaggedValue;

import javax.inject.Inject;

public class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Fallback when the broadcast carries no state extra; it matches neither handled case, so such
     * a broadcast does nothing.
     */
    public static int defaultState = 1000;

    @Inject
    public EventBus eventBus;

    public BluetoothStateReceiver() {
        // Injection runs in the constructor because the system creates receivers itself;
        // App.getAppComponent must already be non-null or build throws.
        DaggerBluetoothStateReceiverComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build().inject(this);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, defaultState);
            switch (state) {
                case BluetoothAdapter.STATE_OFF://关闭
                    // The live data is updated and the connection reset before the EventBus post,
                    // so bus subscribers run after the reset.
                    BleConnectManager.getInstance().stateLiveData.postValue(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.close"));
                    BleConnectManager.getInstance().resetConnection(true, null);
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.close"));
                    break;
                case BluetoothAdapter.STATE_ON://打开
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.open"));
                    Logger.e("发送开启蓝牙通知");
                    break;
            }

        }
    }
}
