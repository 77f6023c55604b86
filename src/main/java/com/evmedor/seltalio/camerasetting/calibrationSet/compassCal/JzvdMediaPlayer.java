/*
 * Plays media from an AssetFileDescriptor through an Android MediaPlayer and reports its progress
 * and events to a Jzvd view through the MediaInterface methods. Player commands (prepare, start,
 * pause, seek, volume, release) run on a dedicated "JZVD" HandlerThread through mMediaHandler. The
 * player's callbacks are reposted through handler, which prepare() binds to the calling thread,
 * before they reach jzvd. prepare() must run before start, pause or seekTo, because those post to
 * mMediaHandler without a null check. The first SurfaceTexture that becomes available is stored in
 * SAVED_SURFACE and starts prepare(); later ones are swapped back to the stored texture.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.compassCal;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.Jzvd;

import media2.MediaInterface;

import android.support.annotation.RequiresApi;

public class JzvdMediaPlayer extends MediaInterface implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Created on the media thread inside prepare() and set to null by release() on the caller's
     * thread, so readers copy it to a local and check it for null.
     */
    public MediaPlayer mediaPlayer;

    public JzvdMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public long getCurrentPosition() {
        // Reads the field once, so the null check and the call see the same player; the result is
        // 0 before prepare() or after release().
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Same single read as getCurrentPosition; the result is 0 when there is no player.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        // The MediaPlayer was created on the JZVD thread, so callbacks arrive there; posting
        // through handler delivers percent to jzvd on the thread that called prepare().
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.t();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.u(what, extra);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A rendering-start event calls w() only while jzvd.a is 1 or 2 and is dropped in
                // any other state; every other info code is passed to v() with its extra.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    Jzvd player = jzvd;
                    int state = player.a;
                    if (state == 1 || state == 2) {
                        player.w();
                    }
                } else {
                    jzvd.v(what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins as soon as preparation finishes, without waiting for a separate start()
        // call.
        mp.start();
        //判断是不是音频
        if (!hasVideoTrack(mp)) {
            // Audio never renders a video frame, so onInfo never sees rendering start for
            // audio-only sources. The w() call it would make is posted here instead.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    jzvd.w();
                }
            });
        }
    }

    /**
     * Scans getTrackInfo() for any video track; a source with only audio tracks returns false.
     */
    private static boolean hasVideoTrack(MediaPlayer mp) {
        for (MediaPlayer.TrackInfo info : mp.getTrackInfo()) {
            if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.y();
            }
        });
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.G(width, height);
            }
        });
    }

    @Override
    public void pause() {
        // Queued on the media thread, so it runs after the prepare and release work already posted
        // there.
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.pause();
            }
        });
    }

    @Override
    public void seekTo(final long time) {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Narrows the interface's long position to MediaPlayer's int milliseconds; an
                    // IllegalStateException from a player in the wrong state is printed and
                    // ignored.
                    mediaPlayer.seekTo((int) time);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        // Runs directly on the caller's thread rather than being queued, so mediaPlayer must
        // already exist.
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void start() {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture is stored and used to prepare playback; on later calls the stored
        // texture is set back on jzvd.u, so the view draws into the texture the player's Surface
        // was built from in prepare().
        SurfaceTexture savedSurface = SAVED_SURFACE;
        if (savedSurface == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();//这个prepare会调到下面
        } else {
            jzvd.u.setSurfaceTexture(savedSurface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture itself, which keeps
        // SAVED_SURFACE usable for the next onSurfaceTextureAvailable.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void prepare() {
        // Releases any earlier player first and builds a fresh thread and handler pair, so each
        // call to prepare() starts over.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());//主线程还是非主线程就在这里控制
        // Binds to the calling thread's Looper, so prepare() must be called from a thread that has
        // one.
        handler = new Handler();

        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(jzvd.c.e);
                    // All seven listeners are this object, so every on* callback above is routed
                    // here.
                    mediaPlayer.setOnPreparedListener(JzvdMediaPlayer.this);
                    mediaPlayer.setOnCompletionListener(JzvdMediaPlayer.this);
                    mediaPlayer.setOnBufferingUpdateListener(JzvdMediaPlayer.this);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setOnSeekCompleteListener(JzvdMediaPlayer.this);
                    mediaPlayer.setOnErrorListener(JzvdMediaPlayer.this);
                    mediaPlayer.setOnInfoListener(JzvdMediaPlayer.this);
                    mediaPlayer.setOnVideoSizeChangedListener(JzvdMediaPlayer.this);

                    // jzvd.c.d() must return an AssetFileDescriptor; any other type fails the
                    // cast, and that exception, like any other in this block, is only printed and
                    // nothing reaches jzvd.
                    AssetFileDescriptor c = (AssetFileDescriptor) jzvd.c.d();
                    // The offset and length limit reading to the asset's slice of the descriptor,
                    // which matters when the asset lies inside a larger file.
                    mediaPlayer.setDataSource(c.getFileDescriptor(), c.getStartOffset(), c.getLength());
                    mediaPlayer.prepareAsync();

                    // Attached after prepareAsync(); the Surface wraps whatever texture jzvd.u
                    // holds at this moment.
                    mediaPlayer.setSurface(new Surface(jzvd.u.getSurfaceTexture()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void release() {
        // Does nothing unless a player exists; the locals capture the current player and thread,
        // so the queued task frees them even after prepare() replaces the fields.
        if (mMediaHandler != null && mMediaHandlerThread != null && mediaPlayer != null) {
            HandlerThread tmpHandlerThread = mMediaHandlerThread;
            MediaPlayer tmpMediaPlayer = mediaPlayer;
            // Runs on the media thread after any commands already queued, then quits that thread's
            // looper.
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    tmpMediaPlayer.release();
                    tmpHandlerThread.quit();
                }
            });
            // Set to null at once, so the getters report 0 and setVolume skips the player before
            // the queued release runs.
            mediaPlayer = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setSpeed(float speed) {
        // Runs on the caller's thread; PlaybackParams requires API 23, as the annotation states.
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        playbackParams.setSpeed(speed);
        mediaPlayer.setPlaybackParams(playbackParams);
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        // Ignored before the first prepare(); the player is read again inside the task, so a
        // release in between skips the call.
        if (mMediaHandler == null) return;
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    player.setVolume(leftVolume, rightVolume);
                }
            }
        });

    }
}
