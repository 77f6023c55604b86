/*
 * Binds the accelerometer-calibration-complete layout to AccViewModel. It sets three text sizes
 * from the model's nightMode value and attaches the model's reset command to the value text as a
 * click action. setViewModel and nightMode changes set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears the bits and uses separate masks, so a night
 * mode change alone resizes text without touching the click command. The constructor reads views
 * from a five-slot bindings array.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import app.binding.view.ViewBindingAdapters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import app.guard.GuardedAction;
import android.databinding.adapters.TextViewBindingAdapter;

public class ModelCalibrationAccCompleteImplBinding extends ModelCalibrationAccCompleteBinding  {

	@Nullable
	public static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	static {
		INCLUDES = null;
	}
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		// The untagged image is found by id into slot 4 and becomes the superclass's topBarBinding
		// field.
		VIEW_IDS.put(R.id.iv_1, 4);
	}
	// views
	@NonNull
	public final android.support.constraint.ConstraintLayout rootLayout;

	// dirty bits: 0x1 night mode, 0x2 view model, 0x4 rebind all
	public long mDirtyFlags = -1L;

	public ModelCalibrationAccCompleteImplBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
		// Five slots: 0 root, 1 value text, 2 title, 3 subtitle by tag, and 4 the image from
		// VIEW_IDS.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// The all-ones starting value also counts as pending until the first executeBindings
			// clears it.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets only the rebind-all bit, which both masks in executeBindings include.
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the nightMode observable; other slots do not exist here, so they
				// return false.
				return onChangeNightMode((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	@Override
	public void setViewModel(@Nullable AccViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Same id that setVariable matches, so property listeners learn the view model was
		// replaced.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public final boolean onChangeNightMode(android.databinding.ObservableField<java.lang.Boolean> nightMode, int fieldId) {
		// Only fieldId 0 sets the night mode bit; returning true asks the base binding to rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taken and cleared together under the lock so concurrent changes go into the next
			// pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.evmedor.seltalio.ui.control.viewmodel.AccViewModel viewModel = this.viewModel;
		GuardedAction resetCommand = null;
		int valueTextTextSize = 0;
		boolean NightModenightModeBoolean = false;
		int titleTextTextSize = 0;
		android.databinding.ObservableField<java.lang.Boolean> nightModeObservable = null;
		java.lang.Boolean nightModeNightModeBoolean = null;

		// Mask 0x6 holds the view model and rebind-all bits. Example: a night mode change sets
		// only 0x1, and 0x1 & 0x6 is 0, so the command is not fetched again.
		if ((dirtyFlags & 0x6L) != 0) {

					if (viewModel != null) {
						resetCommand = viewModel.getResetCommand();
					}
		}
		if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						nightModeObservable = viewModel.nightMode;
					}
					// Moves the slot 0 observation to the current model's nightMode, or drops it
					// when the model is null.
					updateRegistration(0, nightModeObservable);

					if (nightModeObservable != null) {
						nightModeNightModeBoolean = nightModeObservable.get();
					}

					// A null value becomes false before it is passed to the size lookup.
					NightModenightModeBoolean = android.databinding.ViewDataBinding.safeUnbox(nightModeNightModeBoolean);

					if (viewModel != null) {
						// Both sizes stay 0 when there is no view model, and 0 is still applied to
						// the text views below.
						valueTextTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, R.dimen.dimen_15sp);
						titleTextTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, R.dimen.dimen_16sp);
					}
		}
		// Any of the three bits, 0x7, reapplies sizes; for a night mode change, 0x1 & 0x7 is 1.
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setTextSize(this.subtitleText, titleTextTextSize);
			TextViewBindingAdapter.setTextSize(this.titleText, titleTextTextSize);
			TextViewBindingAdapter.setTextSize(this.valueText, valueTextTextSize);
		}
		if ((dirtyFlags & 0x6L) != 0) {

					// Skipped when only night mode changed, so the click binding set by an earlier
					// pass stays in place.
					ViewBindingAdapters.setOnClickCommand(this.valueText, resetCommand, false);
		}
	}
	public ModelCalibrationAccCompleteImplBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field for nightMode. Slot 4 is the image, 2 the title, 3 the subtitle and 1
		// the value text, matching the superclass constructor order.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[1]
			);
		// The tags helped mapBindings locate these views and are cleared now that the fields hold
		// them.
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.valueText.setTag(null);
		this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Forces a full first pass once every view field is assigned.
		invalidateAll();
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id returns false, telling the caller this layout does not use that variable.
		if (3 == variableId) {
			setViewModel((AccViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
