package ui;

import android.os.Bundle;

import app.photo.PhotoBean;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import java.util.List;

/**
 * The photo page as its presenter (app.gallery.presenter.GalleryPresenter) sees it.
 */
public interface PhotoView {
    void showPhotos(List<PhotoBean> list);

    void stopRefresh();

    void navigate(Bundle bundle, Class targetActivity);

    void onSelectModeChange(GalleryOperationMode mode);
}
