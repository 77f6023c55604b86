/*
 * Abstract data-binding base for the activity_lite_wired_connect layout. It holds the included
 * toolbar binding, the content RelativeLayout and one ToolbarViewModel variable whose setter a
 * concrete binding supplies. Every static inflate and bind helper routes to DataBindingUtil or
 * ViewDataBinding with that layout id, using the default component when none is given.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LiteWiredConnectBinding extends ViewDataBinding {

    /**
     * The included toolbar's own binding, assigned once in the constructor.
     */
    @NonNull
    public final IncludeTitleBinding toolbar;
    @NonNull
    public final RelativeLayout contentLayout;
    @Bindable
    public ToolbarViewModel toolbarViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observable-slot table from it. The
     * two views come already resolved from the caller.
     */
    public LiteWiredConnectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , IncludeTitleBinding toolbarBinding
        , RelativeLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbarBinding;
        this.contentLayout = contentLayout;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    @NonNull
    public static LiteWiredConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiteWiredConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiteWiredConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (LiteWiredConnectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lite_wired_connect, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LiteWiredConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiteWiredConnectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lite_wired_connect, root, attachToRoot, bindingComponent);
    }
    public static LiteWiredConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiteWiredConnectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view to activity_lite_wired_connect and casts the result the
        // same way as inflate.
        return (LiteWiredConnectBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_lite_wired_connect);
    }
}
