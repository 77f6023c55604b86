/*
 * Typed binding for the item_wifi_wireles_list layout, holding its single icon view and the
 * WifiItemWirelesViewModel it shows. The static inflate and bind overloads pass that layout id to
 * DataBindingUtil or ViewDataBinding, use the default binding component when none is given, and
 * cast the result to this type. setViewModel is left to a concrete subclass, and getViewModel
 * reads the stored field.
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
import android.widget.ImageView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WifiItemWirelesViewModel;

public abstract class WifiItemWirelesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @Bindable
    public WifiItemWirelesViewModel viewModel;

    /**
     * Stores the icon as passed; the first three arguments go unchanged to ViewDataBinding.
     */
    public WifiItemWirelesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    @NonNull
    public static WifiItemWirelesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiItemWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (WifiItemWirelesBinding) DataBindingUtil.inflate(inflater, R.layout.item_wifi_wireles_list, null, false, bindingComponent);
    }

    @NonNull
    public static WifiItemWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout parameters, and the view is
        // added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiItemWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WifiItemWirelesBinding) DataBindingUtil.inflate(inflater, R.layout.item_wifi_wireles_list, root, attachToRoot, bindingComponent);
    }

    public static WifiItemWirelesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiItemWirelesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view must come from item_wifi_wireles_list.
        return (WifiItemWirelesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_wifi_wireles_list);
    }

    public abstract void setViewModel(@Nullable WifiItemWirelesViewModel viewModel);

    @Nullable
    public WifiItemWirelesViewModel getViewModel() {
        return viewModel;
    }
}
