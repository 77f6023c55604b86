/*
 * Typed binding for the activity_connect_wireles layout. It holds the included toolbar binding,
 * five image views and four relative layouts, plus the current WirelesConnectViewModel. The static
 * inflate and bind methods pass that layout id to DataBindingUtil or ViewDataBinding and cast the
 * result to this type, so the cast holds only if the layout maps to a subclass of this class. The
 * model is written through the abstract setViewModel, which a concrete subclass implements, and
 * getViewModel reads the field back.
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
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;

public abstract class ActivityConnectWirelesBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBinding toolbar;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final RelativeLayout fourthLayout;
    /**
     * Only read here, by getViewModel; assigning it is left to the subclass's setViewModel.
     */
    @Bindable
    public WirelesConnectViewModel viewModel;

    /**
     * Receives views the subclass has already located. The three leading arguments go straight to
     * ViewDataBinding, and every view argument is stored as given, with no null check.
     */
    public ActivityConnectWirelesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding toolbar, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    @NonNull
    public static ActivityConnectWirelesBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component and calls the overload below, which inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConnectWirelesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_connect_wireles, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityConnectWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Works like the four-argument form with the default component; root only supplies layout
        // parameters unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectWirelesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConnectWirelesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_connect_wireles, root, attachToRoot, bindingComponent);
    }

    public static ActivityConnectWirelesBinding bind(@NonNull View view) {
        // Binds an existing view tree rather than inflating one, so the view must come from
        // activity_connect_wireles for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectWirelesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConnectWirelesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_connect_wireles);
    }

    public abstract void setViewModel(@Nullable WirelesConnectViewModel viewModel);

    @Nullable
    public WirelesConnectViewModel getViewModel() {
        return viewModel;
    }
}
