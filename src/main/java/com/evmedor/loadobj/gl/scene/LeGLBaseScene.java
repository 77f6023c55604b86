/*
 * Abstract GLSurfaceView base that asks for an OpenGL ES 2.0 context on every instance, and offers
 * an empty per-frame hook that subclasses may override to advance state from a time value.
 */
package com.evmedor.loadobj.gl.scene;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 功能 :GLSurfaceView 包装类
 */
public abstract class LeGLBaseScene extends GLSurfaceView {

    {
        // Instance initializers run right after the GLSurfaceView constructor, whichever of the
        // three constructors is used. The context version must be set before a renderer is
        // attached, so it cannot wait until later.
        initEglContext();
    }

    public LeGLBaseScene(Context context) {
        super(context);
    }

    public LeGLBaseScene(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeGLBaseScene(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public final void initEglContext() {
        setEGLContextClientVersion(2);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 帧更新
     */
    public void updateFrame(long currentTime) {
    }
}
