/*
 * Drives a selectable list of camera videos for a VideoView. loadMedia fetches the media list over
 * HTTP, buildItems turns the mp4 entries into VideoBeans, and the view is refreshed on the main
 * thread. The items list, the mode and selectedCount are shared by every handler, and the bus
 * subscribers and Rx callbacks all run on the main thread. In NORMAL mode a click opens playback
 * and selectItem checks one item and switches to SELECTED, where clicks toggle checks. Injection
 * must precede the bus registration in the constructor, and unregister stops event delivery.
 */
package gallery.selection;

import android.os.Bundle;

import app.config3.AppConfig;
import app.model.TaggedValue;
import app.model.RecordBean;
import app.response.MediaUrls;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.video.VideoBean;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.gallery.video.videoplay.NewVideoPlayActivity;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

import contract.VideoView;
import io.reactivex.schedulers.Schedulers;

public class GalleryPresenter implements GalleryView {

    /**
     * Replaced only by a non-empty successful load; the view's positions index into it, so they
     * must be below its size.
     */
    private ArrayList<VideoBean> items = new ArrayList<>();
    private boolean canSelect = true;

    @Inject
    FirmwareStatusManager deviceState;
    @Inject
    StationManager cameraState;
    /**
     * Kept in step by selectItem, onItemClick and selectAll, and reset to zero after each
     * non-empty load.
     */
    private int selectedCount;
    @Inject
    EventBus eventBus;

    private GalleryOperationMode mode = GalleryOperationMode.NORMAL;

    private VideoView view;

    public GalleryPresenter(VideoView view) {
        this.view = view;
        DaggerGalleryComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
        // Registration uses the injected eventBus, so it must follow inject; because the
        // TaggedValue subscriber is sticky, a matching earlier event may call loadMedia during
        // construction.
        eventBus.register(this);
    }

    @Override
    public void setMode(GalleryOperationMode mode) {
        this.mode = mode;
        // The bean goes out through EventBus.getDefault(); modes other than the two cases still
        // post it, with no type or priority set here.
        RecordBean bean = new RecordBean();
        switch (mode) {
            case NORMAL:
                bean.setType(5);
                bean.setPriority(33);
                this.mode = GalleryOperationMode.NORMAL;
                canSelect = true;
                // Clears every check and redraws, so returning to NORMAL also sets selectedCount
                // to zero.
                selectAll(false);
                break;

            case SELECTED:
                bean.setType(4);
                bean.setPriority(33);
                this.mode = GalleryOperationMode.SELECTED;
                break;

            default:
                break;
        }
        EventBus.getDefault().post(bean);
        view.onSelectModeChanged(mode);
    }

    @Override
    public List<String> getSelectedPaths() {
        List<String> localPaths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            VideoBean item = items.get(i);
            if (item.getItemType() == 2 && item.isChecked()) {
                localPaths.add(items.get(i).getName());
            }
        }
        return localPaths;
    }

    @Override
    public boolean selectItem(int position) {
        // Example: in NORMAL with canSelect true, selectItem(3) checks item 3, enters SELECTED and
        // adds one to selectedCount; later calls return false until NORMAL is set again.
        if (canSelect && mode == GalleryOperationMode.NORMAL) {
            items.get(position).setChecked(true);
            //选完一个进入选择模式
            setMode(GalleryOperationMode.SELECTED);
            canSelect = false;
            selectedCount++;
            return true;
        }
        return false;
    }

    @Override
    public void selectAll(boolean all) {
        for (VideoBean item : items) {
            item.setChecked(all);
        }
        // The count is set outright, not adjusted: with 5 items it becomes 5 or 0.
        selectedCount = all ? items.size() : 0;
        view.showVideoList(items);
    }

    @Override
    public void onItemClick(int position) {
        // Outside NORMAL a click toggles the item instead of opening playback; the player gets
        // only the item's name.
        if (mode == GalleryOperationMode.NORMAL) {
            Bundle bundle = new Bundle();
            bundle.putString("videoName", items.get(position).getName());
            view.navigateToActivity(bundle, NewVideoPlayActivity.class);
        } else {
            VideoBean item = items.get(position);
            boolean checked = !item.isChecked();
            //将状态取反
            item.setChecked(checked);
            view.showVideoList(items);
            // Example: 4 items with 3 checked; checking the fourth makes selectedCount 4, equal to
            // the size, so a type 6 bean is posted. Unchecking only decrements.
            if (checked) {
                selectedCount++;
                if (selectedCount == items.size()) {
                    RecordBean bean = new RecordBean();
                    bean.setType(6);
                    bean.setPriority(33);
                    EventBus.getDefault().post(bean);
                }
            } else {
                selectedCount--;
            }
        }
    }

    @Override
    public void loadMedia() {
        // the camera list is only reachable while the device or the station link is connected
        if (deviceState.isConnected() || cameraState.isCenterLinkConnected()) {
            // The request runs on an IO thread and both callbacks run on the main thread, so they
            // may touch items and the view directly.
            RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getApiService().listMedias()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<List<CameraMedia>>() {
                        @Override
                        public void onSuccess(List<CameraMedia> cameraMedia) {
                            // A null or empty answer keeps the previous items and selectedCount,
                            // but the view is told there is nothing to show.
                            if (cameraMedia != null && cameraMedia.size() > 0) {
                                items.clear();
                                items.addAll(buildItems(cameraMedia));
                                view.showVideoList(items);
                                selectedCount = 0;
                            } else {
                                view.showVideoList(null);
                            }
                            view.stopRefreshing();
                        }

                        @Override
                        public void onFailure(Throwable error, String errorer) {
                            // Like success, failure ends the refresh.
                            view.showVideoList(null);
                            view.stopRefreshing();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RecordBean bean) {
        if (bean.getType() == 14) {
            Logger.e("=====更新视频");
            loadMedia();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainThread(TaggedValue dob) {
        switch (dob.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.dory.connected":
                loadMedia();
                break;
        }
    }

    @Override
    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * Builds a fresh list, so items is untouched until the caller copies it in; null or empty
     * input gives an empty list.
     */
    List<VideoBean> buildItems(List<CameraMedia> files) {
        ArrayList<VideoBean> items = new ArrayList<>();
        if (files == null || files.size() == 0) {
            return items;
        }
        // Reverses the caller's list in place; the stable sort after each add orders by
        // VideoBean's natural order, so the reversal decides only the order among equal items.
        Collections.reverse(files);
        for (CameraMedia file : files) {
            String filename = file.getName();
            // A name without a dot gives lastIndexOf -1, so the whole name becomes the extension;
            // clip.mp4 yields mp4, while clip.MP4 yields MP4 and is skipped because the match is
            // case-sensitive.
            String extension = filename.substring(filename.lastIndexOf('.') + 1);
            VideoBean item = new VideoBean();
            switch (extension) {
                case "mp4":
                    item.setThumbnailUrl(MediaUrls.getThumbnailUrl(file.getName()));
                    item.setPlayUrl(MediaUrls.getMediaUrl(file.getName()));
                    item.setName(filename);
                    item.setSize(file.getSize());
                    item.setCanPlayback(file.isCanplayback());
                    item.setItemType(2);
                    items.add(item);
                    Collections.sort(items);
                    break;
            }
        }
        return items;
    }

}
