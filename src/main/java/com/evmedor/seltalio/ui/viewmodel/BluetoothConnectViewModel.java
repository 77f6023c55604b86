/*
 * Backs the Bluetooth-connect screen with the same flow as the app-connect screen but a different
 * title. onCreate sets the title and then runs updateConnectState. That method tests whether the
 * public network type is WIFI. If it is, it stores 101 and 10003 in AppSettings and finishes. If
 * not, it only sets wifiConnected false for the bound views.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

import app.config3.AppSettings;
import app.guard.GuardedAction;
import app.guard.ValueConsumer;
import app.livedata.SingleLiveEvent;
import app.network2.NetworkMonitor;

public class BluetoothConnectViewModel extends ToolbarViewModel {

    public BluetoothConnectHolder connectHolder=new BluetoothConnectHolder();
    /**
     * Defaults to TRUE until onCreate runs the first check.
     */
    public ObservableField<Boolean>wifiConnected= new ObservableField<>(Boolean.TRUE);

    public GuardedAction<View>closeCommand=new GuardedAction(new ValueConsumer<View>() {
        @Override
        public void accept(View t) {
            connectHolder.finishSignal.clear();
        }
    });
    public BluetoothConnectViewModel(@NonNull Application application) {
        super(application);
    }


    public class BluetoothConnectHolder {
        public SingleLiveEvent finishSignal=new SingleLiveEvent();
    }

    /**
     * The stored values are written before requestFinish, so the next screen can read them.
     */
    public void updateConnectState(){
        if(NetworkMonitor.INSTANCE.getPublicType()==NetworkMonitor.NetworkType.WIFI){
            wifiConnected.set(true);
            AppSettings.setG2LastConnectModel(101);
            AppSettings.setG2ConnectionModel(10003);
            requestFinish();
        }else {
            wifiConnected.set(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitle(getContext().getString(R.string.tv_connect_bleutooth_title));
        updateConnectState();
    }

}
