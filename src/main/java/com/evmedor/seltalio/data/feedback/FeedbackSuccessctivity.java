/*
 * Shows the confirmation screen that FeedbackViewModel.postFeedback opens after a feedback is
 * accepted. Tapping the icon or the action button closes the screen. It creates a
 * FeedbackViewModel as BaseActivity's type parameter requires, but never calls it and loads no
 * data.
 */
package com.evmedor.seltalio.data.feedback;

import android.view.View;

import app.databinding2.FeedbackSuccessBinding;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.data.feedback.dialog.FeedbackViewModel;

public class FeedbackSuccessctivity extends BaseActivity<FeedbackSuccessBinding, FeedbackViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_successctivity;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {
        // Both controls only finish this activity, which returns to whatever screen lies below it
        // in the back stack.
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public FeedbackViewModel createViewModel() {
        return new FeedbackViewModel(getApplication());
    }
}
