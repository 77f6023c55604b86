/*
 * Drives the other-settings screen: it shows and clears the cache size, shows the app version,
 * makes part of a localized sentence a privacy link, and checks for an upgrade through a connected
 * camera. onCreate sets up the cache File, the UpgradeChecker and an observer that closes the
 * progress dialog on any upgradeState change. disconnectCommand relies on that setup being done.
 * The observer is attached with observeForever, which follows no lifecycle, so onDestroy must
 * remove it.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.user.PrivacyWebActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConstants;
import app.config3.AppSettings;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.inject2.UpgradeChecker;
import app.livedata.SingleLiveEvent;
import app.network2.NetworkMonitor;

import device.CameraDevice2;

import java.io.File;
import java.util.Locale;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class OtherViewModel extends ToolbarViewModel {
    /**
     * Set in onCreate even when the folder does not exist. clearCacheCommand treats only null as
     * having no cache.
     */
    private File cacheFile;
    /**
     * Dismisses the progress dialog on every upgradeState change, whatever the value.
     */
    public Observer<Integer> dismissObserver;
    private UpgradeChecker downloader;
    public OtherEvents otherEvents = new OtherEvents();
    public ObservableField<String> cacheSize = new ObservableField<>("0M");
    public ObservableField<String> versionText = new ObservableField<>("-");
    public ObservableField<SpannableString> privacyText = new ObservableField<>();
    public GuardedAction clearCacheCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (OtherViewModel.this.cacheFile != null) {
                // After clearing, the shown size is set to "0M" directly rather than measured
                // again.
                AppUtils.clearFiles(OtherViewModel.this.cacheFile.getAbsolutePath(), false);
                ToastUtils.getInstance().showCustomRes(R.string.clear_success);
                OtherViewModel.this.cacheSize.set("0M");
                return;
            }
            ToastUtils.getInstance().showCustomRes(R.string.no_cache);
        }
    });
    public GuardedAction disconnectCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            // These two steps run before the network check, so they take effect even when the
            // check is refused below.
            AppSettings.setIgnoreAppVersionCode(0);
            OtherViewModel.this.downloader.upToDateShown = true;
            NetworkMonitor monitor = NetworkMonitor.INSTANCE;
            // The check goes ahead only when a machine network is flagged and its LiveData holds a
            // value. Otherwise a toast asks the user to connect.
            if (!monitor.getHasMachineNetwork() || monitor.getMachineNetworkData().getValue() == null) {
                ToastUtils.getInstance().showCustomRes(R.string.please_connnect_global_net);
                dismissDialog();
                return;
            }
            showDialog();
            // The check runs on a new thread so the main thread stays free. The dialog shown above
            // is closed by dismissObserver when the checker updates upgradeState.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The LiveData value is cast to CameraDevice2, the type the checker expects.
                    OtherViewModel.this.downloader.onCameraDetected((CameraDevice2) NetworkMonitor.INSTANCE.getMachineNetworkData().getValue());
                }
            }.start();
        }
    });

    public class OtherEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }

    public OtherViewModel(@NonNull Application application) {
        super(application);
        setTitle(getApplication().getString(R.string.tv_to_other_content));
    }

    // Makes the privacy policy part of the localized text clickable and highlighted
    public final void setupPrivacyText() {
        SpannableString spannableString = new SpannableString(getApplication().getString(R.string.you_agree));
        // The span offsets depend on which language's sentence the resource returned. Chinese uses
        // one range, and every other language uses the second range.
        if (Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    OtherViewModel.this.navigateTo(PrivacyWebActivity.class);
                }
            }, 19, 29, 33);
            // The colour span covers the same range as the click span, so the clickable text is
            // exactly the highlighted text.
            spannableString.setSpan(new ForegroundColorSpan(getApplication().getResources().getColor(R.color.text_font_color_FF598BFE)), 19, 29, 33);
        } else {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    OtherViewModel.this.navigateTo(PrivacyWebActivity.class);
                }
            }, 51, 68, 33);
            spannableString.setSpan(new ForegroundColorSpan(getApplication().getResources().getColor(R.color.text_font_color_FF598BFE)), 51, 68, 33);
        }
        this.privacyText.set(spannableString);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A folder that exists is measured and formatted. A missing folder shows "0M".
        File file = new File(AppConstants.CACHE_DIR);
        this.cacheFile = file;
        if (file.exists()) {
            this.cacheSize.set(AppUtils.formatFileSize(AppUtils.getFolderSize(this.cacheFile)));
        } else {
            this.cacheSize.set("0M");
        }
        this.downloader = new UpgradeChecker();
        // This must be created before observeForever below, and the same instance is removed in
        // onDestroy.
        this.dismissObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer num) {
                OtherViewModel.this.dismissDialog();
            }
        };
        this.downloader.upgradeState.observeForever(this.dismissObserver);
        setupPrivacyText();
        String version = AppUtils.getVersionName(App.getAppContext());
        // An empty or null version name is shown as the localized n_a string.
        if (TextUtils.isEmpty(version)) {
            version = getApplication().getString(R.string.n_a);
        }
        this.versionText.set(version);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, upgradeState would keep calling dismissDialog on a destroyed view model.
        this.downloader.upgradeState.removeObserver(this.dismissObserver);
    }
}
