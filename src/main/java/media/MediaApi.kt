/*
 * Declares Retrofit endpoints to list media items and to delete one media by name; callers must
 * enqueue or execute the returned Call.
 */
package media

import model.MediaItem
import com.evmedor.network2.parse.ResponseBean
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface MediaApi {
    @GET("v1/medias")
    fun listMedia(): Call<ResponseBean<MediaItem>>

    @DELETE("v1/medias/{name}")
    fun deleteMedia(@Path("name") fileName: String?): Call<ResponseBean<Void>>
}
