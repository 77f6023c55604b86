package model;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the downloads list: the stored download and whether the row is selected.
 */
public class GalleryItem {
    public Progress info;
    public boolean selected;

    public GalleryItem(Progress info) {
        this.info = info;
    }

    public static List<GalleryItem> of(List<Progress> downloads) {
        List<GalleryItem> items = new ArrayList<>();
        for (Progress progress : downloads) {
            items.add(new GalleryItem(progress));
        }
        return items;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
