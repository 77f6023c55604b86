package app.databinding2;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanItemViewModel;

import annotation.MaybeNull;
import annotation.NeverNull;

/**
 * Binding for one list item layout; its only state is the bindable view model, whose setter a
 * subclass implements.
 */
public abstract class ItemBasanListBinding extends ViewDataBinding {
    @Bindable
    public BasanItemViewModel viewModel;

    public ItemBasanListBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Wraps a view already inflated from the item layout instead of inflating a new one.
     */
    public static ItemBasanListBinding bind(@NeverNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBasanListBinding bindWithComponent(@NeverNull View view, @MaybeNull Object obj) {
        return (ItemBasanListBinding) ViewDataBinding.bind(obj, view, R.layout.item_basan_list);
    }

    @NeverNull
    public static ItemBasanListBinding inflate(@NeverNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NeverNull
    public static ItemBasanListBinding inflate(@NeverNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NeverNull
    public static ItemBasanListBinding inflateWithComponent(@NeverNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z, @MaybeNull Object obj) {
        // viewGroup supplies layout params for the root; z decides whether the root is also added
        // to it.
        return (ItemBasanListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_basan_list, viewGroup, z, obj);
    }

    @Deprecated
    @NeverNull
    public static ItemBasanListBinding inflateWithComponent(@NeverNull LayoutInflater layoutInflater, @MaybeNull Object obj) {
        return (ItemBasanListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_basan_list, null, false, obj);
    }

    /**
     * Returns the field directly, so it is null until a view model has been stored.
     */
    @MaybeNull
    public BasanItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@MaybeNull BasanItemViewModel basanItemViewModel);
}
