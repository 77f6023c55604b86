/*
 * Draws a loaded model as a GLSurfaceView renderer that redraws only on request. loadModel builds
 * the AnimaSpriteGroup from the cached asset, scales it, installs this object as its own renderer
 * and sets when-dirty mode, so it must run before setAttitude or any frame. setHeading and
 * setAttitude store angles and request a render. onSurfaceChanged sets the viewport, projection
 * and camera from CameraDefaults, and onDrawFrame rebuilds the matrix from the heading before
 * updating the model.
 */
package com.evmedor.loadobj.gl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

import app.anim.sprite.AnimaSpriteGroup;
import app.config.ResourceListCache;
import gl.CameraDefaults;
import glutil.GlMatrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The 3-D attitude view: the model from an OBJ asset (through ResourceListCache), turned by the
 * drone's pitch, roll and yaw and by the phone's heading, drawn when one of them changes.
 */
public class PrintingGLScene extends LeGLBaseScene implements GLSurfaceView.Renderer {
    private AnimaSpriteGroup model;
    /**
     * Volatile because setHeading writes it on the caller's thread while onDrawFrame reads it on
     * the GL thread.
     */
    private volatile float heading;

    public PrintingGLScene(Context context) {
        super(context);
    }

    public PrintingGLScene(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadModel(String name, double scale) {
        model = new AnimaSpriteGroup(this, ResourceListCache.INSTANCE.loadCached(name, getResources()));
        model.setScale((float) scale);
        // A GLSurfaceView accepts setRenderer only once, so loadModel can run only once per view.
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setHeading(int heading) {
        this.heading = heading;
        requestRender();
    }

    public void setAttitude(int pitch, int roll, int yaw) {
        model.setAngleX(pitch);
        model.setAngleZ(roll);
        model.setAngleY(yaw);
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Dividing the 45-degree field of view by zoomFactor narrows it as the zoom grows; for
        // example, a factor of 1.5 gives 30 degrees.
        GlMatrix.setProjection(45f / CameraDefaults.zoomFactor, (float) width / height, 0.1f, 100f);
        GlMatrix.setCamera(CameraDefaults.cameraDistance);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GlMatrix.setIdentity();
        // The heading turns the whole scene about the vertical Y axis, before the uniform scale is
        // applied.
        GlMatrix.rotate(heading, 0f, 1f, 0f);
        GlMatrix.scale(CameraDefaults.modelScale, CameraDefaults.modelScale, CameraDefaults.modelScale);
        model.update(SystemClock.uptimeMillis());
    }
}
