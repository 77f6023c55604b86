/*
 * Holds three integer lists keyed by resolution, bound by Gson to the JSON keys "1080P", "4K" and
 * "720P"; the getters return the stored lists as they are.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeatureFps {
    @Expose
    @SerializedName("1080P")
    private List<Integer> _1080P = null;
    @Expose
    @SerializedName("4K")
    private List<Integer> _4K = null;
    @Expose
    @SerializedName("720P")
    private List<Integer> _720P = null;

    public List<Integer> get1080P() {
        return _1080P;
    }

    public List<Integer> get4K() {
        return _4K;
    }

    public List<Integer> get720P() {
        return _720P;
    }

    public void set1080P(List<Integer> _1080P) {
        this._1080P = _1080P;
    }

    public void set4K(List<Integer> _4K) {
        this._4K = _4K;
    }

    public void set720P(List<Integer> _720P) {
        this._720P = _720P;
    }
}
