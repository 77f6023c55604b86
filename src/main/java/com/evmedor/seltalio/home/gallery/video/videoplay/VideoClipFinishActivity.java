package com.evmedor.seltalio.home.gallery.video.videoplay;

import android.os.Bundle;

import app.base.BaseActivity;

import com.evmedor.seltalio.R;

/**
 * Shown when VideoTrimActivity has written a clip: says where it went; done closes it.
 */
public class VideoClipFinishActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip_finish);
        findViewById(R.id.btn_clip_done).setOnClickListener(v -> finish());
    }
}
