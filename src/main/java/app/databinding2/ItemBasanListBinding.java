/*
 * Binds the item_basan_list layout to a BasanItemViewModel variable. It exposes no view fields, so
 * the layout's views are reached through the concrete subclass or getRoot(). The factory methods
 * pass the default component, or a given one, to the framework and cast the result. The subclass
 * implements setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanItemViewModel;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public abstract class ItemBasanListBinding extends ViewDataBinding {
    /**
     * getViewModel reads this field back. Setting the field directly bypasses the abstract
     * setViewModel.
     */
    @Bindable
    public BasanItemViewModel viewModel;

    /**
     * No views are passed, so the base class receives only the root and the number of observed
     * fields.
     */
    public ItemBasanListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default component. The cast assumes the view was inflated from item_basan_list.
     */
    public static ItemBasanListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBasanListBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBasanListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_basan_list);
    }

    /**
     * Inflates detached with no parent. For a row inside a list container, the three-argument
     * overload with the parent as root and attachToRoot false keeps the container's layout params.
     */
    @NonNull
    public static ItemBasanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBasanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBasanListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view; attachToRoot decides whether that
        // view is also added to it.
        return (ItemBasanListBinding) DataBindingUtil.inflate(inflater, R.layout.item_basan_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemBasanListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as the four-argument form with a null root and no attach.
        return (ItemBasanListBinding) DataBindingUtil.inflate(inflater, R.layout.item_basan_list, null, false, bindingComponent);
    }

    @Nullable
    public BasanItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so how a new item model reaches the views is decided by the subclass.
     */
    public abstract void setViewModel(@Nullable BasanItemViewModel viewModel);
}
