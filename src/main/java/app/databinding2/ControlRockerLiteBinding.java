/*
 * Wraps the view_control_rocker_lite layout. It exposes the layout's joystick, pie and winder
 * views, a guideline, several layouts, and image and label pairs for the left, top, bottom, right
 * and center positions. It also holds a bindable LiteControlRockerViewModel whose setter a
 * concrete subclass implements. The constructor receives every view in one call and stores each in
 * a final field, so the set of views is fixed for the binding's life. Instances come from inflate,
 * which creates the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default one.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlRockerViewModel;
import com.evmedor.seltalio.view.F1JoystickViewXY;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.evmedor.seltalio.view.rotatecamera.PieView;

public abstract class ControlRockerLiteBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final F1JoystickViewXY joystick;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RelativeLayout rockerLayout;

  @NonNull
  public final PercentRelativeLayout percentLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final PieView pieView;

  /**
   * Each position pairs an ImageView with a TextView. Top and bottom also have their own
   * LinearLayout fields, as the left side does.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ImageView rightImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView centerLabel;

  @NonNull
  public final WinderGroupView winderGroup;

  @Bindable
  public LiteControlRockerViewModel viewModel;

  /**
   * The parameters after _localFieldCount must arrive in exactly this order, because each is
   * assigned to the field of the same name and many share a type. For example, swapping topImage
   * and bottomImage still compiles but binds each field to the wrong view.
   */
  public ControlRockerLiteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, F1JoystickViewXY joystick, ImageView centerImage,
      RelativeLayout rockerLayout, PercentRelativeLayout percentLayout, LinearLayout leftLayout,
      PieView pieView, ImageView leftImage, TextView leftLabel, ImageView topImage,
      ImageView bottomImage, LinearLayout topLayout, LinearLayout bottomLayout,
      TextView topLabel, TextView bottomLabel, ImageView rightImage, View divider,
      TextView rightLabel, TextView centerLabel, WinderGroupView winderGroup) {
    // The views are assigned only after ViewDataBinding has been set up with the root view and the
    // observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.joystick = joystick;
    this.centerImage = centerImage;
    this.rockerLayout = rockerLayout;
    this.percentLayout = percentLayout;
    this.leftLayout = leftLayout;
    this.pieView = pieView;
    this.leftImage = leftImage;
    this.leftLabel = leftLabel;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.topLabel = topLabel;
    this.bottomLabel = bottomLabel;
    this.rightImage = rightImage;
    this.divider = divider;
    this.rightLabel = rightLabel;
    this.centerLabel = centerLabel;
    this.winderGroup = winderGroup;
  }

  /**
   * A concrete binding supplies the body; null is accepted by the annotation.
   */
  public abstract void setViewModel(@Nullable LiteControlRockerViewModel viewModel);

  @Nullable
  public LiteControlRockerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ControlRockerLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlRockerLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.view_control_rocker_lite, null, false, component);
  }

  @NonNull
  public static ControlRockerLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlRockerLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the tree is added to root. The binding always wraps the inflated
    // layout's root view.
    return DataBindingUtil.inflate(inflater, R.layout.view_control_rocker_lite, root, attachToRoot, component);
  }

  public static ControlRockerLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlRockerLiteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the view carries a binding for another layout.
    return (ControlRockerLiteBinding) ViewDataBinding.bind(component, view, R.layout.view_control_rocker_lite);
  }
}
