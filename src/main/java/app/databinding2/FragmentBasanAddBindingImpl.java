/*
 * Implements the fragment_basan_add binding. It copies six observable fields of BasanAddViewModel,
 * plus its saveCommand, onto the views found by mapBindings, and writes text typed into searchEdit
 * back to nameText. Changes are recorded as bits in dirtyFlags: onFieldChange sets one for an
 * observed field, setViewModel sets one for a new view model, and invalidateAll sets one for a
 * full rebind. executeBindings takes and clears those bits under the instance lock, re-reads and
 * re-registers only the fields whose bits are set, and writes only the views that depend on them.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

/**
 * dirtyFlags bits: 0x1 selected, 0x2 unit, 0x4 text, 0x8 hint, 0x10 title, 0x20 enabled (local
 * fields 0 to 5), 0x40 view model replaced, 0x80 full rebind. Each mask in executeBindings() is one
 * field bit plus 0xc0; for example, 0xd0 = 0x80 | 0x40 | 0x10 covers title.
 */
public class FragmentBasanAddBindingImpl extends FragmentBasanAddBinding {
    /**
     * Both tables are null, so mapBindings gets no include or id-only entries and the seven views
     * come from the layout itself.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // Writes text typed into the edit field back to the view model.
    public android.databinding.InverseBindingListener textText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If viewModel or its nameText is null, the typed
            // text is dropped and the view model keeps its old value.
            String textTextValue = TextViewBindingAdapter.getTextString(FragmentBasanAddBindingImpl.this.searchEdit);
            BasanAddViewModel vm = FragmentBasanAddBindingImpl.this.viewModel;
            if ((vm != null) ? true : false) {
                android.databinding.ObservableField<String> textTextObj = vm.nameText;
                if ((textTextObj != null) ? true : false) {
                    // When the value differs, ObservableField.set notifies, so
                    // onChangeViewModelText sets 0x4 and the next executeBindings writes the same
                    // text back into searchEdit.
                    textTextObj.set(textTextValue);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll() call then replaces it with 0x80.
     */
    public long dirtyFlags = -1L;
    /**
     * Filled from bindings[0]; apart from clearing its tag, nothing here writes to it.
     */
    @NonNull
    public final PercentLinearLayout adapterConnecttypeLayout;
    /**
     * Only its text size is bound: it gets the small size and is not touched by the enabled, text
     * or click bindings.
     */
    @NonNull
    public final TextView buttonSearch;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TextView searchLayout;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    /**
     * 7 is the number of views mapBindings collects; the other constructor reads indices 0 to 6 in
     * the order fixed by that call.
     */
    public FragmentBasanAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public FragmentBasanAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed fields, matching local ids 0 to 5 in onFieldChange and in the
        // updateRegistration calls in executeBindings().
        super(bindingComponent, root, 6);
        // Each view's tag is cleared once the view has been located; the same step repeats for
        // indices 1 to 6.
        this.adapterConnecttypeLayout = (PercentLinearLayout) bindings[0];
        this.adapterConnecttypeLayout.setTag(null);
        this.buttonSearch = (TextView) bindings[1];
        this.buttonSearch.setTag(null);
        this.searchEdit = (EditText) bindings[2];
        this.searchEdit.setTag(null);
        this.searchLayout = (TextView) bindings[3];
        this.searchLayout.setTag(null);
        this.unitText = (TextView) bindings[4];
        this.unitText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.confirmText = (TextView) bindings[6];
        this.confirmText.setTag(null);
        // Links this binding to the root view so that a later bind or DataBindingUtil lookup on
        // that view finds this instance.
        this.setRootTag(root);
        // Runs after every view field is assigned, because it sets the full-rebind bit that makes
        // executeBindings() write to all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means executeBindings() still has views
            // to update.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone already matches every mask in executeBindings().
            dirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations can share one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must equal the local field ids executeBindings() passes to
        // updateRegistration, or a change marks the wrong bit.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
        case 1:
            return onChangeViewModelUnit((android.databinding.ObservableField<app.protocol.CameraStatusBean2>) object, fieldId);
        case 2:
            return onChangeViewModelText((android.databinding.ObservableField<String>) object, fieldId);
        case 3:
            return onChangeViewModelHint((android.databinding.ObservableField<String>) object, fieldId);
        case 4:
            return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
        case 5:
            return onChangeViewModelEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        // An unknown local id reports no change.
        return false;
    }
    /**
     * fieldId 0 is what ObservableField.set reports for a whole-value change; any other id leaves
     * dirtyFlags unchanged and returns false. The five handlers below follow the same pattern,
     * with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    public final boolean onChangeViewModelSelected(android.databinding.ObservableField<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * depthLive holds a CameraStatusBean2; marking 0x2 makes executeBindings run formatDepth again
     * and rewrite unitText.
     */
    public final boolean onChangeViewModelUnit(android.databinding.ObservableField<app.protocol.CameraStatusBean2> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(android.databinding.ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(android.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(android.databinding.ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BasanAddViewModel ViewModel) {
        // Setting 0x40 makes executeBindings() re-read every view-model field and pass each new
        // ObservableField to updateRegistration.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Unlike invalidateAll, this ORs in 0x40 and keeps any bits already set.
            dirtyFlags |= 0x40L;
        }
        // 3 is this variable's id, the same one setVariable accepts, so observers of the viewModel
        // property hear about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id sets nothing and returns false, telling the
        // caller that this layout has no such variable.
        if (3 == variableId) {
            setViewModel((BasanAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means that a field change arriving
        // while views are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BasanAddViewModel viewModel = this.viewModel;
        int viewModelSmallTextSize;
        int viewModelLargeTextSize;
        String viewModelUnitText;
        String viewModelTextValue;
        String viewModelHintValue;
        String viewModelTitleValue;
        app.guard.GuardedAction viewModelClickCommand;
        boolean viewModelEnabledValue;
        // With no bit of 0xff set, the else branch zeroes every local and none of the masked view
        // writes below runs.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.nightMode;
                } else {
                    viewModelSelected = null;
                }
                // Registering under local id 0 routes later nightMode changes to case 0 of
                // onFieldChange. It reruns whenever the view-model or full-rebind bit is set,
                // because the field object may have changed.
                updateRegistration(0, viewModelSelected);
                // safeUnbox turns a null Boolean, or a missing field, into false, which is then
                // what getDimensionPxPadded receives.
                boolean viewModelSelectedValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if (viewModel != null) {
                    viewModelSmallTextSize = viewModel.getDimensionPxPadded(viewModelSelectedValue, R.dimen.dimen_12sp);
                    viewModelLargeTextSize = viewModel.getDimensionPxPadded(viewModelSelectedValue, R.dimen.dimen_14sp);
                } else {
                    // Without a view model both sizes become 0, and that 0 is applied as the text
                    // size below.
                    viewModelLargeTextSize = 0;
                    viewModelSmallTextSize = 0;
                }
            } else {
                viewModelLargeTextSize = 0;
                viewModelSmallTextSize = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                android.databinding.ObservableField<app.protocol.CameraStatusBean2> viewModelUnit;
                if (viewModel != null) {
                    viewModelUnit = viewModel.depthLive;
                } else {
                    viewModelUnit = null;
                }
                updateRegistration(1, viewModelUnit);
                app.protocol.CameraStatusBean2 viewModelUnitValue = viewModelUnit != null ? viewModelUnit.get() : null;
                if (viewModel != null) {
                    // formatDepth receives null when depthLive is missing or holds nothing; its
                    // result, possibly null, becomes unitText's text.
                    viewModelUnitText = viewModel.formatDepth(viewModelUnitValue);
                } else {
                    viewModelUnitText = null;
                }
            } else {
                viewModelUnitText = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                android.databinding.ObservableField<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.nameText;
                } else {
                    viewModelText = null;
                }
                updateRegistration(2, viewModelText);
                if (viewModelText != null) {
                    viewModelTextValue = viewModelText.get();
                } else {
                    viewModelTextValue = null;
                }
            } else {
                viewModelTextValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                android.databinding.ObservableField<String> viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.defaultName;
                } else {
                    viewModelHint = null;
                }
                updateRegistration(3, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.get();
                } else {
                    viewModelHintValue = null;
                }
            } else {
                viewModelHintValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                android.databinding.ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.infoText;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.get();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            // saveCommand is a plain field, not an ObservableField, so it is re-read only on a new
            // view model or a full rebind. Replacing saveCommand on the same view model does not
            // reach confirmText until setViewModel or invalidateAll runs again.
            viewModelClickCommand = (dirtyFlags & 0xc0L) != 0L && viewModel != null ? viewModel.saveCommand : null;
            if ((dirtyFlags & 0xe0L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.gpsReady;
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(5, viewModelEnabled);
                // A null or missing gpsReady value becomes false, which disables the four text
                // views below.
                viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            } else {
                viewModelEnabledValue = false;
            }
        } else {
            viewModelEnabledValue = false;
            viewModelLargeTextSize = 0;
            viewModelSmallTextSize = 0;
            viewModelTextValue = null;
            viewModelHintValue = null;
            viewModelTitleValue = null;
            viewModelClickCommand = null;
            viewModelUnitText = null;
        }
        // Worked case: nightMode changes and onChangeViewModelSelected sets 0x1. Since 0x1 & 0xc1
        // is nonzero, all six text sizes are rewritten. Every other mask ANDs with 0x1 to zero, so
        // texts, hint, enabled state and click command stay as they are. The int pixel sizes are
        // widened to float for setTextSize.
        if ((dirtyFlags & 0xc1L) != 0L) {
            float smallSize = viewModelSmallTextSize;
            float largeSize = viewModelLargeTextSize;
            TextViewBindingAdapter.setTextSize(this.buttonSearch, smallSize);
            TextViewBindingAdapter.setTextSize(this.searchEdit, largeSize);
            TextViewBindingAdapter.setTextSize(this.searchLayout, largeSize);
            TextViewBindingAdapter.setTextSize(this.unitText, smallSize);
            TextViewBindingAdapter.setTextSize(this.titleText, smallSize);
            TextViewBindingAdapter.setTextSize(this.confirmText, largeSize);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.searchEdit, viewModelTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.searchEdit.setHint(viewModelHintValue);
        }
        // Attached only on a full rebind, because textText is a fixed field and needs hooking up
        // once. The three null callbacks leave only the inverse-binding hook that pushes edits to
        // nameText.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.textText);
        }
        // searchEdit and buttonSearch are not in this group and keep their own enabled state.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.searchLayout.setEnabled(viewModelEnabledValue);
            this.unitText.setEnabled(viewModelEnabledValue);
            this.titleText.setEnabled(viewModelEnabledValue);
            this.confirmText.setEnabled(viewModelEnabledValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.unitText, viewModelUnitText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        // Runs only with 0x40 or 0x80 set, the same times saveCommand is re-read above, so
        // confirmText gets that command, or null when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.confirmText, viewModelClickCommand, false);
        }
    }
}
