/*
 * Drives a toolbar layout of two icons and three texts from a ToolbarViewModel. Each observable on
 * the model has its own listener slot and dirty bit; setModel adds bit 128, and invalidateAll sets
 * 256 and requests a rebind. executeBindings takes and clears the bits under the lock. It then
 * re-reads and re-registers only the observables whose own bit, or the model or invalidate bit, is
 * set, and writes only the matching views. onFieldChange maps a slot back to its bit, so the slot
 * numbers in updateRegistration, the switch and the masks must stay in step.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.databinding.adapters.TextViewBindingAdapter;

public class IncludeTitleBindingImpl
  extends IncludeTitleBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = null;
  /**
   * Bits: 1 night mode, 2 rightTextVisibility, 4 titleVisibility, 8 backVisibility, 16
   * rightIconVisibility, 32 title, 64 rightText, 128 model, 256 everything. The field starts at
   * -1, and the constructor's invalidateAll replaces that with 256.
   */
  public long dirtyFlags = -1L;
  
  public IncludeTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view)
  {
    // mapBindings fills a 6-slot array from tagged views; this layout has no includes and no views
    // found only by id.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
  }
  
  public IncludeTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Passes 7 as the observable slot count, matching slots 0 to 6 used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, view, 7, (ImageView)bindings[1], (ImageView)bindings[3], (Toolbar)bindings[0], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[2]);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.titleLayout.setTag(null);
    this.titleText.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    setRootTag(view);
    // Sets bit 256, so the first executeBindings reads every observable and writes every view.
    invalidateAll();
  }
  
  public final boolean onChangeIconVisibility(ObservableInt visibility, int fieldId)
  {
    // fieldId 0 is the id an observable reports when its whole value changes; any other id changes
    // nothing and returns false. Slot 1 arrives here and sets bit 2.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeMenuVisibility(ObservableInt visibility, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeModelEnabled(android.databinding.ObservableField<Boolean> enabled, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeModelFieldFour(ObservableInt value, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeSubtitleText(android.databinding.ObservableField<String> text, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeSubtitleVisibility(ObservableInt visibility, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeTitleText(android.databinding.ObservableField<String> text, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ToolbarViewModel toolbarViewModel = this.model;
    int textSize;
    int rightTextVisibilityValue;
    int titleVisibilityValue;
    int backVisibilityValue;
    GuardedAction rightIconClick;
    GuardedAction backClick;
    GuardedAction rightTextClick;
    int rightIconVisibilityValue;
    String titleValue;
    String rightTextValue;
    // 0x1FF is every bit, so values are read only when something is dirty; with no bits set, the
    // defaults below apply and every write is skipped.
    if ((0x1FFL & flags) != 0L)
    {
      // 0x181 is night-mode bit 1 plus model 128 plus full invalidate 256; each later mask follows
      // this pattern with its own bit, for example 0x182 for bit 2.
      if ((flags & 0x181L) != 0L)
      {
        android.databinding.ObservableField<Boolean> nightMode;
        if (toolbarViewModel != null) {
          nightMode = toolbarViewModel.nightMode;
        } else {
          nightMode = null;
        }
        // Re-registering on each pass moves the listener to the current model's field; a null
        // field removes it.
        updateRegistration(0, nightMode);
        // A null field or value counts as false.
        boolean night = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : null);
        if (toolbarViewModel != null) {
          textSize = toolbarViewModel.getDimensionPxPadded(night, R.dimen.dimen_16sp);
        } else {
          textSize = 0;
        }
      }
      else
      {
        textSize = 0;
      }
      if ((flags & 0x182L) != 0L)
      {
        ObservableInt rightTextVisibility;
        if (toolbarViewModel != null) {
          rightTextVisibility = toolbarViewModel.rightTextVisibility;
        } else {
          rightTextVisibility = null;
        }
        updateRegistration(1, rightTextVisibility);
        if (rightTextVisibility != null) {
          rightTextVisibilityValue = rightTextVisibility.get();
        } else {
          rightTextVisibilityValue = 0;
        }
      }
      else
      {
        rightTextVisibilityValue = 0;
      }
      if ((flags & 0x184L) != 0L)
      {
        ObservableInt titleVisibility;
        if (toolbarViewModel != null) {
          titleVisibility = toolbarViewModel.titleVisibility;
        } else {
          titleVisibility = null;
        }
        updateRegistration(2, titleVisibility);
        if (titleVisibility != null) {
          titleVisibilityValue = titleVisibility.get();
        } else {
          titleVisibilityValue = 0;
        }
      }
      else
      {
        titleVisibilityValue = 0;
      }
      if ((flags & 0x188L) != 0L)
      {
        ObservableInt backVisibility;
        if (toolbarViewModel != null) {
          backVisibility = toolbarViewModel.backVisibility;
        } else {
          backVisibility = null;
        }
        updateRegistration(3, backVisibility);
        if (backVisibility != null) {
          backVisibilityValue = backVisibility.get();
        } else {
          backVisibilityValue = 0;
        }
      }
      else
      {
        backVisibilityValue = 0;
      }
      // The click actions are not observables, so they are read only when the model is replaced or
      // everything is invalidated (0x180); with no model all three are null.
      if (((flags & 0x180L) != 0L) && (toolbarViewModel != null))
      {
        rightIconClick = toolbarViewModel.onRightIconClick;
        backClick = toolbarViewModel.onBackClick;
        rightTextClick = toolbarViewModel.onRightTextClick;
      }
      else
      {
        rightTextClick = null;
        rightIconClick = null;
        backClick = null;
      }
      if ((flags & 0x190L) != 0L)
      {
        ObservableInt rightIconVisibility;
        if (toolbarViewModel != null) {
          rightIconVisibility = toolbarViewModel.rightIconVisibility;
        } else {
          rightIconVisibility = null;
        }
        updateRegistration(4, rightIconVisibility);
        if (rightIconVisibility != null) {
          rightIconVisibilityValue = rightIconVisibility.get();
        } else {
          rightIconVisibilityValue = 0;
        }
      }
      else
      {
        rightIconVisibilityValue = 0;
      }
      if ((flags & 0x1A0L) != 0L)
      {
        android.databinding.ObservableField<String> title;
        if (toolbarViewModel != null) {
          title = toolbarViewModel.title;
        } else {
          title = null;
        }
        updateRegistration(5, title);
        if (title != null) {
          titleValue = title.get();
        } else {
          titleValue = null;
        }
      }
      else
      {
        titleValue = null;
      }
      if ((flags & 0x1C0L) != 0L)
      {
        android.databinding.ObservableField<String> rightText;
        if (toolbarViewModel != null) {
          rightText = toolbarViewModel.rightText;
        } else {
          rightText = null;
        }
        updateRegistration(6, rightText);
        if (rightText != null) {
          rightTextValue = rightText.get();
        } else {
          rightTextValue = null;
        }
      }
      else
      {
        rightTextValue = null;
      }
    }
    else
    {
      rightTextValue = null;
      textSize = 0;
      rightTextVisibilityValue = 0;
      rightTextClick = null;
      rightIconVisibilityValue = 0;
      titleValue = null;
      backVisibilityValue = 0;
      rightIconClick = null;
      titleVisibilityValue = 0;
      backClick = null;
    }
    // Each view is written only when its mask matched. Example: the title field changes, so slot 5
    // sets bit 32 and flags = 0x20. Only the 0x1A0 check passes, so only rightText receives the
    // title string.
    if ((flags & 0x184L) != 0L) {
      this.leftIcon.setVisibility(titleVisibilityValue);
    }
    if ((flags & 0x180L) != 0L)
    {
      // leftIcon gets onBackClick, rightIcon gets onRightTextClick and titleText gets
      // onRightIconClick; null is passed when there is no model.
      ViewBindingAdapters.setOnClickCommand(this.leftIcon, backClick, false);
      ViewBindingAdapters.setOnClickCommand(this.rightIcon, rightTextClick, false);
      ViewBindingAdapters.setOnClickCommand(this.titleText, rightIconClick, false);
    }
    if ((flags & 0x182L) != 0L) {
      this.rightIcon.setVisibility(rightTextVisibilityValue);
    }
    if ((flags & 0x1C0L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, rightTextValue);
    }
    if ((flags & 0x188L) != 0L) {
      this.titleText.setVisibility(backVisibilityValue);
    }
    if ((flags & 0x190L) != 0L) {
      this.leftText.setVisibility(rightIconVisibilityValue);
    }
    if ((flags & 0x1A0L) != 0L) {
      TextViewBindingAdapter.setText(this.rightText, titleValue);
    }
    if ((flags & 0x181L) != 0L) {
      // The text size on rightText comes from the night-mode value and is refreshed with bit 1.
      TextViewBindingAdapter.setTextSize(this.rightText, textSize);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Only this binding's own bits are checked, since it holds no nested bindings.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 256 rather than ORing it in; every mask in executeBindings contains 0x100, so no
      // view is skipped.
      this.dirtyFlags = 256L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot to bit: 0 night mode sets 1, 1 rightTextVisibility sets 2, 2 titleVisibility sets 4, 3
    // backVisibility sets 8, 4 rightIconVisibility sets 16, 5 title sets 32 and 6 rightText sets
    // 64.
    switch (localFieldId)
    {
    case 6: 
      return onChangeSubtitleText((android.databinding.ObservableField)object, fieldId);
    case 5: 
      return onChangeTitleText((android.databinding.ObservableField)object, fieldId);
    case 4: 
      return onChangeSubtitleVisibility((ObservableInt)object, fieldId);
    case 3: 
      return onChangeMenuVisibility((ObservableInt)object, fieldId);
    case 2: 
      return onChangeModelFieldFour((ObservableInt)object, fieldId);
    case 1: 
      return onChangeIconVisibility((ObservableInt)object, fieldId);
    case 0: 
      return onChangeModelEnabled((android.databinding.ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public void setModel(@Nullable ToolbarViewModel toolbarViewModel)
  {
    this.model = toolbarViewModel;
    synchronized (this)
    {
      // Bit 128 makes every observable be read again and re-registered against the new model.
      this.dirtyFlags |= 128L;
    }
    // Uses id 2, the same id that setVariable accepts for the model.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Only variable id 2 is handled; any other id returns false.
    if (2 == variableId) {
      setModel((ToolbarViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
