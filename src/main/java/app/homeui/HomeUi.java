package app.homeui;

import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import java.util.ArrayList;

/**
 * The home screen as its tab presenter (HomePresenter) sees it.
 */
public interface HomeUi {
    void onBleScanUpdate(ArrayList<ScanBleItemBean> beanList);

    void setGalleryOperationMode(GalleryOperationMode mode);
}
