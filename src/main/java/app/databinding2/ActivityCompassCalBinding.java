/*
 * Declares the view fields and factory methods of a data binding for the compass calibration
 * screen, whose layout is activity_compass_cal_v1. The bind and inflate methods hand off to the
 * framework's ViewDataBinding.bind or DataBindingUtil.inflate and cast the result to this abstract
 * type. They use the default DataBindingComponent unless a caller passes one. A concrete subclass
 * supplies the actual wiring and setViewModel. The view references are given to the constructor
 * once and stay fixed, while viewModel is the single bindable variable.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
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
import com.evmedor.seltalio.ui.control.viewmodel.CompassCalViewModel;
import com.evmedor.seltalio.view.CircleProgressView;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public abstract class ActivityCompassCalBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView stepDot4;
    @NonNull
    public final ImageView stepImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView firstProgressText;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView stepDot2;
    @NonNull
    public final CircleProgressView firstProgressBar;
    @NonNull
    public final TextView secondProgressText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleProgressView secondProgressBar;
    @NonNull
    public final TextView stepDot3;
    @NonNull
    public final View stepMark1;
    @NonNull
    public final View stepMark2;
    @NonNull
    public final View stepMark3;
    @NonNull
    public final View stepLine1;
    @NonNull
    public final View stepLine2;
    @NonNull
    public final View stepLine3;
    @NonNull
    public final TextView stepDot1;
    @NonNull
    public final TextView titleText;
    /**
     * getViewModel returns this field as it is. Assigning the field directly skips setViewModel,
     * which is where the subclass handles a new model.
     */
    @Bindable
    public CompassCalViewModel viewModel;

    /**
     * Views arrive in layout order, not field order: stepMark1-3 follow surfaceView, and
     * stepLine1-3 each follow a step dot, with text views between. Many parameters share the
     * type View or TextView, so a transposed argument compiles but binds the wrong view.
     */
    public ActivityCompassCalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView, Button cancelButton, CardView cardView, View overlayView, ConstraintLayout rootLayout, TextView countText, ImageView stepImage, SurfaceView surfaceView, View stepMark1, View stepMark2, View stepMark3, TextView stepDot1, View stepLine1, TextView stepDot2, View stepLine2, TextView firstProgressText, CircleProgressView firstProgressBar, TextView stepDot3, View stepLine3, TextView stepDot4, TextView secondProgressText, CircleProgressView secondProgressBar, TextView titleText) {
        // localFieldCount sizes the base class's table of observed fields. The view references
        // below are then stored exactly as passed, with no checks.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.stepImage = stepImage;
        this.surfaceView = surfaceView;
        this.stepMark1 = stepMark1;
        this.stepMark2 = stepMark2;
        this.stepMark3 = stepMark3;
        this.stepDot1 = stepDot1;
        this.stepLine1 = stepLine1;
        this.stepDot2 = stepDot2;
        this.stepLine2 = stepLine2;
        this.firstProgressText = firstProgressText;
        this.firstProgressBar = firstProgressBar;
        this.stepDot3 = stepDot3;
        this.stepLine3 = stepLine3;
        this.stepDot4 = stepDot4;
        this.secondProgressText = secondProgressText;
        this.secondProgressBar = secondProgressBar;
        this.countText = countText;
    }

    /**
     * Uses the default component. The cast assumes the view was inflated from
     * activity_compass_cal_v1.
     */
    public static ActivityCompassCalBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null bindingComponent is accepted and passed straight through to the framework call.
     */
    @Deprecated
    public static ActivityCompassCalBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompassCalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_compass_cal_v1);
    }

    /**
     * Inflates with no parent: root is null and attachToRoot is false. The caller must add
     * getRoot() to a container itself, and no parent layout params are applied.
     */
    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root lends its layout params to the inflated view. attachToRoot true also adds
     * the view to that parent, as LayoutInflater.inflate does.
     */
    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCompassCalBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompassCalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_compass_cal_v1, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCompassCalBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompassCalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_compass_cal_v1, null, false, bindingComponent);
    }

    @Nullable
    public CompassCalViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how storing a new view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable CompassCalViewModel viewModel);
}
