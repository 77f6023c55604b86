/*
 * Links the fragment_live layout to a LiveViewModel. No view references are kept here, so the
 * constructor passes only the component, the root and the local field count to the base. The
 * static factories inflate or bind through DataBindingUtil or the base bind using fragment_live.
 * The result is a concrete subclass that implements setViewModel and fills the viewModel field
 * read by getViewModel.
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
import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;

public abstract class FragmentLiveBinding extends ViewDataBinding {
	// variables
	@Bindable public LiveViewModel viewModel;

	/**
	 * No view arguments follow the local field count because this layout exposes no named views
	 * through this type.
	 */
	public FragmentLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	/**
	 * Implemented by the concrete subclass, which records the model and schedules a rebind; null
	 * is accepted.
	 */
	public abstract void setViewModel(@Nullable LiveViewModel viewModel);
	@Nullable
	public LiveViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Same as the four-argument overload with the default component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent, so layout params come only when the caller adds the
		// view.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static FragmentLiveBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentLiveBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentLiveBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live, null, false, bindingComponent);
	}
	@Deprecated
	public static FragmentLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The layout id lets the base bind choose the binding built for this view before the cast.
		return (FragmentLiveBinding)bind(bindingComponent, view, R.layout.fragment_live);
	}
}
