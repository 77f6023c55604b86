/*
 * The calls a gallery view makes on its presenter: switching modes, selecting items, handling
 * taps, loading photos and tearing down.
 */
package app.gallery.presenter;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import java.util.List;

public interface GalleryContract {

    void setViewMode(GalleryOperationMode mode);

    List<String> getSelectedPaths();

    boolean selectItem(int position);

    void selectAll(boolean selectAll);

    void onItemClick(int position);

    void loadPhotos();

    void unregister();

}
