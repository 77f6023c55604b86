/*
 * Binds one course list row to a CourseItemViewModel that exposes three observables: the teaching
 * bean, duration and size. All three share a single dirty bit, so a change to any of them rebinds
 * the image and all three texts. The click command is not observed and is reset only when the view
 * model is replaced or everything is invalidated. executeBindings snapshots the flags, reads
 * values only for the masks that are hit, and then applies them.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BindingAdapters;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.data.server.bean.TeachingBean;
import com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

/**
 * Binds one course row: the view model's teaching bean fills the image and title, its duration and
 * size fields the other two texts, and its play command is set on the row layout.
 */
public class CourseItemBinding extends ItemCourseListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID map, all five views are found by tag, filling slots 0 to 4 of a 5-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit, so the row counts as dirty until its first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PercentLinearLayout percentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView fileSizeText;

    public CourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Bit 4 is the full-invalidate bit; it is included in both the 7 and the 6 masks of
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 3 is the view-model variable ID, the only one setVariable accepts.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs 0, 1 and 2 are teaching, duration and size. They all go to one handler because
        // one dirty bit covers them.
        switch(localFieldId) {
            case 0:
            case 1:
            case 2:
                return this.onChangeViewModelBean((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelBean(ObservableField<TeachingBean> teaching, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, sets bit 1; other IDs
        // are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Bits of mDirtyFlags: 1 means the teaching, duration or size field changed, 2 a new view model
     * was set, 4 everything was invalidated. Mask 7 rebinds the image and texts on any of them.
     * Mask 6 leaves the click command alone when only such a field changed, since that command is
     * not observed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        GuardedAction playCommand = null;
        String fileSize = null;
        String title = null;
        String duration = null;
        String imageUrl = null;
        // The flags are read and zeroed together under the lock, so a change during binding sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CourseItemViewModel viewModel = this.viewModel;
        long viewModelFlags = 7L & dirtyFlags;
        if (viewModelFlags != 0L) {
            ObservableField<TeachingBean> teaching = null;
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                playCommand = viewModel.playCommand;
            }

            if (viewModel != null) {
                teaching = viewModel.teaching;
                // A non-null view model must have non-null duration and size fields, since get()
                // is called on them directly. With no view model, both texts are set to null.
                duration = viewModel.duration.get();
                fileSize = viewModel.size.get();
            }

            // Registering all three slots on every pass follows a view-model swap. For example,
            // setting null drops all three listeners so the old model's changes stop marking this
            // row.
            this.updateRegistration(0, teaching);
            this.updateRegistration(1, viewModel != null ? viewModel.duration : null);
            this.updateRegistration(2, viewModel != null ? viewModel.size : null);
            TeachingBean teachingBean = teaching != null ? teaching.get() : null;
            // With no bean, the image and title are cleared.
            if (teachingBean != null) {
                imageUrl = teachingBean.getImage_url();
                title = teachingBean.getTitle();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.percentLayout, playCommand, false);
        }

        if (viewModelFlags != 0L) {
            BindingAdapters.loadImageWithFallback(this.imageView, imageUrl, null, 0, false, 0);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.durationText, duration);
            TextViewBindingAdapter.setText(this.fileSizeText, fileSize);
        }

    }

    public CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local observable count, matching the three registration slots used in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.percentLayout = (PercentLinearLayout) bindings[0];
        this.percentLayout.setTag((Object)null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag((Object)null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag((Object)null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag((Object)null);
        this.fileSizeText = (TextView) bindings[4];
        this.fileSizeText.setTag((Object)null);
        this.setRootTag(root);
        // Queues the first full bind, so a row shows its data without an explicit invalidate.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setViewModel((CourseItemViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
