/*
 * Gives typed access to the views of the activity_lite_control layout and carries its
 * LiteControlViewModel. The static inflate and bind methods pass that layout id to DataBindingUtil
 * or ViewDataBinding.bind, which return a concrete subclass. The subclass fills these final fields
 * through the constructor and implements setViewModel. The overloads without a component fall back
 * to DataBindingUtil.getDefaultComponent(), so a caller normally picks an inflate overload and
 * then calls setViewModel before the views show model data.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraScrollView;

public abstract class ActivityLiteControlBinding extends ViewDataBinding {
    @NonNull
    public final AutoFitTextureView textureView;
    @NonNull
    public final SurfaceView surfaceView;
    /**
     * Nested binding for an included layout, so its image view and seek bar are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final ViewControlOperationLiteBinding liteOperationLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layoutOne;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final CameraScrollView cameraScrollView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ShootingButtonPlus shootingButton;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Also a nested binding of an included layout, kept beside the plain views.
     */
    @NonNull
    public final ViewControlTitleLiteBinding operationBinding;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Read back by getViewModel; nothing in this class writes it, so it stays null until the
     * subclass's setViewModel assigns it.
     */
    @Bindable
    public LiteControlViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
     * view arguments are already located in the inflated hierarchy and are stored as given.
     */
    public ActivityLiteControlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AutoFitTextureView textureView
        , SurfaceView surfaceView
        , ViewControlOperationLiteBinding liteOperationLayout
        , ImageView imageView
        , RelativeLayout layoutOne
        , RelativeLayout layoutTwo
        , CameraScrollView cameraScrollView
        , View overlayView
        , ShootingButtonPlus shootingButton
        , TabLayout tabLayout
        , ViewControlTitleLiteBinding operationBinding
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textureView = textureView;
        this.surfaceView = surfaceView;
        this.liteOperationLayout = liteOperationLayout;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.cameraScrollView = cameraScrollView;
        this.overlayView = overlayView;
        this.shootingButton = shootingButton;
        this.tabLayout = tabLayout;
        this.operationBinding = operationBinding;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable LiteControlViewModel viewModel);
    @Nullable
    public LiteControlViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityLiteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiteControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_lite_control, null, false, bindingComponent);}
    @Deprecated
    @NonNull
    public static ActivityLiteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_lite_control, root, attachToRoot, bindingComponent);}
    /**
     * The view must be the root of a hierarchy inflated from activity_lite_control, because the
     * result is cast to this type.
     */
    public static ActivityLiteControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());}
    @Deprecated
    public static ActivityLiteControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiteControlBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_lite_control);}
}
