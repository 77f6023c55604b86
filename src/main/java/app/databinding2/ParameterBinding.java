/*
 * Abstract base for bindings of the fragment_parameter layout. It holds the bindable
 * ParameterViewModel and offers static bind and inflate entry points. All of them resolve that
 * layout through the data binding library and use the default component when none is given. A
 * concrete subclass supplies setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;

/**
 * 参数设置绑定类
 */
public abstract class ParameterBinding extends ViewDataBinding {
    @Bindable
    public ParameterViewModel viewModel;
    public ParameterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ParameterBinding bind(@NonNull View view) {
        // The overloads without a component fill in the default DataBindingComponent and forward
        // to the overload that takes one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParameterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the given view under fragment_parameter and casts it to this
        // type.
        return (ParameterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_parameter);
    }
    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_parameter into the given parent, attaching it only if attachToRoot is
        // true.
        return (ParameterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_parameter, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view, and the caller must add the
        // root itself.
        return (ParameterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_parameter, null, false, bindingComponent);
    }
    public abstract void setViewModel(
            @Nullable ParameterViewModel viewModel);

    public @Nullable
    ParameterViewModel getViewModel() {
        // This is null until a view model has been set.
        return viewModel;
    }
}
