/*
 * Holds typed references to the views of the activity_theme layout: the included toolbar binding,
 * two images and two containers. It also holds the ThemeViewModel they display. Instances come
 * only from the static inflate and bind factories, which resolve the activity_theme layout through
 * DataBindingUtil or the base bind. Neither path calls a constructor here, so the object is a
 * concrete subclass. That subclass implements setViewModel and keeps the model in the viewModel
 * field for getViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.ThemeViewModel;

public abstract class ActivityThemeBinding extends ViewDataBinding {
	// views
	@NonNull
	public final IncludeTitleBinding toolbarBinding;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final ImageView themeImage;
	@NonNull
	public final LinearLayout leftContainer;
	@NonNull
	public final LinearLayout rightContainer;
	// variables
	@Bindable public ThemeViewModel viewModel;

	/**
	 * Receives views that the subclass has already located, in a fixed order: toolbar binding,
	 * logo image, theme image, left container, right container. _localFieldCount goes to the base
	 * binding, which uses it to size its observable slots.
	 */
	public ActivityThemeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, IncludeTitleBinding toolbarBinding, ImageView logoImage, ImageView themeImage, LinearLayout leftContainer, LinearLayout rightContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbarBinding = toolbarBinding;
		this.logoImage = logoImage;
		this.themeImage = themeImage;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
	}
	/**
	 * Left to the subclass so it can record the change in its own dirty flags and request a
	 * rebind; null is allowed.
	 */
	public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
	@Nullable
	public ThemeViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the overload that takes a component, passing the default component. A null
		// root with attachToRoot false gives a detached view.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the caller must add the returned root view to a container
		// itself.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityThemeBinding bind(@NonNull View view) {
		// For a view already inflated from activity_theme; no new views are created.
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme, null, false, bindingComponent);
	}
	@Deprecated
	public static ActivityThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The base bind uses the layout id to build the matching binding for this view before the
		// cast.
		return (ActivityThemeBinding)bind(bindingComponent, view, R.layout.activity_theme);
	}
}
