/*
 * Operations a gallery screen invokes on its presenter: switching modes, selecting items, handling
 * clicks, loading media and unregistering from events.
 */
package gallery.selection;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import java.util.List;

public interface GalleryView {
    void setMode(GalleryOperationMode mode);

    void unregister();

    List<String> getSelectedPaths();

    boolean selectItem(int position);

    void selectAll(boolean all);

    void onItemClick(int position);

    void loadMedia();
}
