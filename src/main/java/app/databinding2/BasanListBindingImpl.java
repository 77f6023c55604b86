/*
 * Binds a BasanListViewModel to a list screen made of a title, three tappable rows, an action
 * text, an icon and a RecyclerView of BasanItemViewModel items. Setting the view model ORs a bit
 * into mDirtyFlags and requests a rebind, and so does a change in one of four observed fields: the
 * item list, pinState, nightMode and shallowState. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. It attaches the field
 * listeners through updateRegistration slots 0 to 3, and onFieldChange uses those same slot
 * numbers to route change callbacks back to the matching bit.
 */
package app.databinding2;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import android.view.View;

import com.evmedor.seltalio.ui.control.viewmodel.BasanItemViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;

public class BasanListBindingImpl extends BasanListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.evmedor.seltalio.R.id.lv_function, 11);
    }
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout root;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView functionIcon;
    @NonNull
    public final android.widget.LinearLayout layoutFirst;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.LinearLayout layoutSecond;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.LinearLayout layoutThird;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.widget.TextView textAction;

    /**
     * The input bits are 0x1 item list, 0x2 pinState, 0x4 nightMode, 0x8 shallowState, 0x10 view
     * model and 0x20 full invalidation; 0x40/0x80 and 0x100/0x200 are only ever set on the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public BasanListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array, so the slot numbers cast
        // below must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BasanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers, matching cases 0 to 3 in
        // onFieldChange; slots 11 and 2 go to the base class as the layout and the RecyclerView.
        super(bindingComponent, root, 4
            , (com.evmedor.seltalio.view.percentlayout.PercentLinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.root = (com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout) bindings[0];
        // Each mapped view has its tag cleared once mapBindings has located it, so the lookup tag
        // does not stay on the view.
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.functionIcon = (android.widget.ImageView) bindings[10];
        this.functionIcon.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[3];
        this.layoutFirst.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[4];
        this.textFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[5];
        this.layoutSecond.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[6];
        this.textSecond.setTag(null);
        this.layoutThird = (android.widget.LinearLayout) bindings[7];
        this.layoutThird.setTag(null);
        this.textThird = (android.widget.TextView) bindings[8];
        this.textThird.setTag(null);
        this.textAction = (android.widget.TextView) bindings[9];
        this.textAction.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind fills every view, including the one-time layout manager.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the read takes the same lock the
        // setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough because every mask built from the input bits in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 item list, 1 pinState, 2
        // nightMode, 3 shallowState; the boolean tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((ObservableList<BasanItemViewModel>) object, fieldId);
            case 1 :
                return onChangeSecondHighlighted((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeCompactMode((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeActionEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BasanListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every field mask, so a new view model refreshes everything except the
            // layout manager, which only 0x20 triggers.
            mDirtyFlags |= 0x10L;
        }
        // 3 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeCompactMode(ObservableField<Boolean> compactMode, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the bit; any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondHighlighted(ObservableField<Boolean> secondHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionEnabled(ObservableField<Boolean> actionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemList(ObservableList<BasanItemViewModel> itemList, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BasanListViewModel model = viewModel;
        ItemBinding itemBinding;
        boolean secondHighlighted;
        int titleTextSize;
        int actionTextSize;
        boolean actionEnabled;
        GuardedAction thirdClickCommand;
        ObservableList itemList;
        int iconVisibility;
        GuardedAction secondClickCommand;
        GuardedAction actionClickCommand;
        GuardedAction firstClickCommand;

        // 0x3f covers every input bit; when none is set, all values take defaults and every
        // view-update block below is skipped.
        if ((dirtyFlags & 0x3fL) != 0L) {
            long itemListFlags = dirtyFlags & 0x31L;
            if (itemListFlags != 0L) {
                if (model != null) {
                    itemList = model.items;
                    itemBinding = model.itemBinding;
                } else {
                    itemList = null;
                    itemBinding = null;
                }
                // Re-registering slot 0 on each pass ties the listener to the current view model's
                // list; with no model the slot gets null.
                updateRegistration(0, itemList);
                // A null list counts as size 0, so with no view model the list is treated as
                // empty.
                boolean listEmpty = (itemList != null ? itemList.size() : 0) == 0;
                if (itemListFlags != 0L) {
                    dirtyFlags |= listEmpty ? 0x80L : 0x40L;
                }
                // the icon is shown only while the list is empty
                iconVisibility = listEmpty ? View.VISIBLE : View.GONE;
            } else {
                itemList = null;
                itemBinding = null;
                iconVisibility = 0;
            }
            // Commands are read only when the view model changed or everything was invalidated; a
            // null model leaves all four null, and those nulls are what setOnClickCommand
            // receives.
            if ((dirtyFlags & 0x30L) != 0L && model != null) {
                thirdClickCommand = model.deleteCommand;
                actionClickCommand = model.sailCommand;
                firstClickCommand = model.topCommand;
                secondClickCommand = model.pinCommand;
            } else {
                thirdClickCommand = null;
                secondClickCommand = null;
                actionClickCommand = null;
                firstClickCommand = null;
            }
            long secondHighlightFlags = dirtyFlags & 0x32L;
            if (secondHighlightFlags != 0L) {
                ObservableField<Boolean> secondHighlightedField;
                if (model != null) {
                    secondHighlightedField = model.pinState;
                } else {
                    secondHighlightedField = null;
                }
                updateRegistration(1, secondHighlightedField);
                // safeUnbox turns a null field or a null value into false.
                secondHighlighted = safeUnbox(secondHighlightedField != null ? secondHighlightedField.get() : null);
                // Records the branch in the local flags, 0x200 for highlighted and 0x100 for not,
                // and that bit decides below which colour resource is read.
                if (secondHighlightFlags != 0L) {
                    if (secondHighlighted) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                secondHighlighted = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField<Boolean> compactModeField;
                if (model != null) {
                    compactModeField = model.nightMode;
                } else {
                    compactModeField = null;
                }
                updateRegistration(2, compactModeField);
                boolean compactMode = safeUnbox(compactModeField != null ? compactModeField.get() : null);
                if (model != null) {
                    // Both sizes come from the view model for the current nightMode value; without
                    // a model they stay 0.
                    titleTextSize = model.getDimensionPxPadded(compactMode, com.evmedor.seltalio.R.dimen.dimen_12sp);
                    actionTextSize = model.getDimensionPxPadded(compactMode, com.evmedor.seltalio.R.dimen.dimen_14sp);
                } else {
                    actionTextSize = 0;
                    titleTextSize = 0;
                }
            } else {
                actionTextSize = 0;
                titleTextSize = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField<Boolean> actionEnabledField;
                if (model != null) {
                    actionEnabledField = model.shallowState;
                } else {
                    actionEnabledField = null;
                }
                updateRegistration(3, actionEnabledField);
                // A missing field reads as false, which leaves textAction disabled.
                actionEnabled = safeUnbox(actionEnabledField != null ? actionEnabledField.get() : null);
            } else {
                actionEnabled = false;
            }
        } else {
            secondHighlighted = false;
            actionTextSize = 0;
            iconVisibility = 0;
            itemBinding = null;
            itemList = null;
            firstClickCommand = null;
            titleTextSize = 0;
            actionEnabled = false;
            thirdClickCommand = null;
            secondClickCommand = null;
            actionClickCommand = null;
        }
        int highlightColor;
        int secondBackgroundColor;
        // Only the colour for the branch chosen above is resolved; the other stays 0.
        if ((dirtyFlags & 0x300L) != 0L) {
            Application application;
            if (model != null) {
                application = model.getApplication();
            } else {
                application = null;
            }
            highlightColor = (dirtyFlags & 0x200L) != 0L ? ContextCompat.getColor(application, com.evmedor.seltalio.R.color.back_color_black_FF151517) : 0;
            secondBackgroundColor = (dirtyFlags & 0x100L) != 0L ? ContextCompat.getColor(application, com.evmedor.seltalio.R.color.back_color_transparent) : 0;
        } else {
            secondBackgroundColor = 0;
            highlightColor = 0;
        }
        // Example: pinState true sets 0x200, so the back_color_black_FF151517 colour replaces
        // secondBackgroundColor; pinState false sets 0x100 and the transparent colour is kept.
        long secondBackgroundFlags = dirtyFlags & 0x32L;
        if (secondBackgroundFlags != 0L) {
            if (secondHighlighted) {
                secondBackgroundColor = highlightColor;
            }
        } else {
            secondBackgroundColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0L) {
            // nightMode drives one size shared by the title and the three row texts, plus a
            // separate size for textAction.
            float textSize = titleTextSize;
            TextViewBindingAdapter.setTextSize(this.titleText, textSize);
            TextViewBindingAdapter.setTextSize(this.textFirst, textSize);
            TextViewBindingAdapter.setTextSize(this.textSecond, textSize);
            TextViewBindingAdapter.setTextSize(this.textThird, textSize);
            TextViewBindingAdapter.setTextSize(this.textAction, actionTextSize);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
                // The icon and the adapter update together under the item-list mask, so a new list
                // or a new view model refreshes both.
                this.functionIcon.setVisibility(iconVisibility);
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, itemList, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
                ViewBindingAdapters.setOnClickCommand(this.layoutFirst, firstClickCommand, false);
                ViewBindingAdapters.setOnClickCommand(this.layoutSecond, secondClickCommand, false);
                ViewBindingAdapters.setOnClickCommand(this.layoutThird, thirdClickCommand, false);
                ViewBindingAdapters.setOnClickCommand(this.textAction, actionClickCommand, false);
        }
        if (secondBackgroundFlags != 0L) {
                // Uses the same 0x32 mask that chose the colour, so the background is rewritten
                // only when pinState, the view model or a full invalidation changed.
                ViewBindingAdapter.setBackground(this.layoutSecond, Converters.convertColorToDrawable(secondBackgroundColor));
        }
        if ((dirtyFlags & 0x38L) != 0L) {
                this.textAction.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
                // The single-column grid is set only on full invalidation (0x20), not when the
                // view model is replaced.
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.grid(1));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (3 == variableId) {
            setViewModel((BasanListViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
