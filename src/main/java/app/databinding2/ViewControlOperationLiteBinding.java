/*
 * Gives typed access to the image view and seek bar of the view_control_operation_lite layout and
 * holds its LiteControlOperationViewModel. The static inflate and bind methods pass the layout id
 * to DataBindingUtil or ViewDataBinding.bind, which return the concrete subclass. That subclass
 * supplies the views through the constructor and implements setViewModel.
 * ActivityLiteControlBinding holds an instance of this type as liteOperationLayout.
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
import android.widget.ImageView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;
import com.evmedor.seltalio.view.SelfSeekBar;

public abstract class ViewControlOperationLiteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SelfSeekBar seekBar;
    /**
     * Returned by getViewModel; this class never assigns it, so it stays null until the subclass's
     * setViewModel does.
     */
    @Bindable
    public LiteControlOperationViewModel viewModel;

    /**
     * _localFieldCount sizes the observable slots for the subclass; the two views are stored as
     * given.
     */
    public ViewControlOperationLiteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , SelfSeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.seekBar = seekBar;
    }
    public abstract void setViewModel(@Nullable LiteControlOperationViewModel viewModel);
    @Nullable
    public LiteControlOperationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewControlOperationLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewControlOperationLiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewControlOperationLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_control_operation_lite, null, false, bindingComponent);}
    @Deprecated
    @NonNull
    public static ViewControlOperationLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_control_operation_lite, root, attachToRoot, bindingComponent);}
    /**
     * The view must be the root of a view_control_operation_lite hierarchy, because the result is
     * cast to this type.
     */
    public static ViewControlOperationLiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());}
    @Deprecated
    public static ViewControlOperationLiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ViewControlOperationLiteBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_control_operation_lite);}
}
