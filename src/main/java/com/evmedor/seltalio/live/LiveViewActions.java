/*
 * Static forwarders called by LiveView's default callback methods. Each First and Second variant
 * calls the same LiveView method, so both connection kinds report through one set of methods.
 */
package com.evmedor.seltalio.live;

public final class LiveViewActions {
    public static void updatePreviewFirst(LiveView liveView) { liveView.updatePreview(); }
    public static void updatePreviewSecond(LiveView liveView) { liveView.updatePreview(); }
    /**
     * The streamer's stop-preview callback is forwarded to pausePreview.
     */
    public static void stopPreviewFirst(LiveView liveView) { liveView.pausePreview(); }
    public static void stopPreviewSecond(LiveView liveView) { liveView.pausePreview(); }
    public static void setStreamKeyFirst(LiveView liveView, String streamKey) { liveView.setStreamKey(streamKey); }
    public static void setStreamKeySecond(LiveView liveView, String streamKey) { liveView.setStreamKey(streamKey); }
    public static void setRtmpUrlFirst(LiveView liveView, String rtmpUrl) { liveView.setRtmpUrl(rtmpUrl); }
    public static void setRtmpUrlSecond(LiveView liveView, String rtmpUrl) { liveView.setRtmpUrl(rtmpUrl); }
    public static void stopRecordingFirst(LiveView liveView) { liveView.stopRecording(); }
    public static void stopRecordingSecond(LiveView liveView) { liveView.stopRecording(); }
    public static void startPreviewFirst(LiveView liveView) { liveView.startPreview(); }
    public static void startPreviewSecond(LiveView liveView) { liveView.startPreview(); }
    public static void setBitrateFirst(LiveView liveView, long bitrate) { liveView.setBitrate(bitrate); }
    public static void setBitrateSecond(LiveView liveView, long bitrate) { liveView.setBitrate(bitrate); }
}
