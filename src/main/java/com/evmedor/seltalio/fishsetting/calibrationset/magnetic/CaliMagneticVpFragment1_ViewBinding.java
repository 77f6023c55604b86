/*
 * Copies the layout's views into CaliMagneticVpFragment1's bound fields and routes clicks on the
 * start button to its onViewClicked. unbind clears those fields and the click listener again.
 * ButterKnife.bind in the fragment's onCreateView creates this object, and the fragment's
 * onDestroyView calls unbind on it.
 */
package com.evmedor.seltalio.fishsetting.calibrationset.magnetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CaliMagneticVpFragment1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public CaliMagneticVpFragment1 target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    public View nextButtonView;

    @UiThread
    public CaliMagneticVpFragment1_ViewBinding(final CaliMagneticVpFragment1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, with a
        // message naming the field. The layout must therefore supply every id bound here.
        target.appCaliMagneticProgress = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_progress, "field 'appCaliMagneticProgress'", TextView.class);
        target.appCaliMagneticTv1 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_tv1, "field 'appCaliMagneticTv1'", TextView.class);
        // Looked up once and used for both the field and the click handler. The description string
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.app_cali_magnetic_next_1, "field 'appCaliMagneticNext1' and method 'onViewClicked'");
        target.appCaliMagneticNext1 = Utils.castView(view, R.id.app_cali_magnetic_next_1, "field 'appCaliMagneticNext1'", TextView.class);
        nextButtonView = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after one it has
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview_player, "field 'videoView'", VideoView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
        target.appCaliMagneticProgressRl = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_progress_rl, "field 'appCaliMagneticProgressRl'", RelativeLayout.class);
        target.appCaliMagneticVpiv1 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_vpiv_1, "field 'appCaliMagneticVpiv1'", ImageView.class);
        target.appCaliMagneticVpiv2 = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_vpiv_2, "field 'appCaliMagneticVpiv2'", ImageView.class);
        target.appCaliMagneticBottomLl = Utils.findRequiredViewAsType(source, R.id.app_cali_magnetic_bottom_ll, "field 'appCaliMagneticBottomLl'", LinearLayout.class);
        target.compassCalProgressBar = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress_bar, "field 'compassCalProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaliMagneticVpFragment1 target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's network callbacks detect these nulls and return without touching views.
        target.appCaliMagneticProgress = null;
        target.appCaliMagneticTv1 = null;
        target.appCaliMagneticNext1 = null;
        target.videoView = null;
        target.ivCover = null;
        target.appCaliMagneticProgressRl = null;
        target.appCaliMagneticVpiv1 = null;
        target.appCaliMagneticVpiv2 = null;
        target.appCaliMagneticBottomLl = null;
        target.compassCalProgressBar = null;

        // Removing the listener drops the button's reference to the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
