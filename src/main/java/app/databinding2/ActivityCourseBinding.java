/*
 * Holds the views of the course screen layout, activity_course: an included title bar binding, a
 * SlidingTabLayout and a NoScrollViewPager, plus a bindable CourseViewModel. The static inflate
 * and bind methods build an instance, either by inflating that layout or by attaching to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the longer forms. setModel is left to subclasses, and getModel only returns the
 * model field.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.CourseViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding toolbarInclude;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Read by getModel. Nothing in this class assigns it, so it stays null until a subclass's
   * setModel stores a value.
   */
  @Bindable
  public CourseViewModel model;

  public ActivityCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding toolbarInclude, SlidingTabLayout tabLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable CourseViewModel model);

  @Nullable
  public CourseViewModel getModel() {
    return model;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_course, null, false, component);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast succeeds only when the binding returned for view under the activity_course layout
    // id is an ActivityCourseBinding; any other type throws ClassCastException.
    return (ActivityCourseBinding)ViewDataBinding.bind(component, view, R.layout.activity_course);
  }
}
