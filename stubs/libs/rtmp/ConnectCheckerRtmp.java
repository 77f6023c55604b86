package rtmp;

/**
 * Stands in for the RTMP connection callbacks of the screen-streaming library (not served by a
 * registry): what RtmpStreamer reports about its connection.
 */
public interface ConnectCheckerRtmp {
    /** Connecting to the URL has begun. */
    void setRtmpUrlFirst(String url);

    /** Connected and publishing. */
    void startPreviewFirst();

    /** The connection failed, with the reason. */
    void setStreamKeyFirst(String reason);

    void setBitrateFirst(long bitrate);

    /** The stream was stopped or the connection closed. */
    void stopRecordingFirst();

    void updatePreviewFirst();

    void stopPreviewFirst();
}
