/*
 * Home screen view model for the Lite variant. It keeps F1HomeViewModel's behavior but sends the
 * control, preview and wireless actions to the Lite screens, builds the drawer and title for the
 * ROV UI mode, and starts a device connection right after the base onCreate.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.app.Application;
import android.os.Bundle;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.LiteControlActivity;
import com.evmedor.seltalio.lite.LiteWirelessConnectActivity;
import com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel;
import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;

import app.config3.AppConfig;

public class LiteHomeViewModel extends F1HomeViewModel {
    /**
     * Defaults to the ROV UI mode, the same mode initDrawer passes to the drawer.
     */
    public int initialDroneModel = AppConfig.DRONE_UI_MODE_ROV;

    public LiteHomeViewModel(Application application) {
        super(application);
    }

    @Override
    public void openPreview() {
        Bundle bundle = new Bundle();
        // Opens the same screen as openControl, but with isPreview set to true in the bundle.
        bundle.putBoolean("isPreview", true);
        navigateToWithBundle(LiteControlActivity.class, bundle);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectDevice();
    }

    @Override
    public void openControl() {
        navigateTo(LiteControlActivity.class);
    }

    @Override
    public void connectWireless() {
        navigateTo(LiteWirelessConnectActivity.class);
    }

    @Override
    public void initDrawer() {
        drawerViewModel = new F1HomeDrawerViewModel(this, AppConfig.DRONE_UI_MODE_ROV);
    }

    @Override
    public void initTitle() {
        setTitle(getApplication().getString(R.string.tv_model_lite));
    }
}
