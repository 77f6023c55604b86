/*
 * Uses the test class itself as both the GalleryPresenter's GalleryListener and an EventBus
 * subscriber for RecordBean. Listener calls and bus posts therefore land in one seen list in the
 * order they happen. Each test compares that whole sequence.
 */
package presenter;

import static org.junit.Assert.assertEquals;

import app.model.RecordBean;

import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;

import gallery.listener.GalleryListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The gallery tab's mode and select-all rules: what the photo and video pages are told (RecordBean
 * type, priority 22) and what the title bar shows.
 */
public class GalleryPresenterTest implements GalleryListener {
    final List<String> seen = new ArrayList<>();

    @Subscribe
    public void onEvent(RecordBean bean) {
        // Keeps only type and priority, the two values the photo and video pages act on.
        seen.add("page " + bean.getType() + "/" + bean.getPriority());
    }

    @Override
    public void setMode(GalleryOperationMode mode) {
        seen.add("mode " + mode);
    }

    @Override
    public void setCancelAllState(boolean allowCancelAll) {
        seen.add("cancelAll " + allowCancelAll);
    }

    @Before
    public void register() {
        // Registered before each test and unregistered after, so one test's presenter never feeds
        // another's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void selectModeThenToggleSelectsAllAndNone() {
        GalleryPresenter presenter = new GalleryPresenter(this);
        presenter.setMode(GalleryOperationMode.SELECTED);
        presenter.toggle();
        presenter.toggle();
        // Construction gives cancelAll false and page 0; setMode gives the mode; the first toggle
        // selects all (page 2, cancelAll true); the second selects none (page 3, cancelAll false).
        assertEquals(Arrays.asList("cancelAll false", "page 0/22", "mode SELECTED",
                "page 2/22", "cancelAll true", "page 3/22", "cancelAll false"), seen);
    }

    @Test
    public void leavingSelectModeResetsTheToggle() {
        GalleryPresenter presenter = new GalleryPresenter(this);
        presenter.toggle();
        presenter.setMode(GalleryOperationMode.NORMAL);
        // Drops everything construction, the first toggle and setMode emitted.
        seen.clear();
        presenter.toggle();
        // After leaving select mode, the next toggle selects all again rather than none.
        assertEquals(Arrays.asList("page 2/22", "cancelAll true"), seen);
    }
}
