/*
 * Serializable description of one teaching page: a text, a suffix appended to it, an image
 * resource and character indexes. WinderTeachingFragment reads it from its arguments and draws the
 * image over the range from beginIndex to endIndex of text plus suffix.
 */
package com.evmedor.seltalio.camera.winderteaching;

import java.io.Serializable;

public class WinderTeachInfo implements Serializable {
    public String text;
    /**
     * Inclusive start of the image span within text + suffix; the constructor leaves it at 0, so
     * callers set it before display.
     */
    public int beginIndex;
    public String suffix;
    /**
     * Exclusive end of the image span. Example: text "ab", suffix "c", begin 1 and end 2 put the
     * image in place of "b".
     */
    public int endIndex;
    public int middleIndex;

    public int imageResId;

    /**
     * Only text, image and suffix are set here; every index starts at 0.
     */
    public WinderTeachInfo(String text, int imageResId,String suffix){
        this.text = text;
        this.imageResId = imageResId;
        this.suffix = suffix;
    }

    public String getText() {
        return text;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getMiddleIndex() {
        return middleIndex;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setMiddleIndex(int middleIndex) {
        this.middleIndex = middleIndex;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
