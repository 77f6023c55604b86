/*
 * Backs the F1 model screen: it sets the toolbar title on creation and exposes two bindable
 * commands. backCommand clears the holder's finish signal. homeOrConnectCommand chooses the next
 * screen from the current public network type: it opens the F1 home screen on WIFI and the
 * app-connect screen otherwise.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.connect.AppConnectActivity;
import com.evmedor.seltalio.ui.connect.F1HomeActivity;

import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.network2.NetworkMonitor;

public class F1ConnectViewModel extends ToolbarViewModel {
    public F1ConnectHolder connectHolder=new F1ConnectHolder();
    public  GuardedAction backCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            connectHolder.finishSignal.clear();
        }
    });

    /**
     * The network type is read when the command fires, not when the view model is built. A network
     * change while this screen is open therefore changes the target. Example: connecting to Wi-Fi
     * and then tapping opens F1HomeActivity.
     */
    public GuardedAction homeOrConnectCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            if(NetworkMonitor.INSTANCE.getPublicType()== NetworkMonitor.NetworkType.WIFI){
                navigateTo(F1HomeActivity.class);
            }else {
                navigateTo(AppConnectActivity.class);
            }
        }
    });

    /**
     * Signals the view observes; the commands here only call clear on finishSignal.
     */
    public class F1ConnectHolder{
        public SingleLiveEvent finishSignal=new SingleLiveEvent();
        public SingleLiveEvent connectSignal=new SingleLiveEvent();
    }

    public F1ConnectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitle(getContext().getString(R.string.tv_model_F1));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
