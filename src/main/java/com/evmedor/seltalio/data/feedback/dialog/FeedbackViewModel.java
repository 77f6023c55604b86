package com.evmedor.seltalio.data.feedback.dialog;

import android.app.Application;

import com.evmedor.seltalio.base.VMBaseViewModel;

/**
 * Adds nothing to VMBaseViewModel beyond the Application constructor.
 */
public class FeedbackViewModel extends VMBaseViewModel {

    public FeedbackViewModel(Application application) {
        super(application);
    }


}
