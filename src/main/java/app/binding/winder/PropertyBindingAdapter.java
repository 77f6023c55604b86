package app.binding.winder;

import android.databinding.BindingAdapter;

import com.evmedor.seltalio.view.WinderGroupView;

/**
 * The rocker layouts' winder attributes: which of the retract (left) and pay-out (right) buttons is
 * active, whether the line is moving (the speed bar is drawn) and the roller's progress.
 */
public class PropertyBindingAdapter {

    @BindingAdapter("unwinding")
    public static void setUnwinding(WinderGroupView view, boolean retracting) {
        view.setLeftState(retracting);
    }

    @BindingAdapter("lens_bottom")
    public static void setLensBottom(WinderGroupView view, boolean payingOut) {
        view.setRightState(payingOut);
    }

    @BindingAdapter("stopped")
    public static void setStopped(WinderGroupView view, boolean moving) {
        view.setIsDrawSpeed(moving);
    }

    @BindingAdapter("roller_progress")
    public static void setRollerProgress(WinderGroupView view, float progress) {
        view.setSpeedProgress(progress);
    }

    @BindingAdapter("lens_in_visible")
    public static void setLensInVisible(WinderGroupView view, boolean retracting) {
        view.setLeftState(retracting);
    }

    @BindingAdapter("lens_out_visible")
    public static void setLensOutVisible(WinderGroupView view, boolean payingOut) {
        view.setRightState(payingOut);
    }

    @BindingAdapter("lens_stop_visible")
    public static void setLensStopVisible(WinderGroupView view, boolean moving) {
        view.setIsDrawSpeed(moving);
    }

    @BindingAdapter("progress")
    public static void setProgress(WinderGroupView view, float progress) {
        view.setSpeedProgress(progress);
    }
}
