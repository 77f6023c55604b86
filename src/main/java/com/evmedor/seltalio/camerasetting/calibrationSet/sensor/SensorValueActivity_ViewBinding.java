/*
 * Connects SensorValueActivity's bound fields and two click handlers to views found under a root
 * view, and clears them again in unbind(). The one-argument constructor uses the window's decor
 * view as the root, and each lookup throws if the id is missing or the view has the wrong type.
 * unbind() sets every field and both click listeners to null and may run once; a second call
 * throws IllegalStateException.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SensorValueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(), which uses it as a once-only flag.
     */
    public SensorValueActivity target;
    /**
     * Kept so unbind() can remove the click listener set on it.
     */
    public View homeTitleView;
    public View closePageView;

    @UiThread
    public SensorValueActivity_ViewBinding(SensorValueActivity sensorValueActivity) {
        // Using the decor view means setContentView must already have run, or the required lookups
        // below fail.
        this(sensorValueActivity, sensorValueActivity.getWindow().getDecorView());
    }

    @UiThread
    public SensorValueActivity_ViewBinding(SensorValueActivity sensorValueActivity, View view) {
        this.target = sensorValueActivity;
        // Throws, with the field named in the message, when the id is absent or the view is not a
        // TextView.
        sensorValueActivity.tvLat = Utils.findRequiredViewAsType(view, R.id.tv_lat, "field 'tvLat'", TextView.class);
        sensorValueActivity.tvLon = Utils.findRequiredViewAsType(view, R.id.tv_lon, "field 'tvLon'", TextView.class);

        sensorValueActivity.tv_phone_lat = Utils.findRequiredViewAsType(view, R.id.tv_phone_lat, "field 'tv_phone_lat'", TextView.class);
        sensorValueActivity.tv_phone_lon = Utils.findRequiredViewAsType(view, R.id.tv_phone_lon, "field 'tv_phone_lon'", TextView.class);

        sensorValueActivity.tvAlt = Utils.findRequiredViewAsType(view, R.id.tv_alt, "field 'tvAlt'", TextView.class);
        sensorValueActivity.tvEph = Utils.findRequiredViewAsType(view, R.id.tv_eph, "field 'tvEph'", TextView.class);
        sensorValueActivity.tvEpv = Utils.findRequiredViewAsType(view, R.id.tv_epv, "field 'tvEpv'", TextView.class);
        sensorValueActivity.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        sensorValueActivity.compassLinear = Utils.findRequiredViewAsType(view, R.id.compass_linear, "field 'compassLinear'", LinearLayout.class);

        sensorValueActivity.rl_sernsor_root = Utils.findRequiredViewAsType(view, R.id.rl_sernsor_root, "field 'rl_sernsor_root'", RelativeLayout.class);

        sensorValueActivity.tvFixType = Utils.findRequiredViewAsType(view, R.id.tv_fix_type, "field 'tvFixType'", TextView.class);

        sensorValueActivity.gyroscope_x = Utils.findRequiredViewAsType(view, R.id.gyroscope_x, "field 'gyroscope_x'", TextView.class);
        sensorValueActivity.gyroscope_y = Utils.findRequiredViewAsType(view, R.id.gyroscope_y, "field 'gyroscope_y'", TextView.class);
        sensorValueActivity.gyroscope_z = Utils.findRequiredViewAsType(view, R.id.gyroscope_z, "field 'gyroscope_z'", TextView.class);

        sensorValueActivity.accelerometer_x = Utils.findRequiredViewAsType(view, R.id.accelerometer_x, "field 'accelerometer_x'", TextView.class);
        sensorValueActivity.accelerometer_y = Utils.findRequiredViewAsType(view, R.id.accelerometer_y, "field 'accelerometer_y'", TextView.class);
        sensorValueActivity.accelerometer_z = Utils.findRequiredViewAsType(view, R.id.accelerometer_z, "field 'accelerometer_z'", TextView.class);

        sensorValueActivity.compass_x = Utils.findRequiredViewAsType(view, R.id.compass_x, "field 'compass_x'", TextView.class);
        sensorValueActivity.compass_y = Utils.findRequiredViewAsType(view, R.id.compass_y, "field 'compass_y'", TextView.class);
        sensorValueActivity.compass_z = Utils.findRequiredViewAsType(view, R.id.compass_z, "field 'compass_z'", TextView.class);

        sensorValueActivity.tv_probe_roll = Utils.findRequiredViewAsType(view, R.id.tv_probe_roll, "field 'tv_probe_roll'", TextView.class);
        sensorValueActivity.tv_probe_pitch = Utils.findRequiredViewAsType(view, R.id.tv_probe_pitch, "field 'tv_probe_pitch'", TextView.class);
        sensorValueActivity.tv_probe_yaw = Utils.findRequiredViewAsType(view, R.id.tv_probe_yaw, "field 'tv_probe_yaw'", TextView.class);

        // The description names both the field and setHome, so an error for a missing view reports
        // both uses of this id.
        View findRequiredView = Utils.findRequiredView(view, R.id.set_fra_title_tv, "field 'set_fra_title_tv' and method 'setHome'");

        sensorValueActivity.set_fra_title_tv = Utils.castView(findRequiredView, R.id.set_fra_title_tv, "field 'set_fra_title_tv'", TextView.class);

        this.homeTitleView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls setHome
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sensorValueActivity.setHome();
            }
        });

        View findRequiredView2 = Utils.findRequiredView(view, R.id.close_page, "field 'close_page' and method 'closePage'");

        sensorValueActivity.close_page = Utils.castView(findRequiredView2, R.id.close_page, "field 'close_page'", ImageView.class);

        this.closePageView = findRequiredView2;
        // Sends close_page taps to closePage(), which finishes the activity.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sensorValueActivity.closePage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SensorValueActivity sensorValueActivity = this.target;
        if (sensorValueActivity != null) {
            // target is cleared first, so a repeated call falls through to the exception below.
            this.target = null;
            sensorValueActivity.tvLat = null;
            sensorValueActivity.tvLon = null;

            sensorValueActivity.tv_phone_lat = null;
            sensorValueActivity.tv_phone_lon = null;

            sensorValueActivity.tvAlt = null;
            sensorValueActivity.tvEph = null;
            sensorValueActivity.tvEpv = null;
            sensorValueActivity.tvCount = null;
            sensorValueActivity.compassLinear = null;
            sensorValueActivity.rl_sernsor_root = null;
            sensorValueActivity.tvFixType = null;
            sensorValueActivity.gyroscope_x = null;
            sensorValueActivity.gyroscope_y = null;
            sensorValueActivity.gyroscope_z = null;
            sensorValueActivity.accelerometer_x = null;
            sensorValueActivity.accelerometer_y = null;
            sensorValueActivity.accelerometer_z = null;
            sensorValueActivity.compass_x = null;
            sensorValueActivity.compass_y = null;
            sensorValueActivity.compass_z = null;

            sensorValueActivity.tv_probe_roll = null;
            sensorValueActivity.tv_probe_pitch = null;
            sensorValueActivity.tv_probe_yaw = null;
            sensorValueActivity.set_fra_title_tv = null;
            sensorValueActivity.close_page = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // the anonymous listeners that refer to the activity.
            this.homeTitleView.setOnClickListener(null);
            this.homeTitleView = null;
            this.closePageView.setOnClickListener(null);
            this.closePageView = null;
            return;
        }
        // Reached only when unbind() has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
