/*
 * Binds a course screen to a CourseViewModel. The screen is a root PercentLinearLayout holding an
 * included toolbar, a SlidingTabLayout and a NoScrollViewPager. setModel, the observable change
 * handlers and invalidateAll each set bits in dirtyFlags: 1 for the toolbar, 2 for night mode, 4
 * for the model and 8 for everything. executeBindings takes and clears those bits under the lock
 * and updates only the parts they select. It passes the model's self toolbar model to the included
 * binding, sets the tab text size from night mode, and then runs the toolbar's pending bindings.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.more.viewmodel.CourseViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import ui.binding.TabLayoutBindings;

public class CourseBinding
  extends ActivityCourseBinding
{
  /**
   * Tells mapBindings that the view at index 0 holds the layout_toolbar include and that its
   * binding goes to index 2.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
  @Nullable
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags = -1L;
  @NonNull
  public final PercentLinearLayout rootLayout;
  
  static
  {
    includes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 2 }, new int[] { R.layout.layout_toolbar });
    viewsWithIds = new SparseIntArray();
    // The pager is found by id rather than by tag and lands at index 3, where the second
    // constructor casts it to NoScrollViewPager.
    viewsWithIds.put(R.id.vp_course, 3);
  }
  
  public CourseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view)
  {
    // mapBindings walks the tree once and fills a 4-slot array: 0 is the root layout, 1 the tab
    // layout, 2 the toolbar include and 3 the pager.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
  }
  
  public CourseBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 2, (IncludeTitleBinding)bindings[2], (SlidingTabLayout)bindings[1], (NoScrollViewPager)bindings[3]);
    setContainedBinding(this.toolbarInclude);
    this.rootLayout = ((PercentLinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(view);
    // Sets dirtyFlags to 8, so the first executeBindings fills both the toolbar model and the tab
    // text size.
    invalidateAll();
  }
  
  public final boolean onChangeModelEnabled(android.databinding.ObservableField<Boolean> enabled, int fieldId)
  {
    // fieldId 0 is the id an observable reports when its whole value changes; any other id leaves
    // the flags alone and returns false.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeToolbar(IncludeTitleBinding toolbarBinding, int fieldId)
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
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CourseViewModel courseViewModel = this.model;
    Boolean nightModeDefault = null;
    ToolbarViewModel toolbarViewModel = null;
    int textSize = 0;
    // 0xE covers bits 2, 4 and 8, so the tab text size is recomputed on a night-mode change, a new
    // model or a full invalidate; 0xC (bits 4 and 8) limits the toolbar reset to a new model or a
    // full invalidate. Example: only night mode changed, so flags = 2, modelFlags = 2 and (flags &
    // 0xC) = 0; the tab text is resized but the toolbar model is left alone.
    long modelFlags = 0xEL & flags;
    if (modelFlags != 0L)
    {
      toolbarViewModel = (flags & 0xCL) != 0L && courseViewModel != null ? courseViewModel.self : null;
      android.databinding.ObservableField<Boolean> nightMode;
      if (courseViewModel != null) {
        nightMode = courseViewModel.nightMode;
      } else {
        nightMode = null;
      }
      // Moves the slot 1 listener to the current model's night-mode field, so later changes reach
      // onChangeModelEnabled; a null field removes the listener.
      updateRegistration(1, nightMode);
      // A missing field or a null value counts as false.
      boolean night = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : nightModeDefault);
      if (courseViewModel != null) {
        textSize = courseViewModel.getDimensionDpPadded(night, R.dimen.dimen_16sp);
      }
    }
    if ((flags & 0xCL) != 0L) {
      this.toolbarInclude.setModel(toolbarViewModel);
    }
    if (modelFlags != 0L) {
      TabLayoutBindings.setTabTextSize(this.tabLayout, textSize);
    }
    // Runs after setModel so the toolbar writes its new model in this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbarInclude);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending work here.
    if (this.toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs; bit 8 is included in both masks in executeBindings, so no pending
      // update is lost.
      this.dirtyFlags = 8L;
    }
    this.toolbarInclude.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed;
    // Slot 0 is the toolbar and slot 1 the night-mode field; any other slot reports no change.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        changed = false;
      } else {
        changed = onChangeModelEnabled((android.databinding.ObservableField)object, fieldId);
      }
    }
    else {
      changed = onChangeToolbar((IncludeTitleBinding)object, fieldId);
    }
    return changed;
  }
  
  
  @Override
  public void setModel(@Nullable CourseViewModel courseViewModel)
  {
    this.model = courseViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    // Uses id 3, the same id that setVariable accepts for the model.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    if (3 == variableId) {
      setModel((CourseViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
