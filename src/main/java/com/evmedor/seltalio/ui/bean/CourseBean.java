/*
 * Carries one course entry: an image URL, a video URL and a title, each passed through setters and
 * getters that turn null into "". The duration and size fields have no accessors here and show up
 * only in toString.
 */
package com.evmedor.seltalio.ui.bean;

public class CourseBean {

    /**
     * Each getter also maps null to "", so getImageUrl, getTitle and getVideoUrl return "" even
     * for a field never set.
     */
    private String image_url;
    private String video_url;
    private String title;
    private String duration;
    private String size;


    public void setImageUrl(String image_url) {
        if (image_url == null) {
            image_url = "";
        }
        this.image_url = image_url;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }


    public void setVideoUrl(String video_url) {
        if (video_url == null) {
            video_url = "";
        }
        this.video_url = video_url;
    }

    public String getImageUrl() {
        return image_url == null ? "" : image_url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVideoUrl() {
        return video_url == null ? "" : video_url;
    }


    /**
     * Prints the raw fields, so an unset field shows as the text null here even though its getter
     * would return "".
     */
    @Override
    public String toString() {
        return "CourseBean{" +
                "image_url='" + image_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", title='" + title + '\'' +
                ", duration='" + duration + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
