/*
 * Binds a list item to a LiteMgsItemViewModel. Background and text colours come from observable
 * fields, and the message's ControlConfig supplies the title, the left icon resource and whether
 * the right icon shows. Field changes and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears them, then updates only the views whose inputs are
 * flagged. The bits are 0x1 backgroundColor, 0x2 textColor, 0x4 message, 0x8 view model and 0x10
 * full refresh. The left icon is loaded through the parent view model's Application, so it appears
 * only when that parent is set.
 */
package app.databinding2;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import android.support.v4.content.ContextCompat;
import app.model.ControlConfig;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

public class LiteControlItemBinding extends LiteMgsItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no extra id table for the mapping step.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final PercentRelativeLayout mainLayout;

  public LiteControlItemBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root) {
    // Four tagged views: the root at 0, the left icon at 1, the title at 2 and the right icon at
    // 3.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
        sIncludes, sViewsWithIds));
  }

  public LiteControlItemBinding(final DataBindingComponent _bindingComponent,
      final View _root, final Object[] _bindings) {
    // Three observable slots, one each for background colour, text colour and message.
    super(_bindingComponent, _root, 3,
        (ImageView) _bindings[1],
        (ImageView) _bindings[3],
        (TextView) _bindings[2]
    );
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.mainLayout =  (PercentRelativeLayout) _bindings[0];
    this.mainLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 alone passes every mask in executeBindings, so the next pass rebuilds all views.
      this.mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int _localFieldId, final Object _observable,
      final int _fieldId) {
    switch (_localFieldId) {
      case 0: {
        // Slot numbers match updateRegistration: 0 is background, 1 is text colour and 2 is the
        // message.
        return onChangeModelBackgroundColor((ObservableField<Integer>) _observable, _fieldId);
      }
      case 1: {
        return onChangeModelTextColor((ObservableField<Integer>) _observable, _fieldId);
      }
      case 2: {
        return onChangeModelStatus((ObservableField<ControlConfig>) _observable, _fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeModelBackgroundColor(
      final ObservableField<Integer> ModelBackgroundColor, final int _fieldId) {
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeModelTextColor(
      final ObservableField<Integer> ModelTextColor, final int _fieldId) {
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeModelStatus(
      final ObservableField<ControlConfig> ModelMessage, final int _fieldId) {
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable final LiteMgsItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x8 passes every mask, so a new model refreshes all views, including the click command.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int _variableId, @Nullable final Object _variable) {
    boolean variableSet = true;
    if (3 == _variableId) {
      setViewModel((LiteMgsItemViewModel) _variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so changes arriving during the bind are kept for the
      // next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final LiteMgsItemViewModel ViewModel = this.viewModel;
    int ModelTextColorInt = 0;
    Drawable leftIconDrawable = null;
    ObservableField<Integer> ModelBackgroundColor = null;
    String itemMsgName = null;
    AndroidViewModel parentViewModel = null;
    Application application = null;
    ObservableField<Integer> ModelTextColor = null;
    boolean itemViewVisiableBoolean = false;
    int rightIconVisibility = 0;
    Integer ModelBackgroundColorCastInt = null;
    ObservableField<ControlConfig> ModelMessage = null;
    ControlConfig message = null;
    ControlConfig.CheckType checkType = null;
    int iconRes = 0;

    // Example: if only textColor changed, flags are 0x2, so only the 0x1a branch runs and only the
    // title colour is set.
    if ((dirtyFlags & 0x1f) != 0) {

      if ((dirtyFlags & 0x19) != 0) {

        if (ViewModel != null) {
          // read ViewModel.backgroundColor
          ModelBackgroundColor = ViewModel.backgroundColor;
        }
        // Rebinds slot 0 to the current field, or drops the listener when the field is null.
        updateRegistration(0, ModelBackgroundColor);

        if (ModelBackgroundColor != null) {
          // read ViewModel.backgroundColor.get()
          ModelBackgroundColorCastInt = ModelBackgroundColor.get();
        }
      }
      if ((dirtyFlags & 0x1a) != 0) {

        if (ViewModel != null) {
          // read ViewModel.textColor
          ModelTextColor = ViewModel.textColor;
        }
        updateRegistration(1, ModelTextColor);

        // A null field or a null value gives colour 0.
        ModelTextColorInt = ViewDataBinding.safeUnbox(ModelTextColor != null ? ModelTextColor.get() : null);
      }
      if ((dirtyFlags & 0x1c) != 0) {

        // The parent is cast to LiteControlViewModel, and its Application is the context for
        // loading the drawable.
        if (ViewModel != null) {
          // read ViewModel.viewModel
          parentViewModel = (LiteControlViewModel) ViewModel.viewModel;
          // read ViewModel.message
          ModelMessage = ViewModel.message;
        }
        updateRegistration(2, ModelMessage);

        if (parentViewModel != null) {
          application = parentViewModel.getApplication();
        }
        if (ModelMessage != null) {
          // read ViewModel.message.get()
          message = ModelMessage.get();
        }
        // With no message, the title text is null and iconRes stays 0.
        if (message != null) {
          checkType = message.getCheckType();
          itemMsgName = message.getLabel();
          iconRes = message.getDuration();
        }

        // the right icon is shown unless the message needs no check
        itemViewVisiableBoolean = checkType != ControlConfig.CheckType.MSG_CHECK_TYPE_NOT;
        // Resource id 0 or a missing application leaves the drawable null, which clears the left
        // icon.
        if (application != null && iconRes != 0) {
          leftIconDrawable = ContextCompat.getDrawable(application, iconRes);
        }
        if((dirtyFlags & 0x1c) != 0) {
          if(itemViewVisiableBoolean) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }

        // A null message leaves checkType null, which is not MSG_CHECK_TYPE_NOT, so the right icon
        // is VISIBLE; only that type gives GONE.
        rightIconVisibility = itemViewVisiableBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    if ((dirtyFlags & 0x1c) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconDrawable);

      this.rightIcon.setVisibility(rightIconVisibility);

      TextViewBindingAdapter.setText(this.title, itemMsgName);
    }
    if ((dirtyFlags & 0x19) != 0) {

      // A missing background value unboxes to 0 before it is turned into a colour drawable.
      ViewBindingAdapter.setBackground(this.mainLayout, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(ModelBackgroundColorCastInt)));
    }
    // 0x18 covers only a model change or a full refresh, because the click command is read
    // straight from the model, not from an observable.
    if ((dirtyFlags & 0x18) != 0) {

      // With no model, a null command is passed.
      ViewBindingAdapters.setOnClickCommand(this.mainLayout, ViewModel != null ? ViewModel.dismissCommand : null, false);
    }
    if ((dirtyFlags & 0x1a) != 0) {

      this.title.setTextColor(ModelTextColorInt);
    }
  }
}
