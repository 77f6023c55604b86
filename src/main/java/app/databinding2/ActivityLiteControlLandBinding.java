/*
 * Holds typed references to the views of the activity_lite_control_land layout, two nested
 * bindings and a bindable LiteControlViewModel. It also offers static factories that inflate or
 * bind that layout through DataBindingUtil. The factories cast the binding DataBindingUtil returns
 * for that layout to this type. The concrete subclass supplies setModel, which decides what
 * getModel later returns.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Every view field is final and assigned once in the constructor, so the view tree must already be
 * inflated and mapped before an instance exists.
 */
public abstract class ActivityLiteControlLandBinding extends ViewDataBinding {

    @NonNull
    public final CameraLinearLayout cameraLayout;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final AutoFitTextureView textureView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SurfaceView surfaceView;

    /**
     * A nested binding object, not a view; its own views and variables are reached through it.
     */
    @NonNull
    public final ViewControlOperationLiteBinding includedTopBar;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final PercentRelativeLayout percentPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ShootingButtonPlus shootingButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewControlTitleLiteBinding includedMenu;

    @NonNull
    public final NoScrollViewPager viewPager;

    @Bindable
    public LiteControlViewModel model;

    public ActivityLiteControlLandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CameraLinearLayout cameraLayout, LinearLayout controlLayout, AutoFitTextureView textureView,
            CardView cardView, SurfaceView surfaceView, ViewControlOperationLiteBinding includedTopBar,
            ImageView cameraIcon, DrawerLayout drawerLayout, RelativeLayout leftPanel, RelativeLayout rightPanel,
            PercentRelativeLayout percentPanel, RelativeLayout bottomPanel, ShootingButtonPlus shootingButton,
            TabLayout tabLayout, ViewControlTitleLiteBinding includedMenu, NoScrollViewPager viewPager) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register listeners on.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayout = cameraLayout;
        this.controlLayout = controlLayout;
        this.textureView = textureView;
        this.cardView = cardView;
        this.surfaceView = surfaceView;
        this.includedTopBar = includedTopBar;
        this.cameraIcon = cameraIcon;
        this.drawerLayout = drawerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.percentPanel = percentPanel;
        this.bottomPanel = bottomPanel;
        this.shootingButton = shootingButton;
        this.tabLayout = tabLayout;
        this.includedMenu = includedMenu;
        this.viewPager = viewPager;
    }
    /**
     * Left to the concrete binding, which decides how a new model reaches the views; the
     * annotation allows passing null.
     */
    public abstract void setModel(@Nullable LiteControlViewModel model);

    @Nullable
    public LiteControlViewModel getModel() {
        // Returns whatever was last stored in model, or null if nothing has been set.
        return model;
    }

    @NonNull
    public static ActivityLiteControlLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only
        // supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiteControlLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout resource mapping to a subclass of this type; any other
        // binding class would throw ClassCastException here.
        return (ActivityLiteControlLandBinding)DataBindingUtil.inflate(inflater, com.evmedor.seltalio.R.layout.activity_lite_control_land, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiteControlLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiteControlLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the new root view is detached and gets no container layout
        // parameters at inflation time.
        return (ActivityLiteControlLandBinding)DataBindingUtil.inflate(inflater, com.evmedor.seltalio.R.layout.activity_lite_control_land, null, false, bindingComponent);
    }
    public static ActivityLiteControlLandBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiteControlLandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind looks up the binding for the given layout id; the cast rests on the
        // same assumption as inflate.
        return (ActivityLiteControlLandBinding)ViewDataBinding.bind(bindingComponent, view, com.evmedor.seltalio.R.layout.activity_lite_control_land);
    }
}
