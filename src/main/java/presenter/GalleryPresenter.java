package presenter;

import app.model.RecordBean;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import gallery.listener.GalleryListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the photo and video pages (RecordBean 0 selected, 1 normal, 2 select all, 3 select none;
 * priority 22, which the tab itself ignores) and the tab's title bar the mode and the select-all
 * state.
 */
public class GalleryPresenter implements GalleryContract {
    public GalleryListener view;
    public boolean allSelected;

    public GalleryPresenter(GalleryListener view) {
        this.view = view;
    }

    @Override
    public void setMode(GalleryOperationMode mode) {
        allSelected = false;
        view.setCancelAllState(false);
        post(mode == GalleryOperationMode.SELECTED ? 0 : 1);
        view.setMode(mode);
    }

    @Override
    public void toggle() {
        allSelected = !allSelected;
        post(allSelected ? 2 : 3);
        view.setCancelAllState(allSelected);
    }

    private void post(int type) {
        RecordBean bean = new RecordBean(type);
        bean.setPriority(22);
        EventBus.getDefault().post(bean);
    }
}
