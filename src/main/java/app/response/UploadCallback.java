package app.response;

/**
 * Upload progress of an UploadRequestBody.
 */
public interface UploadCallback<T> {
    void onProgress(long total, long written);
}
