/*
 * Holds typed references to the views of the model_calibration_acc_complete layout: one image and
 * three text views. It also holds the AccViewModel they display. The static factories inflate or
 * bind that layout through DataBindingUtil or the base bind. Neither path calls a constructor
 * here, so the result is a concrete subclass that implements setViewModel. That subclass stores
 * the model in viewModel, which getViewModel returns.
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
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;

public abstract class ModelCalibrationAccCompleteBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ImageView topBarBinding;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView valueText;
	// variables
	@Bindable public AccViewModel viewModel;

	/**
	 * Views arrive already located, in the order image, title, subtitle, value. The image is
	 * stored in the field named topBarBinding. _localFieldCount sizes the base binding's
	 * observable slots.
	 */
	public ModelCalibrationAccCompleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, ImageView topBarBinding, TextView titleText, TextView subtitleText, TextView valueText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topBarBinding = topBarBinding;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
	/**
	 * The subclass implements this to record the model, mark itself dirty and schedule a rebind;
	 * null is allowed.
	 */
	public abstract void setViewModel(@Nullable AccViewModel viewModel);
	@Nullable
	public AccViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static ModelCalibrationAccCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component. With attachToRoot false the parent only supplies
		// layout params.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ModelCalibrationAccCompleteBinding inflate(@NonNull LayoutInflater inflater) {
		// Produces a detached root view that the caller must place into a container.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ModelCalibrationAccCompleteBinding bind(@NonNull View view) {
		// Reuses a view already inflated from model_calibration_acc_complete rather than inflating
		// again.
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ModelCalibrationAccCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ModelCalibrationAccCompleteBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_complete, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ModelCalibrationAccCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ModelCalibrationAccCompleteBinding) DataBindingUtil.inflate(inflater, R.layout.model_calibration_acc_complete, null, false, bindingComponent);
	}
	@Deprecated
	public static ModelCalibrationAccCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The base bind uses the layout id to pick the binding it creates for this view, and the
		// result is cast to this type.
		return (ModelCalibrationAccCompleteBinding)bind(bindingComponent, view, R.layout.model_calibration_acc_complete);
	}
}
