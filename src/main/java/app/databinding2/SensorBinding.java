/*
 * Binds a SensorViewModel to a scroll view holding twelve text views. Six observable String fields
 * of the model each fill one text view, and a Boolean field chooses a single text size that is
 * applied to all twelve. Each field is registered in a slot from 0 to 6, and a change in that slot
 * ORs one dirty bit from 1 to 64; setViewModel adds 128 and invalidateAll sets 256.
 * executeBindings snapshots and clears the flags, re-reads and re-registers only the fields whose
 * masks are hit, then writes only the affected views. The other six text views get the size but no
 * text from this binding.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.SensorViewModel;

public class SensorBinding extends FragmentSensorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final TextView unitTextView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView minValueTextView;
    @NonNull
    public final TextView maxValueTextView;
    @NonNull
    public final TextView avgValueTextView;
    @NonNull
    public final TextView peakTextView;
    @NonNull
    public final TextView rangeTextView;
    @NonNull
    public final TextView sampleTextView;
    @NonNull
    public final TextView timeTextView;
    @NonNull
    public final TextView labelTextView;
    // Dirty bits: 1 to 64 observable fields 0 to 6, 128 view model, 256 everything
    public long dirtyFlags = -1L;

    public SensorBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        // Thirteen slots: the scroll view at 0 and the twelve text views at 1 to 12.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 13, includes, viewsWithIds));
    }

    public SensorBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent,
                root_,
                7);

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameTextView = (TextView) bindings[1];
        this.nameTextView.setTag(null);
        // Slot numbers follow the layout's binding tags, not field order; value, unit and status
        // sit at 10 to 12.
        this.valueTextView = (TextView) bindings[10];
        this.valueTextView.setTag(null);
        this.unitTextView = (TextView) bindings[11];
        this.unitTextView.setTag(null);
        this.statusTextView = (TextView) bindings[12];
        this.statusTextView.setTag(null);
        this.minValueTextView = (TextView) bindings[2];
        this.minValueTextView.setTag(null);
        this.maxValueTextView = (TextView) bindings[3];
        this.maxValueTextView.setTag(null);
        this.avgValueTextView = (TextView) bindings[4];
        this.avgValueTextView.setTag(null);
        this.peakTextView = (TextView) bindings[5];
        this.peakTextView.setTag(null);
        this.rangeTextView = (TextView) bindings[6];
        this.rangeTextView.setTag(null);
        this.sampleTextView = (TextView) bindings[7];
        this.sampleTextView.setTag(null);
        this.timeTextView = (TextView) bindings[8];
        this.timeTextView.setTag(null);
        this.labelTextView = (TextView) bindings[9];
        this.labelTextView.setTag(null);
        setRootTag(root_);
        // Leaves only bit 256 set, so the first pass reads every field, registers every slot and
        // writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask tested in executeBindings, so on its own it forces a
            // complete pass.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken; notifyPropertyChanged below uses the same id.
        if (3 == variableId) {
            setViewModel((SensorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SensorViewModel Variable) {

        this.mViewModel = Variable;
        synchronized (this) {
            // 128 is also in every field mask, so a new model is re-read for all seven fields and
            // every registration moves to its fields, or is cleared when it is null.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below, whatever the handler names say: 0
        // rawImuAccel, 1 rawImuGyro, 2 nightMode, 3 gpsCoordinates, 4 gpsFixQuality, 5
        // gpsSatelliteCount, 6 gpsVelocityStatus.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeValue((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeLevel((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> TitleV, int fieldId) {
        // Slot 0 sets bit 1. Like each handler below, it reacts only to fieldId 0 (a whole-value
        // change) and returns true to ask for a rebind; the other six use bits 2, 4, 8, 16, 32 and
        // 64 in slot order.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(ObservableField<String> SubtitleV, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEnabled(ObservableField<Boolean> EnabledV, int fieldId) {
        // Slot 2 holds a Boolean field, and its bit 4 drives the text-size block rather than any
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatus(ObservableField<String> StatusV, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeValue(ObservableField<String> ValueV, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLevel(ObservableField<String> LevelV, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTime(ObservableField<String> TimeV, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Stays 0 unless mask 388 is hit with a non-null model; the size writes share that mask,
        // so with a null model every text view is given size 0.
        int enabledTextSizeInt = 0;
        long dirtyFlagV;
        synchronized (this) {
            dirtyFlagV = this.dirtyFlags;
            // Clearing under the lock means a field change during this pass sets fresh bits and
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        String valueTextV = null;
        String statusTextV = null;
        String minValueTextV = null;
        String avgValueTextV = null;
        String rangeTextV = null;
        String timeTextV = null;
        SensorViewModel viewModelV = this.mViewModel;
        // 511 covers bits 1 through 256, so any pending change enters this block.
        if ((dirtyFlagV & 511) != 0) {


            // 385 is 256 + 128 + 1: full refresh, new model, or slot 0 changed. Example: if only
            // rawImuAccel changes, the flags are 1; 1 & 385 is nonzero here and in the matching
            // write, while 386, 388, 392, 400, 416 and 448 all give 0, so nothing else is touched.
            if ((dirtyFlagV & 385) != 0) {


                ObservableField<String> titleV = viewModelV != null ? viewModelV.rawImuAccel : null;
                // Registering null after the model is cleared removes the listener from the old
                // model's field.
                updateRegistration(0, titleV);

                minValueTextV = titleV != null ? titleV.get() : null;
            }
            if ((dirtyFlagV & 386) != 0) {


                ObservableField<String> subtitleV = viewModelV != null ? viewModelV.rawImuGyro : null;
                updateRegistration(1, subtitleV);

                avgValueTextV = subtitleV != null ? subtitleV.get() : null;
            }
            if ((dirtyFlagV & 388) != 0) {


                ObservableField<Boolean> enabledV = viewModelV != null ? viewModelV.nightMode : null;
                updateRegistration(2, enabledV);

                // safeUnbox turns a missing or null Boolean into false.
                boolean enabledBoolean = ViewDataBinding.safeUnbox(enabledV != null ? enabledV.get() : null);

                if (viewModelV != null) {
                    // The model computes the size from the night-mode flag and the dimen_12sp
                    // resource.
                    enabledTextSizeInt = viewModelV.getDimensionPxPadded(enabledBoolean, R.dimen.dimen_12sp);
                }
            }
            if ((dirtyFlagV & 392) != 0) {


                ObservableField<String> statusV = viewModelV != null ? viewModelV.gpsCoordinates : null;
                updateRegistration(3, statusV);

                rangeTextV = statusV != null ? statusV.get() : null;
            }
            if ((dirtyFlagV & 400) != 0) {


                // gpsFixQuality (slot 4, mask 400) fills statusTextView, while gpsVelocityStatus
                // (slot 6, mask 448) fills valueTextView.
                ObservableField<String> valueV = viewModelV != null ? viewModelV.gpsFixQuality : null;
                updateRegistration(4, valueV);

                statusTextV = valueV != null ? valueV.get() : null;
            }
            if ((dirtyFlagV & 416) != 0) {


                ObservableField<String> levelV = viewModelV != null ? viewModelV.gpsSatelliteCount : null;
                updateRegistration(5, levelV);

                timeTextV = levelV != null ? levelV.get() : null;
            }
            if ((dirtyFlagV & 448) != 0) {


                ObservableField<String> timeV = viewModelV != null ? viewModelV.gpsVelocityStatus : null;
                updateRegistration(6, timeV);

                valueTextV = timeV != null ? timeV.get() : null;
            }
        }
        if ((dirtyFlagV & 388) != 0) {

            // All twelve text views share one size, so toggling night mode (bit 4) rewrites every
            // size but no text.
            TextViewBindingAdapter.setTextSize(this.nameTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.valueTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.unitTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.statusTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.minValueTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.maxValueTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.avgValueTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.peakTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.rangeTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.sampleTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.timeTextView, enabledTextSizeInt);
            TextViewBindingAdapter.setTextSize(this.labelTextView, enabledTextSizeInt);
        }
        // Each text write repeats the mask of its read block, so a view is written only when its
        // value was just re-read.
        if ((dirtyFlagV & 448) != 0) {

            TextViewBindingAdapter.setText(this.valueTextView, valueTextV);

        }
        if ((dirtyFlagV & 400) != 0) {

            TextViewBindingAdapter.setText(this.statusTextView, statusTextV);

        }
        if ((dirtyFlagV & 385) != 0) {

            TextViewBindingAdapter.setText(this.minValueTextView, minValueTextV);

        }
        if ((dirtyFlagV & 386) != 0) {

            TextViewBindingAdapter.setText(this.avgValueTextView, avgValueTextV);

        }
        if ((dirtyFlagV & 392) != 0) {

            TextViewBindingAdapter.setText(this.rangeTextView, rangeTextV);

        }
        if ((dirtyFlagV & 416) != 0) {

            TextViewBindingAdapter.setText(this.timeTextView, timeTextV);

        }
    }
}
