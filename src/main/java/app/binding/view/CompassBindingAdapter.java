/*
 * Pushes the bound yaw and roll angles into the compass view and starts it listening on every
 * update. An omitted angle arrives as 0f.
 */
package app.binding.view;

import android.databinding.BindingAdapter;

import com.evmedor.seltalio.view.CompassCustomView;

public class CompassBindingAdapter {

    @BindingAdapter( requireAll = false,value = { "yaw_angle","roll_angle"})
    public static void setCompassAngles(CompassCustomView view,  float yaw_angle,float roll_angle) {
        view.startListening();
        view.setYawAngle(yaw_angle);
        view.setRollAngle(roll_angle);
    }
}
