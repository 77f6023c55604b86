/*
 * Typed binding for the viewmodel_f1_home_drawer layout, exposing its root relative layout, the
 * menu container and the title text together with an F1HomeDrawerViewModel. The static inflate and
 * bind overloads pass that layout id to DataBindingUtil or ViewDataBinding, use the default
 * binding component where none is given, and cast the result to this type. A concrete subclass
 * implements setViewModel, and getViewModel returns the stored field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel;

public abstract class F1HomeDrawerBinding extends ViewDataBinding {

    /**
     * Not the same as the _root constructor argument passed to the superclass; this is the
     * RelativeLayout the subclass supplies for this field.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout menuContainer;
    @NonNull
    public final TextView titleText;
    @Bindable
    public F1HomeDrawerViewModel viewModel;

    public F1HomeDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, LinearLayout menuContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.menuContainer = menuContainer;
        this.titleText = titleText;
    }

    @NonNull
    public static F1HomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static F1HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated views stay unattached and get no layout parameters
        // from a container.
        return (F1HomeDrawerBinding) DataBindingUtil.inflate(inflater, R.layout.viewmodel_f1_home_drawer, null, false, bindingComponent);
    }

    @NonNull
    public static F1HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static F1HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (F1HomeDrawerBinding) DataBindingUtil.inflate(inflater, R.layout.viewmodel_f1_home_drawer, root, attachToRoot, bindingComponent);
    }

    public static F1HomeDrawerBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout's tree instead of inflating a new one, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static F1HomeDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (F1HomeDrawerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewmodel_f1_home_drawer);
    }

    public abstract void setViewModel(@Nullable F1HomeDrawerViewModel viewModel);

    /**
     * Returns null until a model has been stored.
     */
    @Nullable
    public F1HomeDrawerViewModel getViewModel() {
        return viewModel;
    }
}
