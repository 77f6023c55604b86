/*
 * Plays short tap and camera sounds through one SoundPool. loadSound loads one of them and keeps
 * its id for playLoadedSound, while loadAll loads both and stores their pool ids in the
 * SoundEffect constants that playSound reads, so each play method depends on its matching load
 * call having run.
 */
package com.evmedor.seltalio.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evmedor.seltalio.R;

public class SoundPlayer {
    public SoundPlayer instance;
    public Context context;
    /**
     * Only one stream plays at a time, so starting a sound can cut off one still playing.
     */
    public SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
    public int soundId;

    public enum SoundEffect {
        RAW_VIDER(R.raw.tap),
        RAW_PHOTO(R.raw.camera);

        public int resId;

        SoundEffect(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }

        /**
         * loadAll overwrites resId with a pool sound id; the constants are shared by every
         * SoundPlayer, so the latest loadAll decides what playSound plays.
         */
        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    public SoundPlayer loadSound(Context context, int sound) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        this.context = context;
        // 0 picks the tap sound and any other value the camera sound; loading is asynchronous, so
        // a play issued at once may be silent.
        if (sound == 0) {
            soundId = soundPool.load(context, R.raw.tap, 1);
        } else {
            soundId = soundPool.load(context, R.raw.camera, 1);
        }
        return this;
    }

    public SoundPlayer loadAll(Context context) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        this.context = context;
        SoundEffect.RAW_VIDER.setResId(soundPool.load(context, R.raw.tap, 1));
        SoundEffect.RAW_PHOTO.setResId(soundPool.load(this.context, R.raw.camera, 1));
        return this;
    }


    public void playLoadedSound() {
        soundPool.play(
                soundId, // 音频的id
                0.5f,    // 左声道
                0.5f,    // 右声道
                0,       // 优先级
                0,       // 循环次数：0代表不循环，-1代表循环
                1        // 播放速率，1.0是正常速率
        );
    }

    public void playSound(SoundEffect sound) {
        soundPool.play(
                sound.getResId(), // 音频的id
                0.5f,        // 左声道
                0.5f,        // 右声道
                0,           // 优先级
                0,           // 循环次数：0代表不循环，-1代表循环
                1            // 播放速率，1.0是正常速率
        );
    }
}
