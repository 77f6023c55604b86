/*
 * Abstract binding for view_control_title_lite. It keeps references to a title container, the
 * title text, a subtitle container and a divider, along with the bindable
 * LiteControlTitleViewModel. The concrete subclass passes the views to the constructor and
 * implements setViewModel. bind and inflate reach the library with this layout id and cast the
 * result to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;

public abstract class ViewControlTitleLiteBinding extends ViewDataBinding {

  /**
   * Nullable, unlike titleText and divider, so check it for null before use.
   */
  @Nullable
  public final LinearLayout titleContainer;
  @NonNull
  public final TextView titleText;
  /**
   * Nullable in the same way as titleContainer, so check it for null before use.
   */
  @Nullable
  public final LinearLayout subtitleContainer;
  @NonNull
  public final View divider;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  public LiteControlTitleViewModel viewModel;

  /**
   * @param _bindingComponent The binding component
   * @param _root             The root view
   * @param _localFieldCount  The number of fields
   */
  public ViewControlTitleLiteBinding(final DataBindingComponent _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout _titleContainer,
      final TextView _titleText, final LinearLayout _subtitleContainer,
      final View _divider) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContainer = _titleContainer;
    this.titleText = _titleText;
    this.subtitleContainer = _subtitleContainer;
    this.divider = _divider;
  }

  public abstract void setViewModel(@Nullable final LiteControlTitleViewModel _viewModel);

  @Nullable
  public LiteControlTitleViewModel getViewModel() {
    return this.viewModel;
  }

  public static ViewControlTitleLiteBinding bind(@NonNull final View _view) {
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewControlTitleLiteBinding bind(@NonNull final View _view,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Binds an existing view instead of inflating; the cast assumes the view's binding is of this
    // type.
    return (ViewControlTitleLiteBinding) ViewDataBinding.bind(_bindingComponent,
        _view, R.layout.view_control_title_lite);
  }

  @NonNull
  public static ViewControlTitleLiteBinding inflate(
      @NonNull final LayoutInflater _layoutInflater) {
    return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewControlTitleLiteBinding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final ViewGroup _root, final boolean _attachToRoot) {
    // Uses the default component through the deprecated four-argument overload.
    return inflate(_layoutInflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewControlTitleLiteBinding inflate(
      @NonNull final LayoutInflater _layoutInflater, @Nullable final ViewGroup _root,
      final boolean _attachToRoot, @Nullable final DataBindingComponent _bindingComponent) {
    return (ViewControlTitleLiteBinding) DataBindingUtil.inflate(_layoutInflater, R.layout.view_control_title_lite, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewControlTitleLiteBinding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Null parent and no attaching, so the returned root has no parent until the caller adds it.
    return (ViewControlTitleLiteBinding) DataBindingUtil.inflate(_layoutInflater, R.layout.view_control_title_lite, null, false, _bindingComponent);
  }
}
