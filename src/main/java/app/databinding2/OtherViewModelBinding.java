/*
 * Concrete binding backed by an OtherViewModel. It holds nine views plus an included toolbar
 * binding, and fills texts, text sizes, click commands and a link movement method from the model.
 * Five listener slots feed onFieldChange: slot 0 is the toolbar binding, and slots 1 to 4 are the
 * cacheSize, nightMode, versionText and privacyText fields registered in executeBindings. Each
 * field change, setViewModel and invalidateAll sets its own bit in mDirtyFlags. executeBindings
 * takes and clears those bits, reads and applies only the groups whose masks they hit, then runs
 * the toolbar's own pending bindings.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.guard.GuardedAction;
import app.binding2.TextViewBindings;
import app.binding.view.ViewBindingAdapters;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.more.viewmodel.OtherViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class OtherViewModelBinding extends OtherActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView subvalueView;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView captionText;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    @NonNull
    public final PercentLinearLayout rootLayout;

    static {
        // Ten binding slots. Slot 0, the root, includes layout_toolbar, whose binding lands at
        // index 9 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public OtherViewModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the IncludedLayouts size: nine views at indices 0 to 8 and the toolbar
        // binding at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OtherViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: the toolbar plus four observable fields. The toolbar binding
        // from index 9 is handed to the superclass constructor.
        super(bindingComponent, root, 5, (IncludeTitleBinding) bindings[9]);
        // Links the toolbar binding to this one as its container.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLayout = (RelativeLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[4];
        this.rightLayout.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.subvalueView = (TextView) bindings[6];
        this.subvalueView.setTag(null);
        this.linkText = (TextView) bindings[7];
        this.linkText.setTag(null);
        this.captionText = (TextView) bindings[8];
        this.captionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock first. The toolbar's pending state
            // counts too, because it is bound through executeBindingsOn at the end of
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-refresh bit. It passes every mask in executeBindings and is the
            // only bit that sets the link movement method.
            this.mDirtyFlags = 64L;
        }

        // Invalidates the included toolbar as well, so its own bindings redo everything.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handler names follow slot numbers, not fields: slot 1 holds cacheSize, slot 2 nightMode,
        // slot 3 versionText and slot 4 privacyText, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return this.onChangeEnabled((ObservableField) object, fieldId);
            case 3:
                return this.onChangeSubtitle((ObservableField) object, fieldId);
            case 4:
                return this.onChangeLinkText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        // Sets bit 1, which no mask in executeBindings tests; the toolbar is refreshed through
        // executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLinkText(ObservableField<SpannableString> linkText, int fieldId) {
        // Sets bit 16, which mask 112 (16 | 32 | 64) tests. As in every handler here, only fieldId
        // 0 counts.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Sets bit 2 for the cacheSize slot, which mask 98 tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeEnabled(ObservableField<Boolean> enabled, int fieldId) {
        // Sets bit 4 for the nightMode slot. Mask 100 tests it and redoes all six text sizes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        // Sets bit 8 for the versionText slot, which mask 104 tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 3, the same id setViewModel announces through notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            this.setViewModel((OtherViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtherViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of every mask except the bare 64 check, so a new model rereads all
            // four fields, the commands and the toolbar model.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so changes that arrive mid-pass set bits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OtherViewModel viewModel = this.viewModel;
        GuardedAction aboutCommand = null;
        String value = null;
        int subtitleSize = 0;
        String subvalue = null;
        SpannableString linktext = null;
        GuardedAction clear = null;
        int value1 = 0;
        int titleSize = 0;
        ToolbarViewModel linkSize = null;
        // 126 is every bit except 1, so a toolbar-only change skips all the field reads here.
        if ((126L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                aboutCommand = viewModel.disconnectCommand;
                // The toolbar receives the model's self reference as its ToolbarViewModel.
                linkSize = viewModel.self;
                clear = viewModel.clearCacheCommand;
            }

            ObservableField<String> value1Field;
            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    value1Field = viewModel.cacheSize;
                } else {
                    value1Field = null;
                }

                // Rebinds slot 1 to the current model's cacheSize, so notifications come from the
                // field the screen actually shows.
                this.updateRegistration(1, value1Field);
                if (value1Field != null) {
                    value = value1Field.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                ObservableField<Boolean> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.nightMode;
                } else {
                    subtitleField = null;
                }

                this.updateRegistration(2, subtitleField);
                // A missing field or a missing value unboxes to false.
                boolean inc = safeUnbox(subtitleField != null ? subtitleField.get() : null);
                if (viewModel != null) {
                    // Derives three sizes from the same flag: 10sp for the caption, 16sp for the
                    // four title and value views, and 12sp for the link.
                    subtitleSize = viewModel.getDimensionPxPadded(inc, R.dimen.dimen_10sp);
                    titleSize = viewModel.getDimensionPxPadded(inc, R.dimen.dimen_16sp);
                    value1 = viewModel.getDimensionPxPadded(inc, R.dimen.dimen_12sp);
                }
            }

            ObservableField<String> subvalueField;
            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel != null) {
                    subvalueField = viewModel.versionText;
                } else {
                    subvalueField = null;
                }

                this.updateRegistration(3, subvalueField);
                if (subvalueField != null) {
                    subvalue = subvalueField.get();
                }
            }

            ObservableField<SpannableString> linktextField;
            if ((dirtyFlags & 112L) != 0L) {
                if (viewModel != null) {
                    linktextField = viewModel.privacyText;
                } else {
                    linktextField = null;
                }

                this.updateRegistration(4, linktextField);
                if (linktextField != null) {
                    linktext = linktextField.get();
                }
            }
        }

        // For example, a versionText change alone gives flags 8. Since 8 & 96 and 8 & 100 are both
        // 0, only the 104 block below runs and rewrites subvalueView.
        if ((dirtyFlags & 96L) != 0L) {
            this.toolbar.setModel(linkSize);
            ViewBindingAdapters.setOnClickCommand(this.leftLayout, clear, false);
            ViewBindingAdapters.setOnClickCommand(this.rightLayout, aboutCommand, false);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setTextSize(this.titleView, (float) titleSize);
            TextViewBindingAdapter.setTextSize(this.valueView, (float) titleSize);
            TextViewBindingAdapter.setTextSize(this.subtitleView, (float) titleSize);
            TextViewBindingAdapter.setTextSize(this.subvalueView, (float) titleSize);
            TextViewBindingAdapter.setTextSize(this.linkText, (float) value1);
            // With no model, all three sizes stay 0 and are applied as 0.
            TextViewBindingAdapter.setTextSize(this.captionText, (float) subtitleSize);
        }

        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }

        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.subvalueView, subvalue);
        }

        if ((dirtyFlags & 112L) != 0L) {
            // Sets the text directly on the view, so the SpannableString keeps its spans.
            this.linkText.setText(linktext);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Runs only on full invalidation, so the link handler is installed once per
            // invalidateAll rather than on every text change.
            TextViewBindings.bindMovementMethod(this.linkText, LinkMovementMethod.getInstance());
        }

        // Called last, after setModel above, so the toolbar binds with the model just passed in.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
