/*
 * Typed base for the data binding of the view_control_operation layout. It holds direct references
 * to the title, two compass views, the image and the seek bar, plus a view model slot whose setter
 * is left to subclasses. Every static inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that one layout id. The overloads without a component pass the default
 * component. The result is cast to this type, so the layout must map to a subclass of it.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public abstract class ControlOperationBinding extends ViewDataBinding {
    @android.databinding.Bindable
    public F1ControlOperationViewModel viewModel;
    @NonNull
    public final CompassCustomView leftCompass;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CompassCustomView rightCompass;
    @NonNull
    public final SelfSeekBar seekBar;
    @NonNull
    public final TextView titleTextView;

    /**
     * localFieldCount goes to ViewDataBinding and sizes its table of observable registrations; the
     * view arguments arrive already located in the inflated hierarchy.
     */
    public ControlOperationBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView titleTextView, CompassCustomView leftCompass, CompassCustomView rightCompass, ImageView imageView, SelfSeekBar seekBar) {
        super(bindingComponent, root_, localFieldCount);
        this.titleTextView = titleTextView;
        this.leftCompass = leftCompass;
        this.rightCompass = rightCompass;
        this.imageView = imageView;
        this.seekBar = seekBar;
    }

    @Nullable
    public F1ControlOperationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable F1ControlOperationViewModel Variable);

    @NonNull
    public static ControlOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so any DataBindingComponent set globally through
        // DataBindingUtil applies here too.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ControlOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ControlOperationBinding) DataBindingUtil.inflate(inflater, R.layout.view_control_operation, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ControlOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root's layout params are not resolved
        // against any parent, and the caller must add the view itself.
        return (ControlOperationBinding) DataBindingUtil.inflate(inflater, R.layout.view_control_operation, null, false, bindingComponent);
    }

    public static ControlOperationBinding bind(@NonNull View root_) {
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControlOperationBinding bind(@NonNull View root_, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree instead of inflating one; the view is expected to be the
        // root of an inflated view_control_operation layout.
        return (ControlOperationBinding) ViewDataBinding.bind(bindingComponent, root_, R.layout.view_control_operation);
    }

}
