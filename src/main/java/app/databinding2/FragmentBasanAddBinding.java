/*
 * Binding base for the fragment_basan_add layout. It holds a bindable BasanAddViewModel and static
 * factories that inflate the layout or wrap an inflated view through DataBindingUtil, while the
 * subclass FragmentBasanAddBindingImpl supplies the views and the work behind setViewModel. No
 * view fields are declared here, so views are reached through the implementation.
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

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;

public abstract class FragmentBasanAddBinding extends ViewDataBinding {
    /**
     * Public and bindable; FragmentBasanAddBindingImpl reads it in executeBindings and in its
     * inverse text listener, and a direct assignment skips the dirty-flag update that setViewModel
     * performs there.
     */
    @android.databinding.Bindable
    public BasanAddViewModel viewModel;

    /**
     * FragmentBasanAddBindingImpl passes 6 as _localFieldCount, one slot per observable field it
     * registers.
     */
    public FragmentBasanAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBasanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component; the layout id appears only in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentBasanAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_basan_add, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasanAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the caller must place the returned root view.
        return (FragmentBasanAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_basan_add, null, false, component);
    }

    public static FragmentBasanAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasanAddBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view; the cast assumes it was inflated from fragment_basan_add.
        return (FragmentBasanAddBinding) ViewDataBinding.bind(component, view, R.layout.fragment_basan_add);
    }

    @Nullable
    public BasanAddViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BasanAddViewModel viewModel);
}
