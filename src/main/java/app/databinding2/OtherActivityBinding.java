package app.databinding2;

import android.databinding.ViewDataBinding;
import android.databinding.c_2;
import android.databinding.l_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.OtherViewModel;

/**
 * Abstract binding for R.layout.activity_other. Every inflate and bind overload resolves to that
 * layout, which keeps this class and the layout paired.
 */
public abstract class OtherActivityBinding extends ViewDataBinding {

    @p.f0_2
    public final IncludeTitleBinding toolbar;

    @c_2
    public OtherViewModel viewModel;

    public OtherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Subclasses store the model in viewModel, and getViewModel returns null until this is called.
     */
    public abstract void setViewModel(@p.g0_2 OtherViewModel viewModel);

    @p.g0_2
    public OtherViewModel getViewModel() {
        return viewModel;
    }

    @p.f0_2
    public static OtherActivityBinding inflate(@p.f0_2 LayoutInflater inflater) {
        // Overloads without a component fall back to l_2.i().
        return inflate(inflater, l_2.i());
    }

    @p.f0_2
    public static OtherActivityBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, l_2.i());
    }

    @Deprecated
    @p.f0_2
    public static OtherActivityBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (OtherActivityBinding) X(inflater, R.layout.activity_other, root, attachToRoot, component);
    }

    @Deprecated
    @p.f0_2
    public static OtherActivityBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        // Inflates with no parent and without attaching.
        return (OtherActivityBinding) X(inflater, R.layout.activity_other, null, false, component);
    }

    public static OtherActivityBinding bind(@p.f0_2 View view) {
        return bind(view, l_2.i());
    }

    @Deprecated
    public static OtherActivityBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
        return (OtherActivityBinding) n(component, view, R.layout.activity_other);
    }
}
