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

/**
 * Holds the views of the activity layout plus a bindable view model whose setter a subclass
 * implements.
 */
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
    @Bindable
    public CompassCalViewModel viewModel;

    /**
     * Views arrive in layout order, not field order: stepMark1-3 are view3-view5, stepLine1 is
     * view6, stepLine2 view7, stepLine3 view8, with text views between. Many parameters share the
     * type View or TextView, so a transposed argument compiles but binds the wrong view.
     */
    public ActivityCompassCalBinding(DataBindingComponent obj, View view, int i, ImageView imageView2, Button button, CardView cardView2, View view2, ConstraintLayout constraintLayout, TextView textView, ImageView imageView3, SurfaceView surfaceView, View view3, View view4, View view5, TextView textView2, View view6, TextView textView3, View view7, TextView textView4, CircleProgressView circleProgressView, TextView textView5, View view8, TextView textView6, TextView textView7, CircleProgressView circleProgressView2, TextView textView8) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.cancelButton = button;
        this.cardView = cardView2;
        this.overlayView = view2;
        this.rootLayout = constraintLayout;
        this.titleText = textView8;
        this.stepImage = imageView3;
        this.surfaceView = surfaceView;
        this.stepMark1 = view3;
        this.stepMark2 = view4;
        this.stepMark3 = view5;
        this.stepDot1 = textView2;
        this.stepLine1 = view6;
        this.stepDot2 = textView3;
        this.stepLine2 = view7;
        this.firstProgressText = textView4;
        this.firstProgressBar = circleProgressView;
        this.stepDot3 = textView5;
        this.stepLine3 = view8;
        this.stepDot4 = textView6;
        this.secondProgressText = textView7;
        this.secondProgressBar = circleProgressView2;
        this.countText = textView;
    }

    public static ActivityCompassCalBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompassCalBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent obj) {
        // Every factory method here must name this same layout, or bind and inflate would produce
        // bindings over different view trees.
        return (ActivityCompassCalBinding) ViewDataBinding.bind(obj, view, R.layout.activity_compass_cal_v1);
    }

    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCompassCalBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent obj) {
        return (ActivityCompassCalBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_compass_cal_v1, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityCompassCalBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent obj) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return (ActivityCompassCalBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_compass_cal_v1, null, false, obj);
    }

    /**
     * Returns the field directly, so it is null until a view model has been stored.
     */
    @Nullable
    public CompassCalViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable CompassCalViewModel compassCalViewModel);
}
