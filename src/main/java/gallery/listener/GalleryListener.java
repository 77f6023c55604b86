/*
 * Callback that receives a gallery operation mode and a boolean cancel-all state.
 */
package gallery.listener;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

public interface GalleryListener {
    void setMode(GalleryOperationMode result);

    void setCancelAllState(boolean display);
}
