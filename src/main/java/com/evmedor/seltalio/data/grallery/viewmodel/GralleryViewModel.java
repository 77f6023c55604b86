/*
 * Lists and deletes the media on the device. refreshFiles fetches the whole list through Retrofit
 * on an io thread, filters it by type on the main thread and posts it to fileList, which the
 * screen observes. deleteFiles removes one name at a time, each success starting the next. It
 * relists with the last fileType once the names run out or a delete fails.
 */
package com.evmedor.seltalio.data.grallery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.MediaFiles;
import net.melsatia.ResultCallback;

/**
 * The F1's media on its card (GET v1/medias at the F1's address), newest first, and their
 * deletion one by one.
 */
public class GralleryViewModel extends VMBaseViewModel {

    public MutableLiveData<ArrayList<CameraMedia>> fileList = new MutableLiveData<>();
    /** What refreshFiles lists: 0 every file, 1 photos (jpg), 2 videos (mp4). */
    public int fileType;

    public GralleryViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<CameraMedia>> getFileList() {
        return fileList;
    }

    public void refreshFiles(int type) {
        // Stored so that deleteFiles can relist the same kind of file afterwards.
        fileType = type;
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().listMedias()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CameraMedia>>() {
                    @Override
                    public void onSuccess(List<CameraMedia> medias) {
                        ArrayList<CameraMedia> files = new ArrayList<>();
                        for (CameraMedia media : medias) {
                            String name = media.getName();
                            // Because && binds tighter than ||, this reads as type 0, or type 1
                            // with jpg, or type 2 with mp4. With type 2, a.jpg is skipped and
                            // b.mp4 is kept. The suffix test is case-sensitive.
                            if (type == 0 || type == 1 && name.endsWith("jpg") || type == 2 && name.endsWith("mp4")) {
                                // Inserting at index 0 reverses the reply's order, so the last
                                // item listed comes first.
                                files.add(0, media);
                            }
                        }
                        fileList.setValue(files);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        // A failed listing posts an empty list, so the screen shows its empty view
                        // rather than stale files.
                        fileList.setValue(new ArrayList<>());
                    }
                });
    }

    /** Deletes the files in turn; the list is listed again after the last one or a failure. */
    public void deleteFiles(List<String> names) {
        if (names.isEmpty()) {
            refreshFiles(fileType);
            return;
        }
        MediaFiles.INSTANCE.deleteFile(names.get(0), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Each success recurses on the remaining names; three names take three deletes,
                // then the empty call relists.
                deleteFiles(names.subList(1, names.size()));
            }

            @Override
            public void onFailure() {
                ToastUtils.getInstance().showCustomRes(R.string.delete_failed_try_again);
                refreshFiles(fileType);
            }
        });
    }
}
