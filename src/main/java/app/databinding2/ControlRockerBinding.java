/*
 * Drives the rocker control panel from an F1ControlRockerViewModel. It shows or hides panels,
 * sizes five labels and passes state to a WinderGroupView. The view model exposes eight
 * observables, registered as local fields 0 to 7, and each maps to one dirty bit from 1 up to 128.
 * Bit 256 means a new view model and bit 512 means a full invalidate. executeBindings snapshots
 * the bits and works out each value only when its mask is hit. A few values depend on others: the
 * top layout needs both the flying and the advanced flags. It then applies only the views whose
 * masks are set, so an unrelated change leaves the other views alone.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.winder.PropertyBindingAdapter;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.view.F1JoystickViewXY;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.evmedor.seltalio.view.rotatecamera.PieView;

public class ControlRockerBinding extends ViewControlRockerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps every bit set until the first executeBindings, so the first pass computes and
     * applies everything.
     */
    public long mDirtyFlags = -1L;
    /**
     * These two views are held here instead of in the parent: rootLayout comes from slot 0 and
     * leftPanel from slot 7.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout leftPanel;

    static {
        // Slots 12 to 21 come from layout IDs; slots 0 to 11 are views found by tag, and their
        // tags are cleared in the constructor.
        sViewsWithIds.put(com.evmedor.seltalio.R.id.right_area, 12);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.left_area, 13);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.joy_stick_left_xy_view, 14);
        sViewsWithIds.put(com.bumptech.glide.R.id.right, 15);
        sViewsWithIds.put(com.bumptech.glide.R.id.left, 16);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.pieview, 17);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.push, 18);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.push1, 19);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.pull, 20);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.guideline, 21);
    }

    public ControlRockerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ControlRockerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching localFieldIds 0 to 7 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8, (Guideline) bindings[21], (F1JoystickViewXY) bindings[14], (ImageView) bindings[16], (RelativeLayout) bindings[13], (PercentRelativeLayout) bindings[1], (LinearLayout) bindings[4], (PieView) bindings[17], (ImageView) bindings[20], (TextView) bindings[10], (ImageView) bindings[18], (ImageView) bindings[19], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (ImageView) bindings[15], (View) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (WinderGroupView) bindings[11]);
        this.controlPanel.setTag((Object)null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.leftPanel = (LinearLayout) bindings[7];
        this.leftPanel.setTag((Object)null);
        this.layoutLinear.setTag((Object)null);
        this.textLabel.setTag((Object)null);
        this.layoutBottom.setTag((Object)null);
        this.layoutTop.setTag((Object)null);
        this.textTitle.setTag((Object)null);
        this.textSubtitle.setTag((Object)null);
        this.textLeft.setTag((Object)null);
        this.textRight.setTag((Object)null);
        this.winderView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is the invalidate bit, and every mask in executeBindings includes it: 769, 770,
            // 772, 776, 788, 800, 832 and 896 each add 512 and the view-model bit 256 to one
            // observable's bit.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable F1ControlRockerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        // 3 is the view-model variable ID, the only ID setVariable accepts.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setViewModel((F1ControlRockerViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ID n maps to dirty bit 1<<n: 0 is rollerProgress, 1 isStopped, 2 isAdvanced, 3
        // isUnwinding, 4 isFlying, 5 isRollerReady, 6 nightMode and 7 isLensBottom. Returning true
        // tells the library the binding needs a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeFloatValue((ObservableFloat)object, fieldId);
            case 1:
                return this.onChangeBoolean1((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeBoolean2((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeBoolean3((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeBoolean4((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeBoolean5((ObservableField)object, fieldId);
            case 6:
                return this.onChangeBoolean6((ObservableField)object, fieldId);
            case 7:
                return this.onChangeBoolean7((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeFloatValue(ObservableFloat observable, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report, marks the bit; any
        // other ID returns false and leaves the flags as they are.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean1(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean2(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean3(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean4(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean5(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Same pattern as the other handlers, for nightMode; the value itself is read later in
     * executeBindings.
     */
    public final boolean onChangeBoolean6(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    public final boolean onChangeBoolean7(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change during binding queue the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        F1ControlRockerViewModel viewModel = this.viewModel;
        // Declared outside the branches because the flying-only block after them may read the
        // advanced flag again.
        ObservableBoolean beginnerModeField = null;
        float rollerProgress = 0.0F;
        int textSize;
        boolean isReverseMode;
        boolean isRemain;
        int layoutLinearV;
        boolean notFly;
        int percentLayoutV;
        boolean isBtnTopLeft;
        int leftPanelV;
        int winderViewV;
        int layoutBottomV;
        boolean isBeginnerMode;
        // 1023 covers the ten stored bits, 1 to 512. If none is set, every value falls back to the
        // defaults in the else branch.
        if ((1023L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 769L) != 0L) {
                ObservableFloat currentProgress = null;
                if (viewModel != null) {
                    currentProgress = viewModel.rollerProgress;
                }

                // updateRegistration with null, as when no view model is set, drops the listener
                // that slot held before. A non-null value registers the new observable so its
                // changes reach onFieldChange.
                this.updateRegistration(0, currentProgress);
                if (currentProgress != null) {
                    rollerProgress = currentProgress.get();
                }
            }

            if ((dirtyFlags & 832L) != 0L) {
                VMBaseViewModel baseViewModel = null;
                if (viewModel != null) {
                    // The inner view model must be an F1ControlViewModel or this cast throws; only
                    // its nightMode field is used.
                    baseViewModel = (F1ControlViewModel) viewModel.viewModel;
                }

                ObservableField<Boolean> nightMode = null;
                if (baseViewModel != null) {
                    nightMode = baseViewModel.nightMode;
                }

                this.updateRegistration(6, nightMode);
                // safeUnbox turns a null Boolean into false, so a missing or unset nightMode sizes
                // text as day mode. The size comes from dimen_12sp through getDimensionPx, and is
                // 0 when there is no view model.
                boolean isNight = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : null);
                if (viewModel != null) {
                    textSize = viewModel.getDimensionPx(isNight, com.evmedor.seltalio.R.dimen.dimen_12sp);
                } else {
                    textSize = 0;
                }
            } else {
                textSize = 0;
            }

            if ((dirtyFlags & 770L) != 0L) {
                ObservableBoolean reverseMode = null;
                if (viewModel != null) {
                    reverseMode = viewModel.isStopped;
                }

                this.updateRegistration(1, reverseMode);
                // A missing observable counts as false, the same rule used for every boolean
                // below.
                isReverseMode = reverseMode != null && reverseMode.get();
            } else {
                isReverseMode = false;
            }

            // Both panels follow isAdvanced in opposite ways: true makes leftPanel GONE and
            // winderView VISIBLE, false the reverse.
            long beginnerModeFlags = dirtyFlags & 772L;
            if (beginnerModeFlags != 0L) {
                if (viewModel != null) {
                    beginnerModeField = viewModel.isAdvanced;
                } else {
                    beginnerModeField = null;
                }

                this.updateRegistration(2, beginnerModeField);
                isBeginnerMode = beginnerModeField != null && beginnerModeField.get();
                if (beginnerModeFlags != 0L) {
                    if (isBeginnerMode) {
                        // Bits 1024 and up are written only to this local copy and never stored
                        // back; of them, only 65536 is tested again, after these branches.
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if (isBeginnerMode) {
                    leftPanelV = View.GONE;
                } else {
                    leftPanelV = View.VISIBLE;
                }

                boolean notBeginnerMode = !isBeginnerMode;
                if ((dirtyFlags & 772L) != 0L) {
                    if (notBeginnerMode) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }

                if (notBeginnerMode) {
                    winderViewV = View.GONE;
                } else {
                    winderViewV = View.VISIBLE;
                }
            } else {
                // Resetting the field to null here means the flying-only block below reads
                // isAdvanced fresh from the view model.
                beginnerModeField = null;
                isBeginnerMode = false;
                leftPanelV = 0;
                winderViewV = 0;
            }

            if ((dirtyFlags & 776L) != 0L) {
                ObservableBoolean remain = null;
                if (viewModel != null) {
                    remain = viewModel.isUnwinding;
                }

                this.updateRegistration(3, remain);
                isRemain = remain != null && remain.get();
            } else {
                isRemain = false;
            }

            if ((dirtyFlags & 788L) != 0L) {
                ObservableBoolean fly = null;
                if (viewModel != null) {
                    fly = viewModel.isFlying;
                }

                this.updateRegistration(4, fly);
                boolean isFly = fly != null && fly.get();
                if ((dirtyFlags & 784L) != 0L) {
                    if (isFly) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                // The layout is GONE only when bit 16, 256 or 512 is set and the drone is not
                // flying; otherwise VISIBLE. For example, if only isAdvanced changed, this value
                // is VISIBLE but is never applied, because its setter also needs mask 784.
                layoutLinearV = (dirtyFlags & 784L) != 0L && !isFly ? View.GONE : View.VISIBLE;
                notFly = !isFly;
                if ((dirtyFlags & 788L) != 0L) {
                    if (notFly) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                if ((dirtyFlags & 784L) != 0L) {
                    if (notFly) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                if ((dirtyFlags & 784L) != 0L && !notFly) {
                    // 4 is View.INVISIBLE, so the bottom layout keeps its space but hides while
                    // flying; 0 shows it.
                    layoutBottomV = 4;
                } else {
                    layoutBottomV = 0;
                }
            } else {
                notFly = false;
                layoutLinearV = 0;
                layoutBottomV = 0;
            }

            long lockedFlags = dirtyFlags & 800L;
            if (lockedFlags != 0L) {
                ObservableField<Boolean> locked = null;
                if (viewModel != null) {
                    locked = viewModel.isRollerReady;
                }

                this.updateRegistration(5, locked);
                // A null Boolean inside isRollerReady counts as not ready, so controlPanel becomes
                // INVISIBLE (4) rather than VISIBLE (0).
                boolean isLocked = locked != null && ViewDataBinding.safeUnbox(locked.get());
                if (lockedFlags != 0L) {
                    if (isLocked) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if (isLocked) {
                    percentLayoutV = 0;
                } else {
                    percentLayoutV = 4;
                }
            } else {
                percentLayoutV = 0;
            }

            if ((dirtyFlags & 896L) != 0L) {
                ObservableBoolean btnTopLeft = null;
                if (viewModel != null) {
                    btnTopLeft = viewModel.isLensBottom;
                }

                this.updateRegistration(7, btnTopLeft);
                // isLensBottom feeds setLensBottom on the winder view; it is false when absent.
                isBtnTopLeft = btnTopLeft != null && btnTopLeft.get();
            } else {
                isBtnTopLeft = false;
            }
        } else {
            // These defaults are never applied, since every setter below needs at least one of the
            // bits this branch saw as clear.
            textSize = 0;
            isReverseMode = false;
            isBtnTopLeft = false;
            leftPanelV = 0;
            notFly = false;
            layoutLinearV = 0;
            isRemain = false;
            percentLayoutV = 0;
            winderViewV = 0;
            layoutBottomV = 0;
            isBeginnerMode = false;
            rollerProgress = 0.0F;
        }

        // while flying, the top layout also depends on beginner mode, so read it here
        if ((dirtyFlags & 65536L) != 0L) {
            if (viewModel != null) {
                beginnerModeField = viewModel.isAdvanced;
            }

            this.updateRegistration(2, beginnerModeField);
            if (beginnerModeField != null) {
                isBeginnerMode = beginnerModeField.get();
            }

            if ((dirtyFlags & 772L) != 0L) {
                if (isBeginnerMode) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        }

        // Trace: only isFlying changes to true, so flags are 16. The 788 block runs, notFly is
        // false, 65536 is set and isAdvanced is read; if that is false, layoutTop is VISIBLE. If
        // isFlying becomes false instead, isBeginnerMode is forced to true and layoutTop is GONE
        // whatever isAdvanced says.
        long layoutTopFlags = dirtyFlags & 788L;
        int layoutTopV;
        if (layoutTopFlags != 0L) {
            if (notFly) {
                // This overwrites the local only. The 772 branch has already used isBeginnerMode
                // for leftPanel and winderView, so forcing it here does not change those.
                isBeginnerMode = true;
            }

            if (layoutTopFlags != 0L) {
                if (isBeginnerMode) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            layoutTopV = isBeginnerMode ? View.GONE : View.VISIBLE;
        } else {
            layoutTopV = 0;
        }

        // Each setter is gated by the same mask as the value it applies, so the views from a
        // skipped computation keep their current state.
        if ((dirtyFlags & 800L) != 0L) {
            this.controlPanel.setVisibility(percentLayoutV);
        }

        if ((dirtyFlags & 772L) != 0L) {
            this.leftPanel.setVisibility(leftPanelV);
            this.winderView.setVisibility(winderViewV);
        }

        if ((dirtyFlags & 784L) != 0L) {
            this.layoutLinear.setVisibility(layoutLinearV);
            this.layoutBottom.setVisibility(layoutBottomV);
        }

        if ((dirtyFlags & 832L) != 0L) {
            // The five labels always share one size, taken from the night-mode-aware dimension
            // above.
            TextViewBindingAdapter.setTextSize(this.textLabel, (float)textSize);
            TextViewBindingAdapter.setTextSize(this.textTitle, (float)textSize);
            TextViewBindingAdapter.setTextSize(this.textSubtitle, (float)textSize);
            TextViewBindingAdapter.setTextSize(this.textLeft, (float)textSize);
            TextViewBindingAdapter.setTextSize(this.textRight, (float)textSize);
        }

        if ((dirtyFlags & 788L) != 0L) {
            this.layoutTop.setVisibility(layoutTopV);
        }

        if ((dirtyFlags & 776L) != 0L) {
            // These four adapters pass view-model state into the winder view. Each runs only when
            // its own observable, the view model or the whole binding changed.
            PropertyBindingAdapter.setUnwinding(this.winderView, isRemain);
        }

        if ((dirtyFlags & 896L) != 0L) {
            PropertyBindingAdapter.setLensBottom(this.winderView, isBtnTopLeft);
        }

        if ((dirtyFlags & 770L) != 0L) {
            PropertyBindingAdapter.setStopped(this.winderView, isReverseMode);
        }

        if ((dirtyFlags & 769L) != 0L) {
            PropertyBindingAdapter.setRollerProgress(this.winderView, rollerProgress);
        }

    }
}
