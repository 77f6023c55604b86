/*
 * Uploads local image files to the user API one at a time and collects the URL the server returns
 * for each. uploadImages treats the caller's list as a queue. It removes the head after each
 * success, skips blank or missing paths, and recurses until the list is empty. It then hands all
 * collected URLs to onUploadSuccess. A failure calls onUploadError and stops the chain.
 * uploadLocalMedia converts picker results into such a path list first.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackImageUploader2 {

    public static final int MAX_UPLOAD_COUNT = 100;

    /**
     * URLs accumulate here in upload order across every call, and nothing in this class clears
     * them.
     */
    public List<String> uploadedPaths = new ArrayList<>();

    public UploadCallback listener;

    public FeedbackImageUploader2(UploadCallback listener) {
        this.listener = listener;
    }

    /**
     * Mutates the passed list, so the caller's list shrinks as uploads finish. For example, ["",
     * "/x/a.png"] drops the blank entry, then uploads a.png and calls onUploadSuccess with one
     * URL. If every entry is skipped, the size check ends the recursion and neither callback
     * fires.
     */
    public void uploadImages(final List<String> toUploadPaths) {

        if (toUploadPaths.size() <= 0) {
            return;
        }

        String filePath = toUploadPaths.get(0);
        if (TextUtils.isEmpty(filePath)) {
            toUploadPaths.remove(0);
            uploadImages(toUploadPaths);
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            toUploadPaths.remove(0);
            uploadImages(toUploadPaths);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part is named "file" and always typed image/png, whatever the file's real format.
        builder.addFormDataPart("file",file.getName(), RequestBody.create(MediaType.parse("image/png"),file));
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        // The request runs on the IO scheduler and its results arrive on the main thread. The next
        // file starts only from onSuccess, so uploads never overlap.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getUserApi().uploadFile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResponse>(){

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        // Paths not yet uploaded stay in the list, and URLs gathered so far remain
                        // in uploadedPaths.
                        if (listener != null){
                            listener.onUploadError();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        uploadedPaths.add(apiResponse.getData().getItem().getUrl());
                        // 移除已上传的文件
                        if (toUploadPaths.size() > 0) {
                            toUploadPaths.remove(0);
                        }
                        if (toUploadPaths.size() > 0) {
                            uploadImages(toUploadPaths);
                        } else {
                            if (listener != null) {
                                listener.onUploadSuccess(uploadedPaths);
                            }
                        }
                    }
                });
    }

    /**
     * Prefers the compressed copy's path when the picker produced one, otherwise the original
     * path. Null or empty input returns without any callback.
     */
    public void uploadLocalMedia(List<LocalMedia> medias) {
        if (medias == null || medias.size() == 0) {
            return;
        }
        List<String> paths = new ArrayList<>();

        for (LocalMedia media : medias) {
            if (media.isCompressed()) {
                paths.add(media.getCompressPath());
            } else {
                paths.add(media.getPath());
            }
        }
        uploadImages(paths);
    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }

    public interface UploadCallback {
        void onUploadSuccess(List<String> uploadedPaths);

        void onUploadError();
    }

}
