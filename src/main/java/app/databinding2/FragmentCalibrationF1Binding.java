/*
 * Abstract binding that pairs a CalibrationViewModel with the fragment_calibration_f1 layout. The
 * static factories either inflate the layout or bind an existing view, then cast the result to
 * this type. Overloads that take no component delegate to the deprecated ones that take one.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

/**
 * Abstract binding for R.layout.fragment_calibration_f1. Every inflate and bind overload resolves
 * to that layout, which keeps this class and the layout paired.
 */
public abstract class FragmentCalibrationF1Binding extends ViewDataBinding {

    @Bindable
    public CalibrationViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers with
     * ViewDataBinding.
     */
    public FragmentCalibrationF1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the model in viewModel, and getViewModel returns null until this is called.
     */
    public abstract void setViewModel(@Nullable CalibrationViewModel viewModel);

    @Nullable
    public CalibrationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentCalibrationF1Binding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalibrationF1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCalibrationF1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the layout's binding is not a subclass of this
        // type.
        return (FragmentCalibrationF1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_f1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCalibrationF1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching.
        return (FragmentCalibrationF1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_f1, null, false, component);
    }

    public static FragmentCalibrationF1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCalibrationF1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Calls the inherited static ViewDataBinding.bind, which takes the component first, on a
        // view that was already inflated.
        return (FragmentCalibrationF1Binding) bind(component, view, R.layout.fragment_calibration_f1);
    }
}
