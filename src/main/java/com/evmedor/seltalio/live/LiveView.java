package com.evmedor.seltalio.live;

/**
 * Live-stream status for the screens. The streamer reports through the two parent interfaces,
 * whose methods forward here: setRtmpUrl = connecting to the URL, startPreview = connected,
 * setStreamKey = connection failed (reason), setBitrate = new bitrate, stopRecording =
 * disconnected, updatePreview / pausePreview = auth error / auth success; releaseCamera = the URL
 * was refused (LiveManager.setAndCheckUrl).
 */
public interface LiveView extends rtmp.ConnectCheckerRtmp, rtsp.ConnectCheckerRtsp {

    void releaseCamera();

    void setStreamKey(String streamKey);

    void setRtmpUrl(String rtmpUrl);

    void updatePreview();

    void setBitrate(long bitrate);

    void stopRecording();

    void startPreview();

    void pausePreview();

    // The streamer's callbacks, each forwarded to the method above that it stands for.
    @Override
    default void setRtmpUrlFirst(String url) { LiveViewActions.setRtmpUrlFirst(this, url); }

    @Override
    default void startPreviewFirst() { LiveViewActions.startPreviewFirst(this); }

    @Override
    default void setStreamKeyFirst(String reason) { LiveViewActions.setStreamKeyFirst(this, reason); }

    @Override
    default void setBitrateFirst(long bitrate) { LiveViewActions.setBitrateFirst(this, bitrate); }

    @Override
    default void stopRecordingFirst() { LiveViewActions.stopRecordingFirst(this); }

    @Override
    default void updatePreviewFirst() { LiveViewActions.updatePreviewFirst(this); }

    @Override
    default void stopPreviewFirst() { LiveViewActions.stopPreviewFirst(this); }

    @Override
    default void setRtmpUrlSecond(String url) { LiveViewActions.setRtmpUrlSecond(this, url); }

    @Override
    default void startPreviewSecond() { LiveViewActions.startPreviewSecond(this); }

    @Override
    default void setStreamKeySecond(String reason) { LiveViewActions.setStreamKeySecond(this, reason); }

    @Override
    default void setBitrateSecond(long bitrate) { LiveViewActions.setBitrateSecond(this, bitrate); }

    @Override
    default void stopRecordingSecond() { LiveViewActions.stopRecordingSecond(this); }

    @Override
    default void updatePreviewSecond() { LiveViewActions.updatePreviewSecond(this); }

    @Override
    default void stopPreviewSecond() { LiveViewActions.stopPreviewSecond(this); }

}
