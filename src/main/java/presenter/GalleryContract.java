package presenter;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

/**
 * What the gallery tab (GalleryFragment) asks of its presenter: the mode of both pages and the
 * select-all toggle of the title bar.
 */
public interface GalleryContract {
    void setMode(GalleryOperationMode mode);

    void toggle();
}
