/*
 * Opens a full-screen SurfaceView and scans each camera preview frame for a code with a single
 * reused MultiFormatReader. The camera lives from surfaceCreated to surfaceDestroyed. The first
 * frame that decodes sets RESULT_OK with the text and finishes. If the camera cannot be opened,
 * the activity finishes with no result set, which the caller sees as a cancel.
 */
package zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evmedor.seltalio.utils.QrCodeDecoder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Scans a QR code with the camera (permission asked by the caller) and returns its text as the
 * "urlResult" extra; back cancels.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    /**
     * One reader serves every frame; reset() after each attempt keeps one frame's state from
     * carrying into the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reader.setHints(QrCodeDecoder.HINTS);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        // The camera is opened only once the surface exists, because the preview needs a display
        // holder.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera; the next line then
            // throws a NullPointerException, which the RuntimeException branch turns into
            // finish().
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before the camera stops and is released, so no frame is
            // handed over for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read for every frame so that the luminance source matches the buffer's width
        // and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("urlResult", text));
            finish();
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next one
        } finally {
            // Runs on success and on failure alike, so the next frame starts from a clean reader.
            reader.reset();
        }
    }
}
