package app.databinding2;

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
 * fields 0 to 5), 0x40 view model replaced, 0x80 full rebind. Each mask in q() is one field bit
 * plus 0xc0; for example, 0xd0 = 0x80 | 0x40 | 0x10 covers title.
 */
public class FragmentBasanAddBindingImpl extends FragmentBasanAddBinding {
    @p.g0_2
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @p.g0_2
    public static final SparseIntArray viewsWithIds = null;
    // Writes text typed into the edit field back to the view model.
    public android.databinding.InverseBindingListener textText = new android.databinding.InverseBindingListener() {
        @Override
        public void a() {
            // It reads this.viewModel when fired, so a later setViewModel needs no new listener.
            // With no view model or no text field, the typed value is dropped.
            String textTextValue = o.f0_2.a(FragmentBasanAddBindingImpl.this.searchEdit);
            BasanAddViewModel vm = FragmentBasanAddBindingImpl.this.viewModel;
            if ((vm != null) ? true : false) {
                android.databinding.ObservableField<String> textTextObj = vm.text;
                if ((textTextObj != null) ? true : false) {
                    textTextObj.f(textTextValue);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's Y() call then replaces it with 0x80.
     */
    public long dirtyFlags = -1L;
    @p.f0_2
    public final PercentLinearLayout adapterConnecttypeLayout;
    @p.f0_2
    public final TextView buttonSearch;
    @p.f0_2
    public final EditText searchEdit;
    @p.f0_2
    public final TextView searchLayout;
    @p.f0_2
    public final TextView unitText;
    @p.f0_2
    public final TextView titleText;
    @p.f0_2
    public final TextView confirmText;

    public FragmentBasanAddBindingImpl(@p.g0_2 android.databinding.DataBindingComponent bindingComponent, @p.f0_2 View root) {
        // 7 matches the seven entries, bindings[0] to bindings[6], read by the next constructor.
        this(bindingComponent, root, ViewDataBinding.b0(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public FragmentBasanAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed fields, matching local ids 0 to 5 in d0 and in the Z0 calls
        // in q().
        super(bindingComponent, root, 6);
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
        this.C0(root);
        // Runs after every view field is assigned, because it sets the full-rebind bit that makes
        // q() write to all of them.
        Y();
    }

    @Override
    public boolean W() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means q() still has views to update.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void Y() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone already matches every mask in q().
            dirtyFlags = 128L;
        }
        q0();
    }

    @Override
    public boolean d0(int localFieldId, Object object, int fieldId) {
        // Case numbers must equal the local field ids q() passes to Z0, or a change marks the
        // wrong bit.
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
        return false;
    }
    public final boolean onChangeViewModelSelected(android.databinding.ObservableField<Boolean> ViewModelSelected, int fieldId) {
        // Only fieldId 0 marks the property dirty. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
    public void setViewModel(@p.g0_2 BasanAddViewModel ViewModel) {
        // Setting 0x40 makes q() re-read every view-model field and pass each new ObservableField
        // to Z0.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // 3 is the same variable id that V0 accepts for the view model.
        d(3);
        super.q0();
    }

    @Override
    public boolean V0(int variableId, @p.g0_2 Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((BasanAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void q() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change arriving during this pass sets bits for the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        BasanAddViewModel viewModel = this.viewModel;
        int viewModelSmallTextSize;
        int viewModelLargeTextSize;
        String viewModelUnitText;
        String viewModelTextValue;
        String viewModelHintValue;
        String viewModelTitleValue;
        app.guard.GuardedAction viewModelClickCommand;
        boolean viewModelEnabledValue;
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                } else {
                    viewModelSelected = null;
                }
                Z0(0, viewModelSelected);
                // Both sizes depend on selected, so a selected change alone (0x1) refreshes all
                // six text sizes. The dimen_12sp-based size goes to buttonSearch, unitText and
                // titleText; the dimen_14sp-based size goes to the other three.
                boolean viewModelSelectedValue = ViewDataBinding.y0(viewModelSelected != null ? viewModelSelected.e() : null);
                if (viewModel != null) {
                    viewModelSmallTextSize = viewModel.getTextSize(viewModelSelectedValue, R.dimen.dimen_12sp);
                    viewModelLargeTextSize = viewModel.getTextSize(viewModelSelectedValue, R.dimen.dimen_14sp);
                } else {
                    // With no view model, both sizes stay 0 and are still applied below.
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
                    viewModelUnit = viewModel.unit;
                } else {
                    viewModelUnit = null;
                }
                Z0(1, viewModelUnit);
                app.protocol.CameraStatusBean2 viewModelUnitValue = viewModelUnit != null ? viewModelUnit.e() : null;
                if (viewModel != null) {
                    viewModelUnitText = viewModel.getUnitText(viewModelUnitValue);
                } else {
                    viewModelUnitText = null;
                }
            } else {
                viewModelUnitText = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                android.databinding.ObservableField<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.text;
                } else {
                    viewModelText = null;
                }
                Z0(2, viewModelText);
                if (viewModelText != null) {
                    viewModelTextValue = viewModelText.e();
                } else {
                    viewModelTextValue = null;
                }
            } else {
                viewModelTextValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                android.databinding.ObservableField<String> viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.hint;
                } else {
                    viewModelHint = null;
                }
                Z0(3, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.e();
                } else {
                    viewModelHintValue = null;
                }
            } else {
                viewModelHintValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                android.databinding.ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                Z0(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.e();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            // clickCommand is a plain field, not an observable, so it is re-read only when the
            // view model is replaced or on a full rebind.
            viewModelClickCommand = (dirtyFlags & 0xc0L) != 0L && viewModel != null ? viewModel.clickCommand : null;
            if ((dirtyFlags & 0xe0L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                } else {
                    viewModelEnabled = null;
                }
                Z0(5, viewModelEnabled);
                viewModelEnabledValue = ViewDataBinding.y0(viewModelEnabled != null ? viewModelEnabled.e() : null);
            } else {
                viewModelEnabledValue = false;
            }
        } else {
            // No bit below 0x100 is set, so every apply block below is skipped as well. These
            // defaults only satisfy definite assignment.
            viewModelEnabledValue = false;
            viewModelLargeTextSize = 0;
            viewModelSmallTextSize = 0;
            viewModelTextValue = null;
            viewModelHintValue = null;
            viewModelTitleValue = null;
            viewModelClickCommand = null;
            viewModelUnitText = null;
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            float smallSize = viewModelSmallTextSize;
            float largeSize = viewModelLargeTextSize;
            o.f0_2.B(this.buttonSearch, smallSize);
            o.f0_2.B(this.searchEdit, largeSize);
            o.f0_2.B(this.searchLayout, largeSize);
            o.f0_2.B(this.unitText, smallSize);
            o.f0_2.B(this.titleText, smallSize);
            o.f0_2.B(this.confirmText, largeSize);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            o.f0_2.A(this.searchEdit, viewModelTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.searchEdit.setHint(viewModelHintValue);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached only on the full-rebind pass (0x80), not on each view model swap.
            o.f0_2.C(this.searchEdit, null, null, null, this.textText);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // searchEdit and buttonSearch are not tied to enabled.
            this.searchLayout.setEnabled(viewModelEnabledValue);
            this.unitText.setEnabled(viewModelEnabledValue);
            this.titleText.setEnabled(viewModelEnabledValue);
            this.confirmText.setEnabled(viewModelEnabledValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            o.f0_2.A(this.unitText, viewModelUnitText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            o.f0_2.A(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Without a view model, this passes a null command.
            app.binding.ViewBindingAdapter.bindClickCommand(this.confirmText, viewModelClickCommand, false);
        }
    }
}
