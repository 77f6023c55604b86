package app.databinding2;

import android.databinding.ViewDataBinding;
import android.databinding.c_2;
import android.databinding.l_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

/**
 * Abstract binding for R.layout.fragment_calibration_f1. Every inflate and bind overload resolves
 * to that layout, which keeps this class and the layout paired.
 */
public abstract class CalibrationFragmentBinding3 extends ViewDataBinding {

    @c_2
    public CalibrationViewModel viewModel;

    public CalibrationFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the model in viewModel, and getViewModel returns null until this is called.
     */
    public abstract void setViewModel(@p.g0_2 CalibrationViewModel viewModel);

    @p.g0_2
    public CalibrationViewModel getViewModel() {
        return viewModel;
    }

    @p.f0_2
    public static CalibrationFragmentBinding3 inflate(@p.f0_2 LayoutInflater inflater) {
        // Overloads without a component fall back to l_2.i().
        return inflate(inflater, l_2.i());
    }

    @p.f0_2
    public static CalibrationFragmentBinding3 inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, l_2.i());
    }

    @Deprecated
    @p.f0_2
    public static CalibrationFragmentBinding3 inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (CalibrationFragmentBinding3) X(inflater, R.layout.fragment_calibration_f1, root, attachToRoot, component);
    }

    @Deprecated
    @p.f0_2
    public static CalibrationFragmentBinding3 inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        // Inflates with no parent and without attaching.
        return (CalibrationFragmentBinding3) X(inflater, R.layout.fragment_calibration_f1, null, false, component);
    }

    public static CalibrationFragmentBinding3 bind(@p.f0_2 View view) {
        return bind(view, l_2.i());
    }

    @Deprecated
    public static CalibrationFragmentBinding3 bind(@p.f0_2 View view, @p.g0_2 Object component) {
        return (CalibrationFragmentBinding3) n(component, view, R.layout.fragment_calibration_f1);
    }
}
