/*
 * A presenter for a photo gallery whose media list comes from an HTTP call to the base URL in
 * AppConfig. The constructor injects dependencies and registers on the injected EventBus, and
 * unregister() undoes that. loadPhotos fetches the list, and convertMedia turns its jpg entries
 * into PhotoBeans in mediaList, which the view renders. Selection lives in each PhotoBean's
 * checked flag plus selectedCount. setViewMode switches between NORMAL, where taps open details,
 * and SELECTED, where taps toggle. Mode changes and "all selected" are announced as RecordBeans
 * posted on EventBus.getDefault().
 */
package app.gallery.presenter;

import android.os.Bundle;
import android.util.Log;

import app.config3.AppConfig;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.photo.PhotoBean;
import app.response.MediaUrls;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.gallery.photo.photodetail.PhotoDetailActivity;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.orhanobut.logger.Logger;

import ui.PhotoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GalleryPresenter implements GalleryContract {

    public PhotoView view;

    @Inject
    public FirmwareStatusManager mediaRepository;

    @Inject
    public StationManager cameraManager;

    @Inject
    public EventBus eventBus;


    /**
     * The view receives this same list in showPhotos, and onItemClick passes it to the detail
     * screen.
     */
    public ArrayList<PhotoBean> mediaList = new ArrayList<>();

    /**
     * Counts checked items and is updated step by step. It must match the checked flags, or the
     * "all selected" post in onItemClick fires at the wrong time.
     */
    public int selectedCount;

    /**
     * selectItem works once per NORMAL session. It clears this flag, and only setViewMode(NORMAL)
     * sets it back.
     */
    public boolean selectable = true;

    public GalleryOperationMode viewMode = GalleryOperationMode.NORMAL;


    /**
     * Injection must come before register, because eventBus is null until inject runs. Because one
     * subscriber is sticky, registering can deliver a stored TaggedValue at once and start
     * loadPhotos from inside the constructor.
     */
    public GalleryPresenter(PhotoView mediaView) {
        view = mediaView;
        GalleryComponentImpl.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }

    /**
     * The posted RecordBean's type depends on the mode, with 1 for NORMAL and 0 for SELECTED.
     * NORMAL also re-enables selectItem and clears every check through selectAll(false), which
     * redraws the list. The view is told about the new mode after the post.
     */
    @Override
    public void setViewMode(GalleryOperationMode mode) {
        viewMode = mode;
        RecordBean bean = new RecordBean();
        switch (mode) {
            case NORMAL:
                bean.setType(1);
                bean.setPriority(11);
                viewMode = GalleryOperationMode.NORMAL;
                selectable = true;
                selectAll(false);
                break;
            case SELECTED:
                bean.setType(0);
                bean.setPriority(11);
                viewMode = GalleryOperationMode.SELECTED;
                break;
        }
        EventBus.getDefault().post(bean);
        view.onSelectModeChange(mode);

    }

    /**
     * Returns file names, not URLs, of checked rows with item type 2. convertMedia gives every row
     * it builds that type.
     */
    @Override
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            PhotoBean media = mediaList.get(i);
            if (media.getItemType() == 2) {
                if (media.isChecked()) {
                    paths.add(mediaList.get(i).getName());
                }
            }
        }
        return paths;
    }

    /**
     * Only acts in NORMAL mode while selectable is true. It checks the row, switches to SELECTED
     * (which keeps existing checks) and counts the row as 1. It returns true only when it did
     * this. An out-of-range position throws from ArrayList.get.
     */
    @Override
    public boolean selectItem(int position) {
        if (!selectable) {
            return false;
        }
        if (viewMode == GalleryOperationMode.NORMAL) {
            mediaList.get(position).setChecked(true);
            setViewMode(GalleryOperationMode.SELECTED);
            selectable = false;
            selectedCount++;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the count to match, so with 5 photos selectAll(true) gives 5, and false gives 0.
     */
    @Override
    public void selectAll(boolean selectAll) {
        for (PhotoBean photo : mediaList) {
            photo.setChecked(selectAll);
        }
        selectedCount = selectAll ? mediaList.size() : 0;
        view.showPhotos(mediaList);

    }

    /**
     * In NORMAL mode the tap opens the detail screen with the whole list and the position.
     * Otherwise it toggles the row's check. When the count reaches the list size, a type-2
     * RecordBean is posted. For example, with 3 photos and 2 checked, checking the third makes 3
     * == 3 and posts. Unchecking only decrements the count and posts nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (viewMode == GalleryOperationMode.NORMAL) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataBean", mediaList);
            bundle.putInt("currentPosition", position);
            view.navigate(bundle, PhotoDetailActivity.class);
        } else {
            PhotoBean data = mediaList.get(position);
            boolean checked = data.isChecked();
            data.setChecked(!checked);
            view.showPhotos(mediaList);
            if (!checked) {
                selectedCount++;
                if (selectedCount == mediaList.size()) {
                    RecordBean bean = new RecordBean();
                    bean.setType(2);
                    bean.setPriority(11);
                    EventBus.getDefault().post(bean);
                }
            } else {
                selectedCount--;
            }
        }
    }

    /**
     * Returns early unless at least one of the two connection checks passes and a view is set. The
     * request runs on the io scheduler and its result arrives on the main thread. A non-empty
     * result replaces mediaList and resets the count. An empty result or a failure passes null to
     * the view and leaves mediaList as it was.
     */
    @Override
    public void loadPhotos() {
        if (!mediaRepository.isConnected()&&!cameraManager.isCenterLinkConnected()) {
            return;
        }
        if (view == null) {
            return;
        }
        Log.e("TAG", "getPhotoData: " + AppConfig.getBaseUrl());

        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().listMedias()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CameraMedia>>() {

                    @Override
                    public void onSuccess(List<CameraMedia> result) {
                        Log.e("TAG", "getPhotoData: result" + result.size());
                        if (result.size() > 0) {
                            mediaList.clear();
                            mediaList.addAll(convertMedia(result));
                            view.showPhotos(mediaList);
                            selectedCount = 0;
                        } else {
                            view.showPhotos(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        view.showPhotos(null);
                    }
                });
    }

    @Override
    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * Reverses the caller's list in place. It then keeps names whose text after the last dot is
     * exactly "jpg", so "a.JPG" is skipped. A name with no dot is compared whole, because
     * lastIndexOf returns -1 and substring(0) returns the full name. The result is then sorted by
     * PhotoBean's own ordering. A null or empty input gives an empty list.
     */
    public final List<PhotoBean> convertMedia(List<CameraMedia> medias) {
        List<PhotoBean> items = new ArrayList<>();
        if (medias != null && medias.size() != 0) {
            Collections.reverse(medias);
            for (CameraMedia media : medias) {
                String name = media.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1);
                PhotoBean item = new PhotoBean();
                switch (extension) {
                    case "jpg":
                        item.setFileType(1);
                        item.setSourceUrl(MediaUrls.getMediaUrl(name));
                        item.setThumbnailUrl(MediaUrls.getThumbnailUrl(name));
                        item.setName(name);
                        item.setSize(media.getSize());
                        item.setCanPlayback(media.isCanplayback());
                        item.setItemType(2);
                        items.add(item);
                        break;
                }
            }
            Collections.sort(items);
        }
        return items;
    }

    /**
     * Only type 13 starts a reload. The types this class posts itself (0, 1, 2) fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RecordBean bean) {
        if (bean.getType() == 13) {
            Logger.e("=====更新图库");
            loadPhotos();
        }
    }

    /**
     * Being sticky, this also receives the last posted TaggedValue when the presenter registers.
     * The connected label starts a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainThread(TaggedValue value) {
        switch (value.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.dory.connected":
                loadPhotos();
                break;
        }
    }

}
