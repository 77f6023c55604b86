/*
 * Describes one playable item: a title, a loop flag, headers, extras and an insertion-ordered map
 * of labelled sources, with currentIndex marking the chosen entry. The position-based getters walk
 * the map in insertion order. The single-source constructors store their value under
 * DEFAULT_URL_KEY.
 */
package media2;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 播放数据源
 */

public class MediaSource {
    public static final String DEFAULT_URL_KEY = "URL_KEY_DEFAULT";//默认选中键

    public String title = "";//标题
    public boolean looping = false;
    public Object[] extras;//额外信息
    public HashMap<String, String> headers = new HashMap<>();
    public LinkedHashMap urlMap = new LinkedHashMap<String, Object>();
    public int currentIndex;

    public MediaSource(LinkedHashMap urls) {
        urlMap.clear();
        urlMap.putAll(urls);
        currentIndex = 0;
    }

    public MediaSource(LinkedHashMap urls, String title) {
        urlMap.clear();
        urlMap.putAll(urls);
        this.title = title;
        currentIndex = 0;
    }

    public MediaSource(String url) {
        urlMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }

    public MediaSource(String url, String title) {
        urlMap.put(DEFAULT_URL_KEY, url);
        this.title = title;
        currentIndex = 0;
    }

    public MediaSource(Object object) {
        urlMap.put(DEFAULT_URL_KEY, object);
        currentIndex = 0;
    }

    public boolean hasValue(Object value) {
        if (value != null) {
            return urlMap.containsValue(value);
        }
        return false;
    }

    public Object getCurrentValue() {
        return getValueAt(currentIndex);
    }

    public Object getCurrentUrl() {
        return getValueAt(currentIndex);
    }

    /**
     * Returns the key, not the value, at a position. For {hd=a, sd=b}, getUrlAt(1) is "sd", and a
     * negative index or one past the end gives null.
     */
    public String getUrlAt(int index) {
        int i = 0;
        String url = null;

        for (Object key : urlMap.keySet()) {
            if (i == index) {
                url = key.toString();
                break;
            }
            i++;
        }
        return url;
    }

    /**
     * Scans the keys in order until the count matches the index, so lookup takes linear time. For
     * {hd=a, sd=b}, index 1 gives "b" and index 2 gives null.
     */
    public Object getValueAt(int index) {
        int i = 0;
        Object value = null;

        for (Object key : urlMap.keySet()) {
            if (i == index) {
                value = urlMap.get(key);
                break;
            }
            i++;
        }
        return value;
    }

    /**
     * Only the URL entries and the title carry over. Headers, extras and looping take their
     * defaults, and currentIndex restarts at 0.
     */
    public MediaSource copy() {
        LinkedHashMap urls = new LinkedHashMap<String, Object>();
        urls.putAll(urlMap);
        return new MediaSource(urls, title);
    }
}
