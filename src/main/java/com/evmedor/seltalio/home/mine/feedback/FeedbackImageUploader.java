package com.evmedor.seltalio.home.mine.feedback;

import android.annotation.SuppressLint;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import app.config3.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

/**
 * Static helper that uploads a list of local files and reports all resulting keys at once.
 * uploadToken starts empty and must be set before uploadAll is called.
 */
public class FeedbackImageUploader {
    public static UploadManager uploader = newUploader();
    public static String uploadToken = "";

    /** AppConfig.uploadHost, when set, replaces the storage's own choice of upload host. */
    public static UploadManager newUploader() {
        return AppConfig.uploadHost == null ? new UploadManager()
                : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{AppConfig.uploadHost})).build());
    }

    public static void uploadFile(String filePath, ObservableEmitter emitter) throws Exception {
        // The extension is the piece after the first dot of the file name: "a.jpg" gives "jpg". A
        // file name with no dot throws here, and Observable.create turns that into onError.
        String postfix = filePath.substring(filePath.lastIndexOf('/') + 1).split("\\.")[1];
        // Random UUID keys keep files from clashing on the same name.
        String upKeyString = UUID.randomUUID().toString() + "." + postfix;
        uploader.put(filePath, upKeyString, uploadToken,
                (String key, ResponseInfo status, JSONObject response) -> emitResult(emitter, key, status, response),
                null);
    }

    public static void emitResult(ObservableEmitter emitter, String key, ResponseInfo status, JSONObject response) {
        // Emits the key and completes when the upload is OK (concatMap starts the next file only
        // then); otherwise fails with the error as the message.
        if (status.isOK()) {
            emitter.onNext(key);
            emitter.onComplete();
        } else {
            emitter.onError(new IOException(status.error));
        }
    }

    public static void collectResult(ArrayList<String> uploadedUrls, List<String> files, UploadCallback callback, String url) throws Exception {
        uploadedUrls.add(url);
        // Success fires only once results equal the number of files. An empty list never calls
        // either callback.
        if (uploadedUrls.size() == files.size()) {
            callback.onSuccess(uploadedUrls);
        }
    }

    /**
     * The first error ends the subscription, so later files deliver no results.
     */
    public static void onUploadError(UploadCallback callback, Throwable throwable) throws Exception {
        Logger.e(throwable.getMessage());
        callback.onFailure(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public static void uploadAll(List<String> localImages, UploadCallback callback) {
        ArrayList<String> uploadedUrls = new ArrayList<>();
        Observable.fromIterable(localImages)
                .concatMap((file) -> createUploadObservable(file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((url) -> collectResult(uploadedUrls, localImages, callback, url),
                        (throwable) -> onUploadError(callback, throwable));
    }

    public static ObservableSource<String> createUploadObservable(String file) throws Exception {
        return Observable.create((ObservableEmitter<String> emitter) -> uploadFile(file, emitter));
    }

    public interface UploadCallback {
        void onSuccess(List<String> uploadedUrls);

        void onFailure(String error);
    }
}
