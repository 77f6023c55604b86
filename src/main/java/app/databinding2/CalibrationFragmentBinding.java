/*
 * Abstract data-binding base for the fragment_calibration layout. It holds one
 * CalibrationViewModel variable and leaves its setter to a concrete binding. Every static inflate
 * and bind helper ends in DataBindingUtil or ViewDataBinding with the layout's id, using the
 * default component when none is passed.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class CalibrationFragmentBinding extends ViewDataBinding {

    @Bindable
    public CalibrationViewModel calibrationViewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its table of observable
     * slots from it.
     */
    public CalibrationFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setCalibrationViewModel(@Nullable CalibrationViewModel calibrationViewModel);

    @Nullable
    public CalibrationViewModel getCalibrationViewModel() {
        return calibrationViewModel;
    }

    @NonNull
    public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding created for fragment_calibration is
        // not of this type.
        return (CalibrationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_calibration, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CalibrationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_calibration, root, attachToRoot, bindingComponent);
    }
    public static CalibrationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalibrationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view to fragment_calibration; the result is cast the same way
        // as in inflate.
        return (CalibrationFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_calibration);
    }
}
