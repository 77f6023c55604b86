/*
 * Shows a splash screen with the version name for two seconds, while a cached resource loads on a
 * background thread and live setup starts. When the delay ends, navigateNext opens the crash-log
 * screen if a debug build has a stored crash log, and otherwise the model selection screen; either
 * way the splash finishes. onDestroy drops the pending message, so leaving early skips navigation.
 */
package com.evmedor.seltalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.ui.connect.SelectModelActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.CrashHandler;

import app.config.ResourceListCache;

import com.evmedor.seltalio.utils.StatusBarUtils;

public class SplashActivity extends Activity {

    private Handler navigateHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        applyStatusBarColor();
        ((TextView) findViewById(R.id.tv_version)).setText(AppUtils.getVersionName(this));
        // The callback runs on the main thread. Because it returns false, the Handler's own
        // handleMessage also runs, which does nothing here.
        navigateHandler = new Handler(this::navigateNext);
        navigateHandler.sendEmptyMessageDelayed(0, 2000);

        new Thread() {
            @Override
            public void run() {
                // Loading runs on a separate thread so the two-second delay isn't blocked by it.
                ResourceListCache.INSTANCE.loadCached("dory.obj", getResources());
                interrupt();
            }
        }.start();
        LiveManager.INSTANCE.initLive(this);


    }

    @Override
    protected void onDestroy() {
        if (navigateHandler != null) {
            // Removes the delayed message so navigateNext cannot start a screen after this
            // activity is gone.
            navigateHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void applyStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color), 0);
    }

    private boolean navigateNext(Message msg) {
        if (AppUtils.isDebug(this)) {
            if (CrashHandler.Companion.hasCrashLog(this)) {
                Intent intent = new Intent(this, ShowCrushLogActivity.class);
                startActivity(intent);
                finish();
                return false;
            }
        }
        Intent intent = new Intent(this, SelectModelActivity.class);
        startActivity(intent);
        finish();
        return false;
    }

}
