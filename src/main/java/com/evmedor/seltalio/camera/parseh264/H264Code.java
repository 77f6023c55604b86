/*
 * Connects a SurfaceView to a UDP stream receiver and an H264Decoder, and drives both from the
 * lifecycle owner's pause, resume and destroy events. attachView builds the receiver and decoder
 * once, makes the decoder the receiver's frame listener, starts receiving and registers a surface
 * callback. The decoder is configured only when that callback reports a created surface, using the
 * view size recorded in attachView. Pausing stops the receiver, resuming restarts it, and
 * destroying drops the references and releases the decoder.
 */
package com.evmedor.seltalio.camera.parseh264;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import android.support.annotation.NonNull;

public class H264Code {
    private boolean started = false;
    private H264Decoder decoder = null;
    public H264UdpReceiver player = null;
    private SurfaceHolder surfaceHolder = null;
    private boolean ready = false;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private final int streamPort;

    /**
     * The observer is registered here, before attachView, so lifecycle events can arrive while
     * player is still null; pause, resume and release then do nothing.
     */
    public H264Code(LifecycleOwner lifecycleOwner, int streamPort) {
        this.streamPort = streamPort;
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @Override
            @NonNull
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause(@NonNull LifecycleOwner owner) {
                pause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume(@NonNull LifecycleOwner owner) {
                resume();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }
        });
    }

    public void attachView(SurfaceView surfaceView, Context context, Boolean aspectRatio) {
        // The size is recorded on every call, even after the started guard would return, and
        // surfaceCreated reads these fields later; an unmeasured view gives 0, which H264Decoder
        // clamps to a codec's supported range.
        this.viewWidth = surfaceView.getWidth();
        this.viewHeight = surfaceView.getHeight();
        // Keeps a second attachView from building another receiver and decoder while the first
        // pair is live.
        if (this.started) return;
        this.started = true;
        Log.e("sssssssss", "decoderMaster~~~~~~~~~~~~~");
        decoder = new H264Decoder();

        player = new H264UdpReceiver(streamPort);
        // The decoder receives each frame the receiver produces, so decoding runs on whatever
        // thread the receiver calls the listener from.
        player.setFrameListener(decoder);
        player.start2();

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
    }

    public void release() {
        Log.e("sssssssss", "onDestroys~~~~~~~~~~~~~~~~~");
        started = false;
        // player is the test for an attached state; surfaceHolder and decoder are set in the same
        // attachView call, so they are non-null here too.
        if (player != null) {
            // The callback is removed before the decoder is released and cleared, so
            // surfaceDestroyed is not called on this path afterwards.
            surfaceHolder.removeCallback(surfaceCallback);
            decoder.release();
            player.setFrameListener(null);
            player = null;
            decoder = null;
            surfaceHolder = null;
        }
    }

    public void pause() {
        if (player != null) {
            player.stop();
        }
    }

    public void resume() {
        if (player != null) {
            player.start2();
        }
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            // Each surface creation configures the decoder with the width and height captured in
            // attachView, not the holder's current size.
            decoder.configure(holder, viewWidth, viewHeight);
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            // decoder is null once release has run, so a late surface teardown is skipped.
            if (decoder != null) {
                decoder.release();
            }
        }
    };
}
