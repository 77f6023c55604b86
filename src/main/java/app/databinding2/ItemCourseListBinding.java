package app.databinding2;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel;

/**
 * Binding base for R.layout.item_course_list. It holds only the view model; being abstract, it
 * leaves setViewModel to a subclass.
 */
public abstract class ItemCourseListBinding extends ViewDataBinding {
    @android.databinding.Bindable
    public CourseItemViewModel viewModel;

    public ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @p.f0_2
    public static ItemCourseListBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate with DataBindingUtil.i(), so every inflate path
        // ends at the same layout id.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ItemCourseListBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
        return (ItemCourseListBinding) ViewDataBinding.X(inflater, R.layout.item_course_list, root, attachToRoot, component);
    }

    @p.f0_2
    public static ItemCourseListBinding inflate(@p.f0_2 LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    @p.f0_2
    public static ItemCourseListBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
        return (ItemCourseListBinding) ViewDataBinding.X(inflater, R.layout.item_course_list, null, false, component);
    }

    public static ItemCourseListBinding bind(@p.f0_2 View view) {
        return bind(view, android.databinding.DataBindingUtil.i());
    }

    @Deprecated
    public static ItemCourseListBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
        // The cast throws ClassCastException if the returned binding is of another type.
        return (ItemCourseListBinding) ViewDataBinding.n(component, view, R.layout.item_course_list);
    }

    @p.g0_2
    public CourseItemViewModel getViewModel() {
        // Null until setViewModel or a direct field write assigns a view model.
        return viewModel;
    }

    public abstract void setViewModel(@p.g0_2 CourseItemViewModel viewModel);
}
