/*
 * Gives typed access to two RadioButtons and two F1ToogleButton views of the fragment_setting
 * layout and to the SettingViewModel bound to it. The short inflate overloads and the one-argument
 * bind pass DataBindingUtil's default component to the overloads that take one. Those overloads
 * inflate or bind by layout id and cast the result. Views are fixed in the constructor, while the
 * model is written by the subclass's setViewModel and read by getViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;
import com.evmedor.seltalio.view.F1ToogleButton;

public abstract class FragmentSettingBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton mRadioFirst;
  @NonNull
  public final RadioButton mRadioSecond;
  @NonNull
  public final F1ToogleButton mToggleFirst;
  @NonNull
  public final F1ToogleButton mToggleSecond;
  @Bindable
  public SettingViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the four views
   * are stored as given.
   */
  public FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton mRadioFirst, RadioButton mRadioSecond, F1ToogleButton mToggleFirst,
      F1ToogleButton mToggleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRadioFirst = mRadioFirst;
    this.mRadioSecond = mRadioSecond;
    this.mToggleFirst = mToggleFirst;
    this.mToggleSecond = mToggleSecond;
  }

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_setting; it does not inflate a new one.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return (FragmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component);
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSettingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_setting);
  }
}
