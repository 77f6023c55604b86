/*
 * Shared base for screen ViewModels: it holds the arguments from its host, observable language and
 * night-mode values for layouts, and a lazily built ViewModelEvents bundle of single-shot event
 * streams. Hosts call getEvents() and subscribe; the model then asks for dialogs, activity starts,
 * navigation and finishing by pushing onto those streams through helpers such as postNavigation,
 * so it never touches a view. Lifecycle callbacks arrive through VMIBaseViewModel once a host
 * registers the model; most are passed to ViewModelLifecycleObserver, while onResume refreshes
 * language and night mode itself.
 */
package com.evmedor.seltalio.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;

import app.config3.AppSettings;
import app.livedata.SingleLiveEvent;
import app.base.ViewModelLifecycleObserver;

import com.evmedor.seltalio.utils.DensityUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import android.support.annotation.NonNull;

/**
 * 父类使用MVVM
 */
public class VMBaseViewModel extends AndroidViewModel implements VMIBaseViewModel {

    /**
     * Set by the host from intent extras or fragment arguments, and may be null.
     */
    public Bundle arguments;
    //语言
    public ObservableField<String> language;
    //是否中文
    public ObservableField<Boolean> isChinese;
    //夜间模式
    public ObservableField<Boolean> nightMode = new ObservableField<>(AppSettings.isG2UiModeCareService());

    public VMBaseViewModel(@NonNull Application application) {
        super(application);
        // Both fields are created before updateLanguage, which writes to them.
        isChinese = new ObservableField(false);
        language = new ObservableField("zh");
        updateLanguage();
    }

    public static final class IntentKeys {
        /**
         * Map keys shared by postNavigation and the hosts' navigate observers; noFlag (-1) means
         * no flags should be set on the intent.
         */
        public static String classKey = "CLASS";
        public static String canonicalNameKey = "CANONICAL_NAME";
        public static String bundleKey = "BUNDLE";
        public static String flagKey = "FLAG_ACTIVITY";
        public static int noFlag = -1;
    }

    public ViewModelEvents events;

    public ViewModelEvents getEvents() {
        // Built on first call and reused afterwards, so the hosts and the sending helpers below
        // share one set of streams.
        if (events == null) {
            events = new ViewModelEvents();
        }
        return events;
    }



    public void setNightMode(boolean nightMode) {
        // BaseActivity calls this with each droneConnectedState value.
        this.nightMode.set(nightMode);
    }


   public final void updateLanguage() {
       // Sets language to the configuration locale's language code, then sets isChinese to whether
       // it equals zh; for example zh_TW gives zh and true, while en_US gives en and false.
       language.set(getApplication().getResources().getConfiguration().locale.getLanguage());
       Locale locale = getApplication().getResources().getConfiguration().locale;
       Locale[] locales=Locale.getAvailableLocales();

       if (language.get().equals("zh")){

            isChinese.set(true);
        }else {
            isChinese.set(false);
        }
    }

    @Override
    public  void onResume(){
        updateLanguage();
        // Both values are re-read on every resume, so changes made on other screens show when this
        // one returns.
        nightMode.set(AppSettings.isG2UiModeCareService());
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    public final class ViewModelEvents extends SingleLiveEvent {
        public SingleLiveEvent<String> showDialogEvent;

        public SingleLiveEvent<Void> dismissDialogEvent;
        public SingleLiveEvent<Map<String, Object>> navigateEvent;
        public SingleLiveEvent<Intent> startActivityEvent;

        public SingleLiveEvent<Map<String, Object>> navigateForResultEvent;
        public SingleLiveEvent<Void> finishEvent;
        public SingleLiveEvent<Void> backPressedEvent;

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            // Each getter swaps in a new SingleLiveEvent only while its field is null, so later
            // calls return the same object the host already observes.
            dismissDialogEvent = createLiveDataIfNull(dismissDialogEvent);
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            finishEvent = createLiveDataIfNull(finishEvent);
            return finishEvent;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer observer) {
            // Only delegates to the superclass.
            super.observe(owner, observer);
        }

        public SingleLiveEvent<Void> getBackPressedEvent() {
            backPressedEvent = createLiveDataIfNull(backPressedEvent);
            return backPressedEvent;
        }

        public final SingleLiveEvent createLiveDataIfNull(SingleLiveEvent event) {
            // Returns the argument itself when it is non-null; callers must store the result,
            // because assigning to the parameter does not reach the field.
            if (event == null) {
                event = new SingleLiveEvent();
            }
            return event;
        }

        public SingleLiveEvent<String> getShowDialogEvent() {
            showDialogEvent = createLiveDataIfNull(showDialogEvent);
            return showDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getNavigateEvent() {
            navigateEvent = createLiveDataIfNull(navigateEvent);
            return navigateEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getNavigateForResultEvent() {
            navigateForResultEvent = createLiveDataIfNull(navigateForResultEvent);
            return navigateForResultEvent;
        }

        public SingleLiveEvent<Intent> getStartActivityEvent() {
            startActivityEvent = createLiveDataIfNull(startActivityEvent);
            return startActivityEvent;
        }
    }

    //发送信息封装
    public void showDialog() {
        // Reads events and its stream directly instead of through the lazy getters, so it depends
        // on a host having run observeViewModelEvents, which creates both; the same holds for the
        // sending helpers below.
        events.showDialogEvent.clear();
    }

    public void dismissDialog() {
        events.dismissDialogEvent.clear();
    }

    public void requestFinish() {
        events.finishEvent.clear();
    }

    public void postIntent(Intent intent) {
        // The host's startActivityEvent observer starts this intent as it is.
        events.startActivityEvent.setValue(intent);
    }

    public void postNavigation(Class<?> cls, Bundle bundle, int flags) {
        // Packs the class, the optional bundle and the flags into a map, and leaves the bundle key
        // out when bundle is null; for example navigateTo(X.class) posts {CLASS=X,
        // FLAG_ACTIVITY=-1}.
        Map<String, Object> data = new HashMap<>();
        data.put(IntentKeys.classKey, cls);
        if (bundle != null) {
            data.put(IntentKeys.bundleKey, bundle);
        }
        data.put(IntentKeys.flagKey, flags);
        events.navigateEvent.setValue(data);
    }

    public void navigateTo(Class<?> cls) {
        postNavigation(cls, null, IntentKeys.noFlag);
    }

    public void navigateToWithFlag(Class<?> cls, int flags) {
        postNavigation(cls, null, flags);
    }

    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        postNavigation(cls, bundle, IntentKeys.noFlag);
    }


    public Context getContext() {
        // Returns the Application, so anything using it gets an application context rather than an
        // activity.
        return getApplication();
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }


    public int getDimensionPxPadded(boolean padded, int id) {
        if (padded) {
            // Same rule as VMBaseItemViewModel.getDimensionPx: with padded set, 2dp converted to
            // pixels and truncated is added.
            return getApplication().getResources().getDimensionPixelSize(id) + (int) DensityUtil.dp2px(getApplication(), 2.0F);
        } else {
            return getApplication().getResources().getDimensionPixelSize(id);
        }
    }

    public int getDimensionPxAlt(boolean alt, int id, int idAlt) {
        // alt chooses idAlt over id, and no padding is added.
        if (alt) {
            return getApplication().getResources().getDimensionPixelSize(idAlt);
        } else {
            return getApplication().getResources().getDimensionPixelSize(id);
        }
    }

    public int getDimensionDpPadded(boolean padded, int id) {
        if (padded) {
            // The flat 2 is added after the pixel value is converted to dp.
            return DensityUtil.px2dp(getApplication(), getApplication().getResources().getDimensionPixelSize(id)) + 2;
        } else {
            return DensityUtil.px2dp(getApplication(), getApplication().getResources().getDimensionPixelSize(id));
        }
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Called for every lifecycle event alongside the specific callback, and passed on with the
        // owner and event.
        ViewModelLifecycleObserver.onAnyEvent(this, owner,event);
    }

    @Override
    public void onCreate() {
        ViewModelLifecycleObserver.onCreate(this);
    }

    @Override
    public void onDestroy() {
        ViewModelLifecycleObserver.onDestroy(this);
    }

    @Override
    public void onPause() {
        ViewModelLifecycleObserver.onPause(this);
    }

    @Override
    public void onStart() {
        ViewModelLifecycleObserver.onStart(this);
    }

    @Override
    public void onStop() {
        ViewModelLifecycleObserver.onStop(this);
    }
}
