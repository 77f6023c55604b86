/*
 * Holds a server reply with a numeric code, a message and a data object whose item carries a key
 * and a URL. The classes only store values: every field is public and also has a getter and
 * setter, so a JSON mapper or caller can fill them either way.
 */
package com.evmedor.seltalio.home.mine.feedback;

public class ApiResponse {
    public ResponseData data;
    public int code;

    public String message;

    public ResponseData getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nesting matches the reply's shape: the reply holds data, the data holds item, and the item
     * holds key and url, so a reader goes getData().getItem().getUrl().
     */
    public static class ResponseData {
        public ResponseItem item;

        public ResponseItem getItem() {
            return item;
        }

        public void setItem(ResponseItem item) {
            this.item = item;
        }

        public static class ResponseItem {
            public String key;
            public String url;

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
