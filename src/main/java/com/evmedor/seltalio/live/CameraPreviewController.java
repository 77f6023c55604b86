/*
 * Opens a camera chosen by lens facing and streams its preview into an AutoFitTextureView. An open
 * call starts a background HandlerThread, looks up the camera id, sizes the preview from the
 * camera's MediaRecorder output sizes, and asks CameraManager to open the device. stateCallback
 * then builds a capture session on the texture's surface and starts a repeating preview request.
 * The device, session, request builder and handler live in fields shared by these steps, so a
 * session can be built only once cameraDevice and previewSize are set and the view has its
 * SurfaceTexture. stopCamera tears them down in the reverse order.
 */
package com.evmedor.seltalio.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.evmedor.seltalio.utils.Logger;
import com.evmedor.seltalio.view.live.AutoFitTextureView;

import android.support.v4.content.ContextCompat;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CameraPreviewController {
    public String tag = "LiveCamera";
    /**
     * Set in onOpened and cleared on close, disconnect or error; createPreviewSession and
     * updatePreview return early while it is null.
     */
    public CameraDevice cameraDevice;
    public AutoFitTextureView textureView;
    public int sensorOrientation;
    /**
     * Id found by the last open call; configurePreviewSize reads it, so it has to be set before
     * openCamera runs.
     */
    public String cameraId;
    /**
     * Chosen by configurePreviewSize; both the texture's buffer size and the view's aspect ratio
     * are taken from it.
     */
    public Size previewSize;
    public Context context;
    public HandlerThread backgroundThread;
    /**
     * Handler of the current background thread; the device, session and repeating-request
     * callbacks are delivered on it.
     */
    public Handler backgroundHandler;
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraCaptureSession captureSession;
    public CameraStateListener listener;

    public CameraPreviewController(AutoFitTextureView textureView, CameraStateListener listener) {
        this.textureView = textureView;
        this.listener = listener;
    }

    /**
     * 打开指定方向镜头
     *
     * @param facing CameraCharacteristics.LENS_FACING_FRONT
     *               CameraCharacteristics.LENS_FACING_BACK
     */
    public void openCameraByFacing(int facing) {
        Logger.INSTANCE.verbose(tag, "liveCamera openCamera 1");
        // The context comes from the view, and getCameraIdByFacing needs it to reach
        // CameraManager.
        context = textureView.getContext();
        startBackgroundThread();
        cameraId = getCameraIdByFacing(facing);
        // With no lens of that facing, nothing is opened and the listener hears nothing.
        if (cameraId == null) {
            return;
        }
        if (listener != null) {
            listener.onCameraOpening();
        }
        // Here the camera is opened at once below, so this listener only logs; the view must
        // already hold its SurfaceTexture by the time onOpened builds the session.
        TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureAvailable");
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureSizeChanged");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureDestroyed");
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
        textureView.setSurfaceTextureListener(textureListener);
        openCamera(cameraId, context);
    }

    /**
     * 打开指定方向镜头
     *
     * @param facing CameraCharacteristics.LENS_FACING_FRONT
     *               CameraCharacteristics.LENS_FACING_BACK
     */
    public void openCameraWithView(int facing, AutoFitTextureView textureView, CameraStateListener listener) {
        Logger.INSTANCE.verbose(tag, "liveCamera openCamera  2");
        context = textureView.getContext();
        startBackgroundThread();
        cameraId = getCameraIdByFacing(facing);
        if (cameraId == null) {
            return;
        }
        // The listener passed in hears onCameraOpening, but the field keeps the constructor's
        // listener, and that one receives the later onCameraClosed calls.
        if (listener != null) {
            listener.onCameraOpening();
        }
        // The view is replaced before the texture listener is attached, so getPreviewSurface later
        // reads this view's texture.
        this.textureView = textureView;
        TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Opening waits until this view's SurfaceTexture exists, because
                // createPreviewSession wraps that texture in a Surface.
                openCamera(cameraId, context);
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureAvailable");
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureSizeChanged");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Logger.INSTANCE.verbose(tag, "------onSurfaceTextureDestroyed");
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
        textureView.setSurfaceTextureListener(textureListener);
    }

    /**
     * Returns the first id in CameraManager's list whose LENS_FACING equals facing; for example,
     * with id "0" facing back and "1" facing front, LENS_FACING_FRONT gives "1". An access error
     * gives null.
     */
    public final String getCameraIdByFacing(int facing) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer level = characteristics.get(CameraCharacteristics.LENS_FACING);
                // A null LENS_FACING throws NullPointerException when unboxed here, and the catch
                // below turns that into a null result.
                if (level == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * Reads the camera's MediaRecorder output sizes, picks one with chooseOptimalSize, stores the
     * sensor orientation and gives the view the same aspect ratio. A missing configuration map
     * returns early and leaves previewSize as it was.
     */
    public final void configurePreviewSize() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return;
            }
            Size[] sizes = map.getOutputSizes(MediaRecorder.class);

            previewSize = chooseOptimalSize(sizes);
            Logger.INSTANCE.verbose(tag, "select preview size size.getWidth():" + previewSize.getWidth() + ",size.getHeight():" + previewSize.getHeight());
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            textureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Takes the first size whose height lies strictly between 2000 and 2200 and whose width/height
     * ratio lies between 1.7 and 1.8. For example, 3840x2160 gives 1.778 and is chosen, while
     * 1920x1080 fails on height. If none matches, it returns the last entry in the order the map
     * gave.
     */
    public final Size chooseOptimalSize(Size[] choices) {
        for (Size size : choices) {
            float radio = (float) size.getWidth() / size.getHeight();
            if (size.getHeight() > 2000 && size.getHeight() < 2200 && radio > 1.7 && radio < 1.8) {
                return size;
            }
        }
        return choices[choices.length - 1];
    }


    /**
     * Starts a new thread on each call. Its handler receives all camera and session callbacks.
     * stopCamera quits it.
     */
    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * 打开摄像头
     */
    public final void openCamera(String cameraId, Context context) {
        // Sizing runs before the open request, so previewSize is already set when onOpened builds
        // the session.
        configurePreviewSize();
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Without the CAMERA permission it returns quietly, after onCameraOpening has already
            // been sent.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Logger.INSTANCE.verbose(tag, "openCamera cameraId:" + cameraId);
            // The open result arrives through stateCallback on backgroundHandler's thread.
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            Logger.INSTANCE.verbose(tag, "CameraDevice onOpened");
            // Stored before createPreviewSession, which reads the field rather than the argument.
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            Logger.INSTANCE.verbose(tag, "CameraDevice onDisconnected");
            // Closes the device held in the field, then clears it so later session calls return
            // early.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // The failed device is closed, and the listener hears onCameraClosed on the main
            // thread, as its other calls come.
            Logger.INSTANCE.verbose(tag, "CameraDevice onError");
            camera.close();
            cameraDevice = null;
            if (listener != null) {
                new Handler(context.getMainLooper()).post(listener::onCameraClosed);
            }
        }
    };

    /**
     * 创建预览
     */
    public final void createPreviewSession() {
        Logger.INSTANCE.verbose(tag, "startPreview in");
        if (null == cameraDevice) {
            return;
        }
        try {
            // Any earlier session is closed first, so that a repeated call replaces it.
            closeCaptureSession();
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            List<Surface> surfaces = new ArrayList<>();
            // Each getPreviewSurface call wraps the same SurfaceTexture in a new Surface; the
            // session output and the request target both come from that texture.
            surfaces.add(getPreviewSurface());
            Logger.INSTANCE.verbose(tag, "startPreview createCaptureSession");
            previewRequestBuilder.addTarget(getPreviewSurface());
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // Stored before updatePreview, which sends the repeating request through this
                    // session.
                    captureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    public final void updatePreview() {
        Logger.INSTANCE.verbose(tag, "updatePreview in");
        if (null == cameraDevice) {
            return;
        }
        // Auto 3A with continuous-picture autofocus; these values stay on the builder for any
        // later build.
        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        try {
            Logger.INSTANCE.verbose(tag, "updatePreview setRepeatingRequest");
            // With no capture callback, the frames go only to the preview surface.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener hears onCameraClosed on the calling thread, whereas onError posts it to the
     * main looper.
     */
    public void stopCamera() {
        Logger.INSTANCE.verbose(tag, "stopCamera");
        closeCaptureSession();
        if (listener != null) {
            listener.onCameraClosed();
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        // The next open starts a thread of its own.
        if (backgroundThread != null) {
            // quitSafely lets messages that are already due run before the looper stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
        }
    }

    public void closeCaptureSession() {
        // Clearing the field makes repeated calls do nothing.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    public Surface getPreviewSurface() {
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // Sizing the buffer to previewSize makes frames arrive at the chosen resolution;
        // previewSize and the view's SurfaceTexture must both be non-null here.
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        return new Surface(surfaceTexture);
    }
}
