/*
 * Retrofit call that GETs any full URL and returns the raw body.
 */
package app.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadApi {
    @GET
    Call<ResponseBody> downloadUrl(@Url String url);
}
