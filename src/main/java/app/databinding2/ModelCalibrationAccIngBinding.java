/*
 * Abstract binding for the model_calibration_acc_ing layout that exposes the root, a seek bar, a
 * status text view and a bindable AccViewModel. The implementation subclass fills in setViewModel,
 * which stores the model, marks it dirty and requests a rebind. The static inflate and bind
 * overloads without a component supply the default component and pass it on to the deprecated
 * overloads that name the layout.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 校准加速度计界面
 *
 */
public abstract class ModelCalibrationAccIngBinding extends ViewDataBinding {
    @NonNull
    public final PercentLinearLayout rootLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView statusText;

    /**
     * Written only through setViewModel in the subclass, which also raises a property change with
     * id 3.
     */
    @Bindable
    public AccViewModel viewModel;

    /**
     * The three views are passed in by the subclass; views that are bound but not exposed here
     * stay in the subclass.
     */
    public ModelCalibrationAccIngBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PercentLinearLayout rootLayout, SeekBar seekBar, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.statusText = statusText;
    }

    /**
     * Implementations must update viewModel and schedule a rebind, because getViewModel just
     * returns the field.
     */
    public abstract void setViewModel(@Nullable AccViewModel viewModel);

    @Nullable
    public AccViewModel getViewModel() {
        // Returns null until a view model is set.
        return viewModel;
    }

    @NonNull
    public static ModelCalibrationAccIngBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModelCalibrationAccIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModelCalibrationAccIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding created for model_calibration_acc_ing is of this
        // type.
        return (ModelCalibrationAccIngBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_ing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModelCalibrationAccIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root is returned detached and gets no parent layout params.
        return (ModelCalibrationAccIngBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_ing, null, false, bindingComponent);
    }

    public static ModelCalibrationAccIngBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelCalibrationAccIngBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with the layout id.
        return (ModelCalibrationAccIngBinding)bind(bindingComponent, view, R.layout.model_calibration_acc_ing);
    }
}
