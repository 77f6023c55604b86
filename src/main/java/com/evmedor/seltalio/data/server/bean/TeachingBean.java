package com.evmedor.seltalio.data.server.bean;

/**
 * One teaching video as the teaching-video service lists it.
 */
public class TeachingBean {
    private String title;
    private String video_url;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
