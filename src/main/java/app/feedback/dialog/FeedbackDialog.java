/*
 * Centered dialog built from the feedback layout through the base binding dialog, with a
 * see-through window, that closes when the left image is tapped.
 */
package app.feedback.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.feedback.dialog.FeedbackViewModel;

import app.base.BaseBindingDialog;

import app.databinding2.DialogFeedbackRqBinding;

public class FeedbackDialog extends BaseBindingDialog<DialogFeedbackRqBinding, FeedbackViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback_rq;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public int getThemeId() {
        return 0;
    }

    @Override
    public FeedbackViewModel createViewModel() {
        return null;
    }

    @Override
    public void initView() {
        // The window background is replaced with the trans color resource so only the layout's own
        // drawing shows around the content.
        getWindow().setBackgroundDrawableResource(R.color.trans);
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public FeedbackDialog(Context context) {
        super(context);
    }
}
