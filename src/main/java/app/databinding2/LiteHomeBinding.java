/*
 * Declares the lite home screen's binding: two included bindings, the root PercentLinearLayout and
 * a bindable LiteHomeViewModel whose setter a subclass provides. All the inflate overloads end in
 * DataBindingUtil.inflate on R.layout.activity_lite_home. The bind overloads go through
 * ViewDataBinding.bind with that same layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.evmedor.seltalio.lite.viewmodel.LiteHomeViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public abstract class LiteHomeBinding extends ViewDataBinding {
    @NonNull
    public final F1HomeDrawerBinding includedToolbar;
    @NonNull
    public final IncludeTitleBinding includedPanel;
    @NonNull
    public final PercentLinearLayout rootLayout;
    @Bindable
    public LiteHomeViewModel viewModel;

    public LiteHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, F1HomeDrawerBinding includedToolbar, IncludeTitleBinding includedPanel, PercentLinearLayout rootLayout) {
        // localFieldCount is the number of observables the subclass registers; it is passed
        // straight through to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.includedPanel = includedPanel;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public LiteHomeViewModel getViewModel() {return viewModel;}

    public abstract void setViewModel(@Nullable LiteHomeViewModel viewModel);

    @NonNull
    public static LiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast requires the inflated layout to produce a LiteHomeBinding; attachToRoot decides
        // whether the new view is added to root.
        return (LiteHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lite_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller must place the returned root
        // view itself.
        return (LiteHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lite_home, null, false, component);
    }

    public static LiteHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiteHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated view of activity_lite_home, with the result cast to this type.
        return (LiteHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_lite_home);
    }
}
