/*
 * Binding base for the item_course_list layout. It carries a bindable CourseItemViewModel and
 * static factories that inflate the layout or wrap an existing view through DataBindingUtil. No
 * view fields are declared here; a concrete subclass implements setViewModel and passes its
 * observable-field count through the constructor.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel;

public abstract class ItemCourseListBinding extends ViewDataBinding {
    /**
     * Public and mutable; a direct assignment bypasses setViewModel, so only the setter reaches
     * the subclass's code.
     */
    @android.databinding.Bindable
    public CourseItemViewModel viewModel;

    public ItemCourseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so every inflate path
        // ends at the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemCourseListBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the item's root view gets no layout parameters from one.
     */
    @Deprecated
    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemCourseListBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_list, null, false, component);
    }

    public static ItemCourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from item_course_list.
        return (ItemCourseListBinding) ViewDataBinding.bind(component, view, R.layout.item_course_list);
    }

    @Nullable
    public CourseItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CourseItemViewModel viewModel);
}
