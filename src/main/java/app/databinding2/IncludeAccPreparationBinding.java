/*
 * Abstract data-binding base that holds the layout's root PercentLinearLayout and a bindable
 * AccViewModel field; concrete subclasses must implement setViewModel to supply the model.
 */
package app.databinding2;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

/**
 * Binding base for model_calibration_acc_preparation, included by activity_acc.
 */
public abstract class IncludeAccPreparationBinding extends ViewDataBinding {
    @NonNull
    public final PercentLinearLayout rootLayout;

    @Bindable
    public AccViewModel mViewModel;

    /**
     * The base class receives the component, root view and observed-field count; rootLayout is
     * then assigned once and never changes.
     */
    public IncludeAccPreparationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PercentLinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable AccViewModel viewModel);
}
