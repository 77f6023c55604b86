/*
 * Toolbar view model for the video player screen. onCreate takes the title from the "title"
 * argument, which CourseItemViewModel fills with the video title, and uses "" when no arguments
 * were passed.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;

import com.evmedor.seltalio.base.ToolbarViewModel;

import app.livedata.SingleLiveEvent;

import android.support.annotation.NonNull;

public class VideoPlayViewModel extends ToolbarViewModel {
    public VideoPlayEvents videoPlayEvents = new VideoPlayEvents();

    public VideoPlayViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitle(getArguments() != null ? getArguments().getString("title") : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class VideoPlayEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }
}
