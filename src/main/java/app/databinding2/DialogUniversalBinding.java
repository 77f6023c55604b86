/*
 * Gives typed access to the views of the dialog_universal layout: four TextViews, a LinearLayout
 * and three plain Views. It declares no bindable variable, so it only hands out views. The short
 * inflate overloads and the one-argument bind get DataBindingUtil's default component and delegate
 * to the overloads that take one. Those overloads inflate or bind by the layout id and cast the
 * result.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;

public abstract class DialogUniversalBinding extends ViewDataBinding {

  @NonNull
  public final TextView mCancelButton;
  @NonNull
  public final LinearLayout mButtonLayout;
  @NonNull
  public final TextView mMessageText;
  @NonNull
  public final TextView mOkButton;
  @NonNull
  public final TextView mTipText;
  @NonNull
  public final View mView14;
  @NonNull
  public final View mView4;
  @NonNull
  public final View mView5;

  /**
   * Called by the subclass with the views it mapped; each argument is stored in the final field of
   * the same name and stays fixed for the binding's life.
   */
  public DialogUniversalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView mCancelButton, LinearLayout mButtonLayout, TextView mMessageText,
      TextView mOkButton, TextView mTipText, View mView14, View mView4, View mView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mButtonLayout = mButtonLayout;
    this.mMessageText = mMessageText;
    this.mOkButton = mOkButton;
    this.mTipText = mTipText;
    this.mView14 = mView14;
    this.mView4 = mView4;
    this.mView5 = mView5;
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated dialog_universal view rather than creating one.
   */
  public static DialogUniversalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogUniversalBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_universal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root is not attached and the caller must
    // attach it.
    return (DialogUniversalBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_universal, null, false, component);
  }

  @Deprecated
  public static DialogUniversalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogUniversalBinding)ViewDataBinding.bind(component, view, R.layout.dialog_universal);
  }
}
