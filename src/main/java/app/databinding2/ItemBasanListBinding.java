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

/**
 * Binding for one list item layout; its only state is the bindable view model, whose setter a
 * subclass implements.
 */
public abstract class ItemBasanListBinding extends ViewDataBinding {
    @Bindable
    public BasanItemViewModel viewModel;

    public ItemBasanListBinding(DataBindingComponent obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Wraps a view already inflated from the item layout instead of inflating a new one.
     */
    public static ItemBasanListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBasanListBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent obj) {
        return (ItemBasanListBinding) ViewDataBinding.bind(obj, view, R.layout.item_basan_list);
    }

    @NonNull
    public static ItemBasanListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBasanListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBasanListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent obj) {
        // viewGroup supplies layout params for the root; z decides whether the root is also added
        // to it.
        return (ItemBasanListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_basan_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemBasanListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent obj) {
        return (ItemBasanListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_basan_list, null, false, obj);
    }

    /**
     * Returns the field directly, so it is null until a view model has been stored.
     */
    @Nullable
    public BasanItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable BasanItemViewModel basanItemViewModel);
}
