/*
 * Connects the annotated view fields of FishLocationSettingFragment to views found by id in an
 * inflated layout, and later clears them. The constructor looks up and casts each id, and throws
 * if a view is missing or of the wrong type. It also stores the fragment so that unbind can null
 * the same fields. Unbind works once; a second call throws because the stored target is already
 * null.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FishLocationSettingFragment_ViewBinding implements Unbinder {
    private FishLocationSettingFragment target;

    @UiThread
    public FishLocationSettingFragment_ViewBinding(FishLocationSettingFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the id is absent, so a layout
        // change that drops any of these ids fails at bind time and names the field.
        target.appSettingLl = Utils.findRequiredViewAsType(source, R.id.app_setting_ll, "field 'appSettingLl'", LinearLayout.class);
        target.appCaliMagnetic = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic, "field 'appCaliMagnetic'", FrameLayout.class);
        target.appCaliMagneticVpiv1 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_vpiv_1, "field 'appCaliMagneticVpiv1'", ImageView.class);
        target.appCaliMagneticVpiv2 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_vpiv_2, "field 'appCaliMagneticVpiv2'", ImageView.class);
        target.appCaliMagneticNext1 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_next_1, "field 'appCaliMagneticNext1'", TextView.class);
        target.appCaliMagneticComplete = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_complete, "field 'appCaliMagneticComplete'", TextView.class);
        target.appCaliMagneticRl = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_rl, "field 'appCaliMagneticRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishLocationSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first so the check above catches any later call; then each view
        // field is nulled so the fragment no longer references the destroyed views.
        this.target = null;
        target.appSettingLl = null;
        target.appCaliMagnetic = null;
        target.appCaliMagneticVpiv1 = null;
        target.appCaliMagneticVpiv2 = null;
        target.appCaliMagneticNext1 = null;
        target.appCaliMagneticComplete = null;
        target.appCaliMagneticRl = null;
    }
}
