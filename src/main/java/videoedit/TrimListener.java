package videoedit;

/** What VideoTrimmer reports of one trim: progress 0..1, the output file, a cancel, an error (a string id). */
public interface TrimListener {
    void onProgress(float progress);

    void onFinished(String outputFile);

    void onCancelled();

    void onError(int errorResId);
}
