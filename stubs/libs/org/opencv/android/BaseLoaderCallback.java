package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for OpenCV's BaseLoaderCallback (the OpenCV Manager loader callback), which the served
 * OpenCV 4.9.0 no longer has: the library is loaded with the app here. Status 0 is success; the
 * default handling of any other status reports the failed load.
 */
public abstract class BaseLoaderCallback {
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    public void onManagerConnected(int status) {
        if (status != 0) {
            Log.e("OpenCVLoader", "OpenCV load failed, status " + status);
        }
    }
}
