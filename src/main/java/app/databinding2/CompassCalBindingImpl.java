/*
 * Connects the compass calibration layout to a CompassCalViewModel and exposes its views through
 * the superclass fields. The static table assigns view ids to slots 1 to 22 of the bindings array,
 * and slot 0 holds the root layout. The constructor hands those slots to the superclass in its own
 * parameter order. No observable fields are tracked and executeBindings only clears the dirty
 * flags, so setting the view model stores it without changing any view.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evmedor.seltalio.ui.control.viewmodel.CompassCalViewModel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CompassCalBindingImpl extends ActivityCompassCalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array built by mapBindings; these indices must
        // match the casts in the constructor, e.g. R.id.back goes to 22, which is cast to
        // ImageView from bindings[22].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evmedor.seltalio.R.id.compasscal_tv, 1);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.compasscal_line, 2);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.cardView2, 3);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.player, 4);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.iv_video_cover, 5);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.textView30, 6);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.buttonStart, 7);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step1, 8);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step1_line, 9);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp1_line1, 10);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2, 11);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2_progress, 12);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2ProTe, 13);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step2_line, 14);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp2_line1, 15);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step3, 16);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step3_line, 17);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.setp3_line1, 18);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4, 19);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4_progress, 20);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.step4PeoTe, 21);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.back, 22);
    }

    /**
     * Starts at -1 so every bit is set, then the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CompassCalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: index 0 for the root layout plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CompassCalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to; arguments follow the
        // superclass constructor's order, not array order, so each index must stay paired with the
        // right cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[7]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.SurfaceView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.evmedor.seltalio.view.CircleProgressView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.evmedor.seltalio.view.CircleProgressView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root layout's tag, then setRootTag records this binding on the root view;
        // invalidateAll then marks it dirty and requests a first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 0x2 left by invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because no observable field was ever registered; returning false tells the
        // caller that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock and writes no view, so afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the id of the view model variable; any other id returns false without storing
            // anything.
            if (1 == variableId) {
                setViewModel((CompassCalViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompassCalViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }
}
