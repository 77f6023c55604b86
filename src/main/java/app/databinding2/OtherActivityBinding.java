/*
 * Binding base for the activity_other layout. It holds the included title bar's binding and an
 * OtherViewModel, and leaves setViewModel to a subclass. The static inflate and bind helpers all
 * pass R.layout.activity_other to DataBindingUtil or ViewDataBinding and cast the result to this
 * type, so they work only when that layout's binding extends this class.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.OtherViewModel;

public abstract class OtherActivityBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the mapped include and final afterwards.
     */
    @NonNull
    public final IncludeTitleBinding toolbar;

    /**
     * Nothing in this class assigns it, so getViewModel returns null unless a subclass sets it.
     */
    @Bindable
    public OtherViewModel viewModel;

    public OtherActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBinding toolbar) {
        // _localFieldCount is passed through unchanged and sizes the base class's table of
        // observed field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable OtherViewModel viewModel);

    @Nullable
    public OtherViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters. The cast throws ClassCastException if the layout's binding is not an
        // OtherActivityBinding.
        return (OtherActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_other, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the returned root view gets no layout parameters from a parent until
        // the caller adds it somewhere.
        return (OtherActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_other, null, false, component);
    }

    public static OtherActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an already inflated activity_other layout, and the result is
        // cast the same way as in inflate.
        return (OtherActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_other);
    }
}
