/*
 * Exposes the two ImageViews of the dialog_feedback_rq layout, with static factories that inflate
 * or bind that layout as this binding type. It has no view-model variable, so callers work with
 * ivLeft and ivRight directly. The overloads without a component forward to the deprecated ones
 * with the default DataBindingComponent.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmedor.seltalio.R;

public abstract class DialogFeedbackRqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Subclasses pass both ImageViews here, left before right. _localFieldCount is the observable
   * slot count handed to ViewDataBinding.
   */
  public DialogFeedbackRqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @NonNull
  public static DialogFeedbackRqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackRqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogFeedbackRqBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_feedback_rq, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackRqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackRqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, which leaves placing the root view to the caller.
    return (DialogFeedbackRqBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_feedback_rq, null, false, component);
  }

  public static DialogFeedbackRqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackRqBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated, using the layout id to pick this binding type.
    return (DialogFeedbackRqBinding) ViewDataBinding.bind(component, view, R.layout.dialog_feedback_rq);
  }
}
