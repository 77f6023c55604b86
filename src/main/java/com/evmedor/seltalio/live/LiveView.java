package com.evmedor.seltalio.live;

/**
 * Camera and stream controls for the live screen. The one-letter methods override members of the
 * two parent interfaces.
 */
public interface LiveView extends pe.d_2, hf.c_2 {

    void releaseCamera();

    void setStreamKey(String streamKey);

    void setRtmpUrl(String rtmpUrl);

    void updatePreview();

    void setBitrate(long bitrate);

    void stopRecording();

    void startPreview();

    void pausePreview();

    @Override
    void a(String message);

    @Override
    void b();

    @Override
    void c();

    @Override
    void d();

    @Override
    void e();

    @Override
    void f(long value);

    @Override
    void g(String message);

    @Override
    void h();

    @Override
    void i();

    @Override
    void j(String message);

    @Override
    void k();

    @Override
    void l();

    @Override
    void m(String message);

    @Override
    void n(long value);

}
