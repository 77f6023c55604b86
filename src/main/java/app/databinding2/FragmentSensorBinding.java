/*
 * Declares a binding for the fragment_sensor layout that exposes no child view fields, only the
 * root and a bindable SensorViewModel slot. It adds static factories that inflate or bind that
 * layout as this type. Any use of the view model lives in the subclass that implements
 * setViewModel. The overloads without a component forward to the deprecated ones with the default
 * DataBindingComponent.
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

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.SensorViewModel;

public abstract class FragmentSensorBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  public SensorViewModel mViewModel;

  /**
   * Takes no views beyond the root, since the layout exposes none as fields. _localFieldCount
   * sizes the observable slots.
   */
  public FragmentSensorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SensorViewModel viewModel);

  @Nullable
  public SensorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return (FragmentSensorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentSensorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sensor, null, false, component);
  }

  public static FragmentSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSensorBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sensor);
  }
}
