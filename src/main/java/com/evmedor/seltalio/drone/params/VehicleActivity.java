/*
 * Hosts the vehicle settings screens in one frame layout and picks what to show from the screen id
 * extra of the launching or new intent. showScreenFromIntent replaces the fragment only when none
 * is shown or the shown one's id differs from the request. currentScreenId records the request and
 * is saved and restored across instance state. createFragment builds a ParamsFragment for any id,
 * and screenIdFor reports the parameters id for any fragment.
 */
package com.evmedor.seltalio.drone.params;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.seltalio.R;

public class VehicleActivity extends AppCompatActivity {
    public static final java.lang.String packageName = "com.evmedor.ifdive.settings.vehicle";
    /**
     * Key of the intent extra and saved-state entry; each screen id below appends a suffix to it.
     */
    public static final java.lang.String extraConfigScreenId = (packageName + ".EXTRA_CONFIG_SCREEN_ID");
    public static final java.lang.String calibrationScreenId = (extraConfigScreenId + ".calibration");
    public static final java.lang.String parametersScreenId = (extraConfigScreenId + ".parameters");
    public java.lang.String currentScreenId = calibrationScreenId;

    public final void showScreenFromIntent(Intent intent) {
        String screenId = intent.getStringExtra(extraConfigScreenId);
        Fragment currentFragment = getCurrentFragment();
        // Example: a parameters request while a fragment is shown matches screenIdFor, so nothing
        // is replaced; a missing extra gives null, equals is false, and the fragment is replaced.
        if (currentFragment == null || !screenIdFor(currentFragment).equals(screenId)) {
            currentScreenId = screenId;
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_vehicle_setting, createFragment(screenId)).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);
        if (savedInstanceState != null) {
            // Falls back to the calibration default when the key is absent.
            currentScreenId = savedInstanceState.getString(extraConfigScreenId, currentScreenId);
        }
        this.showScreenFromIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so later getIntent calls see the new request.
        setIntent(intent);
        this.showScreenFromIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(extraConfigScreenId, currentScreenId);
    }

    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frameLayout_vehicle_setting);
    }

    public final Fragment createFragment(String screenId) {
        return new ParamsFragment();
    }

    public final String screenIdFor(Fragment fragment) {
        return parametersScreenId;
    }
}
