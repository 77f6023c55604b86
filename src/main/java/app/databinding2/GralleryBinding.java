/*
 * Binds the gallery layout: it sets the empty-state text size from GralleryViewModel and watches
 * the model's nightMode observable. setViewModel and nightMode changes OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * recomputes the size. The recycler view and the empty image are found by id and passed up to
 * FragmentGalleryBinding. The root layout and the empty text come from binding tags and are kept
 * here.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;
import android.databinding.adapters.TextViewBindingAdapter;

public class GralleryBinding extends FragmentGalleryBinding  {

	@Nullable
	public static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	static {
		// No layouts are included, so mapBindings has no nested bindings to create.
		INCLUDES = null;
	}
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		// These two views carry no binding tag, so mapBindings finds them by id and stores them in
		// slots 2 and 3, which the constructor hands to the superclass.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.recycler_view, 2);
		VIEW_IDS.put(R.id.img_empty, 3);
	}
	// views
	@NonNull
	public final com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout rootLayout;
	@NonNull
	public final android.widget.TextView emptyText;

	// dirty bits: 0x1 night mode, 0x2 view model, 0x4 rebind all
	public long mDirtyFlags = -1L;

	public GralleryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
		// Four slots: 0 is the root layout and 1 the empty text, both found by tag, and 2 and 3
		// come from VIEW_IDS.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the all-ones value the field starts with.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags with only the rebind-all bit, which the 0x7 mask in
			// executeBindings includes, so the next pass recomputes everything.
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the nightMode observable registered in executeBindings; changes on any
				// other slot are ignored.
				return onChangeNightMode((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	@Override
	public void setViewModel(@Nullable GralleryViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Uses the same id that setVariable matches, so listeners on this binding hear that the
		// viewModel property changed.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public final boolean onChangeNightMode(android.databinding.ObservableField<java.lang.Boolean> nightMode, int fieldId) {
		// Only a change reported with fieldId 0 marks night mode dirty. Returning true lets the
		// base binding schedule a rebind.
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
			// Copying and clearing under the lock means a change that arrives while views are
			// being set adds fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.databinding.ObservableField<java.lang.Boolean> nightModeObservable = null;
		int emptyTextTextSize = 0;
		com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel viewModel = this.viewModel;
		boolean NightModenightModeBoolean = false;
		java.lang.Boolean nightModeNightModeBoolean = null;

		if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						nightModeObservable = viewModel.nightMode;
					}
					// Points slot 0 at the current model's nightMode, or at null when there is no
					// model, so replacing the view model moves the observation with it.
					updateRegistration(0, nightModeObservable);

					if (nightModeObservable != null) {
						nightModeNightModeBoolean = nightModeObservable.get();
					}

					// A null Boolean, for example with no model or an unset field, becomes false.
					NightModenightModeBoolean = android.databinding.ViewDataBinding.safeUnbox(nightModeNightModeBoolean);

					if (viewModel != null) {
						// With no view model this stays 0, and the size 0 is still applied to
						// emptyText below.
						emptyTextTextSize = viewModel.getDimensionPxPadded(NightModenightModeBoolean, R.dimen.dimen_14sp);
					}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setTextSize(this.emptyText, emptyTextTextSize);
		}
	}
	public GralleryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field, the nightMode slot; bindings[3] is the img_empty view and bindings[2]
		// the recycler view.
		super(bindingComponent, root, 1
			, (android.widget.LinearLayout) bindings[3]
			, (android.support.v7.widget.RecyclerView) bindings[2]
			);
		this.rootLayout = (com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyText = (android.widget.TextView) bindings[1];
		// The tag was used by mapBindings to locate the view and is cleared once the field holds
		// it.
		this.emptyText.setTag(null);
		setRootTag(root);
		// Called last so the first executeBindings does a full pass with every view field set.
		invalidateAll();
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Returns false for any other id so callers can tell the variable was not used by this
		// layout.
		if (3 == variableId) {
			setViewModel((GralleryViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
