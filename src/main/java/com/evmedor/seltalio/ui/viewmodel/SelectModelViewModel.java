/*
 * Lets the user pick which kind of device to use. Each of the three guarded commands opens a
 * different home screen. The pro command first points NetworkManager at
 * AppConfig.DEFAULT_GATEWAY_IP, records the last connect model and disconnects the app. On each
 * resume the view model resumes the camera service, writes the connection model setting and
 * cancels any pending Bluetooth LE connection. onCreate hides the toolbar title.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.app.Application;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.lite.LiteHomeActivity;
import com.evmedor.seltalio.ui.connect.F1HomeActivity;

import app.camera.api.NetworkManager;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;

import java.io.IOException;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelectModelViewModel extends ToolbarViewModel {
    public ViewState state=new ViewState();
    public SelectModelViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleVisibility(View.GONE);

        // Builds a client that adds the version and os headers to each request; the client is not kept
        new OkHttpClient.Builder()
                .addInterceptor( new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("version", "1.0")
                                .addHeader("os", "android")
                                .build();
                        return chain.proceed(request);
                    }
                }).build();

    }

    @Override
    public void onResume() {
        super.onResume();

        App.getInstance().resumeCameraService();
        // Runs on every resume, so coming back to this screen always rewrites the stored
        // connection model to 10003 before any choice is made.
        AppSettings.setG2ConnectionModel(10003);
        BleConnectManager.getInstance().disconnectPending();
    }

    public GuardedAction selectF1Command = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            navigateTo(F1HomeActivity.class);
        }
    });
    public GuardedAction selectSmartCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            navigateTo(LiteHomeActivity.class);
        }
    });
    public GuardedAction selectProCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // These settings are written and the app disconnected before navigating, so all of it
            // is in place by the time HomeActivity is started.
            NetworkManager.INSTANCE.setServerIp(AppConfig.DEFAULT_GATEWAY_IP);
            AppSettings.setG2LastConnectModel(100);
            App.getInstance().disconnect();
            navigateTo(HomeActivity.class);
        }
    });
    /**
     * Hands teardown to the application object's background handling; nothing in this view model
     * calls it itself.
     */
    public void releaseConnection() {
        App.getInstance().onAppBackground();
    }
    public class ViewState {
        public SingleLiveEvent value = new SingleLiveEvent();
    }
}
