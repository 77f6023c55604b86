/*
 * Shows one gallery video, chosen by file name, in a Jzvd standard player and lets the gallery
 * operation view act on it. onCreate reads the intent extras, binds the views, registers with
 * EventBus and then calls initVideo. initVideo sets up the player with the local media URL, loads
 * the poster and passes the name to the operation view. onResume works out again whether editing
 * is offered, based on the download list. Sticky ToggleState and SwitchState events can show
 * editing or close the screen. Playback is paused in onStop, and all players are released in
 * onDestroy after unregistering.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;
import com.evmedor.seltalio.utils.FileUtils2;

import app.config3.AppConstants;

import com.lzy.okgo.db.DownloadManager;


import app.model4.SwitchState;
import app.model4.ToggleState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.glide.ImageLoader;

import app.response.MediaUrls;

import model.GalleryItem;

import app.network2.NetworkMonitor;

import com.evmedor.seltalio.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NewVideoPlayActivity extends BaseActivity implements View.OnClickListener {
    public String videoName;
    public String sourceUrl;
    /**
     * Read from the int extra "source", which defaults to 0 when it is absent, and passed on
     * unchanged to the operation view.
     */
    public int sourceType;

    @BindView(R.id.jz_video)
    JzvdStd jzvdStd;
    @BindView(R.id.gov_video_detail)
    GalleryOperationView goView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_play);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color), 0);
        videoName = getIntent().getStringExtra("videoName");
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        sourceType = getIntent().getIntExtra("source", 0);
        // Binding has to follow setContentView because the binding looks the views up under the
        // window's decor view. It also has to come before register, so goView is already set if a
        // sticky event is delivered during registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initVideo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releasing happens before super, while the views are still attached.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so the edit state follows the current
        // download directory and download list.
        updateEditVisibility();

    }

    // Editing is only offered for a locally downloaded .mp4 that is in the download list;
    // otherwise the matching list item is marked as selected.
    public final void updateEditVisibility() {
        List<GalleryItem> list = GalleryItem.of(DownloadManager.getInstance().getAll());
        if (FileUtils2.exists(AppConstants.DOWNLOAD_DIR + videoName)) {
            // Each non-matching entry seen before a match sets the state to false, so the final
            // state is true only when a matching .mp4 entry exists. With an empty list the state
            // is left unchanged.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).info.fileName.trim().toLowerCase().endsWith(".mp4") && videoName.equals(list.get(j).info.fileName)) {
                    goView.setEditVisibleState(true);
                    break;
                } else {
                    goView.setEditVisibleState(false);
                }

            }
        } else {
            goView.setEditVisibleState(false);
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).info.fileName.trim().toLowerCase().endsWith(".mp4") && videoName.equals(list.get(j).info.fileName)) {
                    list.get(j).setSelected(true);
                    break;
                }
            }
        }
    }

    public final void initVideo() {
        String videoURL = MediaUrls.getLocalMediaUrl(videoName);
        Log.e("Agent", "videoURL" + "~~~~~~~~~~" + videoURL);
        // The second argument is the player title, which is left empty because tvTitle already
        // shows the name.
        jzvdStd.setUp(videoURL, "");
        ImageLoader.loadImage(this, MediaUrls.getThumbnailUrl(videoName),
                jzvdStd.posterImageView, NetworkMonitor.INSTANCE.getPublicNetworkData());
        ArrayList<String> list = new ArrayList<>();
        list.add(videoName);
        goView.setType(GalleryOperationView.selectType);
        // A one-element list makes the operation view act on this video alone.
        goView.setOptionList(list);
        goView.setSource(sourceType);
        ivBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvTitle.setText(videoName);

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(ToggleState toggleState) {
        if (toggleState.enabled) {
            goView.setEditVisibleState(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(SwitchState switchState) {
        if (switchState.enabled) {
            finish();
        }
        // The event is removed whether or not it was enabled, so the same sticky event is not
        // delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(switchState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from the media interface is caught and printed, so a failed pause does not
        // propagate out of onStop.
        try {
            if (jzvdStd.mediaInterface != null && jzvdStd.mediaInterface.isPlaying()) {
                jzvdStd.mediaInterface.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Both ivBack and tvTitle use this listener, so either one leads to the inherited
        // handleBack.
        handleBack();
    }
}
