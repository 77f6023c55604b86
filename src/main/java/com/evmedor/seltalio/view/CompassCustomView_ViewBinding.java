/*
 * ButterKnife binding that, in its constructor, finds each required child of CompassCustomView by
 * id and assigns it to the matching field, and whose unbind clears those fields.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, using the given
 * description to name the field.
 */
package com.evmedor.seltalio.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CompassCustomView_ViewBinding implements Unbinder {
    public CompassCustomView target;

    @UiThread
    public CompassCustomView_ViewBinding(CompassCustomView target) {
        // The compound view itself holds the inflated children, so it serves as the lookup root
        // too.
        this(target, target);
    }

    @UiThread
    public CompassCustomView_ViewBinding(CompassCustomView target, View source) {
        this.target = target;

        target.appChaosCompass = Utils.findRequiredViewAsType(source, R.id.app_chaos_compass1, "field 'appChaosCompass'", ChaosCompassView.class);
        target.app_cross_iv = Utils.findRequiredViewAsType(source, R.id.app_cross_iv, "field 'app_cross_iv'", ImageView.class);
        target.iv_compass_bg = Utils.findRequiredViewAsType(source, R.id.iv_compass_bg, "field 'iv_compass_bg'", ImageView.class);
        target.iv_towards = Utils.findRequiredViewAsType(source, R.id.iv_towards, "field 'iv_towards'", ImageView.class);
        target.appPitchIv = Utils.findRequiredViewAsType(source, R.id.app_pitch_iv, "field 'appPitchIv'", ImageView.class);
        target.cl_compass_root = Utils.findRequiredViewAsType(source, R.id.cl_compass_root, "field 'cl_compass_root'", ConstraintLayout.class);
        target.rl_roll_angle = Utils.findRequiredViewAsType(source, R.id.rl_roll_angle, "field 'rl_roll_angle'", RelativeLayout.class);
        target.tv_roll_angle = Utils.findRequiredViewAsType(source, R.id.tv_roll_angle, "field 'tv_roll_angle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompassCustomView target = this.target;
        // A second unbind fails here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as released.
        this.target = null;

        target.appChaosCompass = null;
        target.app_cross_iv = null;
        target.iv_compass_bg = null;
        target.iv_towards = null;
        target.appPitchIv = null;
        target.cl_compass_root = null;
        target.rl_roll_angle = null;
        target.tv_roll_angle = null;
    }
}
