/*
 * Exposes the views of the view_control_rocker layout as typed final fields, among them an
 * F1JoystickViewXY, a PieView and a WinderGroupView, beside a bindable F1ControlRockerViewModel.
 * Static factories inflate that layout or wrap a view already inflated from it. Factories without
 * a DataBindingComponent forward to deprecated overloads with the default component, so only three
 * calls name R.layout.view_control_rocker. A concrete subclass locates the views and hands them to
 * the constructor, which stores each once; the view model goes through the abstract setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;
import com.evmedor.seltalio.view.F1JoystickViewXY;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.evmedor.seltalio.view.rotatecamera.PieView;

public abstract class ViewControlRockerBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView pushIcon;
    @NonNull
    public final ImageView rightRockButton;
    @NonNull
    public final ImageView pullButton;
    @NonNull
    public final ImageView pushButton;
    @NonNull
    public final ImageView leftRockButton;
    @NonNull
    public final F1JoystickViewXY joystickView;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutLinear;
    @NonNull
    public final RelativeLayout joystickTouchArea;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final PercentRelativeLayout controlPanel;
    @NonNull
    public final PieView pieView;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final WinderGroupView winderView;
    /**
     * Public and mutable; assigning it directly skips setViewModel, so only the setter reaches the
     * subclass's handling.
     */
    @android.databinding.Bindable
    public F1ControlRockerViewModel viewModel;

    /**
     * Several parameters are stored under different field names: imageTop goes to leftRockButton,
     * imageLeft to pullButton, imageRight to pushButton, imageBottom to pushIcon and imageCenter
     * to rightRockButton, while joystick, layoutRelative and percentLayout go to joystickView,
     * joystickTouchArea and controlPanel. Arguments are matched by position, so the subclass's
     * call order decides which view each field holds.
     */
    public ViewControlRockerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, F1JoystickViewXY joystick, ImageView imageTop, RelativeLayout layoutRelative, PercentRelativeLayout percentLayout, LinearLayout layoutLinear, PieView pieView,
            ImageView imageLeft, TextView textLabel, ImageView imageRight, ImageView imageBottom, LinearLayout layoutBottom, LinearLayout layoutTop, TextView textTitle, TextView textSubtitle,
            ImageView imageCenter, View viewDivider, TextView textLeft, TextView textRight, WinderGroupView winderView) {
        // _localFieldCount sizes ViewDataBinding's table of observable registrations for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.joystickView = joystick;
        this.leftRockButton = imageTop;
        this.joystickTouchArea = layoutRelative;
        this.controlPanel = percentLayout;
        this.layoutLinear = layoutLinear;
        this.pieView = pieView;
        this.pullButton = imageLeft;
        this.textLabel = textLabel;
        this.pushButton = imageRight;
        this.pushIcon = imageBottom;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.rightRockButton = imageCenter;
        this.viewDivider = viewDivider;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.winderView = winderView;
    }

    @NonNull
    public static ViewControlRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component; the layout id lives only in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but every parent-taking inflate ends here. With attachToRoot true the view is
     * added to root; with false, root only lends layout parameters.
     */
    @Deprecated
    @NonNull
    public static ViewControlRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ViewControlRockerBinding) DataBindingUtil.inflate(inflater, R.layout.view_control_rocker, root, attachToRoot, component);
    }

    @NonNull
    public static ViewControlRockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the returned root view is not attached anywhere.
     */
    @Deprecated
    @NonNull
    public static ViewControlRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ViewControlRockerBinding) DataBindingUtil.inflate(inflater, R.layout.view_control_rocker, null, false, component);
    }

    public static ViewControlRockerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from view_control_rocker.
     */
    @Deprecated
    public static ViewControlRockerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ViewControlRockerBinding) ViewDataBinding.bind(component, view, R.layout.view_control_rocker);
    }

    /**
     * Null until setViewModel stores a view model.
     */
    @Nullable
    public F1ControlRockerViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable F1ControlRockerViewModel viewModel);
}
