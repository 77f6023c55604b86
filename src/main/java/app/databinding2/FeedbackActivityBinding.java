/*
 * Holds nineteen views of the activity_feedbackctivity layout, a bindable FeedbackViewModel slot,
 * and static factories that inflate or bind that layout as this binding type. Subclasses implement
 * setViewModel and receive every view through the single constructor. Factories without a
 * component forward to the deprecated ones with the default DataBindingComponent.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.feedback.dialog.FeedbackViewModel;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutLog;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLogLabel;

  @NonNull
  public final TextView tvOtherLabel;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Filled by a subclass's setViewModel and returned by getViewModel; null before then.
   */
  @Bindable
  public FeedbackViewModel mViewModel;

  /**
   * All nineteen views arrive as positional arguments in an order unlike the field list, with
   * ivBack first and tvCount last. A subclass that swaps two arguments of the same type, such as
   * two LinearLayouts, still compiles but wires the wrong view to each field.
   */
  public FeedbackActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout layoutAttachments, MaterialButton btnSubmit, EditText etContent,
      TextView tvContentHint, RecyclerView rvImages, LinearLayout layoutType,
      LinearLayout layoutContact, LinearLayout layoutImage, LinearLayout layoutLog,
      LinearLayout layoutOther, TextView tvTypeLabel, TextView tvContactLabel, TextView tvLogLabel,
      TextView tvOtherLabel, RadioGroup rgType, RadioButton rbFirst, RadioButton rbSecond,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.layoutAttachments = layoutAttachments;
    this.layoutContact = layoutContact;
    this.layoutImage = layoutImage;
    this.layoutLog = layoutLog;
    this.layoutOther = layoutOther;
    this.layoutType = layoutType;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rgType = rgType;
    this.rvImages = rvImages;
    this.tvContactLabel = tvContactLabel;
    this.tvContentHint = tvContentHint;
    this.tvCount = tvCount;
    this.tvLogLabel = tvLogLabel;
    this.tvOtherLabel = tvOtherLabel;
    this.tvTypeLabel = tvTypeLabel;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    // With true, the inflated root is attached to root.
    return (FeedbackActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedbackctivity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the root gets no parent layout parameters until the
    // caller adds it.
    return (FeedbackActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedbackctivity, null, false, component);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout; the layout id picks the binding class that
    // is cast here.
    return (FeedbackActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedbackctivity);
  }
}
