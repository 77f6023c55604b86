package app.databinding2;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;
import com.evmedor.seltalio.view.CompassCustomView;
import com.evmedor.seltalio.view.SelfSeekBar;

/**
 * Abstract base for bindings of view_control_operation. It holds the view model and the five
 * views, and a concrete subclass does the actual binding.
 */
public abstract class ControlOperationBinding extends ViewDataBinding {
    @android.databinding.Bindable
    public F1ControlOperationViewModel viewModel;
    @annotation.NonNull
    public final CompassCustomView leftCompass;
    @annotation.NonNull
    public final ImageView imageView;
    @annotation.NonNull
    public final CompassCustomView rightCompass;
    @annotation.NonNull
    public final SelfSeekBar seekBar;
    @annotation.NonNull
    public final TextView titleTextView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed field ids a
     * subclass may register.
     */
    public ControlOperationBinding(Object bindingComponent, View root_, int localFieldCount, TextView titleTextView, CompassCustomView leftCompass, CompassCustomView rightCompass, ImageView imageView, SelfSeekBar seekBar) {
        super(bindingComponent, root_, localFieldCount);
        this.titleTextView = titleTextView;
        this.leftCompass = leftCompass;
        this.rightCompass = rightCompass;
        this.imageView = imageView;
        this.seekBar = seekBar;
    }

    @annotation.Nullable
    public F1ControlOperationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@annotation.Nullable F1ControlOperationViewModel Variable);

    @annotation.NonNull
    public static ControlOperationBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Every inflate and bind overload ends up with the default binding component and the same
        // layout.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @annotation.NonNull
    public static ControlOperationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @annotation.NonNull
    public static ControlOperationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup root, boolean attachToRoot, @annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // ControlOperationBinding.
        return (ControlOperationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_control_operation, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @annotation.NonNull
    public static ControlOperationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching to one.
        return (ControlOperationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_control_operation, null, false, bindingComponent);
    }

    public static ControlOperationBinding bind(@annotation.NonNull View root_) {
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControlOperationBinding bind(@annotation.NonNull View root_, @annotation.Nullable Object bindingComponent) {
        // root_ must be a view already inflated from view_control_operation.
        return (ControlOperationBinding) ViewDataBinding.bind(bindingComponent, root_, R.layout.view_control_operation);
    }

}
