/*
 * Exposes the views of the activity_compass_camera layout as typed final fields, plus a bindable
 * CameraCompassViewModel, and offers static factories that either inflate that layout or attach to
 * a view already inflated from it. Overloads without a DataBindingComponent forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(), so only three calls name
 * R.layout.activity_compass_camera. The constructor fills every view field once, from arguments
 * that a concrete subclass has already located. The view model is written through the abstract
 * setViewModel and read back through getViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CameraCompassViewModel;
import com.evmedor.seltalio.view.CircleProgressView;

/**
 * Declared abstract, so instances come from a subclass that implements setViewModel; callers
 * obtain one through inflate or bind rather than through the constructor.
 */
public abstract class ActivityCompassCameraBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final CircleProgressView progressInner;
    @NonNull
    public final CircleProgressView progressOuter;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final SurfaceView previewSurface;
    /**
     * Holds the textAngle constructor argument, so this field is matched by position in the
     * constructor, not by parameter name.
     */
    @NonNull
    public final TextView stepCircleTwo;
    @NonNull
    public final TextView textX;
    @NonNull
    public final TextView textY;
    @NonNull
    public final TextView textZ;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewIndicator;
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;
    @NonNull
    public final View viewTop;
    /**
     * Public and mutable; assigning it directly does not go through setViewModel, so only the
     * setter reaches the subclass's handling of a new view model.
     */
    @android.databinding.Bindable
    public CameraCompassViewModel viewModel;

    public ActivityCompassCameraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, Button actionButton, CardView cardView, View overlayView, ConstraintLayout rootLayout, TextView titleText, ImageView backImage, SurfaceView previewSurface,
            View viewTop, View viewBottom, View viewLeft, TextView headingText, View viewRight, TextView textAngle, View separatorView, TextView labelText, CircleProgressView progressOuter,
            TextView percentText, View viewIndicator, TextView textX, TextView textY, CircleProgressView progressInner, TextView textZ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backImage = backImage;
        this.previewSurface = previewSurface;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.viewLeft = viewLeft;
        this.headingText = headingText;
        this.viewRight = viewRight;
        this.stepCircleTwo = textAngle;
        this.separatorView = separatorView;
        this.labelText = labelText;
        this.progressOuter = progressOuter;
        this.percentText = percentText;
        this.viewIndicator = viewIndicator;
        this.textX = textX;
        this.textY = textY;
        this.progressInner = progressInner;
        this.textZ = textZ;
    }

    @NonNull
    public static ActivityCompassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but every inflate that takes a parent ends here. With attachToRoot true the
     * inflated view is added to root; with false, root only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityCompassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCompassCameraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_compass_camera, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompassCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCompassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing null and false leaves the root view detached; the caller must add it to a
        // hierarchy or set it as content.
        return (ActivityCompassCameraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_compass_camera, null, false, component);
    }

    /**
     * Binds to a view already inflated from activity_compass_camera instead of inflating a new
     * one.
     */
    public static ActivityCompassCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompassCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCompassCameraBinding) ViewDataBinding.bind(component, view, R.layout.activity_compass_camera);
    }

    @Nullable
    public CameraCompassViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CameraCompassViewModel viewModel);
}
