/*
 * Binds the model selection screen to SelectModelViewModel. It fills an included toolbar binding
 * and sets text sizes from the model's nightMode value. It also wires three cards to the model's
 * three select commands. Changes from setViewModel, nightMode or the toolbar binding set bits in
 * mDirtyFlags under the lock and lead to a rebind. executeBindings splits the work by mask and
 * always finishes by running the toolbar's own pending bindings. Every view is found through
 * binding tags or the include, so no view ids are needed.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import app.binding.view.ViewBindingAdapters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.ui.viewmodel.SelectModelViewModel;
import app.guard.GuardedAction;
import android.databinding.adapters.TextViewBindingAdapter;

public class ModelSelectBinding extends SelectModelBinding  {

	@Nullable
	public static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	static {
		// Sized to match the ten-slot bindings array that mapBindings fills.
		INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(10);
		// The toolbar layout is included inside the view at slot 0 and lands in slot 9 of the
		// bindings array, which the constructor casts to IncludeTitleBinding.
		INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {9}, new int[] {com.evmedor.seltalio.R.layout.layout_toolbar});
	}
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		// Null because no view is looked up by id.
		VIEW_IDS = null;
	}
	// views
	@NonNull
	public final CardView firstCard;
	@NonNull
	public final android.widget.TextView firstValueText;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final CardView secondCard;
	@NonNull
	public final android.widget.TextView secondValueText;
	@NonNull
	public final CardView thirdCard;
	@NonNull
	public final android.widget.TextView thirdValueText;
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.widget.TextView subtitleText;

	// dirty bits: 0x1 toolbar binding, 0x2 night mode, 0x4 view model, 0x8 rebind all
	public long mDirtyFlags = -1L;

	public ModelSelectBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
		// Ten slots: 0 root, 1 title, 2 subtitle, 3 to 8 the three card and value text pairs, and
		// 9 the included toolbar.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts, because its views belong to this
		// screen.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only the rebind-all bit is set, which both 0xc and 0xe include.
			mDirtyFlags = 8;
		}
		// The toolbar is invalidated as well so its next pass is also a full one.
		toolbar.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the toolbar binding registered by the base constructor, and slot 1 the
		// nightMode observable.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbarLayout((IncludeTitleBinding) object, fieldId);
			case 1 :
				return onChangeNightMode((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	@Override
	public void setViewModel(@Nullable SelectModelViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Example: 0x4 & 0xc and 0x4 & 0xe are both nonzero, so a new model refreshes the
			// commands, the toolbar model and all text sizes.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		// Uses the same id that setVariable matches, so listeners on the viewModel property are
		// told of the swap.
		super.requestRebind();
	}

	public final boolean onChangeToolbarLayout(IncludeTitleBinding toolbarLayout, int fieldId) {
		// The 0x1 bit is in neither mask of executeBindings, so a toolbar change only leads to the
		// final executeBindingsOn call.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeNightMode(android.databinding.ObservableField<java.lang.Boolean> nightMode, int fieldId) {
		// Only fieldId 0 marks night mode dirty; returning true lets the base binding schedule a
		// rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing in one locked step keeps changes made during view updates for
			// the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.databinding.ObservableField<java.lang.Boolean> nightModeObservable = null;
		GuardedAction selectF1Command = null;
		boolean NightModenightModeBoolean = false;
		int subtitleTextSize = 0;
		com.evmedor.seltalio.ui.viewmodel.SelectModelViewModel viewModel = this.viewModel;
		com.evmedor.seltalio.base.ToolbarViewModel viewModelToolbarModel = null;
		GuardedAction selectSmartCommand = null;
		java.lang.Boolean nightModeNightModeBoolean = null;
		int titleTextSize = 0;
		int valueTextSize = 0;
		GuardedAction selectProCommand = null;

		// 0xc covers the view model and rebind-all bits; a night mode change alone (0x2) gives 0,
		// so commands are not fetched again.
		if ((dirtyFlags & 0xcL) != 0) {

					if (viewModel != null) {
						viewModelToolbarModel = viewModel.self;
						selectSmartCommand = viewModel.selectSmartCommand;
						selectF1Command = viewModel.selectF1Command;
						selectProCommand = viewModel.selectProCommand;
					}
		}
		// 0xe also includes the night mode bit, so 0x2 & 0xe = 2 and text sizes are recomputed.
		if ((dirtyFlags & 0xeL) != 0) {

					if (viewModel != null) {
						nightModeObservable = viewModel.nightMode;
					}
					// Moves slot 1 to the current model's nightMode, or releases it when there is
					// no model.
					updateRegistration(1, nightModeObservable);

					if (nightModeObservable != null) {
						nightModeNightModeBoolean = nightModeObservable.get();
					}

					// A missing model or unset value becomes false before the size lookups.
					NightModenightModeBoolean = android.databinding.ViewDataBinding.safeUnbox(nightModeNightModeBoolean);

					if (viewModel != null) {
						// All three sizes stay 0 when the view model is null, and 0 is still
						// applied below.
						subtitleTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, com.evmedor.seltalio.R.dimen.dimen_28sp);
						titleTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, com.evmedor.seltalio.R.dimen.dimen_14sp);
						valueTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, com.evmedor.seltalio.R.dimen.dimen_18sp);
					}
		}
		if ((dirtyFlags & 0xcL) != 0) {

			// The toolbar gets the model's self field; with no view model it receives null.
			this.toolbar.setModel(viewModelToolbarModel);
			ViewBindingAdapters.setOnClickCommand(this.firstCard, selectF1Command, false);
			ViewBindingAdapters.setOnClickCommand(this.secondCard, selectSmartCommand, false);
			ViewBindingAdapters.setOnClickCommand(this.thirdCard, selectProCommand, false);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			TextViewBindingAdapter.setTextSize(this.subtitleText, subtitleTextSize);
			TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
			// The three value texts share one computed size.
			TextViewBindingAdapter.setTextSize(this.firstValueText, valueTextSize);
			TextViewBindingAdapter.setTextSize(this.secondValueText, valueTextSize);
			TextViewBindingAdapter.setTextSize(this.thirdValueText, valueTextSize);
		}
		// Runs outside every mask check, so the toolbar's pending work is applied on each pass
		// after its model has been set.
		android.databinding.ViewDataBinding.executeBindingsOn(toolbar);
	}
	public ModelSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local fields, the toolbar and nightMode; the included toolbar binding was built by
		// mapBindings into slot 9.
		super(bindingComponent, root, 2
			, (IncludeTitleBinding) bindings[9]);
		// Marks the toolbar as nested in this binding, so its rebind requests go through this
		// binding.
		this.setContainedBinding(this.toolbar);
		this.firstCard = (CardView) bindings[3];
		// The binding tag was only needed by mapBindings and is cleared once the field holds the
		// view.
		this.firstCard.setTag(null);
		this.firstValueText = (android.widget.TextView) bindings[4];
		this.firstValueText.setTag(null);
		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		this.secondCard = (CardView) bindings[5];
		this.secondCard.setTag(null);
		this.secondValueText = (android.widget.TextView) bindings[6];
		this.secondValueText.setTag(null);
		this.thirdCard = (CardView) bindings[7];
		this.thirdCard.setTag(null);
		this.thirdValueText = (android.widget.TextView) bindings[8];
		this.thirdValueText.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText = (android.widget.TextView) bindings[2];
		this.subtitleText.setTag(null);
		setRootTag(root);
		// Called after all fields are set, so the first pass, including the toolbar's, is a full
		// one.
		invalidateAll();
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Other ids return false so callers know the variable is not part of this layout.
		if (3 == variableId) {
			setViewModel((SelectModelViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
