/*
 * Data binding adapters that forward the layout attributes set_mode, mode_changed, record_error
 * and can_record to the matching setters on a ShootingButtonPlus, so a layout can drive the
 * button's mode, listeners and record permission.
 */
package binding;

import android.databinding.BindingAdapter;

import com.evmedor.seltalio.view.ShootingButtonPlus;

public class ShootingButtonBindings {
    @BindingAdapter("set_mode")
    public static void bindMode(ShootingButtonPlus view, int mode) {
        view.setMode(mode);
    }

    @BindingAdapter("mode_changed")
    public static void bindModeChangedListener(ShootingButtonPlus view, ShootingButtonPlus.ModeChangedListener listener) {
        view.setOnModeChangedListener(listener);
    }

    @BindingAdapter("record_error")
    public static void bindRecordErrorListener(ShootingButtonPlus view, ShootingButtonPlus.RecordErrorListener listener) {
        view.setRecordErrorListener(listener);
    }

    @BindingAdapter("can_record")
    public static void bindCanRecord(ShootingButtonPlus view, int flag){
        // The flag is passed through as an int, not turned into a boolean.
        view.setCanRecord(flag);
    }
}
