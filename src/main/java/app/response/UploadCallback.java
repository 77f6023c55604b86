package app.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload progress of an UploadRequestBody, and the upload's answer: a response reaches onFinished.
 */
public abstract class UploadCallback<T> implements Callback<T> {
    public abstract void onProgress(long total, long written);

    public abstract void onFinished(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onFinished(call, response);
    }
}
