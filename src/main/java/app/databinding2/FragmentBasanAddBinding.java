package app.databinding2;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;

/**
 * Binding base for R.layout.fragment_basan_add. The view model field is public, and
 * FragmentBasanAddBindingImpl's setViewModel also marks the views dirty, so writing the field
 * directly skips that refresh.
 */
public abstract class FragmentBasanAddBinding extends ViewDataBinding {
    @android.databinding.Bindable
    public BasanAddViewModel viewModel;

    public FragmentBasanAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @p.f0_2
    public static FragmentBasanAddBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.i() as the component; the layout id appears only in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static FragmentBasanAddBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (FragmentBasanAddBinding) ViewDataBinding.X(inflater, R.layout.fragment_basan_add, root, attachToRoot, component);
    }

    @p.f0_2
    public static FragmentBasanAddBinding inflate(@p.f0_2 LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static FragmentBasanAddBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        return (FragmentBasanAddBinding) ViewDataBinding.X(inflater, R.layout.fragment_basan_add, null, false, component);
    }

    public static FragmentBasanAddBinding bind(@p.f0_2 View view) {
        return bind(view, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    public static FragmentBasanAddBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
        // The cast throws ClassCastException if the result is not this binding type.
        return (FragmentBasanAddBinding) ViewDataBinding.n(component, view, R.layout.fragment_basan_add);
    }

    @p.g0_2
    public BasanAddViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@p.g0_2 BasanAddViewModel viewModel);
}
