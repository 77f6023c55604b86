/*
 * Backs the app-connect screen: on creation it sets the toolbar title and checks whether
 * NetworkMonitor reports the public network type as WIFI. On WIFI it sets wifiConnected, stores
 * the connect-model values 101 and 10003 in AppSettings and asks the screen to finish. Otherwise
 * it only clears wifiConnected so bound views can react, and the screen may call
 * updateConnectState again later.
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

public class AppConnectViewModel extends ToolbarViewModel {

    public AppConnectHolder connectHolder=new AppConnectHolder();
    /**
     * Starts as TRUE, so bindings show the connected state until the first updateConnectState call
     * in onCreate sets the real value.
     */
    public ObservableField<Boolean>wifiConnected= new ObservableField<>(Boolean.TRUE);

    public GuardedAction<View>closeCommand=new GuardedAction(new ValueConsumer<View>() {
        @Override
        public void accept(View t) {
            connectHolder.finishSignal.clear();
        }
    });
    public AppConnectViewModel(@NonNull Application application) {
        super(application);
    }


    public class AppConnectHolder{
        public SingleLiveEvent finishSignal=new SingleLiveEvent();
    }

    /**
     * The network type is read on each call, so a fresh call reflects the network at that moment.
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
        setTitle(getContext().getString(R.string.tv_connect_app_title));
        updateConnectState();
    }
}
