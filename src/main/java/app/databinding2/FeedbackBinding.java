/*
 * Keeps two edit texts and two ObservableField<String> values of a feedback view model in sync in
 * both directions, and routes two click targets to the model. Setting the view model or changing
 * an observed field ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and refreshes only the views whose bits are set.
 * updateRegistration keeps the observed fields in slots 0 and 1, and their changes come back
 * through onFieldChange. In the other direction, the two InverseBindingListener fields copy typed
 * text back into the model.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.evmedor.seltalio.data.feedback.dialog.FeedbackViewModel;

public class FeedbackBinding extends FeedbackActivityBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps the layout's id-only views to slots 5 to 20 of the array built by mapBindings;
        // slots 0 to 4 hold the tagged views that the constructor reads at indices 0 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.evmedor.seltalio.R.id.linearLayout2, 5);
        viewsWithIds.put(com.evmedor.seltalio.R.id.textView5, 6);
        viewsWithIds.put(com.evmedor.seltalio.R.id.linearLayout5, 7);
        viewsWithIds.put(com.evmedor.seltalio.R.id.linearLayout6, 8);
        viewsWithIds.put(com.evmedor.seltalio.R.id.type, 9);
        viewsWithIds.put(com.evmedor.seltalio.R.id.type1, 10);
        viewsWithIds.put(com.evmedor.seltalio.R.id.type2, 11);
        viewsWithIds.put(com.evmedor.seltalio.R.id.lv_type1, 12);
        viewsWithIds.put(com.evmedor.seltalio.R.id.lv_type2, 13);
        viewsWithIds.put(com.evmedor.seltalio.R.id.linearLayout7, 14);
        viewsWithIds.put(com.evmedor.seltalio.R.id.image_num, 15);
        viewsWithIds.put(com.evmedor.seltalio.R.id.imgRe, 16);
        viewsWithIds.put(com.evmedor.seltalio.R.id.linearLayout8, 17);
        // This slot is keyed by an id from the Glide library's R class, not the app's.
        viewsWithIds.put(com.bumptech.glide.R.id.bottom, 18);
        viewsWithIds.put(com.evmedor.seltalio.R.id.wx, 19);
        viewsWithIds.put(com.evmedor.seltalio.R.id.btn_commit, 20);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused across rebinds; withModel only swaps the view
     * model the listener calls.
     */
    public FeedbackBinding.OnCancelClickListener cancelListener;
    public FeedbackBinding.OnSubmitClickListener submitListener;
    /**
     * Runs on every text change of etContent and writes the text into the model's title field; it
     * does nothing if the model or that field is null. The write triggers onChangeTitleText and a
     * rebind that sets the same text back, and TextViewBindingAdapter.setText skips that when the
     * contents are equal.
     */
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FeedbackBinding.this.etContent);
            FeedbackViewModel viewModelV = FeedbackBinding.this.mViewModel;
            if ((viewModelV != null) ? true : false) {
                ObservableField<String> titleTextV = viewModelV.getTitleText();
                if ((titleTextV == null) ? false : true) {
                    titleTextV.set(textString);
                }
            }
        }
    };
    /**
     * Same round trip for contentEditText and the content field, whose echo returns through dirty
     * bit 1.
     */
    public InverseBindingListener contentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FeedbackBinding.this.contentEditText);
            FeedbackViewModel viewModelV = FeedbackBinding.this.mViewModel;
            if ((viewModelV != null) ? true : false) {
                ObservableField<String> contentTextV = viewModelV.getContentText();
                if ((contentTextV == null) ? false : true) {
                    contentTextV.set(textString);
                }
            }
        }
    };
    @NonNull
    public final EditText contentEditText;
    // Dirty bits: 1 content text, 2 title text, 4 view model, 8 everything
    public long dirtyFlags = -1L;

    public FeedbackBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        // 21 is the slot count: five tagged views plus the sixteen id views listed in the static
        // block.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 21, includes, viewsWithIds));
    }

    public FeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The 2 is the number of observable registration slots: slot 0 for the content field and
        // slot 1 for the title field.
        super(bindingComponent,
                root_,
                2,
                (ImageView) bindings[1],
                (LinearLayout) bindings[18],
                (MaterialButton) bindings[20],
                (EditText) bindings[2],
                (TextView) bindings[15],
                (RecyclerView) bindings[16],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (RadioGroup) bindings[9],
                (RadioButton) bindings[10],
                (RadioButton) bindings[11],
                (TextView) bindings[19]);
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // root_ back to this binding.
        this.ivBack.setTag(null);
        this.etContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEditText = (EditText) bindings[3];
        this.contentEditText.setTag(null);
        this.tvOtherLabel.setTag(null);
        setRootTag(root_);
        // Sets bit 8 so the first executeBindings binds everything, including the text watchers
        // that only bit 8 installs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; the read takes the same lock as
        // every writer of dirtyFlags.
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
            // Assigns rather than ORs, because bit 8 alone satisfies every mask that
            // executeBindings tests.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both fields, move both registrations to the new
            // model's fields and rebuild the click listeners.
            this.dirtyFlags |= 4;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is content and 1
        // is title; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeContentText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeContentText(ObservableField<String> ContentTextV, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, marks bit 1; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(ObservableField<String> TitleTextV, int fieldId) {
        // Same rule as onChangeContentText, but for dirty bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagV;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlagV = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentTextV = null;
        FeedbackBinding.OnCancelClickListener cancelListenerV = null;
        FeedbackBinding.OnSubmitClickListener submitListenerV = null;
        String titleTextV = null;
        FeedbackViewModel viewModelV = this.mViewModel;

        if ((dirtyFlagV & 15) != 0) {


            // 13 is bits 1, 4 and 8: content changed, new view model, or full refresh. Example:
            // typing into contentEditText sets only bit 1, so this block and the last setText run,
            // while the title and listener blocks (masks 14 and 12) are skipped.
            if ((dirtyFlagV & 13) != 0) {


                    ObservableField<String> ContentTextV = viewModelV != null ? viewModelV.getContentText() : null;
                    // Re-registering after a view model swap moves the listener to the new field;
                    // passing null clears the old registration.
                    updateRegistration(0, ContentTextV);

                    contentTextV = ContentTextV != null ? ContentTextV.get() : null;

            }
            // With a null view model, both listener locals stay null, so the next block removes
            // both click listeners.
            if ((dirtyFlagV & 12) != 0) {

                    if (viewModelV != null) {


                        if (this.cancelListener == null) {
                            this.cancelListener = new FeedbackBinding.OnCancelClickListener();
                        }

                        cancelListenerV = this.cancelListener.withModel(viewModelV);

                        if (this.submitListener == null) {
                            this.submitListener = new FeedbackBinding.OnSubmitClickListener();
                        }

                        submitListenerV = this.submitListener.withModel(viewModelV);

                    }

            }
            // 14 is bits 2, 4 and 8: title changed, new view model, or full refresh.
            if ((dirtyFlagV & 14) != 0) {

                ObservableField<String> TitleTextV = viewModelV != null ? viewModelV.getTitleText() : null;
                updateRegistration(1, TitleTextV);

                titleTextV = TitleTextV != null ? TitleTextV.get() : null;
            }
        }
        if ((dirtyFlagV & 12) != 0) {

            // The submit listener goes on ivBack and the cancel listener on tvOtherLabel.
            this.ivBack.setOnClickListener(submitListenerV);
            this.tvOtherLabel.setOnClickListener(cancelListenerV);

        }
        if ((dirtyFlagV & 14) != 0) {

            TextViewBindingAdapter.setText(this.etContent, titleTextV);

        }
        // Watchers are installed only on a full refresh (bit 8), not on every rebind.
        if ((dirtyFlagV & 8) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etContent,
                    null,
                    null,
                    null, titleTextListener
            );

            TextViewBindingAdapter.setTextWatcher(this.contentEditText,
                    null,
                    null,
                    null, contentTextListener
            );

        }
        if ((dirtyFlagV & 13) != 0) {

            TextViewBindingAdapter.setText(this.contentEditText, contentTextV);

        }
    }


    public static class OnCancelClickListener implements View.OnClickListener {
        public FeedbackViewModel viewModel;

        /**
         * Returns null for a null model, so the view gets no listener at all when there is no
         * model to call.
         */
        public OnCancelClickListener withModel(FeedbackViewModel Variable) {
            this.viewModel = Variable;
            return (Variable == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the model stored by the last withModel call.
            this.viewModel.onCancelClick(view);
        }
    }


    public static class OnSubmitClickListener implements View.OnClickListener {
        public FeedbackViewModel viewModel;

        /**
         * Same null rule as OnCancelClickListener.withModel.
         */
        public OnSubmitClickListener withModel(FeedbackViewModel Variable) {
            this.viewModel = Variable;
            return (Variable == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to onSubmitClick of the last model passed to withModel.
            this.viewModel.onSubmitClick(view);
        }
    }
}
