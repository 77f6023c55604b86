/*
 * Binds the compass camera screen's one variable, a CameraCompassViewModel, to its start button,
 * and observes nothing inside that view model. The constructors map the layout's views into a
 * 23-slot array and hand them to the parent in a fixed order. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and sets the button's click command only when bit 1 or 2 is
 * set.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.ui.control.viewmodel.CameraCompassViewModel;
import com.evmedor.seltalio.view.CircleProgressView;

public class CameraCompassBinding extends ActivityCompassCameraBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout ID to its slot in the bindings array, slots 2 to 22; slots 0 and 1 go to
     * the root layout and the action button, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.evmedor.seltalio.R.id.compasscal_tv, 2);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.compasscal_line, 3);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.cardView2, 4);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.player, 5);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.iv_video_cover, 6);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.textView30, 7);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step1, 8);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step1_line, 9);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp1_line1, 10);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2, 11);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2ProTe, 12);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2_progress, 13);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2_line, 14);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp2_line1, 15);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step3, 16);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step3_line, 17);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp3_line1, 18);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4, 19);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4PeoTe, 20);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4_progress, 21);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.back, 22);
    }

    public CameraCompassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one slot more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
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
            // Bit 2 means everything is stale; together with the view-model bit 1 it makes up mask
            // 3, which executeBindings tests.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CameraCompassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 3 is the variable ID for the view model, the same ID setVariable accepts; any other ID
        // makes setVariable return false.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setViewModel((CameraCompassViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0 and no observable is ever registered, so
        // no field change can mark this binding dirty.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setViewModel that arrives
        // during binding sets its bit for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GuardedAction startCommand = null;
        CameraCompassViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                // With no view model, startCommand stays null and that null is what the button
                // receives.
                startCommand = viewModel.getStartCommand();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.actionButton, startCommand, false);
        }

    }

    public CameraCompassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order; for example
        // slot 22 (back) is passed first and slot 7 last.
        super(bindingComponent, root, 0, (ImageView) bindings[22], (Button) bindings[1], (CardView) bindings[4], (View) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[6], (SurfaceView) bindings[5], (View) bindings[10], (View) bindings[15], (View) bindings[18], (TextView) bindings[8], (View) bindings[9], (TextView) bindings[11], (View) bindings[14], (TextView) bindings[12], (CircleProgressView) bindings[13], (TextView) bindings[16], (View) bindings[17], (TextView) bindings[19], (TextView) bindings[20], (CircleProgressView) bindings[21], (TextView) bindings[7]);
        this.actionButton.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Queues the first full bind, so the button is wired even if setViewModel is never called.
        this.invalidateAll();
    }
}
