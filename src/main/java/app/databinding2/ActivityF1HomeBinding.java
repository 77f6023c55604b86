/*
 * Holds typed references to the views of the activity_f1_home layout and to the F1HomeViewModel
 * shown in them. Callers get an instance from the static inflate or bind factories, which go
 * through DataBindingUtil or the base bind for this layout id. Neither path calls a constructor
 * here, so the instance is a concrete subclass that implements setViewModel. That subclass stores
 * the model in the viewModel field, which getViewModel reads back.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public abstract class ActivityF1HomeBinding extends ViewDataBinding {
	// views
	@NonNull
	public final F1HomeDrawerBinding topBarBinding;
	@NonNull
	public final IncludeTitleBinding toolbarBinding;
	@NonNull
	public final PercentLinearLayout rootLayout;
	// variables
	@Bindable public F1HomeViewModel viewModel;

	/**
	 * The three view arguments are objects the subclass has already pulled out of the inflated
	 * hierarchy. _localFieldCount tells the base binding how many observable slots to keep.
	 */
	public ActivityF1HomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, F1HomeDrawerBinding topBarBinding, IncludeTitleBinding toolbarBinding, PercentLinearLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topBarBinding = topBarBinding;
		this.toolbarBinding = toolbarBinding;
		this.rootLayout = rootLayout;
	}
	/**
	 * Abstract so the layout-specific subclass can mark its own dirty state and schedule a rebind;
	 * a null model is accepted.
	 */
	public abstract void setViewModel(@Nullable F1HomeViewModel viewModel);
	@Nullable
	public F1HomeViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static ActivityF1HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent. With attachToRoot false, root only supplies
		// layout params, and the returned root view is not added to it.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityF1HomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attach, so the root view gets no layout params from a
		// container here.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityF1HomeBinding bind(@NonNull View view) {
		// Wraps a view already inflated from activity_f1_home instead of inflating a new one,
		// again with the default component.
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityF1HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityF1HomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_f1_home, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ActivityF1HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityF1HomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_f1_home, null, false, bindingComponent);
	}
	@Deprecated
	public static ActivityF1HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The layout id selects which binding the base bind builds for the given view, which is
		// then cast to this type.
		return (ActivityF1HomeBinding)bind(bindingComponent, view, R.layout.activity_f1_home);
	}
}
