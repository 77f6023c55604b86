/*
 * Abstract binding for the model_calibration_acc_error layout that exposes its icon, title and
 * hint views plus a nullable AccViewModel. Its static factories either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component variants. A subclass decides how
 * setViewModel applies the model.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class AccCalibrationErrorBinding extends ViewDataBinding {

    /**
     * Returned as-is by getViewModel; it stays null until a model is assigned.
     */
    @Bindable
    public AccViewModel viewModel;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvHint;

    /**
     * The three views are fixed at construction; localFieldCount tells the base class how many
     * observable slots the subclass registers.
     */
    public AccCalibrationErrorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }

    public static AccCalibrationErrorBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccCalibrationErrorBinding bindWithComponent(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if root was inflated from model_calibration_acc_error, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (AccCalibrationErrorBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.model_calibration_acc_error);
    }

    @NonNull
    public static AccCalibrationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccCalibrationErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so a parent's layout params are not
        // applied; use inflateWithParent when they matter.
        return (AccCalibrationErrorBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_error, null, false, bindingComponent);
    }

    @NonNull
    public static AccCalibrationErrorBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccCalibrationErrorBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (AccCalibrationErrorBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_error, parent, attachToParent, bindingComponent);
    }

    @Nullable
    public AccViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable AccViewModel model);

}
