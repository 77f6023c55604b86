/*
 * Gives typed access to the data binding for R.layout.fragment_course_list and holds the
 * CourseListViewModel it displays. Each bind and inflate overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the overload that does, which asks the data binding
 * library to bind or inflate that layout and casts the result. A subclass supplies setViewModel,
 * and getViewModel reads the field back.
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

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.CourseListViewModel;

public abstract class CourseListBinding extends ViewDataBinding {

    @Bindable
    public CourseListViewModel courseListViewModel;

    public CourseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if the view came from fragment_course_list, since the library picks
        // the binding class from the view's layout.
        return (CourseListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_course_list);
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CourseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_course_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a hierarchy.
        return (CourseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_course_list, null, false, component);
    }

    public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

    @Nullable
    public CourseListViewModel getViewModel() {
        return courseListViewModel;
    }
}
