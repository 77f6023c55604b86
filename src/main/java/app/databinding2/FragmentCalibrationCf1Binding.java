/*
 * Abstract binding type for the fragment_calibration_cf1 layout. It holds only the bindable
 * CalibrationViewModel; the concrete subclass owns the views and implements setViewModel. The
 * static bind and inflate methods resolve to library calls with this layout id and cast the
 * result, and the overloads without a component use the default one.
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
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

public abstract class FragmentCalibrationCf1Binding extends ViewDataBinding {

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null before the first
   * set.
   */
  @Bindable
  public CalibrationViewModel viewModel;

  /**
   * @param _bindingComponent The binding component
   * @param _root             The root view
   * @param _localFieldCount  The number of fields
   */
  public FragmentCalibrationCf1Binding(final DataBindingComponent _bindingComponent, final View _root,
      final int _localFieldCount) {
    // The subclass passes its number of observable slots here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable final CalibrationViewModel _viewModel);

  @Nullable
  public CalibrationViewModel getViewModel() {
    return this.viewModel;
  }

  public static FragmentCalibrationCf1Binding bind(@NonNull final View _view) {
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrationCf1Binding bind(@NonNull final View _view,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Wraps an existing view instead of inflating a new one.
    return (FragmentCalibrationCf1Binding) ViewDataBinding.bind(_bindingComponent,
        _view, R.layout.fragment_calibration_cf1);
  }

  @NonNull
  public static FragmentCalibrationCf1Binding inflate(
      @NonNull final LayoutInflater _layoutInflater) {
    return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalibrationCf1Binding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final ViewGroup _root, final boolean _attachToRoot) {
    // Goes through the deprecated component overload with the default component.
    return inflate(_layoutInflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationCf1Binding inflate(
      @NonNull final LayoutInflater _layoutInflater, @Nullable final ViewGroup _root,
      final boolean _attachToRoot, @Nullable final DataBindingComponent _bindingComponent) {
    return (FragmentCalibrationCf1Binding) DataBindingUtil.inflate(_layoutInflater, R.layout.fragment_calibration_cf1, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationCf1Binding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Null parent and no attaching, so the caller must add the returned root to a view hierarchy.
    return (FragmentCalibrationCf1Binding) DataBindingUtil.inflate(_layoutInflater, R.layout.fragment_calibration_cf1, null, false, _bindingComponent);
  }
}
