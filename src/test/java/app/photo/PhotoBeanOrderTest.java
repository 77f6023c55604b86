/*
 * Checks PhotoBean's natural order through Collections.sort and compareTo, using beans that have
 * only a name set.
 */
package app.photo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The gallery's order: by the number in the file name, whatever the zero padding; names without a
 * number keep their place among equals.
 */
public class PhotoBeanOrderTest {

    static PhotoBean photo(String name) {
        PhotoBean bean = new PhotoBean();
        bean.setName(name);
        return bean;
    }

    static List<String> names(List<PhotoBean> beans) {
        List<String> names = new ArrayList<>();
        for (PhotoBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    public void sortsByTheNumericStem() {
        List<PhotoBean> beans = new ArrayList<>(Arrays.asList(photo("0012.jpg"), photo("3.jpg"), photo("100.jpg"), photo("0007.jpg")));
        // Each stem here is a different number, so the order is 3, 7, 12, 100 whatever the
        // padding; the padded names do not sort as text.
        Collections.sort(beans);
        assertEquals(Arrays.asList("3.jpg", "0007.jpg", "0012.jpg", "100.jpg"), names(beans));
    }

    @Test
    public void namesWithoutANumberCompareEqual() {
        // compareTo gives 0 here although the digits after the prefix differ, and a name without
        // an extension also ties with 5.jpg.
        assertEquals(0, photo("IMG_0002.jpg").compareTo(photo("IMG_0001.jpg")));
        assertEquals(0, photo("noext").compareTo(photo("5.jpg")));
    }
}
