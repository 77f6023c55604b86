package app.databinding2;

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
 * Binding base for R.layout.activity_compass_camera. It exposes twenty-three views as final fields
 * and the view model as a bindable field.
 */
public abstract class ActivityCompassCameraBinding extends ViewDataBinding {
    @p.f0_2
    public final Button actionButton;
    @p.f0_2
    public final ImageView backImage;
    @p.f0_2
    public final CardView cardView;
    @p.f0_2
    public final TextView headingText;
    @p.f0_2
    public final ImageView imageView;
    @p.f0_2
    public final TextView labelText;
    @p.f0_2
    public final TextView percentText;
    @p.f0_2
    public final CircleProgressView progressInner;
    @p.f0_2
    public final CircleProgressView progressOuter;
    @p.f0_2
    public final ConstraintLayout rootLayout;
    @p.f0_2
    public final View separatorView;
    @p.f0_2
    public final SurfaceView previewSurface;
    @p.f0_2
    public final TextView textAngle;
    @p.f0_2
    public final TextView textX;
    @p.f0_2
    public final TextView textY;
    @p.f0_2
    public final TextView textZ;
    @p.f0_2
    public final TextView titleText;
    @p.f0_2
    public final View overlayView;
    @p.f0_2
    public final View viewBottom;
    @p.f0_2
    public final View viewIndicator;
    @p.f0_2
    public final View viewLeft;
    @p.f0_2
    public final View viewRight;
    @p.f0_2
    public final View viewTop;
    @android.databinding.Bindable
    public CameraCompassViewModel viewModel;

    /**
     * Subclasses must pass views in this parameter order, not the field order. Same-typed
     * neighbours make silent swaps easy: progressOuter is the seventeenth view argument and
     * progressInner the twenty-second, while textZ comes after progressInner rather than next to
     * textY.
     */
    public ActivityCompassCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, Button actionButton, CardView cardView, View overlayView, ConstraintLayout rootLayout, TextView titleText, ImageView backImage, SurfaceView previewSurface,
            View viewTop, View viewBottom, View viewLeft, TextView headingText, View viewRight, TextView textAngle, View separatorView, TextView labelText, CircleProgressView progressOuter,
            TextView percentText, View viewIndicator, TextView textX, TextView textY, CircleProgressView progressInner, TextView textZ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final fields are set once here and cannot be rebound later; a null argument stays null.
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
        this.textAngle = textAngle;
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

    @p.f0_2
    public static ActivityCompassCameraBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.i() as the component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ActivityCompassCameraBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (ActivityCompassCameraBinding) ViewDataBinding.X(inflater, R.layout.activity_compass_camera, root, attachToRoot, component);
    }

    @p.f0_2
    public static ActivityCompassCameraBinding inflate(@p.f0_2 LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ActivityCompassCameraBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        return (ActivityCompassCameraBinding) ViewDataBinding.X(inflater, R.layout.activity_compass_camera, null, false, component);
    }

    public static ActivityCompassCameraBinding bind(@p.f0_2 View view) {
        return bind(view, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    public static ActivityCompassCameraBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
        // The cast throws ClassCastException if the returned binding is of another type.
        return (ActivityCompassCameraBinding) ViewDataBinding.n(component, view, R.layout.activity_compass_camera);
    }

    @p.g0_2
    public CameraCompassViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the subclass decides how assigning the view model updates the views.
     */
    public abstract void setViewModel(@p.g0_2 CameraCompassViewModel viewModel);
}
