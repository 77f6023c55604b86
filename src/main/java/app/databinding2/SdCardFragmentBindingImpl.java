/*
 * Binds an SdCardViewModel to five views: the seek bar shows usage visibility and percent, two
 * text views show the used and whole texts, and a clickable view carries a command. Field changes,
 * a new model and invalidateAll() each set bits in dirtyFlags and request a rebind.
 * executeBindings() takes and clears those bits, then updates only the views whose masks match.
 * Bits 0x1 to 0x8 mark the four observed fields, 0x10 the model and 0x20 a full rebind, so the
 * last two reach every view.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;

import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;

/**
 * fragment_sdcard: the usage bar (visibility and percent), the used and whole texts, and the format
 * button. Slots 0 to 3 observe usageVisible, usagePercent, usedText and wholeText.
 */
public class SdCardFragmentBindingImpl extends SdCardFragmentBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView usedTextView;
    @NonNull
    public final TextView wholeTextView;
    @NonNull
    public final TextView formatButton;
    public long dirtyFlags = -1L;

    public SdCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indices 0 to 4, which covers every bindings index read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public SdCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the limit in onFieldChange and
        // registration slots 0 to 3.
        super(bindingComponent, root, 4, (SeekBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.usedTextView = (TextView) bindings[2];
        this.usedTextView.setTag(null);
        this.wholeTextView = (TextView) bindings[3];
        this.wholeTextView.setTag(null);
        this.formatButton = (TextView) bindings[4];
        this.formatButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, because 0x20 is inside every mask tested
            // in executeBindings().
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is handled. Any other id returns false and leaves state unchanged.
        if (3 == variableId) {
            setViewModel((SdCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SdCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 on slots 0 to 3 counts. For example, slot 2 (usedText) raises 0x4,
        // which matches mask 0x34 and refreshes only usedTextView.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SdCardViewModel vm = viewModel;
        ObservableField<Boolean> visible = vm != null ? vm.usageVisible : null;
        ObservableField<Integer> percent = vm != null ? vm.usagePercent : null;
        ObservableField<String> used = vm != null ? vm.usedText : null;
        ObservableField<String> whole = vm != null ? vm.wholeText : null;
        // Registration runs on every pass, so a new model's fields take over these slots. Passing
        // null clears a slot.
        updateRegistration(0, visible);
        updateRegistration(1, percent);
        updateRegistration(2, used);
        updateRegistration(3, whole);
        if ((flags & 0x31L) != 0) {
            // safeUnbox turns a null field or value into false or 0, so with no model the bar is
            // GONE and its progress is 0.
            seekBar.setVisibility(ViewDataBinding.safeUnbox(visible != null ? visible.get() : null) ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x32L) != 0) {
            seekBar.setProgress(ViewDataBinding.safeUnbox(percent != null ? percent.get() : null));
        }
        if ((flags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(usedTextView, used != null ? used.get() : null);
        }
        if ((flags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(wholeTextView, whole != null ? whole.get() : null);
        }
        // The command is not observed here, so only a model change or a full rebind reapplies it.
        if ((flags & 0x30L) != 0) {
            GuardedAction refresh = vm != null ? vm.refreshCommand : null;
            ViewBindingAdapters.setOnClickCommand(formatButton, refresh, false);
        }
    }
}
