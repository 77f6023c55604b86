package contract;

import android.os.Bundle;

import app.video.VideoBean;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import java.util.List;

/**
 * The video page as its presenter (gallery.selection.GalleryPresenter) sees it.
 */
public interface VideoView {
    void onSelectModeChanged(GalleryOperationMode mode);

    void showVideoList(List<VideoBean> items);

    void stopRefreshing();

    void navigateToActivity(Bundle bundle, Class activity);
}
