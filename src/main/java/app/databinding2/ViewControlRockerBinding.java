package app.databinding2;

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

/**
 * Binding base for R.layout.view_control_rocker. It exposes twenty views as final fields and the
 * view model as a bindable field.
 */
public abstract class ViewControlRockerBinding extends ViewDataBinding {
    @p.f0_2
    public final Guideline guideline;
    @p.f0_2
    public final ImageView imageBottom;
    @p.f0_2
    public final ImageView imageCenter;
    @p.f0_2
    public final ImageView imageLeft;
    @p.f0_2
    public final ImageView imageRight;
    @p.f0_2
    public final ImageView imageTop;
    @p.f0_2
    public final F1JoystickViewXY joystick;
    @p.f0_2
    public final LinearLayout layoutBottom;
    @p.f0_2
    public final LinearLayout layoutLinear;
    @p.f0_2
    public final RelativeLayout layoutRelative;
    @p.f0_2
    public final LinearLayout layoutTop;
    @p.f0_2
    public final PercentRelativeLayout percentLayout;
    @p.f0_2
    public final PieView pieView;
    @p.f0_2
    public final TextView textLabel;
    @p.f0_2
    public final TextView textLeft;
    @p.f0_2
    public final TextView textRight;
    @p.f0_2
    public final TextView textSubtitle;
    @p.f0_2
    public final TextView textTitle;
    @p.f0_2
    public final View viewDivider;
    @p.f0_2
    public final WinderGroupView winderView;
    @android.databinding.Bindable
    public F1ControlRockerViewModel viewModel;

    /**
     * Views arrive in this parameter order, which does not follow the field declaration order.
     * Many arguments share a type (ImageView, TextView, LinearLayout), so a swapped pair still
     * compiles but wires the wrong view. For example, imageTop is the third view argument and
     * imageLeft is the eighth.
     */
    public ViewControlRockerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, F1JoystickViewXY joystick, ImageView imageTop, RelativeLayout layoutRelative, PercentRelativeLayout percentLayout, LinearLayout layoutLinear, PieView pieView,
            ImageView imageLeft, TextView textLabel, ImageView imageRight, ImageView imageBottom, LinearLayout layoutBottom, LinearLayout layoutTop, TextView textTitle, TextView textSubtitle,
            ImageView imageCenter, View viewDivider, TextView textLeft, TextView textRight, WinderGroupView winderView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view field is final and assigned only here, so it cannot be replaced after
        // construction. A null argument stays null.
        this.guideline = guideline;
        this.joystick = joystick;
        this.imageTop = imageTop;
        this.layoutRelative = layoutRelative;
        this.percentLayout = percentLayout;
        this.layoutLinear = layoutLinear;
        this.pieView = pieView;
        this.imageLeft = imageLeft;
        this.textLabel = textLabel;
        this.imageRight = imageRight;
        this.imageBottom = imageBottom;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageCenter = imageCenter;
        this.viewDivider = viewDivider;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.winderView = winderView;
    }

    @p.f0_2
    public static ViewControlRockerBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.i() as the component; the layout id lives only in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ViewControlRockerBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (ViewControlRockerBinding) ViewDataBinding.X(inflater, R.layout.view_control_rocker, root, attachToRoot, component);
    }

    @p.f0_2
    public static ViewControlRockerBinding inflate(@p.f0_2 LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ViewControlRockerBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        return (ViewControlRockerBinding) ViewDataBinding.X(inflater, R.layout.view_control_rocker, null, false, component);
    }

    public static ViewControlRockerBinding bind(@p.f0_2 View view) {
        return bind(view, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    public static ViewControlRockerBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
        // The cast throws ClassCastException if the result is not this binding type.
        return (ViewControlRockerBinding) ViewDataBinding.n(component, view, R.layout.view_control_rocker);
    }

    @p.g0_2
    public F1ControlRockerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@p.g0_2 F1ControlRockerViewModel viewModel);
}
