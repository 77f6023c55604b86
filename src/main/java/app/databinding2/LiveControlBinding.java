/*
 * Binds a LiveViewModel to a live-control screen of twelve views, two of them editable text fields
 * kept in sync in both directions. Six view-model observables are registered in slots 0 to 5, and
 * a change to one sets its bit in dirtyFlags through onFieldChange. setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears those bits under the lock, reads only
 * the observables whose bits are set and pushes the results to the views. The two
 * InverseBindingListener fields write edited text back into liveUrl and liveKey.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.adapter.ToggleButtonBindings;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;
import com.evmedor.seltalio.view.F1ToogleButton;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.adapters.TextViewBindingAdapter;

public class LiveControlBinding extends FragmentLiveBinding {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds all twelve views by their
     * binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final F1ToogleButton startToggle;
    @NonNull
    public final TextView tvStartLive;
    @NonNull
    public final TextView tvLiveStatus;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final TextView tvSecondLabel;
    @NonNull
    public final TextView tvFirstLabel;
    @NonNull
    public final F1ToogleButton stopToggle;
    @NonNull
    public final TextView tvStopLabel;
    @NonNull
    public final F1ToogleButton recordToggle;
    @NonNull
    public final TextView tvRecordLabel;

    /**
     * Both listeners are installed as text watchers on the first pass: firstTextListener copies
     * firstEdit's text into liveUrl, and urlTextListener copies secondEdit's text into liveKey.
     */
    public InverseBindingListener firstTextListener;
    public InverseBindingListener urlTextListener;

    /**
     * Bits 0x1 to 0x20 mark the observables in slots 0 to 5, 0x40 a new view model and 0x80 a full
     * rebind; access is under synchronized (this) because change callbacks and executeBindings
     * both touch it.
     */
    public long dirtyFlags;

    //UI中某些View的实例
    public static EditText getFirstEdit(LiveControlBinding firstTextBinding) {
        return firstTextBinding.firstEdit;
    }
    public static EditText getSecondEdit(LiveControlBinding secondTextBinding) {
        return secondTextBinding.secondEdit;
    }

    public LiveControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the number of views mapBindings collects; the constructor below reads indices
        // 0 to 11 of the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    public LiveControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching cases 0 to 5 in onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 6);

        this.firstTextListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                String firstTextString = TextViewBindingAdapter.getTextString(getFirstEdit(LiveControlBinding.this));

                LiveViewModel viewModel = LiveControlBinding.this.viewModel;
                // With no view model, or no liveUrl field, the edited text is dropped and nothing
                // is written.
                boolean viewModelBoolean = (viewModel != null);

                if (viewModelBoolean) {
                    ObservableField<String> modelFirstText = viewModel.liveUrl;
                    boolean modelFirstTextBoolean = (modelFirstText != null);

                    if (modelFirstTextBoolean) {
                        modelFirstText.set(firstTextString);
                    }
                }
            }

        };

        this.urlTextListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                String secondText = TextViewBindingAdapter.getTextString(getSecondEdit(LiveControlBinding.this));

                LiveViewModel viewModel = LiveControlBinding.this.viewModel;
                boolean viewModelBoolean = (viewModel != null);

                // Same null handling as above, but the text goes to liveKey.
                if (viewModelBoolean) {
                    ObservableField<String> modelSecondText = viewModel.liveKey;
                    boolean modelSecondTextBoolean = (modelSecondText != null);

                    if (modelSecondTextBoolean) {
                        modelSecondText.set(secondText);
                    }
                }
            }

        };

        this.dirtyFlags = -1L;

        this.refreshLayout = (SmoothRefreshLayout) bindings[0];
        // Clears the tag mapBindings used to find each view; array indices follow the layout's tag
        // order, so startToggle and tvStartLive sit at 10 and 11.
        this.refreshLayout.setTag(null);
        this.firstEdit = (EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.startToggle = (F1ToogleButton) bindings[10];
        this.startToggle.setTag(null);
        this.tvStartLive = (TextView) bindings[11];
        this.tvStartLive.setTag(null);
        this.tvLiveStatus = (TextView) bindings[2];
        this.tvLiveStatus.setTag(null);
        this.secondEdit = (EditText) bindings[3];
        this.secondEdit.setTag(null);
        this.tvSecondLabel = (TextView) bindings[4];
        this.tvSecondLabel.setTag(null);
        this.tvFirstLabel = (TextView) bindings[5];
        this.tvFirstLabel.setTag(null);
        this.stopToggle = (F1ToogleButton) bindings[6];
        this.stopToggle.setTag(null);
        this.tvStopLabel = (TextView) bindings[7];
        this.tvStopLabel.setTag(null);
        this.recordToggle = (F1ToogleButton) bindings[8];
        this.recordToggle.setTag(null);
        this.tvRecordLabel = (TextView) bindings[9];
        this.tvRecordLabel.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        this.setRootTag(root);
        // Queues the first full pass, which also installs the text watchers.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set counts as pending, including 0x80 before the first pass.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because every block in executeBindings tests a
            // mask that contains 0x80, so the next pass re-reads all observables and reinstalls
            // the watchers.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts the observable to
        // the type registered in that slot, e.g. slot 3 holds the Integer cameraDirection.
        switch (localFieldId) {
            case 0:
                return onChangeStartEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeStatus((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeRecording((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeRecordCount((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
        }

        // An unknown slot is reported as not handled.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveViewModel model) {
        this.viewModel = model;

        synchronized (this) {
            // Every observable block's mask contains 0x40, so a new model re-registers and
            // re-reads all six fields; the 0x80-only watcher block does not run, which leaves the
            // existing watchers in place.
            this.dirtyFlags |= 0x40L;
        }

        // Id 3 is the same variable id setVariable accepts, so property listeners on this binding
        // are told of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeStartEnabled(ObservableField<Boolean> startEnabled, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id returns false and leaves
        // dirtyFlags untouched.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 0 holds liveMute, so this bit reapplies only stopToggle's checked state.
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeStatus(ObservableField<Boolean> status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 1 holds nightMode; bit 0x2 recomputes the three label text sizes.
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onChangeRecording(ObservableField<Boolean> recording, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 2 holds liveStreaming; bit 0x4 recomputes the enabled states and the start/stop
            // text.
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onChangeRecordCount(ObservableField<Integer> recordCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 3 holds cameraDirection; bit 0x8 recomputes the checked states of startToggle
            // and recordToggle.
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    public final boolean onChangeFirstText(ObservableField<String> firstText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 4 holds liveKey; bit 0x10 refreshes secondEdit's text.
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    public final boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Slot 5 holds liveUrl; bit 0x20 refreshes firstEdit's text.
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so the whole pass works from a single model.
        final LiveViewModel model = viewModel;

        // Defaults used when the model or a field is null: null commands, false booleans, null
        // text and a resource id of 0.
        GuardedAction modelStartClick = null;
        boolean modelRecordingBoolean = false;
        String modelFirstTextString = null;
        String modelSecondTextString = null;

        GuardedAction modelStopTextClick = null;
        GuardedAction modelStartTextClick = null;
        GuardedAction modelRecordTextClick = null;
        GuardedAction modelStopClick = null;
        GuardedAction modelRecordClick = null;
        boolean modelStatusBoolean = false;

        boolean modelStatusBoolean2 = false;
        boolean modelRecordCountBoolean = false;
        boolean modelRecordCountBoolean2 = false;

        int modelDialogCreatedIntDimenResource = 0;

        int tvStartLiveValueAndroidInt = 0;

        // Each inner block runs only for its bits. For example, a liveStreaming change leaves only
        // 0x4 set, so only the 0xc4 block reads anything, and only the enabled states and the
        // start text are reapplied.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                final ObservableField<Boolean> modelRecording = (model != null) ? model.liveMute : null;
                // updateRegistration points slot 0 at the current model's liveMute, or clears the
                // slot when it is null, so later changes arrive through onFieldChange case 0.
                this.updateRegistration(0, modelRecording);
                // safeUnbox turns a null Boolean into false.
                modelRecordingBoolean = ViewDataBinding.safeUnbox((modelRecording != null) ? modelRecording.get() : null);
            }

            // Commands are plain fields rather than observables, so they are re-read only for a
            // new model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (model != null) {
                    modelStartClick = model.saveKeyCommand;
                    modelStopClick = model.toggleMicCommand;
                    modelRecordClick = model.verticalFlipToggleCommand;
                    modelStartTextClick = model.horizontalFlipToggleCommand;
                    modelRecordTextClick = model.toggleLiveCommand;
                    modelStopTextClick = model.saveUrlCommand;
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                final ObservableField<Boolean> modelOn = (model != null) ? model.nightMode : null;
                this.updateRegistration(1, modelOn);
                boolean modelOnBoolean = ViewDataBinding.safeUnbox((modelOn != null) ? modelOn.get() : null);

                if (model != null) {
                    // The label size comes from the model's getDimensionPxPadded, given nightMode
                    // and the 14sp dimension; it stays 0 when there is no model.
                    modelDialogCreatedIntDimenResource = model.getDimensionPxPadded(modelOnBoolean, R.dimen.dimen_14sp);
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                final ObservableField<Boolean> modelStatus = (model != null) ? model.liveStreaming : null;
                this.updateRegistration(2, modelStatus);
                modelStatusBoolean = ViewDataBinding.safeUnbox((modelStatus != null) ? modelStatus.get() : null);

                if ((dirtyFlags & 0xc4L) != 0) {
                    if (modelStatusBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // Inputs are enabled only while not streaming; for example, liveStreaming true
                // gives false here and selects the stop-live string below.
                modelStatusBoolean2 = modelStatusBoolean == false;

                if (modelStatusBoolean) {
                    tvStartLiveValueAndroidInt = R.string.tv_control_stop_live;
                } else {
                    tvStartLiveValueAndroidInt = R.string.tv_control_start_live;
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                final ObservableField<Integer> modelRecordCount = (model != null) ? model.cameraDirection : null;
                this.updateRegistration(3, modelRecordCount);
                int modelRecordCountInt = ViewDataBinding.safeUnbox((modelRecordCount != null) ? modelRecordCount.get() : null);

                // Only the values 1 and 0 check a toggle. A null cameraDirection unboxes to 0 and
                // checks recordToggle, and any other value, such as 2, leaves both unchecked.
                modelRecordCountBoolean = modelRecordCountInt == 1;
                modelRecordCountBoolean2 = modelRecordCountInt == 0;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                final ObservableField<String> modelSecondText = (model != null) ? model.liveKey : null;
                this.updateRegistration(4, modelSecondText);

                if (modelSecondText != null) {
                    modelSecondTextString = modelSecondText.get();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                final ObservableField<String> modelFirstText = (model != null) ? model.liveUrl : null;
                this.updateRegistration(5, modelFirstText);

                if (modelFirstText != null) {
                    modelFirstTextString = modelFirstText.get();
                }
            }
        }

        // Views are written only after all reads, so each one is set once per pass from the values
        // computed above.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.firstEdit.setEnabled(modelStatusBoolean2);
            this.tvStartLive.setText(tvStartLiveValueAndroidInt);
            this.tvLiveStatus.setEnabled(modelStatusBoolean2);
            this.secondEdit.setEnabled(modelStatusBoolean2);
            this.tvSecondLabel.setEnabled(modelStatusBoolean2);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, modelFirstTextString);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when 0x80 is set, on the first pass or after invalidateAll; the listeners
            // read viewModel at call time, so a later model swap needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, urlTextListener);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            ToggleButtonBindings.bindChecked(this.startToggle, modelRecordCountBoolean);
            ToggleButtonBindings.bindChecked(this.recordToggle, modelRecordCountBoolean2);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // startToggle gets verticalFlipToggleCommand, tvStartLive toggleLiveCommand,
            // tvLiveStatus saveUrlCommand, tvSecondLabel saveKeyCommand, stopToggle
            // toggleMicCommand and recordToggle horizontalFlipToggleCommand; with a null model all
            // of them get null.
            ViewBindingAdapters.setOnClickCommand(this.startToggle, modelRecordClick, false);
            ViewBindingAdapters.setOnClickCommand(this.tvStartLive, modelRecordTextClick, false);
            ViewBindingAdapters.setOnClickCommand(this.tvLiveStatus, modelStopTextClick, false);
            ViewBindingAdapters.setOnClickCommand(this.tvSecondLabel, modelStartClick, false);
            ViewBindingAdapters.setOnClickCommand(this.stopToggle, modelStopClick, false);
            ViewBindingAdapters.setOnClickCommand(this.recordToggle, modelStartTextClick, false);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, modelSecondTextString);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setTextSize(this.tvFirstLabel, modelDialogCreatedIntDimenResource);
            TextViewBindingAdapter.setTextSize(this.tvStopLabel, modelDialogCreatedIntDimenResource);
            TextViewBindingAdapter.setTextSize(this.tvRecordLabel, modelDialogCreatedIntDimenResource);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // stopToggle's checked state follows liveMute and is false when the model or the field
            // is null.
            ToggleButtonBindings.bindChecked(this.stopToggle, modelRecordingBoolean);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;

        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((LiveViewModel) variable);
            result = true;
        }

        return result;
    }

}
