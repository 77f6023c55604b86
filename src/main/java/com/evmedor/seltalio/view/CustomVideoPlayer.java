/*
 * A video player view built on StandardGSYVideoPlayer that keeps the creating context and can take
 * its cover image from a URL. Each constructor stores the context before calling init, so the
 * context is set by the time init runs.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {
    public Context context;

    public CustomVideoPlayer(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.context = context;
        init();
    }

    public final void init() {

    }


    public void releaseExtras() {
    }


    /**
     * A new ImageView is built on each call and given to the player at once, while Glide loads the
     * URL into it in the background, so the cover appears only when that load completes.
     */
    public void setThumbImage(String url) {
        ImageView imageView = new ImageView(context);
        Glide.with(this).load(url).into(imageView);
        setThumbImageView(imageView);
    }

}
