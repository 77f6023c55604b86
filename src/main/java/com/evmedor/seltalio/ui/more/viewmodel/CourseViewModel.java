/*
 * Toolbar view model for the course screen. It sets the localized title once in the constructor
 * and carries an Integer one-shot event for the view; nothing here posts to it.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

import app.livedata.SingleLiveEvent;

import android.support.annotation.NonNull;

public class CourseViewModel extends ToolbarViewModel {
    public CourseEvents courseEvents = new CourseEvents();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        setTitle(getApplication().getString(R.string.tv_to_course_content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class CourseEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }
}
